package app.product.address

import com.google.gson.annotations.SerializedName

/** One address placeholder: the token inserted into the format and the name shown for it. */
data class AddressDataModel(
    @SerializedName("placeholder")
    val placeholder: String? = null,
    @SerializedName("label")
    val label: String? = null
) {
    fun displayValue(): String? = label ?: placeholder
}
