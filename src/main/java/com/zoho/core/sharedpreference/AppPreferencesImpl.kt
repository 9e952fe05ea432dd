package com.zoho.core.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import app.product.address.GeneralPreferenceSettings
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.PreferenceUtil
import organization.OrganizationDetails
import util.FeatureAccess

/**
 * The app's stored preferences behind [AppPreferences]: "ServicePrefs" (the current organization,
 * written when its meta is synced) and "UserPrefs" (the device user), read through the app's own
 * helpers. Plan, trial and licence answers come only from what the server's answers stored; a value
 * stored nowhere answers the unpaid/expired side.
 */
class AppPreferencesImpl(private val context: Context) : AppPreferences {

    private val prefs: SharedPreferences get() = PreferenceUtil.getPreferences(context)

    private val userPrefs: SharedPreferences get() = PreferenceUtil.getUserPrefs(context)

    // plan_code holds the organization's account status: 0 and 2 are trials (as ActivityPrefsUtil reads it).
    private fun isTrialPlan(): Boolean = prefs.getInt("plan_code", -1).let { it == 0 || it == 2 }

    override fun isLoggedIn(): Boolean = PreferenceUtil.isUserLoggedIn(prefs)

    override fun setLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean("is_user_logged_in", loggedIn).apply()
    }

    // The app stores no passcode or fingerprint lock of its own.
    override fun isPasscodeEnabled(): Boolean = false

    override fun isFingerprintEnabled(): Boolean = false

    override fun getPasscodeTimeout(): Int = userPrefs.getInt("passcode_timeout", 0)

    override fun setPasscodeTimeout(timeout: Int) {
        userPrefs.edit().putInt("passcode_timeout", timeout).apply()
    }

    // The sign-in tokens live in the sign-in service, not in the preferences.
    override fun getAccessToken(): String = ""

    override fun getAuthToken(): String = ""

    override fun getRefreshToken(): String = ""

    // Every entity the sheet opens has its autocomplete route (AutoCompleteEntity.url).
    override fun isAutoCompleteEnabled(autoCompleteEntity: AutoCompleteEntity): Boolean = true

    // The app counts no logins.
    override fun getLoginCount(): Int = 0

    override fun getLaunchCount(): Int = userPrefs.getInt("launch_count", 0)

    override fun incrementLaunchCount() {
        userPrefs.edit().putInt("launch_count", getLaunchCount() + 1).apply()
    }

    override fun getSessionCount(): Int = prefs.getInt("new_user_session_count", 0)

    override fun setSessionCount(count: Int) {
        prefs.edit().putInt("new_user_session_count", count).apply()
    }

    override fun isOnboardingCompleted(): Boolean = ActivityPrefsUtil.hasCompletedNewUserFlow(prefs)

    override fun isTaxEnabled(): Boolean = PreferenceUtil.isTaxEnabled(prefs)

    override fun isModuleEnabled(module: String): Boolean = FeatureAccess.isModuleEnabled(context, module)

    override fun getVersion(): Version = PreferenceUtil.getVersion(prefs)

    override fun getCountryCode(): String = PreferenceUtil.getCountryCode(prefs)

    override fun isInventoryEnabled(): Boolean = prefs.getBoolean("is_inventory_enabled", false)

    override fun isMultiCurrencyEnabled(): Boolean = PreferenceUtil.isMultiCurrencyEnabled(prefs)

    override fun isTimesheetEnabled(): Boolean = ActivityPrefsUtil.isTimeTrackingEnabled(prefs)

    override fun getCurrency(): String = PreferenceUtil.getBaseCurrencyCode(prefs)

    override fun isPriceListEnabled(): Boolean = prefs.getBoolean("is_price_books_enabled", false)

    override fun isDiscountEnabled(): Boolean = FeatureAccess.getEnabledFeatures().contains("discount")

    override fun isShippingChargeEnabled(): Boolean = prefs.getBoolean("is_shipping_charge_supported", false)

    // Adjustments are offered on every transaction form.
    override fun isAdjustmentEnabled(): Boolean = true

    override fun isSalesPersonEnabled(): Boolean = FeatureAccess.getEnabledFeatures().contains("sales_person")

    override fun isProjectEnabled(): Boolean = FeatureAccess.isModuleEnabled(context, "projects")

    override fun getDateFormat(): String = PreferenceUtil.getDateFormat(prefs)

    override fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    override fun getDeviceName(): String = PreferenceUtil.getDeviceInfo(context)

    override fun isRetainerEnabled(): Boolean = FeatureAccess.isModuleEnabled(context, "retainer_invoices")

    override fun isRecurringEnabled(): Boolean = FeatureAccess.isModuleEnabled(context, "recurring_invoices")

    override fun isCouponEnabled(): Boolean = FeatureAccess.isModuleEnabled(context, "coupons")

    override fun isAddonEnabled(): Boolean = FeatureAccess.isModuleEnabled(context, "addons")

    override fun isDarkModeEnabled(): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    // The app stores no sync time.
    override fun getLastSyncTime(): String = ""

    // The app stores no analytics or crash report opt-out.
    override fun isAnalyticsEnabled(): Boolean = true

    override fun getLocale(): String = PreferenceUtil.getLanguageCode(prefs)

    override fun isCrashReportEnabled(): Boolean = true

    override fun isNotificationEnabled(): Boolean = isPushRegistered()

    override fun getNumberFormat(): String = PreferenceUtil.getDecimalSeparator(prefs)

    override fun isPushRegistered(): Boolean =
        ActivityPrefsUtil.getGcmPreferences(context).getBoolean("isGCMTokenRegistered", false)

    override fun isDemoAccount(): Boolean =
        context.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)

    // The app stores no recent searches.
    override fun getRecentSearches(): Set<String> = emptySet()

    override fun clearUserData() {
        userPrefs.edit().clear().apply()
    }

    /** A trial organization with no trial days left (plan_code, trial_period). */
    override fun isTrialExpired(): Boolean = ActivityPrefsUtil.isTrialExpired(context)

    /** A trial organization with trial days left (plan_code, trial_period); anything else is not in trial. */
    override fun isTrialActive(): Boolean = isTrialPlan() && !ActivityPrefsUtil.isTrialExpired(context)

    /** Whether the organization is paid, as the billing meta stored it (is_org_paid_in_billing). */
    override fun isPaidPlan(): Boolean = PreferenceUtil.isPaidPlan(prefs)

    override fun getPrimaryEmail(): String = PreferenceUtil.getUserEmail(prefs)

    override fun isAdmin(): Boolean = PreferenceUtil.isAdmin(context)

    override fun setOrganizationDetails(organizationDetails: OrganizationDetails?) {
        organizationDetails?.organization?.let { PreferenceUtil.saveOrgDetails(context, it, true) }
    }

    override fun isGstRegistered(): Boolean = PreferenceUtil.isGstRegistered(prefs)

    override fun isVatRegistered(): Boolean = ActivityPrefsUtil.isVatRegistered(prefs)

    override fun getVersionCode(): Int = try {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        PackageInfoCompat.getLongVersionCode(info).toInt()
    } catch (e: Exception) {
        0
    }

    override fun setUserId(userId: String) {
        prefs.edit().putString("user_id", userId).apply()
    }

    override fun getUserId(): String = PreferenceUtil.getUserId(prefs)

    override fun isPaymentGatewayConfigured(): Boolean = PreferenceUtil.isStripeEnabled(prefs)

    override fun isBranchEnabled(): Boolean = PreferenceUtil.isBranchesEnabled(prefs)

    override fun isLocationEnabled(): Boolean = PreferenceUtil.isLocationEnabled(prefs)

    override fun isApprovalEnabled(): Boolean = PreferenceUtil.isApprovalLevelEnabled(prefs)

    // The app stores no start page: the dashboard opens first.
    override fun getStartPage(): String = ""

    override fun getTimeZone(): String = prefs.getString("time_zone", "") ?: ""

    override fun getUserEmail(): String = PreferenceUtil.getUserEmail(prefs)

    override fun resetPreferences() {
        prefs.edit().clear().apply()
    }

    /** Stores the module switches of the saved general preferences under the keys the modules read. */
    override fun setGeneralPreferenceSettings(settings: GeneralPreferenceSettings?) {
        settings ?: return
        val editor = prefs.edit()
        settings.isDeliveryChallan()?.let { editor.putBoolean("is_deliverychallan_enabled", it) }
        settings.isSalesReceipt()?.let { editor.putBoolean("is_sales_receipt_enabled", it) }
        settings.isProjects()?.let { editor.putBoolean("is_project_enabled", it) }
        settings.isCreditNotes()?.let { editor.putBoolean("is_credit_note_enabled", it) }
        settings.isEstimates()?.let { editor.putBoolean("is_estimate_enabled", it) }
        settings.isRecurringInvoices()?.let { editor.putBoolean("is_recurring_invoice_enabled", it) }
        settings.isRetainerInvoices()?.let { editor.putBoolean("is_retainer_inv_enabled", it) }
        settings.isSubscription()?.let { editor.putBoolean("is_subscriptions_module_enabled", it) }
        settings.isBillOfSupply()?.let { editor.putBoolean("is_bill_of_supply_enabled", it) }
        settings.isPaymentLinks()?.let { editor.putBoolean("is_payment_links_enabled", it) }
        editor.apply()
    }

    override fun isCustomerPortalEnabled(): Boolean = PreferenceUtil.isCustomerPortalEnabled(prefs)

    override fun getOrganizationId(): String = PreferenceUtil.getOrganizationId(prefs)

    // Nothing in the app queues local changes for a later sync: the lock of the tax field applies.
    override fun isSyncPending(): Boolean = false

    /** Tax automation: the contact's address decides the tax on transactions. */
    override fun isWidgetEnabled(): Boolean = PreferenceUtil.isTaxAutomationEnabled(prefs)

    // The app stores no mail sync setting.
    override fun isMailSyncOn(): Boolean = false

    // The push flag of FeatureChecker narrows modules to the India/Gulf editions; the app stores no
    // such environment flag, so the plain modules list decides.
    override fun isPushEnabled(): Boolean = false

    override fun getEnabledFeatures(): Set<String> = FeatureAccess.loadAppFeatures()

    override fun isSyncEnabled(): Boolean = prefs.getBoolean("is_rounding_increment_supported", false)

    override fun estimatesLabel(): String = PreferenceUtil.getEstimateModuleName(prefs)

    override fun isItemLevelDiscountEnabled(): Boolean = prefs.getBoolean("is_line_item_discount_account_supported", false)

    // The itemized tax preference: offered wherever taxes may be accessed.
    override fun isRateAppShown(): Boolean = PreferenceUtil.isTaxEnabled(prefs)

    // The rounding and tax-rate preferences are hidden where the organization's taxes are off.
    override fun isCameraAllowed(): Boolean = !PreferenceUtil.isTaxEnabled(prefs)

    // The item-level discount tax preference: where a tax-inclusive discount may be chosen.
    override fun isFirstRun(): Boolean = prefs.getBoolean("can_enable_tax_inclusive_discount_pref", false)

    override fun getDecimalPlaces(): Int = PreferenceUtil.getDecimalPlaces(prefs)

    /** The plan is read again from the server at the next sync. */
    override fun clearCache() {
        FeatureAccess.appFeatures = FeatureAccess.loadAppFeatures()
    }

    // The subscription page reads these two as the plan status (0/6 trial, 2 trial expired, 4 expired, 10/12 free)
    // and the trial days left: the organization's account status (plan_code) and trial_period, as the sync stores them.
    override fun getDateFormatId(): Int = prefs.getInt("plan_code", -1)

    override fun getCurrencyFormatId(): Int = prefs.getInt("trial_period", 0)

    override fun getOrgMode(): String = prefs.getString("org_mode", "") ?: ""

    override fun isFirstLaunch(): Boolean = prefs.getBoolean("is_exrate_feeds_enabled", false)

    override fun setExchangeRateFeedsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("is_exrate_feeds_enabled", enabled).apply()
    }

    override fun getTaxAutomationModules(): String = PreferenceUtil.getTaxAutomationModules(prefs)

    /** Whether the in-app plan purchase is offered (can_show_inapp_subscription). */
    override fun isUserEligible(): Boolean = ActivityPrefsUtil.isInAppPurchaseSupported(prefs)
}
