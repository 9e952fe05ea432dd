package com.zoho.invoice.ui

import android.content.DialogInterface

/**
 * Closing the message of a failed journal request hands the form back to the user.
 */
class ManualJournalDismissListener(private val activity: CreateManualJournalsActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.showAndCloseProgressDialogBox(false)
    }
}
