/*
 * Reports the result of a password scope enhancement to analytics: either a plain success event,
 * or a failure event that carries the IAM error's description and trace as attributes.
 */
package com.zoho.invoice.util

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.util.AccessTokenUtil
import java.util.HashMap

class PasswordScopeEnhancementCallback: AccessTokenUtil.AccessTokenCallback {
    override fun onSuccess() {
        // Log hook ("ScopeEnhancementUtil")
        BaseAppDelegate.getInstance()
        AnalyticsTracker.trackEvent("success", "password_scope_enhancement")
    }

    override fun onFailure(iamErrorCodes: IAMErrorCodes) {
        // Log hook ("ScopeEnhancementUtil")
        BaseAppDelegate.getInstance()
        val trackingMap = HashMap<String, String>().apply {
            this["error_message"] = iamErrorCodes.description
            // The trace is turned into a string so the attribute map can stay String to String.
            this["error_trace"] = iamErrorCodes.trace.toString()
        }
        AnalyticsTracker.trackEventWithAttributes("failure", "password_scope_enhancement", trackingMap)
    }
}
