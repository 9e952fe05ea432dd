/*
 * Checks the OTP field, then starts the forced vendor payment, clears the OTP-shown flag, removes
 * the pending runnable and cancels the dialog.
 */
package bankaccount

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.view.View
import app.databinding.OtpBinding
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.zsm.R

/** The OTP submitted: with an OTP typed, the transfer is sent with it and the OTP dialog closes. */
class ContentUpdateScope(
    private val activity: VendorFundTransferActivity,
    private val otpBinding: OtpBinding,
    private val handler: Handler,
    private val runnable: Runnable,
    private val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        // An empty field keeps the dialog open with an error and no payment.
        if (TextUtils.isEmpty(otpBinding.otpEditText.text.toString())) {
            otpBinding.otpEditText.requestFocus()
            otpBinding.otpEditText.error = activity.getString(R.string.zohoinvoice_android_enter_otp_errormsg)
            return
        }
        activity.showProgressDialog()
        activity.mPstr.forcePayVendor()
        activity.mPstr.isOTPShown = false
        // Removing the callback stops the handler from running it after submission.
        handler.removeCallbacks(runnable)
        dialog.cancel()
    }
}
