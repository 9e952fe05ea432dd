/*
 * Acts only when index is the last child of the adjustment layout's line items. It then sets
 * loadingTaxes, relabels the view to the reorder text in link blue, and logs a remove click.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.zsm.R
import java.util.HashMap

class RemoveLineItemAction(
    private val index: Int,
    private val fragment: BaseTransactionsFragment,
    private val view: RobotoRegularTextView
) : Function0<Unit> {

    override fun invoke() {
        // With no layout the count is 0, so only index -1 would match.
        if (index == ((fragment.adjustmentLayout?.lineItems?.childCount ?: 0)) - 1) {
            fragment.presenter.loadingTaxes = true
            BaseTransactionsFragment.setTextWithColor(fragment, view, R.string.zb_reorder, R.color.zb_link_blue)
            AnalyticsTracker.trackEvent("item_remove_click", "transaction_line_item", HashMap<String, String>().apply { put("module", fragment.presenter.module ?: "") })
        }
    }
}
