package com.zoho.invoice.model.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The contact persons a transaction or payment link can be shared with, and whether the share link
 * was made and the portal is on (kept here so the share screen restores them with the list).
 */
class ContactPersonList : Serializable {
    @SerializedName("contact_persons")
    var contactPerson: ArrayList<ContactPerson>? = null

    var isLinkGenerated: Boolean = false

    var isPortalEnabled: Boolean = false
}
