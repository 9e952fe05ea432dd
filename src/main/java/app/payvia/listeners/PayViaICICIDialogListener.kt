package app.payvia.listeners

import android.content.DialogInterface
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Dialog button handler that resets the customer selection on PayViaICICIActivity and then
 * finishes it, for any button.
 */
class PayViaICICIDialogListener(private val activity: PayViaICICIActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.resetCustomerSelection()
        activity.finish()
    }
}
