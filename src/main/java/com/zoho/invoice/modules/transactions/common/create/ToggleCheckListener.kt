/*
 * Handles a notification toggle on the privacy settings screen. Turning it on while app
 * notifications are blocked on Android 13 or later opens the system notification settings for this
 * package instead of saving. Otherwise the checked state is applied.
 */
package com.zoho.invoice.modules.transactions.common.create

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import androidx.core.app.NotificationManagerCompat
import com.zoho.finance.activities.PrivacySettingsActivity

/**
 * Every caseType expects a privacy settings activity as target; a wrong target throws on the cast.
 */
class ToggleCheckListener(private val target: Any, private val caseType: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        when(caseType) {
            else -> (target as PrivacySettingsActivity).apply {
                if (isChecked && !NotificationManagerCompat.from(this).areNotificationsEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    notificationSettingsLauncher.launch(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                        putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    })
                    // Returning here skips applyNotificationPreference, so the preference is not
                    // saved on this path.
                    return
                }
                applyNotificationPreference(isChecked)
            }
        }
    }
}
