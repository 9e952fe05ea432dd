/*
 * Applies app settings to AppConstants fields and shared preferences, using either fetched remote
 * config values or built-in defaults. applyDefaultConfig ends by logging a fetch-failure event and
 * applyRemoteConfig ends by logging a fetch-success event, which marks the path that ran.
 * Preference writes for the WhatsApp number rules and the other JSON text configs are suspend
 * lambdas from the private helpers, run through AsyncRunner, so they can land after the apply
 * method returns. AppConstants fields change at once. Default WhatsApp rules only fill an empty
 * preference, so fetched rules stored earlier are kept.
 */
package com.zoho.invoice.handler.common

import android.content.Context
import com.finance.attachments.ui.NonFatalReporter
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import org.json.JSONArray
import org.json.JSONObject

class RemoteConfigHandler(val activity: MainNavigationActivity) {

    /**
     * Mode used when remote config is unavailable; applyDefaultConfig stores it in AppConstants
     * and persists it.
     */
    private val DEFAULT_MODE = 1

    fun applyDefaultConfig() {
        AppConstants.defaultMode = DEFAULT_MODE
        AppConstants.pendingConfig = JSONObject()

        val servicePrefs = PreferenceUtil.getPreferences(activity)
        // Persisted under the same key that a valid fetched in_app_update_date_count overwrites in
        // applyRemoteConfig.
        SharedPreferencesUtil.putPreference(servicePrefs, "in_app_update_date_count", AppConstants.defaultMode)

        // Built-in per-country rules give a dialling prefix and a maximum length that includes the
        // prefix. For example, 13 leaves ten characters after the three-character "+91", and 12
        // leaves ten after "+1".
        val indiaSupport = JSONObject()
            .put("country_code", "IN")
            .put("is_supported", "true")
            .put("mobile_number_max_length_with_prefix", "13")
            .put("mobile_number_prefix", "+91")
            .put("menu_icon_preference", "1")

        val usSupport = JSONObject()
            .put("country_code", "US")
            .put("is_supported", "true")
            .put("mobile_number_max_length_with_prefix", "12")
            .put("mobile_number_prefix", "+1")
            .put("menu_icon_preference", "3")

        val canadaSupport = JSONObject()
            .put("country_code", "CA")
            .put("is_supported", "true")
            .put("mobile_number_max_length_with_prefix", "12")
            .put("mobile_number_prefix", "+1")
            .put("menu_icon_preference", "3")

        val whatsappArray = JSONArray()
            .put(indiaSupport)
            .put(usSupport)
            .put(canadaSupport)

        // The stored text is this whole object, with the country array under
        // "whatsapp_number_details".
        val defaultConfig = JSONObject().put("whatsapp_number_details", whatsappArray)

        // Because isFetched is false, this write is skipped when the preference already holds
        // rules, for example from an earlier fetch.
        AsyncRunner.launch(
            updateWhatsAppPreferences(
                defaultConfig.toString(),
                activity,
                false
            )
        )
        // Branding check for the Books app
        if ("com.zoho.zsm" == "com.zoho.books") {
            val contactSupportDefaultDetails = PreferenceUtil.getCountryCode(activity)
            if (contactSupportDefaultDetails == "IN") {
                val remoteConfigCanShowHelpResources = JSONObject().put("can_show_support_help_resources", "1")
                val remoteContactSupportConfigs = JSONObject().put("can_show_contact_support_details", remoteConfigCanShowHelpResources.put("can_show_contact_and_promotion_banner", "1")).toString()
                AsyncRunner.launch(
                    updateContactSupportPreferences(
                        remoteContactSupportConfigs,
                        activity
                    )
                )
            }
        }
        AnalyticsTracker.logAnalyticsEvent("on_fetch_failure", "remote_config")
    }

