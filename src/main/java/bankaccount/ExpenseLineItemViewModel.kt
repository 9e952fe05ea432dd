package bankaccount

import android.content.DialogInterface
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

/** "Contact support" of a bank integration error: a support mail carrying [message]. */
class ExpenseLineItemViewModel(private val activity: VendorFundTransferActivity, private val message: String) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentUtil.sendFeedbackEmail(activity, activity.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub), message)
        dialog?.dismiss()
    }
}
