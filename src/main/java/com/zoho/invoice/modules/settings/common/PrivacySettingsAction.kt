/*
 * Deferred action chosen by `type`: 0 opens PrivacySecurityActivity from a SettingsFragment. Any
 * other value calls `target` itself as a no-argument lambda, so a `target` of the wrong kind
 * throws when invoked.
 */
package com.zoho.invoice.modules.settings.common

import android.content.Intent

class PrivacySettingsAction(private val target: Any, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                val fragment = target as SettingsFragment
                fragment.startActivity(Intent(fragment.mActivity, PrivacySecurityActivity::class.java))
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
