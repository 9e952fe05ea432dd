/*
 * Handles the popup menu that appends a header or subtotal row to the transaction being edited.
 * Each choice adds a blank LineItem of that category to the end of the presenter's line_items list
 * and builds its view at the new last index. It then refreshes the reorder button and the
 * line-item controls with the new count.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.zoho.invoice.model.items.LineItem

class LineItemMenuClickListener(
    private val fragment: BaseTransactionsFragment,
    private val closeAfterSelect: Boolean
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            // The menu IDs are read from the fragment at click time, so they are matched as
            // when-branch values.
            fragment.addHeaderMenuId -> {
                fragment.presenter.details?.let {
                    it.line_items?.let { lineItems ->
                        val lineItem = LineItem()
                        lineItem.setLineItemCategory("header")
                        lineItems.add(lineItem)
                        // The item is added before its view, so size - 1 is its index. With two
                        // existing rows, the new one sits at index 2 and the count passed on is 3.
                        fragment.addLineItemView(lineItems.size - 1, lineItem)
                        fragment.updateReorderButton(lineItems.size)
                        fragment.updateLineItemControls(lineItems.size)
                    }
                }
                // When closeAfterSelect is set, a layout refresh is scheduled. True is returned
                // even if details or line_items was null and nothing was added; only unknown IDs
                // return false.
                if (closeAfterSelect) {
                    fragment.scheduleLayoutRefresh()
                }
                return true
            }
            fragment.addSubtotalMenuId -> {
                fragment.presenter.details?.let {
                    it.line_items?.let { lineItems ->
                        val lineItem = LineItem()
                        lineItem.setLineItemCategory("subtotal")
                        lineItems.add(lineItem)
                        fragment.addSubtotalView(lineItems.size - 1)
                        fragment.updateReorderButton(lineItems.size)
                        fragment.updateLineItemControls(lineItems.size)
                    }
                }
                if (closeAfterSelect) {
                    fragment.scheduleLayoutRefresh()
                }
                return true
            }
            else -> return false
        }
    }
}
