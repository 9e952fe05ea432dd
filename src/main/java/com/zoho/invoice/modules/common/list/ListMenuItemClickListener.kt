package com.zoho.invoice.modules.common.list

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * The list toolbar's items as setupToolbar adds them: 0 sort, 1 search, 2 search by a scanned
 * barcode, 3 more info (the sheet of the list's record count, which leads to customising its columns).
 */
class ListMenuItemClickListener(private val fragment: ListFragment) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> fragment.showSortBottomSheet()
            1 -> fragment.openSearch(false)
            2 -> fragment.openSearch(true)
            3 -> fragment.showAutoFetchCountSheet(false)
            else -> return false
        }
        return true
    }
}
