package app.payvia.listeners

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Dialog button handler that finishes PayViaICICIActivity, whichever button was pressed.
 */
class FinishActivityListener(private val activity: PayViaICICIActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
