package exceptionlist

import android.database.Cursor

/** What [ExceptionListPresenter] drives on the list of records whose tax information needs updating. */
interface ExceptionListView {
    fun setRefreshing(isRefreshing: Boolean)
    fun setCursorData(cursor: Cursor)
    fun showEmptyState()
    fun handleNetworkError(code: Int, message: String?)
    fun onLoadComplete()
}
