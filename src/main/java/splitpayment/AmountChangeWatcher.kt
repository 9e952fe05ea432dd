package splitpayment

import android.text.Editable
import android.text.TextWatcher
import com.zoho.zsm.R

/** Shows the split's balance in red while the parts entered exceed the total. */
class AmountChangeWatcher(private val fragment: SplitPaymentFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val balanceView = fragment.binding?.balanceAmountValue ?: return
        val isOver = s?.toString()?.contains("-") == true
        balanceView.setTextColor(fragment.requireContext().getColor(if (isOver) R.color.zb_cancel_button_red else R.color.common_value_color))
    }
}
