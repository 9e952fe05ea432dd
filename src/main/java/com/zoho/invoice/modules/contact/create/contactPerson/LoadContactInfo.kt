/*
 * Imports a contact person from the phone's address book. The loader fills a new ContactPerson
 * with the id, name, email and phone found through the content URI. Loading runs in the caller's
 * coroutine context, and only the UI work moves to the main thread. There the result replaces the
 * presenter's contact person, its mobile is normalised and the form is filled again.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.net.Uri
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.contacts.sync.ContactInfoLoader

internal suspend fun AddContactPersonFragment.loadContactInfo(contentUri: Uri) {
    val contactInfoLoader = ContactInfoLoader()
    val contentResolver = mActivity.contentResolver
    contactInfoLoader.contactPerson = ContactPerson()
    // The later lookups take only the resolver, so they depend on the id that this call stores in
    // the loader.
    contactInfoLoader.loadContactId(contentResolver, contentUri)
    contactInfoLoader.loadName(contentResolver)
    contactInfoLoader.loadEmail(contentResolver)
    contactInfoLoader.loadPhone(contentResolver)
    val contactPerson = contactInfoLoader.contactPerson
    withContext(Dispatchers.Main) {
        AnalyticsTracker.trackEvent("import_contact_person_from_phone_book", "contacts")
        presenter.contactPerson = contactPerson
        val mobileNumber = presenter.contactPerson?.mobile
        // The mobile is split into a country code and a local number, matched against the
        // presenter's list of countries.
        val phoneNumbers = StringUtils.splitPhoneNumber(mobileNumber, presenter.countries?.filterIsInstanceTo(ArrayList<Country>()))
        var countryCode = phoneNumbers.first
        var number = phoneNumbers.second
        val contactPerson = presenter.contactPerson
        if (contactPerson != null) {
            // When both parts are present they become "code-number", so "91" and "98765" give
            // "91-98765". An empty number clears the mobile, and a number without a code is kept
            // as it is.
            if (countryCode?.length!! > 0 && number?.length!! > 0) {
                number = "$countryCode-$number"
            } else if (number?.length!! <= 0) {
                number = ""
            }
            contactPerson.mobile = number
        }
        populateFields()
    }
}
