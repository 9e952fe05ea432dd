package com.zoho.invoice.ui

import android.content.DialogInterface
import android.content.Intent
import com.zoho.finance.util.AnalyticsTracker

/**
 * The project screen's dialog buttons; type 0 is "Upgrade" on the plan-limit dialog, which opens the upgrade
 * information screen.
 */
class CreateProjectDialogListener(private val activity: CreateProjectActivity, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                AnalyticsTracker.trackEvent("upgrade_info", "project", hashMapOf("source" to "plan_limit_reached"))
                val intent = Intent(activity, InfoActivity::class.java)
                intent.putExtra("is_upgrade_faq", true)
                activity.startActivity(intent)
            }
        }
    }
}
