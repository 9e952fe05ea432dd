/*
 * Reads the contact person form into the presenter's person and saves it, or starts an
 * address-book pick, depending on the toolbar item. The save path hides the keyboard, creates the
 * person if the presenter has none, and copies each field from the binding. The portal flag and
 * the communication channels are copied only when the form shows them. presenter.saveContactPerson
 * then decides whether the person goes to the server or straight back to the caller.
 */
package com.zoho.invoice.modules.contact.create.contactPerson

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.zoho.invoice.model.contact.CommunicationPreference
import com.zoho.invoice.model.contact.ContactPerson

/**
 * Toolbar menu of the contact person form: 0 saves the person typed in the form, 1 picks one
 * from the address book (offered in add mode).
 */
class MenuItemListener(private val fragment: AddContactPersonFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                fragment.mActivity.hideKeyboard()
                val presenter = fragment.presenter
                val binding = fragment.binding
                // A new person is stored in the presenter, so saveContactPerson reads the same
                // object these lines fill.
                val person = presenter.contactPerson ?: ContactPerson().also { presenter.contactPerson = it }
                person.salutation = binding?.salutationValue?.text?.toString()?.trim()
                person.first_name = binding?.firstNameValue?.text?.toString()?.trim()
                person.last_name = binding?.lastNameValue?.text?.toString()?.trim()
                person.email = binding?.emailValue?.text?.toString()?.trim()
                person.phone = binding?.phoneNumberLayout?.getFormattedPhoneNumber()
                person.mobile = binding?.mobileNumberLayout?.getFormattedPhoneNumber()
                person.designation = binding?.designationValue?.text?.toString()?.trim()
                person.department = binding?.departmentValue?.text?.toString()?.trim()
                // Only when the portal row is visible; otherwise the person's existing portal flag
                // is kept.
                if (binding?.portalLayout?.visibility == android.view.View.VISIBLE) {
                    person.is_added_in_portal = binding.portalCheckbox.isChecked
                }
                if (presenter.isCommunicationChannelEnabled) {
                    // The existing preference object is reused, so any other fields it holds stay
                    // as they were. A missing checkbox counts as unchecked.
                    person.communication_preference = (person.communication_preference ?: CommunicationPreference()).apply {
                        isWhatsappEnabled = binding?.whatsappCommunicationChannelCheckbox?.isChecked == true
                        isSmsEnabled = binding?.smsCommunicationChannelCheckbox?.isChecked == true
                    }
                }
                presenter.saveContactPerson()
            }
            1 -> fragment.pickContact()
        }
        // Every item counts as handled, including ids other than 0 and 1.
        return true
    }
}
