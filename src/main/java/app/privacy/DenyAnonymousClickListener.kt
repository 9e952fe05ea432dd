/*
 * Dialog button handler that turns anonymous usage tracking off by unchecking the switch, updating
 * the tracker, storing false under the mZUID-suffixed key and closing the dialog.
 */
package app.privacy

import android.content.DialogInterface
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil

class DenyAnonymousClickListener(private val activity: PrivacySettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.binding?.anonymousUsageSwitch?.isChecked = false
        AnalyticsTracker.updateUsageTracking(activity, false)
        SharedPreferencesUtil.putPreference(activity.mPrefs, "user_send_anonymous_permission"+activity.mZUID, false)
        dialog.dismiss()
    }
}
