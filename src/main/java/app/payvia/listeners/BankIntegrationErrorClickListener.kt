/*
 * Handles the dialog button by opening a feedback email with a fixed subject string and a fixed
 * error text as its body, then dismissing the dialog.
 */
package app.payvia.listeners

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

class BankIntegrationErrorClickListener(
    private val activity: PayViaICICIActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        IntentUtil.sendFeedbackEmail(
            activity,
            activity.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub),
            "Error - BANK_INTEGRATION\nErrorCode - 80050"
        )
        dialog.dismiss()
    }
}
