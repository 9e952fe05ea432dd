// Stand-in for the analytics SDK's settings (com.zoho.apptics, not to be had): holds the tracking
// state the app sets, kept across launches in the preferences "apptics_settings" once the SDK has
// started; the other stand-ins read it before they record anything.
package com.zoho.apptics.common

import android.content.Context

object AppticsSettings {
    private const val PREFS = "apptics_settings"
    private const val KEY = "tracking_state"

    @Volatile
    private var state: AppticsTrackingState? = null

    val trackingState: AppticsTrackingState
        get() = state ?: stored()?.also { state = it } ?: AppticsTrackingState.NO_TRACKING

    fun a(state: AppticsTrackingState) {
        this.state = state
        Apptics.context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.putString(KEY, state.name)?.apply()
    }

    private fun stored(): AppticsTrackingState? =
        Apptics.context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.getString(KEY, null)
            ?.let { name -> AppticsTrackingState.values().firstOrNull { it.name == name } }

    fun isUsageTrackingEnabled(): Boolean = Apptics.initialized && trackingState.usage

    fun isCrashTrackingEnabled(): Boolean = Apptics.initialized && trackingState.crash
}
