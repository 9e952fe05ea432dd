package androidx.constraintlayout.core.state

import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph

/** The app's outlined screen-tracking call, under the short name its callers use: marks the screen as shown. */
object f_2 {
    @JvmStatic
    fun a(graph: ZAnalyticsGraph, screen: String) {
        graph.a(screen)
    }
}
