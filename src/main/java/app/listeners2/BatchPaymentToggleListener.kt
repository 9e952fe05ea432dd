/*
 * Reacts to the batch payment toggle: turning it on sets up the sales receipt section, and turning
 * it off hides the offline payment layout, the split payment button and its banner.
 */
package app.listeners2

import android.view.View
import android.widget.CompoundButton
import com.zoho.invoice.util.StringUtils

class BatchPaymentToggleListener(private val fragment: CreateTransactionFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.setupSalesReceiptSection()
        } else {
            fragment.binding?.itemDetails?.apply {
                offlinePaymentLayout.visibility = View.GONE
                addSplitPaymentTextButton.visibility = View.GONE
                selectedSplitPaymentBannerLayout.visibility = View.GONE
            }

            // When the toggle is off, an empty batchPayments value becomes null; a non-empty value
            // is kept.
            if (StringUtils.isNullOrEmpty(fragment.presenter.details?.batchPayments)) {
                fragment.presenter.details?.batchPayments = null
            }
        }
    }
}
