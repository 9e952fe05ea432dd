/*
 * Counterpart of the remove action, again only for the last line item child: it clears
 * loadingTaxes, relabels the view to the remove text in red, and logs a reorder click.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.zsm.R
import java.util.HashMap

class ReorderLineItemAction(
    private val index: Int,
    private val fragment: BaseTransactionsFragment,
    private val view: RobotoRegularTextView
) : Function0<Unit> {

    override fun invoke() {
        // For example, with 3 children only index 2 acts; with no layout, only -1 would.
        if (index == ((fragment.adjustmentLayout?.lineItems?.childCount ?: 0)) - 1) {
            fragment.presenter.loadingTaxes = false
            BaseTransactionsFragment.setTextWithColor(fragment, view, R.string.zb_remove, R.color.red_label)
            AnalyticsTracker.trackEvent("item_reorder_click", "transaction_line_item", HashMap<String, String>().apply { put("module", fragment.presenter.module ?: "") })
        }
    }
}
