/*
 * Wraps one of three deferred actions in a no-argument lambda. The branch is chosen by kind, and
 * value is cast to the type that branch needs, so a mismatched value throws ClassCastException
 * only when the lambda runs.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import app.address3.AddressFragment
import android.os.Bundle
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.handler.navigation.ModuleNavigator

// kind 0 runs the wrapped callback, 1 opens help from settings, any other returns the bound layout
fun DeferredAction(value: Any, kind: Int): Function0<Any?> = {
    when (kind) {
        0 -> {
            (value as Function0<*>).invoke()
            // Returns Unit rather than whatever the callback returned.
            Unit
        }
        1 -> {
            val settingsFragment = value as SettingsFragment
            val bundle = Bundle()
            bundle.putBoolean("isFromSettings", true)
            ModuleNavigator.navigateToModule(bundle, "helpFragment", settingsFragment.mActivity)
            Unit
        }
        else -> {
            val addressFragment = value as AddressFragment
            // This is null when the fragment's binding is null.
            addressFragment.binding?.scrollView
        }
    }
}
