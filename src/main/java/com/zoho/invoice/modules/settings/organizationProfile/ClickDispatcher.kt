/*
 * Routes clicks from several unrelated screens through one listener: the integer variant picks a
 * branch, and the target is cast to the type that branch expects, so a mismatched pair throws
 * ClassCastException on click. Variant 0 asks to confirm deleting the organization logo, 1 hides
 * the manual journal overlay, 2 retries the income and expense chart, 4 runs an advanced search,
 * and every other value, 3 included, opens the navigation drawer.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.banner.BusinessDashboardFragment
import app.dashboard.widgets.IncomeExpenseChartController
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import search.SearchFragment

// Shared click listener; the variant selects which captured target handles the click.
class ClickDispatcher(@field:JvmField val target: Any, @field:JvmField val variant: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (variant) {
            0 -> {
                val mActivity = (target as OrganizationProfileFragment).mActivity
                val logo = StringUtils.normalizeCase(target.getString(R.string.zb_logo))
                val titleObj = target.getString(R.string.common_delete_message, logo)
                // The confirm dialog's buttons go to a DialogActionListener built with the same
                // fragment and variant 0.
                DialogUtils.showAlertDialogWithResIds(mActivity, "", titleObj, R.string.zohoinvoice_android_common_delete, R.string.zohoinvoice_android_common_cancel, DialogActionListener(target, 0), null, false)
            }
            1 -> {
                (target as CreateManualJournalsActivity).setOverlayVisible(false)
            }
            2 -> {
                AnalyticsTracker.trackEvent("inc_exp_retry", "new_dashboard")
                (target as IncomeExpenseChartController).loadFilteredData(true)
            }
            4 -> {
                val fragment = target as SearchFragment
                fragment.performAdvanceSearch(false)
                val inputArgs = target.arguments
                // Search arguments are cleared only when they flagged an advanced search; missing
                // arguments leave them untouched.
                if (inputArgs != null && inputArgs.getBoolean("is_advance_search", false)) {
                    target.clearSearchArguments()
                }
            }
            else -> {
                val drawerLayout = (target as BusinessDashboardFragment).mActivity.findViewById<DrawerLayout>(R.id.drawer_layout)
                val navView = target.mActivity.findViewById<View>(R.id.nav_view)
                drawerLayout.openDrawer(navView)
            }
        }
    }
}
