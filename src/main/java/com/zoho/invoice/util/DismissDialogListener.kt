/*
 * Click listener that just dismisses the dialog reporting the click.
 */
package com.zoho.invoice.util

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
