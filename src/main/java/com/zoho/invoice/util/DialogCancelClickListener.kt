package com.zoho.invoice.util

import android.content.DialogInterface

/**
 * Cancel button of a dialog that keeps nothing: the press closes the dialog unchanged.
 */
class DialogCancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
