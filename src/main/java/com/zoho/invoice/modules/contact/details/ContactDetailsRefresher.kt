/*
 * Hands the held contact details to the fragment's presenter when run, so the update can be posted
 * as a Runnable.
 */
package com.zoho.invoice.modules.contact.details

import com.zoho.invoice.model.contact.ContactDetails

class ContactDetailsRefresher(
    val fragment: ContactDetailsFragment,
    val contactDetails: ContactDetails
) : Runnable {
    
    override fun run() {
        fragment.mContactDetailsPresenter.updateContactDetails(contactDetails)
    }
}
