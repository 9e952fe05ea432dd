/*
 * Dispatches a click by actionId and casts target to the host that action needs: 0 enters demo
 * mode from GSFragmentActivity, 1 asks CreateTaxGroupFragment's activity for exit confirmation, 2
 * shows HSN/SAC help chosen by the clicked view's id, and any other value opens
 * AssociateTagActivity for SelectPlanFragment's plan tags.
 */
package com.zoho.invoice.launcher

import android.content.Context
import android.content.Intent
import android.view.View
import app.crash.CrashHandler
import app.subscription.ui.SelectPlanFragment
import com.zoho.finance.util.DialogHelper
import com.zoho.invoice.common.ZIAppDelegate
import com.zoho.invoice.ui.AssociateTagActivity
import com.zoho.invoice.ui.preferences.ItemsPreferencesActivity
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import app.taxgroup.CreateTaxGroupFragment

class LauncherActionClickListener(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                val activity = target as GSFragmentActivity
                // Demo mode clears the org id, persists the demo flag in DemoPrefs, sets the
                // in-memory DemoDataUtil cache and installs CrashHandler, all before progress is
                // shown and demo login starts.
                ZIAppDelegate.instance.orgId = ""
                val sharedPreferences = activity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                sharedPreferences.edit().putBoolean("is_demo_mode", true).apply()
                DemoDataUtil.demoModeCache = true
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler(ZIAppDelegate.instance))
                activity.showProgress(true)
                activity.onDemoLoginMain()
            }
            1 -> (target as CreateTaxGroupFragment).mActivity.showExitConfirmationDialog((target as CreateTaxGroupFragment).dismissListener)
            2 -> {
                val activity2 = target as ItemsPreferencesActivity
                // The clicked info icon picks the text: the 4-digit or 6-digit help, and any other
                // view gets the mandate text.
                val message: String = when (view.id) {
                    R.id.four_digit_hsn_info -> activity2.getString(R.string.zohoinvoice_hsn_sac_4digit_preference_help_text)
                    R.id.six_digit_hsn_info -> activity2.getString(R.string.zohoinvoice_hsn_sac_6digit_preference_help_text)
                    else -> activity2.getString(R.string.zohoinvoice_hsn_sac_mandate_text)
                }
                DialogHelper.getAlertDialog(activity2, message).show()
            }
            else -> (target as SelectPlanFragment).apply {
                val intent = Intent(mActivity, AssociateTagActivity::class.java)
                // Existing tags are passed only when the plan has them; the result comes back
                // through planTagsLauncher.
                if (mPstr.selectedPlan?.tags != null) {
                    intent.putExtra("tags", mPstr.selectedPlan?.tags)
                }
                planTagsLauncher.launch(intent)
            }
        }
    }
}
