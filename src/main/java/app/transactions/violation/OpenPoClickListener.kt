/*
 * Row click handler that forwards the line item's poId to the holder's listener and does nothing
 * when poId is null.
 */
package app.transactions.violation

import android.view.View
import com.zoho.invoice.model.items.LineItem

class OpenPoClickListener(
    val item: LineItem,
    val holder: LineItemAdapter.LineItemViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        item.poId?.let {
            holder.callback.onViolationSelected(it)
        }
    }
}
