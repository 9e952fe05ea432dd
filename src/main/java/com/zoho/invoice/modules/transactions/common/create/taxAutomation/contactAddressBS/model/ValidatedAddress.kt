/*
 * Holds one validated address that Gson reads from snake_case keys, with each field defaulting to
 * empty, and turns it into a JSON string that adds a given verification status.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

data class ValidatedAddress(
    @SerializedName("street_address1")
    val streetAddress1: String = "",
    @SerializedName("street_address2")
    val streetAddress2: String = "",
    @SerializedName("city")
    val city: String = "",
    @SerializedName("state")
    val state: String = "",
    @SerializedName("zip")
    val zip: String = "",
    @SerializedName("country")
    val country: String = ""
) : Serializable {

    fun constructUpdateAddressJson(addressVerificationStatus: String): String {
        return JSONObject().apply {
            // The output keys differ from the Gson names: street_address1 is written as address
            // and street_address2 as street2.
            put("address", streetAddress1)
            put("street2", streetAddress2)
            put("city", city)
            put("state", state)
            put("country", country)
            put("zip", zip)
            put("address_verification_status", addressVerificationStatus)
        }.toString()
    }
}
