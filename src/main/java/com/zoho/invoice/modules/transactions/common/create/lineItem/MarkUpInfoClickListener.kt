/*
 * On click, shows a dialog that gives a markup amount as a percentage of the line item's cost
 * amount.
 */
package com.zoho.invoice.modules.transactions.common.create.lineItem

import android.view.View
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import java.math.BigDecimal
import java.math.RoundingMode

class MarkUpInfoClickListener(private val amount: Double, private val fragment: AddLineItemFragment, private val markUpLabel: String?) : View.OnClickListener {

    override fun onClick(v: View?) {
        val bigAmount = BigDecimal(amount.toString())
        val bigAmountInPercent = bigAmount.multiply(BigDecimal(100))
        val costAmount = fragment.mPresenter.lineItem?.cost_amount?.toBigDecimalOrNull()
        // A missing, unparsable or zero cost returns silently, which also avoids dividing by zero
        // below.
        if (costAmount == null || costAmount.signum() == 0) return
        // For example, amount 25 and cost 200 give 2500 / 200 = 12.50, rounded half-up to two
        // places and shown with a percent sign.
        DialogUtils.showMessageDialog(fragment.mActivity, fragment.getString(R.string.zb_mark_up_amount_info, markUpLabel, StringUtils.formatDecimal(
                bigAmountInPercent.divide(costAmount, 2, RoundingMode.HALF_UP)) + "%"))
    }
}
