/*
 * Deferred action chosen by `type`: 0 shows a message dialog over a SettingsFragment's activity.
 * Any other value starts GSFragmentActivity in a new task from a TaxRegistrationActivity and then
 * finishes that activity's affinity stack.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Intent
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.taxRegistration.kotlin.activity.TaxRegistrationActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R

class SettingsNavigationAction(private val target: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val fragment = target as SettingsFragment
                DialogUtils.showMessageDialog(fragment.mActivity, fragment.getString(R.string.etims_einvoice_settings_web))
            }
            else -> {
                val activity = target as TaxRegistrationActivity
                val intent = Intent(activity, GSFragmentActivity::class.java)
                // The current org id is passed as the org to switch to; if
                // BaseAppDelegate.instance is null, the extra is null.
                intent.putExtra("org_to_be_switched", BaseAppDelegate.instance?.orgId)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                activity.startActivity(intent)
                // finishAffinity comes after startActivity, so the launch has been requested
                // before this activity and those below it in the same affinity close.
                activity.finishAffinity()
            }
        }
    }
}
