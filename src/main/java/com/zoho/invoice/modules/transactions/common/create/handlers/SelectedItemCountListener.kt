/*
 * Refreshes an UnbilledItemsFragment's selection label whenever a fragment result arrives; it
 * ignores the result's key and bundle and recounts the adapter's checked ids instead.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener
import com.zoho.zsm.R

/**
 * Updates the selected item count label when a fragment result arrives.
 */
class SelectedItemCountListener(
    val fragments: UnbilledItemsFragment
) : FragmentResultListener, Any() {
    override fun onFragmentResult(p0: String, p1: Bundle) {
        // A null anywhere along the chain counts as zero, which hides the label; three checked ids
        // show the formatted count 3.
        val selectedItemsCount =
            fragments.listFragment?.mAdapter?.checkedIds?.size ?: 0
        if (selectedItemsCount == 0) {
            fragments.binding?.selectionBar?.selectedCountText?.visibility = View.GONE
        } else {
            fragments.binding?.selectionBar?.selectedCountText?.visibility = View.VISIBLE
            fragments.binding?.selectionBar?.selectedCountText?.text =
                fragments.getString(R.string.zb_selected_item_count, selectedItemsCount)
        }
    }
}
