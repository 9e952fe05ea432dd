// Stand-in for the analytics SDK's screen graph (com.zoho.apptics, not to be had): a(), r() and i()
// mark a screen as shown, e() as left; the time spent on each screen left is recorded as an
// event "screen_view" while usage tracking is allowed.
package com.zoho.apptics.analytics.internal.di

import android.os.SystemClock
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.AppticsEvents

object ZAnalyticsGraph {
    /** The graph itself, as callers pass it on. */
    val a: ZAnalyticsGraph get() = this

    private val shownAt = HashMap<String, Long>()

    fun a(): ZAnalyticsGraph = this

    fun a(screen: String) {
        synchronized(shownAt) { shownAt[screen] = now() }
        DebugLogger.a { "$screen screen attached" }
    }

    fun r(screen: String) = a(screen)

    fun i(screen: String) = a(screen)

    fun e(screen: String) {
        val start = synchronized(shownAt) { shownAt.remove(screen) } ?: return
        AppticsEvents.a("screen_view", "screens", mapOf("screen" to screen, "duration_ms" to (now() - start).toString()))
    }

    private fun now(): Long = try {
        SystemClock.elapsedRealtime()
    } catch (e: RuntimeException) {
        System.nanoTime() / 1_000_000
    }
}
