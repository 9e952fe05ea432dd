/*
 * Click listener shared by two fragments and chosen by mode. Mode 0 passes the clicked view to the
 * contact fragment's action handler, and any other mode shows a message that cost price is
 * disabled on the line-item screen.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.lineItem.AddLineItemFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class CostPriceClickListener(private val target: BaseFragment, private val mode: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                (target as CreateContactFragment).onActionClick(v!!)
            }
            else -> {
                with(target as AddLineItemFragment){
                    // The message is a fixed string resource, so the clicked view plays no part
                    // here.
                    DialogUtils.showMessageDialog(mActivity, R.string.zb_invoice_cost_price_disabled_desc)
                }
            }
        }
    }
}
