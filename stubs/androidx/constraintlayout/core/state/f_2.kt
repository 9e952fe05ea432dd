// Stand-in for the analytics SDK's screen-tracking helper under its shortened name (com.zoho.apptics,
// not to be had): marks the screen as shown on the graph it is given.
package androidx.constraintlayout.core.state

import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph

object f_2 {
    @JvmStatic
    fun a(graph: ZAnalyticsGraph, screen: String) = graph.a(screen)
}
