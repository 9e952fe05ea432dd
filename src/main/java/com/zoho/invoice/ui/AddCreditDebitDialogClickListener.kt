package com.zoho.invoice.ui

import android.content.DialogInterface

/**
 * The OK button of the exemption-type info dialog only dismisses it.
 */
class AddCreditDebitDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
