package com.stripe.android.uicore.elements

import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.PreferenceUtil

/**
 * No-argument callbacks of the app merged into one class; [kind] selects the body and [target] is its captured value.
 */
class RootedDeviceWarningAcceptAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The rooted-device warning on the getting-started screen, accepted: it is not shown there again.
            else -> PreferenceUtil.getAppPreferences(target as GSFragmentActivity).edit()
                .putBoolean("can_show_rooted_device_in_getting_started", false).apply()
        }
    }
}
