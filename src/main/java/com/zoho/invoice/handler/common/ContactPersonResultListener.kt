/*
 * Handles the result of the contact-person bottom sheet for a WhatsAppBusinessShareFragment. A new
 * ContactPerson from the bundle is put at the front of the fragment's contact list. If no spinner
 * sheet is open, that person is selected straight away. Otherwise the open sheet's items are
 * rebuilt, its search is cleared and the new person's ID is pre-selected. An analytics event is
 * sent for every result under this key, even when no contact person could be read.
 */
package com.zoho.invoice.handler.common

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.contact.ContactPerson
import dialog.BundleKeys

class ContactPersonResultListener(val whatsappBusinessShareFragment: WhatsAppBusinessShareFragment) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "contact_person_bottomsheet_frag_key" -> {
                // The typed getSerializable needs Android 13 (API 33); older versions use the
                // untyped call, where the safe cast turns a wrong type into null.
                val contactPerson: ContactPerson? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(BundleKeys.CONTACT_PERSON, ContactPerson::class.java)
                    else bundle.getSerializable(BundleKeys.CONTACT_PERSON) as? ContactPerson

                if (contactPerson != null) {
                    whatsappBusinessShareFragment.whatsappContactPersons?.add(0, contactPerson)
                    if (whatsappBusinessShareFragment.commonSpinnerSheet == null) {
                        whatsappBusinessShareFragment.selectedContactPersons?.add(contactPerson)
                        // The selected IDs are updated before the chips and the send button are
                        // refreshed from them.
                        whatsappBusinessShareFragment.updateSelectedContactIds()
                        whatsappBusinessShareFragment.refreshSelectedChips()
                        whatsappBusinessShareFragment.updateSendButtonState()
                    }
                }

                val spinnerSheet = whatsappBusinessShareFragment.commonSpinnerSheet
                if (spinnerSheet != null) {
                    val contactPersonItems = whatsappBusinessShareFragment.buildContactPersonItems()
                    val contactPersonId = contactPerson?.contact_person_id

                    // The search text is cleared before filtering, so the filter below runs with
                    // an empty query, or with "" through orEmpty when there is no text.
                    spinnerSheet.binding?.searchText?.text?.clear()
                    spinnerSheet.hideKeyboard()

                    spinnerSheet.items?.clear()
                    spinnerSheet.items?.addAll(contactPersonItems)

                    val currentQuery = spinnerSheet.binding?.searchText?.text?.toString()
                    spinnerSheet.filter(currentQuery.orEmpty())

                    // A null contact person leaves the sheet's selected filters unchanged.
                    if (contactPersonId != null) {
                        spinnerSheet.selectedFilters?.add(contactPersonId)
                    }

                    spinnerSheet.setupRecyclerView()
                }

                val source = hashMapOf("source" to whatsappBusinessShareFragment.module)
                AnalyticsTracker.trackEventWithProperties("add_contact_number", "whatsapp_business", source)
            }
        }
    }
}
