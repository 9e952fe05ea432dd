package com.zoho.invoice.modules.common.list

import android.view.View

/**
 * Forwards a long press on a list row to the row's adapter, with the view's tag and the row's
 * current adapter position.
 */
class ItemLongClickListener(private val holder: ListItemViewHolder) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // With no adapter attached, the press is still reported as consumed.
        val adapter = holder.listAdapter ?: return true
        adapter.onListItemLongClicked(view.tag, true, holder.bindingAdapterPosition)
        return true
    }
}
