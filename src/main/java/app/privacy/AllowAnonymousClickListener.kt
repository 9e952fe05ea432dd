/*
 * Dialog button handler that turns anonymous usage tracking on by checking the switch, updating
 * the tracker, storing true under the mZUID-suffixed key and closing the dialog.
 */
package app.privacy

import android.content.DialogInterface
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil

class AllowAnonymousClickListener(private val activity: PrivacySettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.binding?.anonymousUsageSwitch?.isChecked = true
        AnalyticsTracker.updateUsageTracking(activity, true)
        SharedPreferencesUtil.putPreference(activity.mPrefs, "user_send_anonymous_permission"+activity.mZUID, true)
        dialog.dismiss()
    }
}
