package com.zoho.invoice.modules.common.list

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a cursor: one row per cursor row. Before a row is bound, the cursor
 * is moved to it and handed to [onBindViewHolder] with the position.
 */
abstract class CursorRecyclerAdapter<VH : RecyclerView.ViewHolder>(cursor: Cursor?) : RecyclerView.Adapter<VH>() {

    var cursor: Cursor? = cursor
        private set

    abstract fun onBindViewHolder(viewHolder: VH, cursor: Cursor?, position: Int)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val current = cursor?.takeUnless { it.isClosed }
        if (current != null && position < current.count) current.moveToPosition(position)
        onBindViewHolder(holder, current, position)
    }

    override fun getItemCount(): Int = cursor?.takeUnless { it.isClosed }?.count ?: 0

    fun isEmpty(): Boolean = itemCount == 0

    /** Shows [newCursor] instead of the current cursor, which is returned unclosed. */
    fun swapCursor(newCursor: Cursor?): Cursor? {
        if (newCursor === cursor) return null
        val old = cursor
        cursor = newCursor
        notifyDataSetChanged()
        return old
    }
}
