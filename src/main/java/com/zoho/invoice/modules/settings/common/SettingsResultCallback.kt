/*
 * Handles a result coming back to the settings fragment: on RESULT_OK with data, either extra flag
 * refreshes the visibility of the settings cards.
 */
package com.zoho.invoice.modules.settings.common

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SettingsResultCallback(val fragment: SettingsFragment) : ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        fragment.apply {
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                intent?.let { activityResultData ->
                    if (activityResultData.getBooleanExtra("is_stripe_configuration_changed", false))
                        updateSettingsCardVisibility()

                    if (activityResultData.getBooleanExtra("refresh_settings_list", false))
                        updateSettingsCardVisibility()
                }
            }
        }
    }
}
