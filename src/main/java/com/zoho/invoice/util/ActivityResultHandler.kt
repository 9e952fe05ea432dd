package com.zoho.invoice.util

import android.content.DialogInterface

/** The Cancel button of a warning dialog: it only closes the dialog. */
class ActivityResultHandler : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
