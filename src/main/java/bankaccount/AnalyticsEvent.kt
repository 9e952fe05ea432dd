package bankaccount

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

/** "Contact support" of the bank integration problem (80050): a support mail with the error. */
class AnalyticsEvent(private val activity: VendorFundTransferActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentUtil.sendFeedbackEmail(activity, activity.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub), "Error - BANK_INTEGRATION\nErrorCode - 80050")
        dialog?.dismiss()
    }
}
