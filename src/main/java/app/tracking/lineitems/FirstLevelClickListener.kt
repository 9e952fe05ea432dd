/*
 * Top-level link-button handler: sets the same selection state as FirstLevelChangeListener, then
 * reports the item to the fragment read at click time.
 */
package app.tracking.lineitems

import android.view.View
import com.zoho.invoice.model.items.LineItem

class FirstLevelClickListener(
    private val adapter: LineItemAdapter,
    private val lineItem: LineItem,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.selectionChanged = true
        adapter.selectedItem = lineItem
        adapter.selectedPosition = position
        adapter.pendingNotifyPosition = null
        adapter.fragment?.onItemSelected(lineItem)
    }
}
