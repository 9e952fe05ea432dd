package bankaccount

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity

/** Resend OTP: the pending OTP timer stops, the dialog closes and a new OTP is asked for. */
class CustomizeUpdateScope(
    private val handler: Handler,
    private val runnable: Runnable,
    private val dialog: Dialog,
    private val activity: VendorFundTransferActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        handler.removeCallbacks(runnable)
        dialog.cancel()
        activity.validateAndFetchOtp()
    }
}
