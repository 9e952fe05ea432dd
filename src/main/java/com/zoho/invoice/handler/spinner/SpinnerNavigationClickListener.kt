/*
 * Routes a click to one of several screens chosen by the action code, casting target to the type
 * that code expects; a mismatched target throws ClassCastException. Code 3 chooses between a demo
 * signup sheet and the item preferences screen, using a demo flag read once from shared
 * preferences.
 */
package com.zoho.invoice.handler.spinner

import android.content.Context
import android.content.Intent
import android.view.View
import com.zoho.invoice.modules.contact.details.ContactDetailsFragment
import com.zoho.invoice.modules.payment.details.PaymentsDetailsFragment
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.ItemsPreferencesActivity
import com.zoho.util.DemoDataUtil
import ui.DeleteConfirmFragment

class SpinnerNavigationClickListener(val target: Any, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> (target as CommonSpinnerBottomSheetHandler).onCloseCallback?.invoke()
            1 -> (target as ContactDetailsFragment).onContactActionClick()
            2 -> (target as PaymentsDetailsFragment).onBackPressed()
            3 -> {
                val generalPreferenceActivity = target as GeneralPreferenceActivity
                // The flag is read from DemoPrefs only while DemoDataUtil.demoModeCache is null.
                // Later clicks reuse the cached value, so a change to the stored flag is not seen
                // until the cache is reset.
                if (DemoDataUtil.demoModeCache == null) {
                    DemoDataUtil.demoModeCache =
                        generalPreferenceActivity.getSharedPreferences(
                            "DemoPrefs",
                            Context.MODE_PRIVATE
                        ).getBoolean("is_demo_mode", false)
                }
                val isDemoMode = DemoDataUtil.demoModeCache!!
                if (isDemoMode) {
                    generalPreferenceActivity.showDemoSignupBottomSheet()
                } else {
                    generalPreferenceActivity.startActivity(
                        Intent(
                            generalPreferenceActivity,
                            ItemsPreferencesActivity::class.java
                        )
                    )
                }
            }
            else -> (target as DeleteConfirmFragment).onGatewayActionClick()
        }
    }
}
