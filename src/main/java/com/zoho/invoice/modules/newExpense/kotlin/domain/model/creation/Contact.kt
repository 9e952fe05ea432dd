package com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation

import java.io.Serializable

/** The contact an expense is recorded for, handed to the expense form (extra "contact"): a customer or a vendor. */
data class Contact(val id: String?, val name: String?, val type: ContactType) : Serializable {

    /** The contact's type; value is the contact_type the server gives. */
    enum class ContactType(val value: String) {
        CUSTOMER("customer"),
        VENDOR("vendor")
    }
}
