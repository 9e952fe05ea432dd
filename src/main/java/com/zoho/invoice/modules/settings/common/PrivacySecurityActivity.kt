/*
 * Privacy and security settings screen that takes its behaviour from PrivacySettingsActivity and
 * registers itself as that activity's close-account listener. It records close-account outcomes as
 * analytics events in the "close_account" group.
 */
package com.zoho.invoice.modules.settings.common

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import com.zoho.finance.activities.PrivacySettingsActivity
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.util.getActionBarlessThemeRes

class PrivacySecurityActivity : PrivacySettingsActivity(), PrivacySettingsActivity.CloseAccountListener {
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and listener are both set before super.onCreate, so they are in place while
        // the base class's onCreate runs.
        setTheme(getActionBarlessThemeRes(this))
        closeAccountListener = this
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
    }

    public override fun onCloseAccountResult(actionType: Int, message: String) {
        // Action types 1 to 4 map to success, failure, dialog shown and proceed tap; any other
        // value gives an empty event name, which is still tracked.
        var eventName = when (actionType) {
            1 -> "close_account_success"
            2 -> "close_account_failed"
            3 -> "close_account_dialog_shown"
            4 -> "close_account_proceed_tap"
            else -> ""
        }
        // A non-blank message is sent as the errorCode property; a blank message sends the event
        // with no properties.
        if (message.isBlank()) {
            AnalyticsTracker.trackEvent(eventName, "close_account")
        } else {
            val eventProperties = HashMap<String, String>().apply {
                put("errorCode", message)
            }
            AnalyticsTracker.trackEventWithProperties(
                eventName,
                "close_account",
                eventProperties
            )
        }
    }
}
