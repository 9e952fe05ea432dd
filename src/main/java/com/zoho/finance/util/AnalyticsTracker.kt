/*
 * Routes analytics events to the AppticsEvents calls and turns per-user consent flags into an
 * AppticsTrackingState. Every event overload and alias ends in trackEventWithGroupAndProperties,
 * trackEventWithProperties or logAnalyticsEvent. Each of these reads BaseAppDelegate.instance and
 * its enabled or diagnosticsPermitted flags before calling out, and logs any exception instead of
 * throwing it. Consent flags live in "UserPrefs" under a key prefix plus the zuid read from
 * "ServicePrefs", so they are per user. Each setter writes its flag and then pushes the recomputed
 * state through AppticsSettings.a, and initApptics does the same once for a signed-in user.
 */
package com.zoho.finance.util

import android.content.Context
import android.text.TextUtils

import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsSettings
import com.zoho.apptics.common.AppticsTrackingState
import com.zoho.finance.common.BaseAppDelegate

object AnalyticsTracker {
    @JvmStatic
    fun trackEvent(event: String, eventGroup: String) {
        logAnalyticsEvent(event, eventGroup)
    }

    /** The event with its group and properties; without properties it goes out as a plain event. */
    @JvmStatic
    fun trackEvent(event: String, eventGroup: String, properties: Map<String, String?>?) {
        // A null map takes the group-only path. A non-null map, even an empty one, is copied into
        // a new HashMap, so the caller's map is not the one passed on.
        if (properties == null) logAnalyticsEvent(event, eventGroup)
        else trackEventWithGroupAndProperties(event, eventGroup, HashMap(properties))
    }
    fun trackEventWithGroupAndProperties(
        event: String,
        eventGroup: String,
        properties: HashMap<String, String?>
    ) {
        val delegate = BaseAppDelegate.instance
        // With no delegate, or a disabled one, the properties are dropped and only event and group
        // go to logAnalyticsEvent, which still applies its own diagnosticsPermitted check.
        if (delegate == null || !delegate.enabled) {
            logAnalyticsEvent(event, eventGroup)
            return
        }
        try {
            val delegate = BaseAppDelegate.instance
            // Properties are sent only when diagnostics are permitted; otherwise nothing happens.
            // An exception from the log call or from AppticsEvents.a is caught and only its
            // message is logged.
            if (delegate != null && delegate.diagnosticsPermitted) {
                val eventMessage = "$eventGroup , $event , $properties"
                BaseAppDelegate.logDebug("analyticsLog", eventMessage)
                AppticsEvents.a(event, eventGroup, properties)
            }
        } catch (e: Exception) {
            BaseAppDelegate.logDebug("analyticsLog", e.message ?: "")
        }
    }

    fun trackEventWithProperties(event: String, eventGroup: String, properties: Map<String, String?>) =
        trackEventWithGroupAndProperties(event, eventGroup, HashMap(properties))

