package com.zoho.invoice.modules.contact.create.contactPerson

import androidx.activity.OnBackPressedCallback

/** Back on the contact person form asks before leaving, as the toolbar's back does. */
class BackPressCallback(private val fragment: AddContactPersonFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.mActivity.showExitConfirmationDialog(ExitConfirmationCallback(fragment))
    }
}
