package com.zoho.finance.util

/** The analytics events of the getting-started and navigation screens, sent through AnalyticsTracker. */
object AnalyticsUtil {
    fun trackEvent(event: String, eventGroup: String) = AnalyticsTracker.trackEvent(event, eventGroup)

    fun trackEvent(event: String, eventGroup: String, properties: Map<String, String?>?) =
        AnalyticsTracker.trackEvent(event, eventGroup, properties)
}
