// Stand-in for the analytics SDK's settings (com.zoho.apptics, not to be had): holds the tracking
// state the app sets; the other stand-ins read it before they record anything.
package com.zoho.apptics.common

object AppticsSettings {
    @Volatile
    var trackingState: AppticsTrackingState = AppticsTrackingState.NO_TRACKING
        private set

    fun a(state: AppticsTrackingState) {
        trackingState = state
    }

    fun isUsageTrackingEnabled(): Boolean = Apptics.initialized && trackingState.usage

    fun isCrashTrackingEnabled(): Boolean = Apptics.initialized && trackingState.crash
}
