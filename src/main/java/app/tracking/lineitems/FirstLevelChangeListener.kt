/*
 * Storage-section callback for a top-level row: records it as the selection, clears any pending
 * nested refresh so this row is redrawn next, and forwards the type change.
 */
package app.tracking.lineitems

import com.zoho.invoice.model.items.LineItem

class FirstLevelChangeListener(
    private val adapter: LineItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : (String, Boolean, String?) -> Unit {
    override fun invoke(type: String, isTracking: Boolean, detail: String?) {
        adapter.selectionChanged = true
        adapter.selectedItem = lineItem
        adapter.selectedPosition = position
        adapter.pendingNotifyPosition = null
        adapter.fragment?.onItemTypeChanged(type, isTracking)
    }
}
