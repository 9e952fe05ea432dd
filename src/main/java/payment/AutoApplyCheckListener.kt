/*
 * Applies or removes the full balance. Checking puts the formatted presenter balance into the
 * amount field and disables it. Unchecking clears and re-enables the field. Each invoice or bill
 * row's amount text is then set, and updateAmounts recalculates.
 */
package payment

import android.widget.CompoundButton
import com.zoho.invoice.util.StringUtils

class AutoApplyCheckListener(
    private val owner: CreatePaymentFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val fragment = owner
        // The focus listener is removed during the programmatic edit, so focus changes cannot
        // raise the reflect-amount dialog. It is restored at the end.
        fragment.getPlaceSpinnerBinding()?.amount?.onFocusChangeListener = null
        val amount = if (isChecked) StringUtils.formatDouble(fragment.presenter.balance) else ""
        fragment.getPlaceSpinnerBinding()?.amount?.setText(amount)
        fragment.getPlaceSpinnerBinding()?.amount?.isEnabled = !isChecked
        if (fragment.presenter.isPaymentsReceived()) {
            fragment.presenter.paymentDetails?.invoices?.forEachIndexed { index, item ->
                fragment.setPaymentAmountText(item.amount_due, index, isChecked)
            }
        } else if (fragment.presenter.isVendorPayment()) {
            fragment.presenter.paymentDetails?.bills?.forEachIndexed { index, item ->
                fragment.setPaymentAmountText(item.amount_due, index, isChecked)
            }
        }
        fragment.updateAmounts()
        fragment.getPlaceSpinnerBinding()?.amount?.onFocusChangeListener = fragment.focusChangeListener
    }
}
