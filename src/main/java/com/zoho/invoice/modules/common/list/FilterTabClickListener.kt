/*
 * Handles a tap on the filter tab at a fixed position by scrolling to the tab, updating the
 * select-filters banner, and applying the tab's filter when it differs from the current one. The
 * tab's filter pair is looked up from the position and the presenter's entity, and its second
 * value is the status column that the banner check uses.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import android.widget.TextView
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import entity.EntityUtils

class FilterTabClickListener(
    private val fragment: ListFragment, private val label: TextView, private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Scrolling and banner handling run only when BuildConfig.APPLICATION_ID equals the
        // checked id; other builds go straight to applying the filter.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
            fragment.binding?.filterBar?.filterScrollView?.smoothScrollTo(label.left, 0)
            val defaultFilter = EntityUtils.getFilterOrDefault(
                fragment.mActivity, position, fragment.mListPresenter.entity
            )
            val statusColumn = defaultFilter?.second
            // Hide: the select filters banner is only offered for the "All" filters
            if (statusColumn != "Status.All" && statusColumn != "PaymentType.All") {
                fragment.binding?.selectFilterBanner?.root?.visibility = View.GONE
            }
            // Show: select filters banner if unapplied filters exist
            else {
                fragment.binding?.selectFilterBanner?.let {
                    val hasUnapplied = fragment.hasUnappliedFilters(position)
                    it.root.visibility = if (hasUnapplied) View.VISIBLE else View.GONE
                    it.bannerTitle.text = fragment.getText(R.string.zi_select_filters)
                    it.bannerAction.visibility = View.GONE
                }
            }
        }
        // Compares the current sort order with the tab's filter pair, so tapping the tab that is
        // already applied neither reapplies nor tracks anything.
        if (fragment.getSortOrder() != EntityUtils.getFilterOrDefault(
                fragment.mActivity, position, fragment.mListPresenter.entity
            )
        ) {
            fragment.applyFilterPosition(position)
            EntityUtils.trackFilterSelection(
                fragment.mListPresenter.entity, EntityUtils.getFilterOrDefault(
                    fragment.mActivity, position, fragment.mListPresenter.entity
                )?.second ?: ""
            )
        }
    }

}
