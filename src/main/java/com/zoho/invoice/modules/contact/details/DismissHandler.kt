package com.zoho.invoice.modules.contact.details

import android.view.View
import splitpayment.SplitPaymentFragment

/**
 * Type 4: the "add split payment" button of the split payment sheet appends an empty payment row
 * (the row adds its detail to the presenter's list, after the existing ones).
 */
class DismissHandler(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            4 -> with(target as SplitPaymentFragment) {
                addPaymentRow(mPresenter.getPaymentDetails().size, null, false)
            }
        }
    }
}
