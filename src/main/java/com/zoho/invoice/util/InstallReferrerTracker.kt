/*
 * Works out once per install where the app came from and reports it to analytics.
 * checkInstallReferrer returns at once if tracking is already done; for installers other than the
 * Play Store it sets the tracked flag, stores a store-specific UTM source and fires an event
 * itself. For Play Store installs it drives an InstallReferrerClientImpl connection by hand and
 * passes every outcome to InstallReferrerHandler, which parses the referrer and may call back into
 * trackReferrerSource. trackReferrerSource maps utm_source and utm_medium to an event name and
 * sends the full parameter map with it.
 */
package com.zoho.invoice.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClientImpl
import com.android.installreferrer.commons.InstallReferrerCommons
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.launcher.GSFragmentActivity
import java.util.HashMap

object InstallReferrerTracker {

    /**
     * Lets the caller continue once referrer handling has ended, whether or not a referrer was
     * read.
     */
    interface ReferrerCallback {
        fun onComplete()
    }

    @JvmStatic
    fun trackReferrerSource(
        hashMap: HashMap<String, String>,
        source: String = "",
        activity: GSFragmentActivity? = null
    ) {
        val utmSource = hashMap["utm_source"]
        val utmMedium = hashMap["utm_medium"]

        // The source argument only picks the tracking id; an empty or unlisted source, as passed
        // by the install handler, gives Install_Referrer.
        val trackingId = when (source) {
            "login" -> "Login_Referrer"
            "google_login" -> "Google_Login_Referrer"
            "sign_up" -> "Signup_Referrer"
            else -> "Install_Referrer"
        }

        // The event name comes from utm_source, for some values refined by utm_medium; a missing
        // or unlisted source, including null, falls to Default, and the whole incoming map goes
        // out as event parameters.
        val eventName = when (utmSource) {
            "new_homepage" -> utmSource
            "nurture_emails" -> utmSource
            "crozdesk" -> utmSource
            "google_play" -> "Google_Play"
            "procurement_website" -> utmMedium?.takeIf { it.isNotEmpty() }
                ?.let { "${utmSource}_$it" } ?: "WebSite_Others"

            "marketing" -> "marketing"
            "zoho_books_android" -> "Zoho_Books"
            "zoho_inventory_android" -> "Zoho_Inventory"
            "inventory_stock_tracker_android" -> "inventory_stock_tracker"
            "revenue_forecaster_android" -> "Revenue_Forecaster"
            "com.xiaomi.mipicks" -> "Mi_Get_Apps_Store"
            "com.xiaomi.market" -> "Xiaomi_Store"
            "com.huawei.appmarket" -> "Huawei_Store"
            "com.vivo.appstore" -> "Vivo_Store"
            "com.heytap.market" -> "Oppo_Store"
            "zoho_subscriptions_android" -> "Zoho_Subscriptions"
            "gclid" -> "play_store_ad_click"
            "purchaseorder_generator_android" -> "PO_Generator"
            "webapp" -> if (utmMedium == null || utmMedium.isEmpty()) {
                "WebApp_Others"
            } else {
                // For example webapp with medium footer gives WebApp_Footer, and with medium
                // banner gives webapp_banner.
                if (utmMedium == "footer") "WebApp_Footer" else "${utmSource}_$utmMedium"
            }

            "zom_helpdoc" -> if (utmMedium == null || utmMedium.isEmpty()) "ZomHelpDoc_Others" else "${utmSource}_$utmMedium"
            "twitter" -> if (utmMedium == null || utmMedium.isEmpty()) "twitter_others" else "${utmSource}_$utmMedium"
            "zoho_expense_android" -> "Zoho_Expense"
            "com.amazon.venezia" -> "Amazon_Store"
            "com.sec.android.app.samsungapps",
            "com.sec.knox.containeragent" -> "Samsung_Store"

            "estimate_generator_android" -> "Estimate_Generator"
            "invoice_generator_android" -> "Invoice_Generator"
            "android" -> "${utmSource}&${utmMedium}"
            "mobile_app_page" -> "Zoho_Mobile_Apps_Website"

            "website" -> when (utmMedium) {
                "homepage_topmenu" -> utmMedium
                "top_bar_downloads" -> "Website_Topbar_Downloads"
                "homepage_topsection" -> "Website_Homepage_Top_Section"
                "footer" -> "Website_Footer"
                "templates_signup_popup" -> "Website_Templates_Signup_Popup"
                "zi_zb_comparison_page" -> "ZI_ZB_Comparison_Website"
                else -> "WebSite_Others"
            }

            // The first operand of each check is this build's application id
            "zoho_invoice_android" -> when {
                "com.zoho.zsm" == "com.zoho.books" && !utmMedium.isNullOrEmpty() && utmMedium.contains("zb_upgraded_bnr") -> "Zoho_Invoice_Upgrade_Bnr"
                "com.zoho.zsm" == "com.zoho.zsm" && utmMedium?.contains("zoho_billing_promotion_screen") == true -> {
                    // Both application id checks compare literals, so here the first branch never
                    // matches and this one depends only on utm_medium; choosing it also writes a
                    // promotion flag to UserPrefs, but only when an activity was passed.
                    if (activity != null) {
                        val sharedPreferences = activity.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putBoolean("isFromInvoiceBillingPromotion", true)
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        editor.apply()
                    }
                    "Zoho_Billing_Banner"
                }

                else -> "Zoho_Invoice"
            }

            "web_app" -> if (!utmMedium.isNullOrBlank() && utmMedium == "promotion_popup") {
                "WebApp_Promotion_Popup"
            } else {
                "${utmSource}_$utmMedium"
            }

            "zom_website" -> utmMedium?.takeIf { it.isNotEmpty() }
                ?.let { "${utmSource}_$it" } ?: "WebSite_Others"

            "google-play" -> "Google_Play"
            else -> "Default"
        }

        // Other examples: web_app with medium banner gives web_app_banner, zom_website without a
        // medium gives WebSite_Others, and website with an unlisted medium gives WebSite_Others.
        AnalyticsTracker.trackEventWithParams(eventName, trackingId, hashMap)
    }

