/*
 * Runnable that fills a view's value TextView with a contact person's display name, found by
 * contactPersonId in the fragment's whatsappContactPersons list. If the list is null or no entry
 * matches, the text is set to null, which clears it.
 */
package com.zoho.invoice.handler.common

import android.view.View
import android.widget.TextView
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class ContactPersonNameUpdater(private val handler: WhatsAppBusinessShareFragment, private val view: View, private val contactPersonId: String) : Runnable {
    override fun run() {
        var contactPersonName: String? = null
        handler.whatsappContactPersons?.find { contactPerson: ContactPerson -> contactPerson.contact_person_id == contactPersonId }?.let { contactPerson ->
            contactPersonName = StringUtils.decimalFormat.run {
                // Uses the full name when both the first and last names have a value, else the
                // first name, else the mobile number; e.g. first "Ana" with no last name gives
                // "Ana".
                if (StringUtils.hasValue(contactPerson.first_name) && StringUtils.hasValue(contactPerson.last_name))
                    "${contactPerson.first_name} ${contactPerson.last_name}"
                else if (StringUtils.hasValue(contactPerson.first_name))
                    contactPerson.first_name.toString()
                else
                    contactPerson.mobile.toString()
            }
        }
        view.findViewById<TextView>(R.id.value).text = contactPersonName
    }
}
