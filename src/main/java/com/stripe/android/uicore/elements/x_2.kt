package com.stripe.android.uicore.elements

import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.PreferenceUtil

/**
 * No-argument callbacks of the app merged into one class under the short name its callers use; [a] selects the body
 * and [b] is its captured value.
 */
class x_2(@JvmField val b: Any?, @JvmField val a: Int) : () -> Unit {
    override fun invoke() {
        when (a) {
            // The rooted-device warning on the getting-started screen, accepted: it is not shown there again.
            else -> PreferenceUtil.getAppPreferences(b as GSFragmentActivity).edit()
                .putBoolean("can_show_rooted_device_in_getting_started", false).apply()
        }
    }
}
