/*
 * Updates the early-payment-discount hint from the first invoice's balance each time the discount
 * text changes.
 */
package payment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

class DiscountTextWatcher(
    private val owner: CreatePaymentFragment,
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val amount = editable?.toString()
        val total = StringUtils.parseDoubleOrZero(owner.presenter.paymentDetails?.invoices?.get(0)?.balance)
        // For example, a balance of 100 and a discount of 15 put 85.0 into the hint. A discount
        // above the balance writes 0.0 to zeroText instead. Both values are read with
        // parseDoubleOrZero.
        if (StringUtils.parseDoubleOrZero(amount) > total) owner.getPlaceSpinnerBinding()?.zeroText?.setText("0.0")
        else {
            val hint = owner.resources.getString(R.string.zb_payment_received_total_after_early_payment_discount_hint, (total - StringUtils.parseDoubleOrZero(amount)).toString())
            owner.getPlaceSpinnerBinding()?.hintText?.setText(hint)
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
