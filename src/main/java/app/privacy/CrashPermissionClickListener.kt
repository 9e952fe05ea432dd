/*
 * Saves the crash-details switch state to two stores, then turns crash tracking on or off from
 * both crash switches.
 */
package app.privacy

import android.content.Context
import android.view.View
import androidx.core.content.edit
import com.zoho.apptics.common.AppticsSettings
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil

class CrashPermissionClickListener(private val activity: PrivacySettingsActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing binding counts as unchecked.
        val isSelected = activity.binding?.crashDetailsSwitch?.isChecked ?: false
        activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit {
            // This key is suffixed with the tracker's user id. The mPrefs copy below uses mZUID
            // instead.
            putBoolean("user_crash_details_permission" + AnalyticsTracker.getUserId(activity), isSelected)
        }
        AppticsSettings.a(AnalyticsTracker.getTrackingState(activity))
        SharedPreferencesUtil.putPreference(activity.mPrefs, "user_crash_details_permission"+activity.mZUID,
                activity.binding?.crashDetailsSwitch?.isChecked)

        // Either switch keeps tracking on. For example, report on and details off still enables
        // it, and only both off disables it.
        if (activity.binding?.crashReportSwitch?.isChecked ?: false || activity.binding?.crashDetailsSwitch?.isChecked ?: false) {
            activity.enableCrashesAnalyticsTracking()
        } else {
            activity.disableCrashesAnalyticsTracking()
        }
    }
}
