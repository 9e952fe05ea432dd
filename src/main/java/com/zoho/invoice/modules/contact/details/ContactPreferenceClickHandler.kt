/*
 * Handles two clicks by action. With 0 it hides the contact details fab. Any other value opens
 * sales order preferences from the general preference activity, or shows the demo signup sheet
 * instead when demo mode is on.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.SalesOrderPreferencesActivity
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.util.DemoDataUtil

class ContactPreferenceClickHandler(
    val target: Any,
    val action: Int
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val fragment = target as ContactDetailsFragment
                FabAnimationUtil.hideFab(fragment.mActivity, fragment.binding?.fabContainer, true)
            }
            else -> {
                val activity = target as GeneralPreferenceActivity
                // The demo mode flag is read once and cached
                if (DemoDataUtil.demoModeCache == null) {
                    DemoDataUtil.demoModeCache = activity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
                }
                val isDemoMode = DemoDataUtil.demoModeCache!!
                if (isDemoMode) {
                    activity.showDemoSignupBottomSheet()
                } else {
                    activity.startActivity(Intent(activity, SalesOrderPreferencesActivity::class.java))
                }
            }
        }
    }
}
