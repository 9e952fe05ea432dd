package com.zoho.invoice.modules.payment.details

import android.content.Context
import android.content.Intent
import android.view.View
import com.zoho.invoice.ui.preferences.GeneralPreferenceActivity
import com.zoho.invoice.ui.preferences.PurchaseOrderPreferencesActivity
import com.zoho.util.DemoDataUtil
import app.subscription.ui.SelectCustomerFragment
import ui.BraintreeSetUpFragment

// Click handler shared by several screens; type selects which target's action runs.
class PaymentsDetailsNavigationClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 is the counterpart of the setAttachmentsVisible(true) click in
            // PaymentsDetailsOnClickListener.
            0 -> (target as PaymentsDetailsFragment).setAttachmentsVisible(false)

            1 -> (target as GeneralPreferenceActivity).run {
                // The demo mode flag is read from preferences once and cached
                if (DemoDataUtil.demoModeCache == null) {
                    DemoDataUtil.demoModeCache = getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE)
                        .getBoolean("is_demo_mode", false)
                }
                if (!DemoDataUtil.demoModeCache!!) {
                    startActivity(Intent(this, PurchaseOrderPreferencesActivity::class.java))
                } else {
                    showDemoSignupBottomSheet()
                }
            }

            2 -> (target as BraintreeSetUpFragment).closeScreen()

            else -> (target as SelectCustomerFragment).showEmailDialog()
        }
    }
}
