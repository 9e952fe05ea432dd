/*
 * Keeps the line-item list in step with drag reordering, then refreshes subtotals and logs an
 * item_reordered analytics event tagged with the module, or an empty string when there is none.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.core.view.DragLinearLayout
import com.zoho.finance.util.AnalyticsTracker

class LineItemReorderListener(private val fragment: BaseTransactionsFragment) : DragLinearLayout.OnItemSwapListener {

    override fun onItemSwapped(fromPosition: Int, toPosition: Int) {
        // The move is remove-then-insert: [A,B,C] from 0 to 2 gives [B,C], then [B,C,A]; both
        // positions must be valid indices or the list access throws.
        fragment.presenter.details?.line_items?.let { items ->
            items[fromPosition].let { item ->
                items.removeAt(fromPosition)
                items.add(toPosition, item)
            }
            // Only the two swapped child views get their ids reset to their new positions.
            fragment.mCompositeLayout?.lineItem?.getChildAt(fromPosition)?.id = fromPosition
            fragment.mCompositeLayout?.lineItem?.getChildAt(toPosition)?.id = toPosition
            fragment.refreshSubtotals()
            val data = HashMap<String, String>()
            data["module"] = fragment.presenter.module ?: ""
            AnalyticsTracker.trackEvent("item_reordered", "transaction_line_item", data)
        }
    }
}
