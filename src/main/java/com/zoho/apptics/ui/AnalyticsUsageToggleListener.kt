/*
 * Copies a switch's checked state into the settings view model's usage-tracking flag, then has the
 * view model apply its settings.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton

class AnalyticsUsageToggleListener(
    private val activity: AppticsAnalyticsSettingsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, value: Boolean) {
        with(activity) {
            with(getSettingViewModel()) {
                usageTrackingEnabled.value = value
                // The flag is set first so that updateSettings sees the new value.
                updateSettings()
            }
        }
    }
}
