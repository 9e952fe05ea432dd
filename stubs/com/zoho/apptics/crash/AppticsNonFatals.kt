// Stand-in for the crash SDK's non-fatal reporter (com.zoho.apptics, not to be had). No crash
// server is reached: each non-fatal goes to the debug log, unless the tracking state set through
// AppticsSettings excludes crash tracking.
package com.zoho.apptics.crash

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings
import org.json.JSONObject

object AppticsNonFatals {
    /** Java-style callers reach the object through INSTANCE, Kotlin callers through its name. */
    val INSTANCE: AppticsNonFatals get() = this

    fun a(throwable: Throwable, metadata: JSONObject?) {
        if (!AppticsSettings.isCrashTrackingEnabled()) return
        DebugLogger.a { "non-fatal: ${throwable.stackTraceToString()}" + (metadata?.let { "\n$it" } ?: "") }
    }

    fun record(throwable: Throwable, metadata: JSONObject? = null) = a(throwable, metadata)

    fun recordException(throwable: Throwable, metadata: JSONObject? = null) = a(throwable, metadata)

    fun recordNonFatal(throwable: Throwable, metadata: JSONObject? = null) = a(throwable, metadata)

    fun recordNonFatalException(throwable: Throwable, metadata: JSONObject? = null) = a(throwable, metadata)

    fun reportNonFatal(throwable: Throwable) = a(throwable, null)

    fun sendNonFatal(throwable: Throwable) = a(throwable, null)

    fun sendNonFatals(throwable: Throwable) = a(throwable, null)
}
