package com.zoho.invoice.modules.common.list

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * The list toolbar's items as setupToolbar adds them: 0 sort, 1 search, 2 search by a scanned
 * barcode. Item 3 (more) is not handled here.
 */
class ListMenuItemClickListener(private val fragment: ListFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> fragment.showSortBottomSheet()
            1 -> fragment.openSearch(false)
            2 -> fragment.openSearch(true)
            else -> return false
        }
        return true
    }
}
