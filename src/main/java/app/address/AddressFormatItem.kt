package app.address

import app.product.address.AddressDataModel
import com.google.gson.annotations.SerializedName

/** One group of address placeholders offered for the organisation address format, under its title. */
data class AddressFormatItem(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("placeholders")
    val placeholders: List<AddressDataModel>? = null
)
