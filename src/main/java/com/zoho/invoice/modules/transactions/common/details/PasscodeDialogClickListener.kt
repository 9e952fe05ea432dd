/*
 * Dialog button handler. Type 0 tells the DetailsFragment's presenter to set the passcode state to
 * false. Any other type records an analytics event and opens PasscodeSettingsActivity from a
 * FragmentActivity.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker

class PasscodeDialogClickListener(val target: Any, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(cict: DialogInterface, v: Int) {
        when (type) {
            0 -> {
               (target as DetailsFragment).mPresenter.updatePasscodeState(false)
            }

            else -> {
                val activity = target as FragmentActivity
                AnalyticsTracker.trackEvent("enable_passcode", "settings")
                val appLock = BaseAppDelegate.instance?.appLock
                // The settings screen opens only when the app delegate instance and its appLock
                // both exist. The analytics event above is logged regardless.
                if (appLock != null) {
                    activity.startActivity(Intent(activity, PasscodeSettingsActivity::class.java).putExtra("INTENT_STARTED_FROM", 108))
                }
            }
        }
    }
}
