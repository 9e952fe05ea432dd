package com.zoho.invoice.ui

import android.content.DialogInterface

/**
 * The e-way bill disconnect dialog's cancel button: closes the dialog and keeps the connection.
 */
class EwayBillDeactivateCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
