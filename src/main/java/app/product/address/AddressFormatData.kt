package app.product.address

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An organisation address format sent for preview, and the server's answer: the address laid out
 * by that format.
 */
class AddressFormatData(
    @Expose @SerializedName("organization_address_format")
    val orgAddress: String? = null
) {
    @SerializedName("address_preview")
    private var addressPreview: String? = null

    fun getAddressPreview(): String? = addressPreview
}
