package com.zoho.finance.util

import android.content.DialogInterface

/** The cancel button of a dialog: it only cancels the dialog. */
class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.cancel()
    }
}
