/*
 * Passes a positive confirmation to the contact details presenter, whatever button position was
 * clicked.
 */
package com.zoho.invoice.modules.contact.details

import android.content.DialogInterface

class ContactDetailsDialogClickListener(private val fragment: ContactDetailsFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, position: Int) {
        fragment.mContactDetailsPresenter.handleConfirmation(true)
    }
}
