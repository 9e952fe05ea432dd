/*
 * After each edit of its field, asks the ICICI payment activity to recompute the payment totals.
 * Only a field tagged as an amount field triggers this.
 */
package app.payvia.listeners

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.zoho.invoice.ui.bills.PayViaICICIActivity

/** An amount typed in a bill's row changes the payment's totals. */
class AmountTextWatcher(private val editText: EditText, private val activity: PayViaICICIActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Any other tag, or no tag at all, leaves the totals as they are.
        if (editText.tag == "amountFieldTag") {
            activity.updateAmountTotals()
        }
    }
}
