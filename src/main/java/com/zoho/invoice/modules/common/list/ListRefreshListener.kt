/*
 * A pull-to-refresh on the list calls the fragment, which either refreshes or shows the offline
 * state.
 */
package com.zoho.invoice.modules.common.list

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ListRefreshListener(private val fragment: ListFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.refreshOrShowOffline()
    }

}
