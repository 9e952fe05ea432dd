package com.stripe.android.paymentsheet.verticalmode

import android.content.Intent
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.modules.settings.common.SettingsFragment

/**
 * Merged action; kind picks the case and the type target is cast to. Kind 1: the settings
 * "switch organization" row opens the organization list (GSFragmentActivity with get_org_list),
 * where the chosen organization is switched to.
 */
class SwitchOrganizationAction(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> {
                val fragment = target as SettingsFragment
                val intent = Intent(fragment.mActivity, GSFragmentActivity::class.java)
                intent.putExtra("get_org_list", true)
                fragment.startActivity(intent)
            }
        }
    }
}
