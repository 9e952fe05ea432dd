/*
 * Link-button handler for a nested row: passes its item and position to onSelectedItemChange, then
 * reports the item to any listener.
 */
package app.tracking.lineitems

import android.view.View
import com.zoho.invoice.model.items.LineItem

class AssociatedItemClickListener(
    private val adapter: AssociatedItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.onSelectedItemChange(lineItem, position)
        adapter.listener?.onItemSelected(lineItem)
    }
}
