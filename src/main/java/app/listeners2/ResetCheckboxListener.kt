/*
 * Dialog click handler that unchecks the header checkbox in the fragment's content binding, if
 * that binding is present, then dismisses the dialog.
 */
package app.listeners2

import android.content.DialogInterface

class ResetCheckboxListener(private val fragment: CreateTransactionFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.contentBinding?.header?.checkBox?.isChecked = false
        dialog.dismiss()
    }
}
