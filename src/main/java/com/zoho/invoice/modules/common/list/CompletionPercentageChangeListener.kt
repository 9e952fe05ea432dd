/*
 * Routes a click to one of three fragments by kind: 0 loads all list item ids from the database
 * and logs the select-all event, 1 opens the country list, and any other kind forwards the view to
 * a bottom sheet.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import androidx.fragment.app.Fragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import bottomsheet.ListBottomSheetDialog

class CompletionPercentageChangeListener(private val kind: Int, private val target: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                (target as ListFragment).mListPresenter.getAllListItemIdsFromDb()
                AnalyticsTracker.trackEvent("on_select_all_click", "multi_selection_action")
            }
            1 -> (target as CreateOrganizationFragment).showSelectionList("countries")
            else -> (target as ListBottomSheetDialog).onViewClicked(view!!)
        }
    }
}
