/*
 * Dialog click handler: type 0 calls setBatchPaymentChecked(true) on the fragment and dismisses
 * the dialog; any other type invokes target as a no-argument function.
 */
package app.listeners2

import android.content.DialogInterface

class PushDialogListener(private val target: Any, private val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (type) {
            0 -> (target as CreateTransactionFragment).run {
                setBatchPaymentChecked(true)
                dialog.dismiss()
            }
            else -> (target as () -> Unit)()
        }
    }
}