    /**
     * Without a group: an enabled delegate sends the properties to AppticsEvents.c, otherwise only
     * the event name goes to AppticsEvents.d with a null first argument. Both branches still
     * require diagnosticsPermitted.
     */
    fun trackEventWithProperties(event: String, properties: HashMap<String, String?>) {
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.enabled) {
            try {
                val delegate = BaseAppDelegate.instance
                if (delegate != null && delegate.diagnosticsPermitted) {
                    AppticsEvents.c(event, properties)
                }
                // Returning here stops the enabled branch from falling through to the
                // property-less call below, whether or not anything was sent.
                return
            } catch (e: Exception) {
                BaseAppDelegate.logDebug("analyticsLog", e.message ?: "")
                return
            }
        }
        try {
            val delegate = BaseAppDelegate.instance
            if (delegate != null && delegate.diagnosticsPermitted) {
                AppticsEvents.d(null, event)
            }
        } catch (e: Exception) {
            BaseAppDelegate.logDebug("analyticsLog", e.message ?: "")
        }
    }

    fun setAnalyticsPermission(context: Context, enable: Boolean) {
        val userPrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val editor = userPrefs.edit()
        editor.putBoolean(
            ("user_send_anonymous_permission" + getZuid(context)),
            enable
        )
        // apply() updates the in-memory preferences at once, so the getTrackingState call just
        // after already sees the new value.
        editor.apply()
        AppticsSettings.a(getTrackingState(context))
    }

    /**
     * Reads three per-user flags, each true when unset. The anonymous flag also counts as granted
     * when the delegate's dcBaseDomain equals a fixed regional domain; granted gives a WITHOUT_PII
     * state, refused gives a WITH_PII one. An empty zuid skips everything and returns NO_TRACKING.
     */
    fun getTrackingState(context: Context): AppticsTrackingState {
        val userPrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        val zuid = getZuid(context)
        if (!TextUtils.isEmpty(zuid)) {
            val isCurrentUserDiagnosticDetailsPermitted =
                userPrefs.getBoolean(("user_diagnostic_details_permission" + zuid), true)
            val isCurrentUserCrashDetailsPermitted =
                userPrefs.getBoolean(("user_crash_details_permission" + zuid), true)
            val retVal = userPrefs.getBoolean(("user_send_anonymous_permission" + zuid), true)
            val dcDomain = BaseAppDelegate.instance?.dcBaseDomain ?: ""
            val isRegionalDc = dcDomain == "regional-dc.example"
            // Example: a new user has all three flags unset, so all read true and this line
            // returns USAGE_AND_CRASH_TRACKING_WITHOUT_PII. With diagnostic false, crash true and
            // anonymous false outside the regional domain, the checks fall through to
            // ONLY_CRASH_TRACKING_WITH_PII.
            if (isCurrentUserDiagnosticDetailsPermitted && isCurrentUserCrashDetailsPermitted && (retVal || isRegionalDc)) return AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            if (!isCurrentUserDiagnosticDetailsPermitted && isCurrentUserCrashDetailsPermitted && (retVal || isRegionalDc)) {
                return AppticsTrackingState.ONLY_CRASH_TRACKING_WITHOUT_PII
            }
            if (isCurrentUserDiagnosticDetailsPermitted && !isCurrentUserCrashDetailsPermitted && (retVal || isRegionalDc)) {
                return AppticsTrackingState.ONLY_USAGE_TRACKING_WITHOUT_PII
            }
            if (isCurrentUserDiagnosticDetailsPermitted && isCurrentUserCrashDetailsPermitted) return AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
            if (!isCurrentUserDiagnosticDetailsPermitted && isCurrentUserCrashDetailsPermitted) {
                return AppticsTrackingState.ONLY_CRASH_TRACKING_WITH_PII
            }
            // This check is reached only when crash details are refused. If diagnostic details are
            // refused as well, no branch matches and NO_TRACKING is returned, whatever the
            // anonymous flag says.
            if (isCurrentUserDiagnosticDetailsPermitted) return AppticsTrackingState.ONLY_USAGE_TRACKING_WITH_PII
        }

        return AppticsTrackingState.NO_TRACKING
    }

    /** The anonymous usage switch of the privacy settings (see setAnalyticsPermission). */
    fun updateUsageTracking(context: Context, enable: Boolean) = setAnalyticsPermission(context, enable)

    /** The user's consent to diagnostic details, stored per user and pushed at once. */
    fun setTrackingEnabled(context: Context, enable: Boolean) {
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
            .putBoolean("user_diagnostic_details_permission" + getZuid(context), enable)
            .apply()
        AppticsSettings.a(getTrackingState(context))
    }

    /** The id the per-user analytics flags are stored under (the zuid). */
    fun getUserId(context: Context): String = getZuid(context)

    fun trackEventWithParams(event: String, eventGroup: String, properties: Map<String, String?>?) = trackEvent(event, eventGroup, properties)

    fun trackEventWithAttributes(event: String, eventGroup: String, properties: Map<String, String?>?) = trackEvent(event, eventGroup, properties)

    /** The event with properties of any value, sent as their text. */
    fun trackEventWithData(event: String, eventGroup: String, properties: Map<String, *>?) =
        trackEvent(event, eventGroup, properties?.mapValues { it.value?.toString() })

    fun track(event: String, eventGroup: String) = trackEvent(event, eventGroup)

    fun track(event: String, eventGroup: String, properties: Map<String, String?>?) = trackEvent(event, eventGroup, properties)

    fun getZuid(context: Context): String {
        return context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getString("zuid", "")!!
    }

    fun initialize(application: BaseAppDelegate) = initApptics(application)

    /**
     * For a signed-out user it only marks the one-time migration as done, so this method never
     * pushes a state for a user who signs in later. For a signed-in user whose flag is still
     * unset, it pushes the current tracking state once and then sets the flag.
     */
    fun initApptics(application: BaseAppDelegate) {
        Apptics.b = true
        Apptics.b(application)
        val userPrefs = application.getSharedPreferences(
            "UserPrefs",
            Context.MODE_PRIVATE
        )
        if (TextUtils.isEmpty(getZuid(application))) {
            val editor = userPrefs.edit()
            editor.putBoolean("is_apptics_dc_migration_completed", true)
            editor.apply()
        } else {
            if (!userPrefs.getBoolean("is_apptics_dc_migration_completed", false)) {
                AppticsSettings.a(getTrackingState(application))
                val editor = userPrefs.edit()
                editor.putBoolean("is_apptics_dc_migration_completed", true)
                editor.apply()
            }
        }
    }

    fun logAnalyticsEvent(event: String, eventGroup: String) {
        val delegate = BaseAppDelegate.instance
        // Group-only events need only a delegate with diagnostics permitted; the enabled flag is
        // not consulted here.
        if (delegate == null || !delegate.diagnosticsPermitted) {
            return
        }
        try {
            val eventMessage = "$eventGroup , $event"
            BaseAppDelegate.logDebug("analyticsLog", eventMessage)
            AppticsEvents.b(event, eventGroup, null)
        } catch (e: Exception) {
            val message: String = e.message ?: ""
            BaseAppDelegate.logDebug("analyticsLog", message)
        }
    }
}
