package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import com.zoho.finance.util.AnalyticsTracker

/**
 * The analytics events of the screens, sent through AnalyticsTracker (which sends nothing unless
 * the user permitted diagnostics).
 */
object AnalyticsUtil {

    fun trackEvent(event: String, eventGroup: String) = AnalyticsTracker.trackEvent(event, eventGroup)

    fun trackEvent(event: String, eventGroup: String, properties: Map<String, String?>?) =
        AnalyticsTracker.trackEvent(event, eventGroup, properties)

    /** [event] with its parameters, in no group. */
    fun logEvent(event: String?, params: Map<String, String?>) =
        AnalyticsTracker.trackEventWithProperties(event ?: "", HashMap(params))

    /** [event] of the module [entity] (such as delete of invoices). */
    fun logAnalyticsEventCommon(preferences: SharedPreferences?, event: String, entity: String?) =
        AnalyticsTracker.trackEvent(event, entity ?: "")

    /** A purchase step of [source] that failed, with the server's code and message. */
    fun logError(context: Context, errorCode: Int, errorMessage: String?, source: String) =
        AnalyticsTracker.trackEvent(
            source, "in_app_purchase",
            mapOf("status" to "failure", "error_code" to errorCode.toString(), "error_message" to errorMessage)
        )

    /** A purchase step of [source] that succeeded for [planCode]. */
    fun logSuccess(context: Context, planCode: String?, source: String) =
        AnalyticsTracker.trackEvent(source, "in_app_purchase", mapOf("status" to "success", "plan_code" to planCode))
}
