/*
 * Handles a dialog's cancel button by calling updateStatus(false) on the contact details
 * presenter, sending no request from here.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface

class ContactDetailsCancelListener(val fragment: ContactDetailsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val presenter = this.fragment.mContactDetailsPresenter
        presenter.updateStatus(false)
    }
}
