/*
 * Acts on the error code given at construction: 80053 dismisses the dialog and finishes the
 * activity, 80051 asks mPstr to retry the integration and then dismisses; any other code does
 * nothing.
 */
package app.payvia.listeners

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class RetryFinishClickListener(
    private val errorCode: Int,
    private val activity: PayViaICICIActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (errorCode) {
            80053 -> {
                dialog?.dismiss()
                activity.finish()
            }
            80051 -> {
                activity.mPstr.retryICICIIntegration()
                dialog?.dismiss()
            }
        }
    }
}
