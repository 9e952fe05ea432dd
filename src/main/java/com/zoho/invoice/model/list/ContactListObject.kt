package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** A page of the customer list with its page context. */
class ContactListObject : Serializable {
    @SerializedName("contacts")
    var contacts: ArrayList<CustomersList>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
