/*
 * Receives the install referrer setup result, reads and parses the referrer string on success, and
 * records analytics events and UTM preferences from it.
 * InstallReferrerTracker.checkInstallReferrer creates it and calls onInstallReferrerSetupFinished
 * either directly or through the client's service connection. Except after a developer error or a
 * thrown exception, is_install_referrer_tracked is set in UserPrefs so the lookup is not repeated.
 * Each listed status ends the connection, and the optional callback runs once the status has been
 * handled.
 */
package com.zoho.invoice.util

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClientImpl
import com.android.installreferrer.api.InstallReferrerStateListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.launcher.GSFragmentActivity
import java.util.HashMap

class InstallReferrerHandler(
    private val referrerClient: InstallReferrerClientImpl,
    private val appStore: String,
    private val activity: GSFragmentActivity,
    private val callback: InstallReferrerTracker.ReferrerCallback?
) : InstallReferrerStateListener {
    // 0 = OK, 1 = service unavailable, 2 = feature not supported, 3 = developer error,
    // 4 = permission error (no permission to bind the referrer service), handled like 1
    override fun onInstallReferrerSetupFinished(status: Int) {
        when (status) {
            0 -> {
                try {
                    val response = referrerClient.getInstallReferrer()
                    // A missing referrer throws here and is reported as a non-fatal below
                    val referrerUrl = response.installReferrer!!
                    // A blank referrer still counts as tracked, with only the store name sent
                    // under the Default event.
                    if (referrerUrl.isBlank()) {
                        val trackMap = HashMap<String, String>()
                        trackMap["appStore"] = appStore
                        AnalyticsTracker.trackEventWithParams("Default", "Install_Referrer", trackMap)
                    } else {
                        val referrerMap = HashMap<String, String>()
                        try {
                            // Turns utm_source=google&utm_medium=cpc into utm_source=google and
                            // utm_medium=cpc; pieces without an equals sign are dropped, a
                            // repeated key keeps its last value, and values are not URL-decoded.
                            val parts = referrerUrl.split("&")
                            for (part in parts) {
                                if (part.contains("=")) {
                                    // Only the first equals sign separates key from value, so
                                    // a=b=c yields key a and value b=c.
                                    val equalIndex = part.indexOf("=")
                                    val key = part.substring(0, equalIndex)
                                    val value = part.substring(equalIndex + 1, part.length)
                                    referrerMap[key] = value
                                }
                            }
                            referrerMap.toString()
                        } catch (e: Exception) {
                            // If parsing fails, the raw referrer is kept under referrerUrl so the
                            // event still carries it.
                            referrerMap["referrerUrl"] = referrerUrl
                            logNonFatal(e)
                        }

                        when {
                            // This is a substring match anywhere in the referrer and is checked
                            // first, so a referrer holding both gclid and utm_source takes this
                            // branch and never reaches trackReferrerSource.
                            referrerUrl.contains("gclid") -> {
                                referrerMap["appStore"] = appStore
                                val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                SharedPreferencesUtil.putPreference(sharedPreferences, "utm_source", "gclid")
                                AnalyticsTracker.trackEventWithParams("play_store_ad_click", "Install_Referrer", referrerMap)
                            }

                            // The UTM source, and the medium if present, are stored before
                            // trackReferrerSource picks the event name; its empty source argument
                            // gives the tracking id Install_Referrer.
                            referrerMap.containsKey("utm_source") -> {
                                val utmSource = referrerMap["utm_source"]
                                PreferenceUtil.setUtmSource(activity, utmSource.orEmpty())
                                if (referrerMap.containsKey("utm_medium")) {
                                    val utmMedium = referrerMap["utm_medium"].orEmpty()
                                    SharedPreferencesUtil.putPreference(PreferenceUtil.getUserPrefs(activity), "utm_medium", utmMedium)
                                }
                                InstallReferrerTracker.trackReferrerSource(referrerMap, "", activity)
                            }

                            else -> {
                                // Referrers with neither gclid nor utm_source are tagged with the
                                // store and sent as Default.
                                referrerMap["appStore"] = appStore
                                AnalyticsTracker.trackEventWithParams("Default", "Install_Referrer", referrerMap)
                            }
                        }
                    }
                    // Reached only when nothing above threw, so a failed read leaves the flag
                    // unset and the lookup runs again on the next check.
                    val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    SharedPreferencesUtil.putPreference(sharedPreferences, "is_install_referrer_tracked", true)
                } catch (e: Exception) {
                    logNonFatal(e)
                } finally {
                    referrerClient.endConnection()
                }
            }
            2 -> {
                val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                SharedPreferencesUtil.putPreference(sharedPreferences, "is_install_referrer_tracked", true)
                AnalyticsTracker.trackEvent("Feature_Not_Supported", "Install_Referrer")
                referrerClient.endConnection()
            }
            // A developer error ends the connection without setting the flag, so a later check
            // retries.
            3 -> referrerClient.endConnection()
            // An unavailable service and a missing bind permission are recorded the same way and
            // not retried.
            1, 4 -> {
                val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                SharedPreferencesUtil.putPreference(sharedPreferences, "is_install_referrer_tracked", true)
                AnalyticsTracker.trackEvent("Service_Unavailable", "Install_Referrer")
                referrerClient.endConnection()
            }
        }
        callback?.onComplete()
    }

    /**
     * Errors reach AppticsNonFatals only when the app delegate exists and diagnostics are
     * permitted; otherwise they are dropped.
     */
    private fun logNonFatal(e: Exception) {
        if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
            AppticsNonFatals.a(e, null)
        }
    }
}
