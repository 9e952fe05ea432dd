/*
 * Dialog button handler that calls setBatchPaymentChecked(false) on the fragment, then dismisses
 * the dialog.
 */
package app.listeners2

import android.content.DialogInterface

class DismissDialogListener(private val fragment: CreateTransactionFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.setBatchPaymentChecked(false)
        dialog.dismiss()
    }
}