    @JvmStatic
    fun checkInstallReferrer(activity: GSFragmentActivity, callback: ReferrerCallback?) {
        // Once is_install_referrer_tracked is set nothing here runs again, and the callback is not
        // invoked either.
        if (PreferenceUtil.isInstallReferrerTracked(activity)) return
        // The installer name may be null, which the next check treats like any non-Play installer.
        val appStore: String? = activity.packageManager.getInstallerPackageName(activity.packageName)

        // Any installer other than com.android.vending, including none, is settled here without
        // the referrer service, and the flag is set first so this path is never retried.
        if (appStore.isNullOrEmpty() || appStore != "com.android.vending") {
            val sharedPreferences = PreferenceUtil.getUserPrefs(activity)
            SharedPreferencesUtil.putPreference(sharedPreferences, "is_install_referrer_tracked", true)

            if (!appStore.isNullOrEmpty()) {
                // The raw installer name is stored first and replaced by a short label for known
                // stores, so an unlisted installer keeps its package name as the UTM source.
                PreferenceUtil.setUtmSource(activity, appStore)
                when (appStore) {
                    "com.amazon.venezia" -> {
                        AnalyticsTracker.trackEvent("Amazon_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "amazon_store")
                    }
                    "com.huawei.appmarket" -> {
                        AnalyticsTracker.trackEvent("Huawei_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "huawei_store")
                    }
                    "com.sec.android.app.samsungapps",
                    "com.sec.knox.containeragent" -> {
                        AnalyticsTracker.trackEvent("Samsung_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "samsung_store")
                    }
                    "com.heytap.market" -> {
                        AnalyticsTracker.trackEvent("Oppo_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "oppo_store")
                    }
                    "com.xiaomi.mipicks" -> {
                        AnalyticsTracker.trackEvent("Mi_Get_Apps_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "mi_store")
                    }
                    "com.xiaomi.market" -> {
                        AnalyticsTracker.trackEvent("Xiaomi_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "xiaomi_store")
                    }
                    "com.vivo.appstore" -> {
                        AnalyticsTracker.trackEvent("Vivo_Store", "Install_Referrer")
                        PreferenceUtil.setUtmSource(activity, "vivo_store")
                    }
                    else -> {
                        // Unlisted installers are reported as Default with the package name as the
                        // appStore parameter.
                        val trackMap = HashMap<String, String>()
                        trackMap["appStore"] = appStore
                        AnalyticsTracker.trackEventWithParams("Default", "Install_Referrer", trackMap)
                    }
                }
            }
            // Reached for every non-Play installer, including a null one that sent no event at
            // all.
            callback?.onComplete()
            return
        }

        // From here appStore is com.android.vending, and the handler receives every outcome of the
        // connection attempt below.
        val referrerClient = InstallReferrerClientImpl(activity)
        val handler = InstallReferrerHandler(referrerClient, appStore, activity, callback)

        // Connect the referrer client to the Play Store referrer service
        val clientState = referrerClient.clientState
        // Client state 2 with a live service and connection is reported to the handler as status 0
        // without binding again.
        if (clientState == 2 && referrerClient.service != null && referrerClient.serviceConnection != null) {
            Log.isLoggable("InstallReferrerClient", 2)
            handler.onInstallReferrerSetupFinished(0)
            return
        }
        // States 1 and 3, described by their log messages as connecting and closed, both reach the
        // handler as developer error, which ends the connection without setting the tracked flag.
        if (clientState == 1) {
            InstallReferrerCommons.logWarn("Client is already in the process of connecting to the service.")
            handler.onInstallReferrerSetupFinished(3)
            return
        }
        if (clientState == 3) {
            InstallReferrerCommons.logWarn("Client was already closed and can't be reused. Please create another instance.")
            handler.onInstallReferrerSetupFinished(3)
            return
        }
        Log.isLoggable("InstallReferrerClient", 2)
        // The intent names the Play Store package and referrer service class explicitly, so only
        // that component can resolve.
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
        intent.component = ComponentName(
            "com.android.vending",
            "com.google.android.finsky.externalreferrer.GetInstallReferrerService"
        )
        val context = referrerClient.mApplicationContext
        val services: List<ResolveInfo>? = context.packageManager.queryIntentServices(intent, 0)
        if (!services.isNullOrEmpty()) {
            // Only the first resolved service is examined.
            val serviceInfo = services[0].serviceInfo
            if (serviceInfo != null) {
                val packageName = serviceInfo.packageName
                val name = serviceInfo.name
                // The Play Store must be version 8.3.73 or later
                val isCompatible = "com.android.vending" == packageName && name != null && try {
                    // A Play Store that is missing counts
                    // as incompatible.
                    context.packageManager.getPackageInfo("com.android.vending", PackageManager.GET_META_DATA).versionCode >= 80837300
                } catch (e: PackageManager.NameNotFoundException) {
                    // The && chain short-circuits, so the version lookup runs only after package
                    // and class name check out, and a missing Play Store yields false.
                    false
                }
                if (isCompatible) {
                    val serviceIntent = Intent(intent)
                    // The connection is stored on the client before binding; on a successful bind
                    // the handler is called later from that connection rather than here.
                    val connection = referrerClient.InstallReferrerServiceConnection(handler)
                    referrerClient.serviceConnection = connection
                    // Each failure below resets clientState to 0 before reporting: a
                    // SecurityException as status 4, a false return as status 1, an incompatible
                    // store as status 2.
                    val bound = try {
                        context.bindService(serviceIntent, connection, 1)
                    } catch (e: SecurityException) {
                        InstallReferrerCommons.logWarn("No permission to connect to service.")
                        referrerClient.clientState = 0
                        handler.onInstallReferrerSetupFinished(4)
                        return
                    }
                    if (bound) {
                        Log.isLoggable("InstallReferrerClient", 2)
                        return
                    }
                    InstallReferrerCommons.logWarn("Connection to service is blocked.")
                    referrerClient.clientState = 0
                    handler.onInstallReferrerSetupFinished(1)
                    return
                }
                InstallReferrerCommons.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                referrerClient.clientState = 0
                handler.onInstallReferrerSetupFinished(2)
                return
            }
        }
        // When no service resolves or it has no serviceInfo, setup is reported as not supported,
        // which sets the tracked flag.
        referrerClient.clientState = 0
        Log.isLoggable("InstallReferrerClient", 2)
        handler.onInstallReferrerSetupFinished(2)
    }
}
