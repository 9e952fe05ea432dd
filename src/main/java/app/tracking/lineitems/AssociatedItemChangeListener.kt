/*
 * Storage-section callback for a nested row: passes its item and position to onSelectedItemChange,
 * then sends the type and tracking flag to any listener.
 */
package app.tracking.lineitems

import com.zoho.invoice.model.items.LineItem

class AssociatedItemChangeListener(
    private val adapter: AssociatedItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : (String, Boolean, String?) -> Unit {
    override fun invoke(type: String, isTracking: Boolean, detail: String?) {
        adapter.onSelectedItemChange(lineItem, position)
        adapter.listener?.onItemTypeChanged(type, isTracking)
    }
}
