package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName

/** What the user gave at sign-up, handed back with the sign-in token; it prefills the organization's creation. */
class SignUpDetails {

    @SerializedName("company_name")
    var companyName: String? = null

    @SerializedName("country_code")
    var countryCode: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("contact_number")
    var contactNumber: String? = null
}
