/*
 * Lets a contact-taking callback feed a ContactSelectionHandler, passing on only the contact's id
 * and name.
 */
package com.zoho.finance.module.task.list.ui.list

import contact.Contact2

class ContactSelectAdapter(
    private val onContactSelected: ContactSelectionHandler
) : (Contact2) -> Unit {
    override fun invoke(contact: Contact2) {
        onContactSelected.invoke(contact.contactId, contact.contactName)
    }
}
