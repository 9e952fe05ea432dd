package app.payvia.listeners

import com.zoho.invoice.ui.bills.PayViaICICIActivity

/** Posted once a vendor is picked: the locked picker shows the vendor's name. */
class SelectCustomerRunnable(private val activity: PayViaICICIActivity, private val contactName: String?) : Runnable {
    override fun run() {
        activity.customerAutoComplete.setText(contactName)
    }
}
