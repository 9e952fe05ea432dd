package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.contact.ContactPerson
import java.io.Serializable

/** The contact persons and templates a WhatsApp Business share offers (request 663). */
class WBContactPersonsTemplates : Serializable {
    @SerializedName("contact_persons")
    var contactPersons: ArrayList<ContactPerson>? = null

    @SerializedName("templates")
    var templates: ArrayList<WBTemplate>? = null
}
