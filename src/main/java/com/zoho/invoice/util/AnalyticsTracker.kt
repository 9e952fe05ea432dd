package com.zoho.invoice.util

import android.content.Context

/**
 * The onboarding events: a task the user opened (or finished) from a screen, sent through the
 * app's analytics (com.zoho.finance.util.AnalyticsTracker) with the screen as its source.
 */
object AnalyticsTracker {
    fun trackOnboardingTask(context: Context, taskKey: String, eventGroup: String, source: String) {
        val properties = if (source.isEmpty()) null else mapOf("source" to source)
        com.zoho.finance.util.AnalyticsTracker.trackEvent(taskKey, eventGroup, properties)
    }

    /** The same event; [flags] is the default-argument mask of the compiled call it came from. */
    fun trackEvent(context: Context, event: String, eventGroup: String, source: String, flags: Int = 0) =
        trackOnboardingTask(context, event, eventGroup, source)
}
