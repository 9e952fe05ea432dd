/*
 * Expands the sections of the contact other details screen that have content, packaged as a
 * Runnable so it can be posted to run later. Each section is passed with an icon view to
 * ContactOtherDetailsFragment.expandView and is guarded by its own condition on the binding or on
 * the presenter's contact details. A null binding passes nulls through to expandView.
 */
package com.zoho.invoice.modules.contact.details

import android.text.TextUtils
import android.view.View

class OtherDetailsRefresher(val fragment: ContactOtherDetailsFragment) : Runnable {
    override fun run() {
        val fragment = this.fragment
        // Inside the header, each address row is shown only when its address text is non-empty,
        // before the container is expanded.
        if (fragment.binding?.headerLayout?.root?.visibility == View.VISIBLE) {
            fragment.binding?.headerLayout?.billingAddressLayout?.visibility =
                if (TextUtils.isEmpty(fragment.billingAddress)) View.GONE else View.VISIBLE
            fragment.binding?.headerLayout?.shippingAddressLayout?.visibility =
                if (!TextUtils.isEmpty(fragment.shippingAddress)) View.VISIBLE else View.GONE
            val headerBinding = fragment.binding?.headerLayout
            ContactOtherDetailsFragment.expandView(fragment, headerBinding?.expandableContainer, headerBinding?.addressDropDownArrow)
        }
        val contactDetails = fragment.mPresenter.contactDetails
        if (contactDetails != null && contactDetails.shouldShowOtherDetails()) {
            val binding = fragment.binding
            ContactOtherDetailsFragment.expandView(fragment, binding?.otherDetailsRowsLayout, binding?.printIcon)
        }
        val size = fragment.mPresenter.contactDetails?.contact_persons?.size ?: 0
        // The statement layout expands only when there is more than one contact person; a null
        // contact or null list counts as zero.
        if (size > 1) {
            val binding = fragment.binding
            ContactOtherDetailsFragment.expandView(fragment, binding?.statementLayout, binding?.bankIcon)
        }
        val binding = fragment.binding
        ContactOtherDetailsFragment.expandView(fragment, binding?.addressLayout, binding?.avatarImage)
        val isOptionalSectionVisible = fragment.binding?.payablesCard?.visibility == View.VISIBLE
        if (isOptionalSectionVisible) {
            val sectionBinding = fragment.binding
            ContactOtherDetailsFragment.expandView(fragment, sectionBinding?.notesLayout, sectionBinding?.totalIcon)
        }
        if (!TextUtils.isEmpty(fragment.mPresenter.contactDetails?.notes)) {
            val notesBinding = fragment.binding?.contactPersonBinding
            ContactOtherDetailsFragment.expandView(fragment, notesBinding?.notesText, notesBinding?.notesArrow)
        }
    }
}
