/*
 * Imports a phone-book contact into the create-contact form. It reads the picked contact's display
 * name, lets ContactInfoLoader fill the id, name, phone and email, then queries the contacts
 * provider for the first postal address, note and organization of that contact id. The collected
 * ContactDetails is written into the form bindings and the presenter's billing address on the main
 * dispatcher, so the querying part can run off the main thread when the caller launches it there.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.content.ContentResolver
import android.net.Uri
import android.provider.ContactsContract
import app.contacts.sync.ContactInfoLoader
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.StringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CreateContactFragment.loadContactInfo(contactUri: Uri) {
    val contactInfoLoader = ContactInfoLoader()

    val contentResolver: ContentResolver = mActivity.contentResolver
    val contactInfo = contactUri
    // Each call starts with fresh holders, so nothing from an earlier import carries over, and
    // isContactMatch starts false so the person is attached only if a loader sets it.
    contactInfoLoader.contactPerson = ContactPerson()
    contactInfoLoader.contactDetails = ContactDetails()
    contactInfoLoader.isContactMatch = false

    val projectionName = arrayOf(ContactsContract.Contacts.DISPLAY_NAME)
    // A null cursor from the provider makes the !! throw, and only the first row of this and each
    // later query is read.
    contentResolver.query(contactInfo, projectionName, null, null, null)!!.use { cursor ->
        if (cursor.moveToFirst()) {
            contactInfoLoader.contactDetails.contact_name = cursor.getString(0)
        }
    }

    // loadContactId must run before the queries below, since every one of them filters on
    // contactInfoLoader.contactId.
    contactInfoLoader.loadContactId(contentResolver, contactInfo)
    contactInfoLoader.loadName(contentResolver)
    contactInfoLoader.loadPhone(contentResolver)
    contactInfoLoader.loadEmail(contentResolver)

    contentResolver.query(
        ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
        arrayOf(
            ContactsContract.CommonDataKinds.StructuredPostal.STREET,
            ContactsContract.CommonDataKinds.StructuredPostal.CITY,
            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
            ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY,
            ContactsContract.CommonDataKinds.StructuredPostal.REGION
        ),
        ContactsContract.Data.CONTACT_ID + " = " + contactInfoLoader.contactId,
        null, null
    )!!.use { addressCursor ->
        if (addressCursor.moveToFirst()) {
            // billing_address is set only when a postal row exists; otherwise it stays as the new
            // ContactDetails left it.
            val address = Address()
            address.streetOne =
                addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.STREET))
            address.city =
                addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.CITY))
            address.state =
                addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.REGION))
            address.country =
                addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.COUNTRY))
            address.zip =
                addressCursor.getString(addressCursor.getColumnIndex(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE))
            contactInfoLoader.contactDetails.billing_address = address
        }
    }

    val notesCursor = contentResolver.query(
        ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Note.NOTE),
        ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
        arrayOf(
            contactInfoLoader.contactId.toString(),
            ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE
        ), null
    )
    notesCursor!!.use {
        if (it.moveToFirst()) {
            contactInfoLoader.contactDetails.notes =
                it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Note.NOTE))
        }
    }

    val orgCursor = contentResolver.query(
        ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Organization.DATA),
        ContactsContract.Data.CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + "= ?",
        arrayOf(
            contactInfoLoader.contactId.toString(),
            ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE
        ), null
    )
    orgCursor!!.use {
        if (it.moveToFirst()) {
            contactInfoLoader.contactDetails.company_name = (it.getString(
                it.getColumnIndex(ContactsContract.CommonDataKinds.Organization.DATA)))
        }
    }

    // The loaded person becomes the only entry of contact_persons, and only when the loader set
    // isContactMatch; otherwise the list is left as it was and no person fields are filled below.
    if (contactInfoLoader.isContactMatch) {
        val contactPersonList = ArrayList<ContactPerson>()
        contactPersonList.add(contactInfoLoader.contactPerson)
        contactInfoLoader.contactDetails.contact_persons = contactPersonList
    }

    val contactDetails = contactInfoLoader.contactDetails

    // All view updates and the analytics event happen on the main thread.
    withContext(Dispatchers.Main) {
        AnalyticsTracker.logAnalyticsEvent("import_contact_from_phone_book", "contacts")
        contactAddressBinding?.contactName?.setText(contactDetails?.contact_name)
        formBinding?.nameInput?.setText(contactDetails?.notes)
        contactAddressBinding?.companyName?.setText(contactDetails?.company_name)
        contactDetails?.billing_address?.let {
            // The address is stored in the presenter's contactDetails before
            // updateBillingAddressFields runs, and nothing is stored when that presenter field is
            // null.
            mPresenter.contactDetails?.billing_address = it
            updateBillingAddressFields()
        }
        val persons = contactDetails?.contact_persons
        if (persons != null && persons.size > 0) {
            val contactPerson = persons[0]
            contactAddressBinding?.firstName?.setText(contactPerson.first_name)
            contactAddressBinding?.lastName?.setText(contactPerson.last_name)
            contactAddressBinding?.email?.setText(contactPerson.email)
            contactAddressBinding?.workPhone?.setPhoneValue(contactPerson.phone)
            val mobilePhone = contactPerson.mobile
            // splitPhoneNumber returns a pair whose first part goes to the country code field and
            // whose second part goes to the number field.
            val (first, second) = StringUtils.splitPhoneNumber(mobilePhone, mPresenter.countryCodes)
            contactAddressBinding?.mobilePhone?.setCountryCode(first)
            contactAddressBinding?.mobilePhone?.setPhoneValue(second)
        }
    }
}
