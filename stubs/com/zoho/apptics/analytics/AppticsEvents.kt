// Stand-in for the analytics SDK's event API (com.zoho.apptics, not to be had): no server is
// reached; events go to the debug log while the tracking state allows usage tracking.
package com.zoho.apptics.analytics

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.common.AppticsSettings

object AppticsEvents {
    fun a(event: String, group: String?, properties: Map<String, String?>?) {
        if (!AppticsSettings.isUsageTrackingEnabled()) return
        DebugLogger.a { "event: $group/$event ${properties ?: ""}" }
    }

    fun b(event: String, group: String?, properties: Map<String, String?>?) = a(event, group, properties)

    fun c(event: String, properties: Map<String, String?>?) = a(event, null, properties)

    fun d(group: String?, event: String) = a(event, group, null)
}
