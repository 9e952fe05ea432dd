package com.zoho.invoice.model.email

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing the organization's sender email addresses. */
class OrganizationEmailList : Serializable {
    @SerializedName("organization_emails")
    var organization_emails: ArrayList<OrganizationEmailDetails.OrganizationEmail>? = null
}
