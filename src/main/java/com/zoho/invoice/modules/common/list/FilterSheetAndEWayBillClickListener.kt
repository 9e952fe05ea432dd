/*
 * Dispatches a click by kind to one of five targets: opening the list filter sheet, clearing an
 * expense's associated tags, hiding a journal overlay, finishing a search with its result, or
 * opening e-way bills from the business dashboard. The target is cast to the type its kind
 * expects, so a kind paired with the wrong target throws ClassCastException.
 */
package com.zoho.invoice.modules.common.list

import android.view.View
import app.banner.BusinessDashboardFragment
import app.navigation.ModuleNavigator
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseFragment
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import search.SearchFragment

class FilterSheetAndEWayBillClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ListFragment).showFilterBottomSheet()
            1 -> {
                (target as ExpenseFragment).updateAssociatedTags(emptyList())
                // Clearing the tags is recorded as an associate_tags event under expense_creation.
                AnalyticsTracker.trackEvent("associate_tags", "expense_creation")
            }
            2 -> (target as CreateManualJournalsActivity).setOverlayVisible(false)
            3 -> (target as SearchFragment).finishWithResult()
            else -> {
                val fragment = target as BusinessDashboardFragment
                // E-way bills are only reachable once GST is configured
                if (PreferenceUtil.isGstRegistered(fragment.mActivity)) {
                    ModuleNavigator.openModuleInPane(null, "eway_bills", fragment)
                } else {
                    // Without GST registration, a cancelable dialog with a single OK button
                    // explains the requirement instead.
                    AlertDialogFactory.createCancelableDialog(fragment.mActivity, fragment.getString(R.string.bankbiz_gst_configuration), fragment.getString(R.string.bankbiz_register_gst_to_access_eway_bills_tryagain), R.string.zohoinvoice_android_common_ok, null).show()
                }
            }
        }
    }
}
