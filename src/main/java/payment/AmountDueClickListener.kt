/*
 * On click, fills the amount field with the due amount and puts the cursor after the last
 * character.
 */
package payment

import android.view.View
import com.zoho.finance.views.RobotoRegularEditText

class AmountDueClickListener(
    private val amountField: RobotoRegularEditText,
    private val amountDue: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        amountField.setText(amountDue)
        amountField.setSelection(amountDue.length)
    }
}
