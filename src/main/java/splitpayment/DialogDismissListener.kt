/*
 * Click handler that dismisses the given dialog and clears the fragment's confirmationShowing
 * flag.
 */
package splitpayment

import android.content.DialogInterface

class DialogDismissListener(private val fragment: SplitPaymentFragment) : DialogInterface.OnClickListener {
    override fun onClick(di:DialogInterface, i:Int) {
        fragment.apply {
            di.dismiss()
            confirmationShowing = false
        }
    }
}
