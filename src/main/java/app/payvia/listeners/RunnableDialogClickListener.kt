package app.payvia.listeners

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.zoho.books.sdk.fundtransfer.VendorFundTransferActivity
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/**
 * Dialog button handler shared by two screens and chosen by bindingData. It first removes the
 * pending runnable from the handler so it cannot run after the click. It then calls
 * validateAndProceed on PayViaICICIActivity when bindingData is 0, or validateAndFetchOtp on
 * VendorFundTransferActivity for any other value, and cancels the dialog. The activity passed in
 * must match that choice, or the cast throws.
 */
class RunnableDialogClickListener(private val handler: Handler, private val runnable: Runnable, private val activity: BaseActivity, private val dialog: Dialog, private val bindingData: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(bindingData) {
            0 -> {
                handler.removeCallbacks(runnable)
                (activity as PayViaICICIActivity).validateAndProceed()
                dialog.cancel()
            }
            else -> {
                handler.removeCallbacks(runnable)
                (activity as VendorFundTransferActivity).validateAndFetchOtp()
                dialog.cancel()
            }
        }
    }

}
