/*
 * Serves as a (LineItem, Int) callback that writes a selection onto the adapter. The constructor's
 * position becomes selectedPosition, while the callback's pos becomes pendingNotifyPosition.
 */
package com.zoho.finance.core.util

import com.zoho.invoice.model.items.LineItem

import app.tracking.lineitems.LineItemAdapter

class DispatchingLambda(private val adapter: LineItemAdapter,
                        private val position: Int
): (LineItem, Int) -> Unit {
    override fun invoke(item: LineItem, pos: Int) {
        adapter.selectionChanged = true
        adapter.selectedItem = item
        adapter.selectedPosition = position
        adapter.pendingNotifyPosition = pos
    }
}
