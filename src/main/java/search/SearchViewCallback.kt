package search

import android.database.Cursor

/** What the search presenter shows on the search screen: results, recent searches and errors. */
interface SearchViewCallback {
    fun showCursorResults(cursor: Cursor)
    fun showSearchHistory(cursor: Cursor)
    fun showEmptyState(isSearch: Boolean)
    fun showNetworkErrorSnackbar()
    fun handleNetworkError(errorCode: Int, errorMessage: String?)
}
