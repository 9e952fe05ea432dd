package com.zoho.invoice.address.dataclass

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An address of a contact as the address screens hold it while it is picked or edited.
 * deletedAddressId names an address removed in the same session, handed back to the caller.
 */
data class AddressCache(
    @SerializedName("address_id")
    var addressId: String? = null,
    @SerializedName("attention")
    var attention: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("street2")
    var street2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("zip")
    var zip: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("fax")
    var fax: String? = null,
    var deletedAddressId: String? = null,
) : Serializable
