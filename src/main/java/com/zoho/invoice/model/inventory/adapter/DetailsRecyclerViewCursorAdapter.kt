/*
 * Lets one RecyclerView adapter serve rows from either a database Cursor or an in-memory list,
 * chosen once by the constructor used. Each RecyclerView callback branches on that choice and
 * calls the matching abstract create or bind method that subclasses supply. The count comes from
 * the cursor's row count or the list's size. mType is passed to every subclass, and
 * mAdditionalValues is filled only in list mode.
 */
package com.zoho.invoice.model.inventory.adapter

import android.database.Cursor
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the details lists: rows come either from a cursor of the local database or from a list
 * of models; subclasses create and bind rows for each source.
 */
abstract class DetailsRecyclerViewCursorAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {

    var mCursor: Cursor? = null
    var mTransactionList: ArrayList<*>? = null
    val mType: String
    var mAdditionalValues: HashMap<String, Any>? = null
    /**
     * Fixed at construction. Swapping mCursor or mTransactionList later never changes which source
     * is read.
     */
    private val isCursorSource: Boolean

    constructor(cursor: Cursor?, type: String) {
        mCursor = cursor
        mType = type
        isCursorSource = true
    }

    constructor(transactionList: ArrayList<*>?, type: String, additionalValues: HashMap<String, Any>?) {
        mTransactionList = transactionList
        mType = type
        mAdditionalValues = additionalValues
        isCursorSource = false
    }

    /**
     * The cursor arrives already moved to the row, or as null when no row exists there.
     */
    abstract fun onBindViewHolder(viewHolder: VH, mCursor: Cursor?, position: Int)

    abstract fun onBindViewHolder(holder: VH, transactionList: ArrayList<*>?, position: Int)

    abstract fun onCreateViewHolderCursor(parent: ViewGroup, viewType: Int): VH

    abstract fun onCreateViewHolderArrayList(parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        if (isCursorSource) onCreateViewHolderCursor(parent, viewType) else onCreateViewHolderArrayList(parent, viewType)

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (isCursorSource) {
            val cursor = mCursor
            // If the cursor is null or moveToPosition fails (for example position 5 on a 3-row
            // cursor), the subclass receives null instead of a misplaced cursor.
            onBindViewHolder(holder, if (cursor != null && cursor.moveToPosition(position)) cursor else null, position)
        } else {
            // The whole list goes to the subclass, which indexes it with position itself.
            onBindViewHolder(holder, mTransactionList, position)
        }
    }

    /**
     * A null source gives 0 rows instead of throwing. For example, a 4-row cursor yields 4.
     */
    override fun getItemCount(): Int = if (isCursorSource) mCursor?.count ?: 0 else mTransactionList?.size ?: 0

}
