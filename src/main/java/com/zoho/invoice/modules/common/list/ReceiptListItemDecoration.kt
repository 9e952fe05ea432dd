package com.zoho.invoice.modules.common.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The receipt inbox list's spacing: once no further page is to load, the last row gets
 * [bottomPadding] pixels below it, so the add button does not cover it. While a page is still to
 * come the loading row is last and gets none.
 */
class ReceiptListItemDecoration(
    private val bottomPadding: Int,
    private val hasMorePage: () -> Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1 && !hasMorePage()) {
            outRect.bottom = bottomPadding
        }
    }
}
