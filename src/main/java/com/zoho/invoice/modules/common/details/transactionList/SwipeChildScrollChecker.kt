/*
 * Tells the swipe-refresh layout whether the list can still scroll up. It answers false when
 * position 0 is the first visible row or the empty layout shows; for example, first row 3 with the
 * empty layout hidden gives true.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zoho.invoice.ui.ZISwipeRefreshLayout

class SwipeChildScrollChecker(private val fragment: TransactionListFragment) : ZISwipeRefreshLayout.CanChildScrollUpCallback {
    override fun canChildScrollUp(): Boolean {
        val firstVisibleItemPosition = fragment.binding?.emptyBinding?.recyclerView?.let { it.layoutManager as LinearLayoutManager }?.findFirstVisibleItemPosition() == 0
        val emptyViewVisible = fragment.binding?.emptyBinding?.emptyLayout?.visibility == View.VISIBLE

        return !(firstVisibleItemPosition || emptyViewVisible)
    }
}
