/*
 * Closes the OTP dialog by removing the pending ShowOtpRunnable from the handler so it cannot run
 * later, cancelling the dialog and clearing the activity's OTP-shown flag.
 */
package app.payvia.listeners

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.zoho.invoice.ui.bills.PayViaICICIActivity

class OtpCancelClickListener(
    private val handler: Handler,
    private val runnable: ShowOtpRunnable,
    private val dialog: Dialog,
    private val activity: PayViaICICIActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        handler.removeCallbacks(runnable)
        dialog.cancel()
        activity.mPstr.isOTPShown = false
    }
}
