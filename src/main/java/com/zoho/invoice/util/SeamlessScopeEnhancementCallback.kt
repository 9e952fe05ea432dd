/*
 * Handles the outcome of a seamless scope enhancement by logging analytics. On a real failure, it
 * also prompts the user once through a detail screen action on the main navigation activity. The
 * one-time behavior depends on a boolean flag in the UserPrefs preferences, which is set before
 * the prompt runs.
 */
package com.zoho.invoice.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.module.custommodule.details.ui.DetailScreenActionFunction
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.util.AccessTokenUtil
import java.util.HashMap

class SeamlessScopeEnhancementCallback(
    val activity: MainNavigationActivity
) : AccessTokenUtil.AccessTokenCallback {

    override fun onSuccess() {
        // Log hook ("ScopeEnhancementUtil")
        BaseAppDelegate.getInstance()
        AnalyticsTracker.trackEvent("success", "seamless_scope_enhancement")
    }

    override fun onFailure(iamErrorCodes: IAMErrorCodes) {
        // Log hook ("ScopeEnhancementUtil")
        BaseAppDelegate.getInstance()

        // An already enhanced scope is not treated as a failure, so it is neither tracked nor
        // prompted.
        if (iamErrorCodes.name == IAMErrorCodes.scope_already_enhanced.toString()) {
            return
        }

        val trackingMap = HashMap<String, String>().apply {
            this["error_message"] = iamErrorCodes.description
            this["error_trace"] = iamErrorCodes.trace.toString()
        }
        AnalyticsTracker.trackEventWithAttributes("failure", "seamless_scope_enhancement", trackingMap)

        // no_user failures are tracked but never lead to the prompt.
        if (iamErrorCodes.name == IAMErrorCodes.no_user.toString()) {
            return
        }

        val prefName = "is_password_enhancement_prompt_shown_for_version_2.3.0"

        if (!activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getBoolean(prefName, false)) {
            // The flag is written before the prompt is shown, so a later failure does not show it
            // again.
            SharedPreferencesUtil.putPreference(
                activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE), prefName, true
            )
            val promptAction = DetailScreenActionFunction(activity, 3)
            // Run the prompt on the main thread
            if (Looper.myLooper() == Looper.getMainLooper()) {
                promptAction.invoke()
            } else {
                Handler(Looper.getMainLooper()).post { promptAction.invoke() }
            }
        }
    }
}
