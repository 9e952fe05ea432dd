/*
 * Scrolls the fragment's list to index pos - 1 (pos 5 shows index 4), then calls
 * refreshList(true).
 */
package com.zoho.invoice.modules.common.list

class ScrollToPositionRunnable(val fragment: ListFragment, val pos: Int) : Runnable {
    override fun run() {
        fragment.binding?.recyclerView?.getLayoutManager()?.scrollToPosition(pos - 1)
        fragment.refreshList(true)
    }
}
