/*
 * Passes a switch's checked state directly to the settings manager's enabled flag, leaving the
 * view model's tracking flags untouched.
 */
package com.zoho.apptics.ui

import android.widget.CompoundButton

class AnalyticsSettingToggleListener(
    private val activity: AppticsAnalyticsSettingsActivity
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, value: Boolean) {
        activity.getSettingViewModel().settingsManager.setEnabled(value)
    }
}
