/*
 * Handles a dialog button using the action code fixed at construction. Action 0 logs an
 * upgrade_info analytics event and opens InfoActivity in upgrade-FAQ mode. Any other value opens
 * an add-on renewal help page in a custom tab. The dialog and the pressed button index are
 * ignored.
 */
package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseInsetDispatchActivity
import com.zoho.invoice.util.IntentUtil
import modules.product.create.CreateAddonActivity
import java.util.HashMap

class DialogOptionClickListener(private val activity: BaseInsetDispatchActivity, private val action: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                // Action 0 requires the activity to be a CreateProjectActivity, and any other
                // action requires a CreateAddonActivity; otherwise these casts throw
                // ClassCastException.
                val projectActivity = activity as CreateProjectActivity
                val params = HashMap<String, String>()
                params["source"] = "subscribe"
                AnalyticsTracker.trackEvent("upgrade_info", "settings", params)
                val intent = Intent(projectActivity, InfoActivity::class.java)
                intent.putExtra("is_upgrade_faq", true)
                projectActivity.startActivity(intent)
            }
            else -> {
                val addonActivity = activity as CreateAddonActivity
                IntentUtil.openCustomTab(addonActivity, "https://www.vendor.example/subscriptions/help/addon.html#renewing-recurring-addons?src=subscriptions-androidapp")
            }
        }
    }
}
