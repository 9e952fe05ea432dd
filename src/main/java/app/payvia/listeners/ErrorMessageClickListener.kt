/*
 * Opens a feedback email whose body is the message given at construction, under the same fixed
 * subject string, then dismisses the dialog if one is passed.
 */
package app.payvia.listeners

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import com.zoho.invoice.util.IntentUtil
import com.zoho.zsm.R

class ErrorMessageClickListener(
    private val activity: PayViaICICIActivity,
    private val message: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentUtil.sendFeedbackEmail(
            activity,
            activity.getString(R.string.zohoinvoice_sdk_bank_integ_problem_sub),
            message
        )
        dialog?.dismiss()
    }
}
