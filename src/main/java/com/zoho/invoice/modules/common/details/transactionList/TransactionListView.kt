package com.zoho.invoice.modules.common.details.transactionList

import android.database.Cursor
import com.zoho.invoice.model.transaction.PageContext

/** What [TransactionListPresenter] drives on the transactions tab of a customer or item. */
interface TransactionListView {
    fun showTransactions(cursor: Cursor?)
    fun showEmptyState()
    fun showProgressBar(progressBarVisible: Boolean)
    fun setRefreshing(refreshing: Boolean)
    fun loadPage(pageContext: PageContext)
    fun showTotalCount(total: Int)
    fun handleNetworkError(i: Int, message: String)
}
