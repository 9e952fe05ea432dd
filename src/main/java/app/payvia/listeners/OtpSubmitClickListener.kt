/*
 * Checks that an OTP was entered, copies the payment form from the activity's views into the
 * edit-page data, then shows a progress dialog and starts the payment through
 * mPstr.forcePayVendor. The debit account and branch are picked by spinner position, so those
 * lists must stay in spinner order. Afterwards the OTP-shown flag is cleared, the pending
 * ShowOtpRunnable is removed and the dialog is cancelled.
 */
package app.payvia.listeners

import android.app.Dialog
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.OtpBinding
import java.math.BigDecimal

class OtpSubmitClickListener(
    private val activity: PayViaICICIActivity,
    private val otpBinding: OtpBinding,
    private val handler: Handler,
    private val runnable: ShowOtpRunnable,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(activity) {
            // Without edit-page data nothing is sent and the OTP dialog stays open.
            val editpageData = mPstr.editpageData ?: return
            // An empty OTP puts an error on the field and returns before any form data is changed.
            if (TextUtils.isEmpty(otpBinding.otpEditText.text.toString())) {
                otpBinding.otpEditText.run {
                    requestFocus()
                    error = activity.getString(R.string.zohoinvoice_android_enter_otp_errormsg)
                }
                return
            }

            editpageData.run {
                // Vendor payments read the amount from paymentAmount and others from amountEt; the
                // description is also filled only for vendor payments.
                paymentAmount = if (mPstr.isVendorPayment()) {
                    BigDecimal(binding?.paymentAmount?.text.toString())
                } else {
                    BigDecimal(binding?.amountEt?.text?.toString())
                }
                debitAccountId = debitBankAccounts!![binding?.fromAccountSpinner?.selectedItemPosition ?: 0].accountID
                card = bankAccounts!![binding?.toAccountRg?.checkedRadioButtonId ?: 0].accountID
                otp = otpBinding.otpEditText.text.toString()
                description = if (mPstr.isVendorPayment()) {
                    binding?.notesET?.text?.toString()
                } else {
                    ""
                }
                // An absent or unmatched transaction type selection falls back to own_to_external.
                when (binding?.transactionTypeRg?.checkedRadioButtonId) {
                    R.id.rtgs_rb -> type = "rtgs"
                    R.id.neft_rb -> type = "neft"
                    R.id.imps_rb -> type = "imps"
                    else -> type = "own_to_external"
                }
                if (PreferenceUtil.isBranchInfoNeeded(activity) && mPstr.isVendorPayment()) {
                    location_id = mPstr.multiBranchGstnArrayList[binding?.multiBranchSpinnerLayout?.multiBranchGstnSpinner?.selectedItemPosition ?: 0].location_id
                }
                // Saving the account is requested only when the checkbox is both visible and
                // checked.
                saveAccount = binding?.saveAccCheck?.visibility == View.VISIBLE && binding?.saveAccCheck?.isChecked == true
            }
            // Made non-cancelable before it is shown, so the user cannot dismiss it.
            progressDialog?.setCancelable(false)
            try {
                progressDialog?.show()
            } catch (e: Exception) {
            }

            mPstr.forcePayVendor()
            mPstr.isOTPShown = false
            handler.removeCallbacks(runnable)
            dialog.cancel()
        }
    }
}
