package com.zoho.invoice.modules.common.list

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

abstract class ListAdapterBase<VH : ListItemViewHolder>(    val cursor: Cursor?) :
    RecyclerView.Adapter<VH>() {
    private var mDataValid = false
    private var mdefaultColumnIndex = -1

    init {
        // Validity is decided once here; a null cursor leaves the adapter permanently empty.
        mDataValid = cursor != null
        mdefaultColumnIndex = if (mDataValid) {
            // getColumnIndex returns -1 when there is no "_id" column, which makes getItemId fail
            // on read.
            cursor!!.getColumnIndex("_id")
        } else {
            -1
        }
    }
    /**
     * The CursorAdapter's ViewHolder should extend it's [ListItemViewHolder] class.
     * Binds the View from the adapter's cursor to the ViewHolder
     * @param viewHolder The [ListItemViewHolder] in which the data should be bound to the View
     * @param cursor The [Cursor] from which the data should be received
     */
    abstract fun onBindViewHolder(viewHolder: ListItemViewHolder, cursor: Cursor?, position: Int)
    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        // Binding is only legal for a non-null cursor, since getItemCount reports 0 otherwise.
        check(mDataValid) { "this should only be called when the cursor is valid" }
        check(cursor!!.moveToPosition(position)) { "couldn't move cursor to position $position" }
        onBindViewHolder(viewHolder, cursor, position)
    }

    override fun getItemCount(): Int {
        return if (!mDataValid || cursor == null) {
            0
        } else {
            // Row count comes straight from the cursor, so the adapter sees changes only if that
            // cursor does.
            cursor!!.count
        }
    }

    override fun getItemId(position: Int): Long {
        if (mDataValid && cursor != null && cursor!!.moveToPosition(position)) {
            return cursor!!.getLong(mdefaultColumnIndex)
        }
        // Unreachable positions report id 0, which can collide with a real row whose _id is 0.
        return 0
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Ignores the argument: stable ids are always enabled because ids come from the "_id"
        // column.
        super.setHasStableIds(true)
    }

    val isEmpty: Boolean
        get() = getItemCount() == 0
}
