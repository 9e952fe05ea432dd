/*
 * One click listener serves several screens: the type given at construction picks the branch and
 * the class the target is cast to, so the type and target must be paired correctly or the cast
 * fails. Type 0 resends a portal invite, 1 opens the contact person selector sheet, 2 hides the
 * reports filter sheet, 3 closes the authorize setup screen, and any other value runs the CRM
 * search.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.clientapi.core.ApiRequestHelper
import dialog.BundleKeys
import communication.ui.ContactPersonSelectorFragment
import app.contact.ContactCommunicationSection
import modules.reports.subscription.SubscriptionReportsActivity
import modules.subscription.create.SearchCRMActivity
import ui.AuthorizeSetUpFragment

class ContactDetailsClickListener(private val target: Any, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val this_ = target as ContactDetailsFragment
                // The invite is resent only when a primary contact id exists, but the action
                // buttons are shown again either way.
                val id = this_.mContactDetailsPresenter.contactDetails?.primary_contact_id
                if (id != null) {
                    ApiRequestHelper.sendRequest(this_.mContactDetailsPresenter.mAPIRequestController, 369, id, "", null, null, "portal/invite/resend", null, "contacts/contactpersons", 344)
                }
                this_.mContactDetailsPresenter.mView?.setActionsVisible(true, true)
            }
            1 -> {
                val this_ = target as ContactCommunicationSection
                val bundle = Bundle().apply {
                    // Each contact person is paired with the associated entry that has the same
                    // contact person id, or with null when none matches; a null contactPersons
                    // list stores null under the key.
                    putSerializable(
                        BundleKeys.DETAILS_KEY,
                        this_.contactPersons?.map { person ->
                            this_.associatedPersons?.contactPersonsAssociated
                                ?.find { it.contact_person_id == person.contact_person_id }
                                .let { this_.buildContactPersonSelector(person, it) }
                        }?.toCollection(ArrayList())
                    )
                    putString("contact_id", this_.entityId)
                    putBoolean("isAddMode", this_.supportsContactPersons)
                    putString("module", this_.transactionType)
                }
                ContactPersonSelectorFragment().apply {
                    arguments = bundle
                    isCancelable = false
                }.show(this_.childFragmentManager, "contact_persons_selector_bottomsheet")
            }
            2 -> {
                val this_ = target as SubscriptionReportsActivity
                // Hiding the bottom sheet closes the filter panel.
                this_.mReportsFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
            }
            3 -> {
                val this_ = target as AuthorizeSetUpFragment
                this_.closeScreen()
            }
            else -> {
                val this_ = target as SearchCRMActivity
                SearchCRMActivity.performSearch(this_)
            }
        }
    }
}