    /**
     * Takes the key-value pairs fetched from the Remote Config server and sets the values of the variables in the app.
     */
    fun applyRemoteConfig(configMap: HashMap<String, String>) {
        // An empty map changes no setting, but the success event at the end is still logged.
        if (configMap.isNotEmpty()) {
            val releaseDate = configMap["grow_plan_migration_date"]

            val onboardingInfo = configMap["free_eligible_user_plan_code_and_mandatory_banner_boolean"]

            val retryLimit = configMap["android_version_to_deprecate"]

            val isSyncEnabled = configMap["is_rating_dialog_enabled"]

            val whatsAppNumberDetails = configMap["whatsapp_number_details"]

            val contactSupportConfigs = configMap["can_show_contact_support_details"]

            val migrationBanner = configMap["invoice_migration_banner"]

            val isCacheEnabled = configMap["can_show_rooted_device_warning"]

            // Each value is applied only when present, and numbers only when valid, so keys absent
            // from this fetch keep their current settings.
            if (StringUtils.hasValue(releaseDate)) {
                AppConstants.releaseDate = releaseDate.toString()
            }

            if (StringUtils.hasValue(onboardingInfo)) {
                // Malformed JSON here throws JSONException out of this method, so the remaining
                // settings are not applied. Only the WhatsApp channel and reports configs below
                // catch parse errors.
                val onBoardingFeatureFlags = JSONObject(onboardingInfo.toString())
                AppConstants.featureFlags = onBoardingFeatureFlags
            }

            // Launched even when the key is absent, in which case the helper writes nothing. A
            // present value always replaces the stored rules because isFetched is true.
            AsyncRunner.launch(
                updateWhatsAppPreferences(
                    whatsAppNumberDetails,
                    activity,
                    true
                )
            )

            if (StringUtils.hasValue(contactSupportConfigs) && "com.zoho.zsm" == "com.zoho.books") {
                AsyncRunner.launch(
                    updateContactSupportPreferences(
                        contactSupportConfigs,
                        activity
                    )
                )
            }

            // toInt runs only on text that has passed StringUtils.isValidNumber.
            if (retryLimit != null && StringUtils.isValidNumber(retryLimit, false)) {
                AppConstants.retryLimit = retryLimit.toInt()
            }

            if (isSyncEnabled != null) {
                // Kotlin's toBoolean returns true only for "true" in any letter case, so "1" or
                // "yes" give false.
                AppConstants.syncEnabled = isSyncEnabled.toBoolean()
            }

            if (isCacheEnabled != null) {
                AppConstants.cacheEnabled = isCacheEnabled.toBoolean()
            }

            val inAppUpdateDate = configMap["in_app_update_date_count"]
            if (inAppUpdateDate != null && StringUtils.isValidNumber(inAppUpdateDate, false)) {
                // Unlike the default path, this write goes to the "ServicePrefs" file, opened
                // directly by name.
                AppConstants.defaultMode = inAppUpdateDate.toInt()
                val servicePrefs = activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                SharedPreferencesUtil.putPreference(servicePrefs, "in_app_update_date_count", AppConstants.defaultMode)
            }

            if (StringUtils.hasValue(migrationBanner) && "com.zoho.zsm" == "com.zoho.invoice") {
                val invoiceMigrationBanner = migrationBanner.toString()
                AsyncRunner.launch(
                    updateInvoiceMigrationBannerPreferences(
                        invoiceMigrationBanner,
                        activity
                    )
                )
            }

            /** [Remote Config for Banking Configs] */
            val bankingConfigs = configMap["banking_configs"]?.takeIf { it.isNotBlank() }
            // Each provider flag needs canAddAutomaticAccount and its own flag both true, and
            // missing keys count as false. For example,
            // {"canAddAutomaticAccount":false,"canAddPlaidAccount":true} stores false for Plaid.
            // Malformed JSON here is not caught.
            if (bankingConfigs != null) {
                val configJson = JSONObject(bankingConfigs)
                val canAddAutomatic = configJson.optBoolean("canAddAutomaticAccount", false)
                val canAddTokenIO = canAddAutomatic && configJson.optBoolean("canAddTokenIOAccount", false)
                val canAddYodlee = canAddAutomatic && configJson.optBoolean("canAddYodleeAccount", false)
                val canAddPlaid = canAddAutomatic && configJson.optBoolean("canAddPlaidAccount", false)

                // The three entries go into the shared accountProviders map and replace earlier
                // values under the same keys.
                val providerMap = AppConstants.accountProviders
                providerMap.put("canAddTokenIOAccount", canAddTokenIO)
                providerMap.put("canAddYodleeAccount", canAddYodlee)
                providerMap.put("canAddPlaidAccount", canAddPlaid)
            }

            /** [Remote Config for WhatsApp Channel Configs] */
            val whatsAppChannelConfigs = configMap["whatsapp_channel"]?.takeIf { it.isNotBlank() }
            if (whatsAppChannelConfigs != null) {
                // Parse errors are caught and reported as non-fatals only when diagnostics are
                // permitted; featureEnabled then keeps its earlier value.
                try {
                    val configJson = JSONObject(whatsAppChannelConfigs)
                    AppConstants.featureEnabled = configJson.optBoolean("can_show_whatsapp_channel_popup", false)
                    configJson.optString("whatsapp_channel_url", "")
                } catch (throwable: Exception) {
                    if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) NonFatalReporter.record(AppticsNonFatals, throwable, "throwable", throwable, null)
                }
            }

            /** [Remote Config for WebViews in Reports sections] */
            val reportsWebViewRemoteConfig = (configMap["reports_webview_config"])?.takeIf { it.isNotBlank() }
            if (reportsWebViewRemoteConfig != null) {
                try {
                    // On a parse failure pendingConfig keeps its earlier value, which is an empty
                    // JSONObject if applyDefaultConfig ran first.
                    AppConstants.pendingConfig = JSONObject(reportsWebViewRemoteConfig)
                } catch (throwable: Exception) {
                    if (BaseAppDelegate.getInstance()?.diagnosticsPermitted == true) NonFatalReporter.record(AppticsNonFatals, throwable, "throwable", throwable, null)
                }
            }
        }
        AnalyticsTracker.logAnalyticsEvent("on_fetch_success", "remote_config")
    }

    /**
     * Keeps the WhatsApp number rules (per country) in the service preferences. The default rules
     * ([isFetched] false) never replace fetched ones; a missing value changes nothing.
     */
    private fun updateWhatsAppPreferences(details: String?, context: Context, isFetched: Boolean): suspend () -> Unit = {
        val prefs = PreferenceUtil.getPreferences(context)
        if (details != null && (isFetched || !prefs.contains("whatsapp_number_details"))) {
            SharedPreferencesUtil.putPreference(prefs, "whatsapp_number_details", details)
        }
    }

    /**
     * Writes the raw contact-support JSON text when it is present; a null writes nothing.
     */
    private fun updateContactSupportPreferences(configs: String?, context: Context): suspend () -> Unit = {
        if (configs != null) SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "can_show_contact_support_details", configs)
    }

    /**
     * Stores the banner text exactly as given, without parsing it.
     */
    private fun updateInvoiceMigrationBannerPreferences(banner: String, context: Context): suspend () -> Unit = {
        SharedPreferencesUtil.putPreference(PreferenceUtil.getPreferences(context), "invoice_migration_banner", banner)
    }
}
