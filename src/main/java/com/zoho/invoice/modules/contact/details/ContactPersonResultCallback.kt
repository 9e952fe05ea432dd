/*
 * Handles results for two contact person flows, chosen by the type passed in. Type 0 merges a
 * person returned from the add/edit screen into the presenter's contact details on
 * ContactOtherDetailsFragment, appending on add and replacing the entry with the same id on edit.
 * Any other type forwards a person picked in the selector to the parent fragment manager as a
 * fragment result, so the screen that opened ContactPersonSelectorFragment can receive it.
 */
package com.zoho.invoice.modules.contact.details

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.zoho.invoice.model.contact.ContactPerson
import communication.ui.ContactPersonSelectorFragment
import dialog.BundleKeys

class ContactPersonResultCallback(private val type: Int, private val fragment: Fragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                val this_ = fragment as ContactOtherDetailsFragment
                val data = (result as ActivityResult).data ?: return
                // The add flag defaults to true when the extra is absent; a missing intent or
                // person returns before hideProgress runs.
                val isAdd = data.getBooleanExtra("is_add_contact_person", true)
                val contactPerson = data.getSerializableExtra(BundleKeys.CONTACT_PERSON) as? ContactPerson ?: return
                if (isAdd) {
                    if (this_.mPresenter.contactDetails?.contact_persons == null) {
                        this_.mPresenter.contactDetails?.contact_persons = ArrayList()
                    }
                    this_.mPresenter.contactDetails?.contact_persons?.add(contactPerson)
                } else {
                    // indexOfFirst yields -1 when no id matches, and the branch below is skipped
                    // for it.
                    val index = this_.mPresenter.contactDetails?.contact_persons?.indexOfFirst { it.contact_person_id == contactPerson.contact_person_id }
                    if (index != null && index >= 0) {
                        this_.mPresenter.contactDetails?.contact_persons?.removeAt(index)
                        this_.mPresenter.contactDetails?.contact_persons?.add(index, contactPerson)
                    }
                }
                this_.hideProgress()
            }
            else -> {
                val this_ = fragment as ContactPersonSelectorFragment
                val result_ = result as ActivityResult
                // Cancelled or failed results are dropped without notifying the parent.
                if (result_.resultCode == Activity.RESULT_OK) {
                    val data = result_.data
                    if (data != null) {
                        val key = BundleKeys.DETAILS_KEY
                        // From API 33 the typed getSerializableExtra overload is used; older
                        // versions use the untyped call with a safe cast, and both give null when
                        // the extra is missing.
                        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            data.getSerializableExtra(key, ContactPerson::class.java)
                        } else {
                            data.getSerializableExtra(key) as? ContactPerson
                        }
                        val contactPerson = serializable as ContactPerson?
                        if (contactPerson != null) {
                            val bundle = Bundle().apply {
                                putSerializable(key, contactPerson)
                            }
                            // The person is wrapped again under the same key and published under
                            // the same string that ContactDetailsClickListener uses as the sheet's
                            // tag.
                            this_.parentFragmentManager.setFragmentResult(
                                "contact_persons_selector_bottomsheet",
                                bundle
                            )
                        }
                    }
                }
            }
        }
    }
}
