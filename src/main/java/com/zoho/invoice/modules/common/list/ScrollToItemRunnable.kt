/*
 * Run to scroll the list so the item at position comes into view, then clears the presenter's
 * manual pagination flag.
 */
package com.zoho.invoice.modules.common.list

import android.graphics.Rect
import android.widget.LinearLayout
import com.zoho.zsm.R

class ScrollToItemRunnable(val fragment: ListFragment, val position: Int) : Runnable {
    override fun run() {
        val itemHeight = fragment.binding?.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<LinearLayout>(R.id.vendor_credit_list_item_layout)?.height ?: 0
        val headerHeight = fragment.binding?.rootLayout?.height ?: 1000
        // The heights are added to a fixed 1700, so an item of 200 and a header of 800 give a
        // rectangle 2700 pixels tall; an unbound view falls back to 0 and 1000.
        val rect = Rect(0, 0, 0, itemHeight + headerHeight + 1700)
        fragment.binding?.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<LinearLayout>(R.id.vendor_credit_list_item_layout)?.requestRectangleOnScreen(rect, true)
        fragment.mListPresenter.isPaginationExecutedManually = false
    }
}
