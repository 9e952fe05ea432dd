/*
 * Applies the filter tapped in a filter sheet: the view id indexes presenter.filters, the choice
 * is stored as a key and query pair in selectedFilter, tracked, posted to the parent under
 * "_list_fragment", and the sheet is dismissed.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.core.os.bundleOf
import dialog.BundleKeys
import entity.EntityUtils.trackFilterSelection

class FilterClickListener(val presenter : FilterListFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val filter = presenter.filters?.getOrNull(v!!.id)
        if (!filter?.value.isNullOrEmpty()) {
            if (filter?.value != presenter.selectedFilter?.second)
                presenter.selectedFilter = Pair(filter?.key ?: "", filter?.value ?: "")
        } else
            if (filter?.customview_id != presenter.selectedFilter?.second)
                // A filter without a value falls back to its custom view, so customview_id 7
                // becomes "&customview_id=7".
                presenter.selectedFilter = Pair(filter?.key ?: "", "&customview_id=${filter?.customview_id ?: ""}")
        trackFilterSelection(presenter.entity, presenter.selectedFilter?.second ?: "")
        presenter.parentFragmentManager.setFragmentResult("_list_fragment", bundleOf(BundleKeys.SELECTED_FILTER to presenter.selectedFilter))
        presenter.dismiss()
    }
}
