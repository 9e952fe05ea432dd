package app.payvia.listeners

import android.widget.CompoundButton
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import java.math.BigDecimal

/**
 * Toggle for paying the vendor's full balance. Checking it fills the payment amount with
 * vendor_balance formatted by mPstr.numberFormat and calls populateBills(true). Unchecking it
 * clears the amount and calls populateBills(false). In both cases the totals are recomputed
 * afterwards.
 */
class VendorBalanceCheckListener(private val activity: PayViaICICIActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            activity.binding?.paymentAmount?.setText(activity.mPstr.numberFormat.format(activity.mPstr.editpageData?.vendor_balance?.let { BigDecimal(it) }))
            activity.populateBills(true)
        } else {
            activity.binding?.paymentAmount?.setText("")
            activity.populateBills(false)
        }
        activity.updateAmountTotals()
    }
}
