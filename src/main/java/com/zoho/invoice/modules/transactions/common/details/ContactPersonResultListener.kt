/*
 * Appends a ContactPerson, returned by the contact-person bottom sheet, to the presenter's current
 * transaction details.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.zoho.invoice.model.contact.ContactPerson
import dialog.BundleKeys

class ContactPersonResultListener(private val fragment: DetailsFragment) : FragmentResultListener{

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "contact_person_bottomsheet_frag_key" -> {
                (bundle.getSerializable(
                    BundleKeys.CONTACT_PERSON) as? ContactPerson)?.let {
                    // A null contact list is replaced by a new ArrayList, so the write-back below
                    // is what attaches it. If details itself is null, the person is dropped.
                    // Unmatched keys, or a payload that is not a ContactPerson, are ignored.
                    val personsList = fragment.mPresenter.details?.contact_persons_details ?: ArrayList()
                    personsList.add(it)
                    fragment.mPresenter.details?.contact_persons_details = personsList
                }
            }
        }
    }
}
