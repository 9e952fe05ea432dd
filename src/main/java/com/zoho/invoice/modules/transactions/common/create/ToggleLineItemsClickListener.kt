/*
 * Starts a mode switch on every line-item row. In each row, whichever of the reorder handle or the
 * remove button is visible fades out over 300 ms. Its end action, through HideViewRunnable, then
 * passes the row index, fragment and toggle text view to a RemoveLineItemAction or a
 * ReorderLineItemAction.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.util.HideViewRunnable
import com.zoho.zsm.R

class ToggleLineItemsClickListener(val textView: RobotoRegularTextView, val fragment: BaseTransactionsFragment) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Disabled before any animation starts, so repeat taps don't queue more fades. The same
        // view is handed to every end action.
        textView.isEnabled = false

        fragment.adjustmentLayout?.lineItem?.children?.forEachIndexed { i, view ->
            val removeItem = view.findViewById<ImageView>(R.id.remove_line_item)
            val reorderItem = view.findViewById<ImageView>(R.id.draggable_view)
            // A visible reorder handle leads to the remove action. Otherwise the remove button
            // fades and the reorder action follows. A row missing either view throws here.
            if (reorderItem.visibility == View.VISIBLE) {
                reorderItem.animate().alpha(0f).setDuration(300L)
                    .withEndAction(HideViewRunnable(reorderItem, removeItem, RemoveLineItemAction(i, fragment, textView)))
            } else {
                removeItem.animate().alpha(0f).setDuration(300L)
                    .withEndAction(HideViewRunnable(removeItem, reorderItem, ReorderLineItemAction(i, fragment, textView)))
            }
        }
    }
}
