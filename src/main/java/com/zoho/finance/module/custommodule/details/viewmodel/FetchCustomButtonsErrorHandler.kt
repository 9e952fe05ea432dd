/*
 * Handles a failed custom-buttons fetch by logging an analytics event and, when diagnostics are
 * permitted, reporting an exception with module, record and error-code context; it changes no load
 * state or UI.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import org.json.JSONObject

internal suspend fun CustomModuleDetailViewModel.handleFetchCustomButtonsError(
    error: Result.ErrorResult
) {
    // Only track analytics and report the failure.
    AnalyticsTracker.trackEvent("cm_custom_buttons_fetch_failed", "cm_details")
    val exception = Exception(error.errorMessage)
    val json = JSONObject()
        .put("module_api_name", moduleApiName)
        .put("record_id", recordId)
        .put("error_code", error.code)
    // A throw while reporting is caught here, so it does not reach the caller.
    try {
        // If instance is null, the comparison is false and nothing is reported.
        if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
            AppticsNonFatals.a(exception, json)
        }
    } catch (e: Exception) {
        // "analyticsLog" entry for the failed report
        val message = e.message.orEmpty()
        BaseAppDelegate.gson
        BaseAppDelegate.InstanceHolder.getInstanceOrNull2()
    }
}
