// Stand-in for the analytics SDK's screen tracker (com.zoho.apptics, not to be had): hands the
// screen events to the screen graph stand-in.
package com.zoho.apptics.analytics

import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph

object AppticsScreenTracker {
    fun trackScreen(screen: String) = ZAnalyticsGraph.a().r(screen)

    fun screenAttached(screen: String) = ZAnalyticsGraph.a().a(screen)

    fun screenDetached(screen: String) = ZAnalyticsGraph.a().e(screen)
}
