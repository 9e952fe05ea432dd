package com.zoho.invoice.model.email

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of saving an organization (sender) email address. */
class OrganizationEmailDetails : Serializable {
    @SerializedName("organization_email")
    var organization_email: OrganizationEmail? = null

    /** A sender address of the organization. */
    class OrganizationEmail : Serializable {
        @SerializedName("email_id")
        var email_id: String? = null

        @SerializedName("email")
        var email: String? = null
    }
}
