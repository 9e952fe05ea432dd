/*
 * Gson model that maps the JSON key "organization" to a nullable list of address format items.
 */
package app.product.address

import app.address.AddressFormatItem
import com.google.gson.annotations.SerializedName

data class PlaceHoldersAddressFormat (
    @SerializedName("organization")
    var organizationAddressFormat: List<AddressFormatItem>? = null
)
