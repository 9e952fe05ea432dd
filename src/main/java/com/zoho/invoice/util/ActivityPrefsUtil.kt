/*
 * Reads organization settings and flags from shared preferences, mostly through getPreferences,
 * with one separate "GCMPrefs" file. Most reads come in pairs: the Context overload fetches the
 * preferences and hands them to the SharedPreferences overload, so each key and its default live
 * in one place and a caller already holding the preferences can skip the lookup. Some members read
 * keys directly with getBoolean, getInt or getString, while others forward to PreferenceUtil
 * unchanged. Several differently named methods read the same key and so always return the same
 * value. An absent key yields the stated default, which is false for most flags and true for a
 * few.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.model.organization.OrgDetails

/**
 * Preference reads used by screens and feature checks. The organization values come from the same "ServicePrefs"
 * file as [PreferenceUtil], whose readers are reused where both name the same value.
 */
object ActivityPrefsUtil {

    /**
     * Every Context overload below that reads a key directly goes through this method, so they all
     * read the same file.
     */
    fun getPreferences(context: Context): SharedPreferences = PreferenceUtil.getPreferences(context)

    fun getUserPreferences(context: Context): SharedPreferences = PreferenceUtil.getUserPrefs(context)

    /**
     * Unlike the other readers, this opens its own "GCMPrefs" file in private mode, so keys
     * written here are not seen through getPreferences, and the reverse.
     */
    fun getGcmPreferences(context: Context): SharedPreferences = context.getSharedPreferences("GCMPrefs", Context.MODE_PRIVATE)

    fun getVersion(context: Context): Version = PreferenceUtil.getVersion(context)

    /**
     * Both getVersion forms forward to PreferenceUtil; this one skips the preferences lookup.
     */
    fun getVersion(prefs: SharedPreferences): Version = PreferenceUtil.getVersion(prefs)

    /** The organization the report pages are loaded for (APIUtil.getReportUrl's orgId). */
    fun getSavedValue(context: Context): String = PreferenceUtil.getOrgId(context)

    /**
     * checkReadOnly is passed through unchanged to PreferenceUtil.isRestrictedEdition.
     */
    fun isRestricted(context: Context, checkReadOnly: Boolean): Boolean = PreferenceUtil.isRestrictedEdition(context, checkReadOnly)

    fun isItemImagesEnabled(context: Context): Boolean = PreferenceUtil.shouldShowItemImages(context)

    /** A module of [moduleKey] counts as enabled unless the organization turned it off ("is_<module>_enabled"). */
    fun isModuleEnabledInPrefs(prefs: SharedPreferences, moduleKey: String): Boolean =
        prefs.getBoolean("is_${moduleKey}_enabled", true)

    /**
     * commitNow is passed through as is; whether the save happens at once is decided in
     * PreferenceUtil.
     */
    fun saveOrganization(context: Context, org: OrgDetails, commitNow: Boolean) = PreferenceUtil.saveOrgDetails(context, org, commitNow)

    /**
     * Kotlin's == here gives false for any other signup mode, including null.
     */
    fun isMobileSignup(context: Context): Boolean = PreferenceUtil.getSignupMode(context) == "mobile_signup"

    // plan_code holds the organization's account status: 0 and 2 are trials.
    private fun isTrialPlan(prefs: SharedPreferences): Boolean = prefs.getInt("plan_code", -1).let { it == 0 || it == 2 }

    /** A trial organization with no trial days left. */
    fun isTrialExpired(context: Context): Boolean {
        // Example: plan_code 2 with trial_period 3 gives false, and with trial_period 0 or below
        // gives true. A trial plan with no trial_period saved counts as expired, because the
        // default is 0.
        val prefs = getPreferences(context)
        // A missing plan_code reads -1, which is not a trial, so the result is then false whatever
        // trial_period holds.
        return isTrialPlan(prefs) && prefs.getInt("trial_period", 0) <= 0
    }

    /** A paid organization whose subscription lapsed: the server puts it in read-only mode. */
    fun isSubscriptionExpired(context: Context): Boolean {
        // Example: a plan_code other than 0 or 2, with is_free false and org_read_only true, gives
        // true. Any trial plan, any free organization, or a missing org_read_only gives false.
        val prefs = getPreferences(context)
        // A missing plan_code reads -1 and counts as paid here, so only is_free and org_read_only
        // decide.
        return !isTrialPlan(prefs) && !prefs.getBoolean("is_free", false) && prefs.getBoolean("org_read_only", false)
    }

    /**
     * The paired readers from here on follow one pattern: the Context form loads the preferences
     * with getPreferences and calls the SharedPreferences form, which holds the key and default.
     * Delete rights are false when the key is absent.
     */
    fun canDeleteDocuments(context: Context): Boolean = canDeleteDocuments(getPreferences(context))
    fun canDeleteDocuments(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_delete_documents", false)
    /**
     * Forwards straight to PreferenceUtil; the return type comes from there, as with the other
     * one-line forwards below.
     */
    fun getAppPreferences(context: Context) = PreferenceUtil.getAppPreferences(context)
    fun getAppVersion(context: Context) = PreferenceUtil.getAppVersion(context)
    fun getAppVersion(prefs: SharedPreferences) = PreferenceUtil.getAppVersion(prefs)
    fun getBarcodeScanType(context: Context) = PreferenceUtil.getBarcodeScanType(context)
    fun getBarcodeScanType(prefs: SharedPreferences) = PreferenceUtil.getBarcodeScanType(prefs)
    fun getBaseCurrencyCode(context: Context) = PreferenceUtil.getBaseCurrencyCode(context)
    fun getBaseCurrencyCode(prefs: SharedPreferences) = PreferenceUtil.getBaseCurrencyCode(prefs)
    fun getDateFormat(context: Context) = PreferenceUtil.getDateFormat(context)
    fun getDateFormat(prefs: SharedPreferences) = PreferenceUtil.getDateFormat(prefs)
    fun getDateFormatPattern(context: Context): String = getDateFormatPattern(getPreferences(context))
    /**
     * A missing date_format yields "MM/dd/yyyy"; the elvis repeats that default only to satisfy
     * the nullable type getString declares.
     */
    fun getDateFormatPattern(prefs: SharedPreferences): String = prefs.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    fun getDecimalPrecision(context: Context): Int = getDecimalPrecision(getPreferences(context))
    /**
     * A missing price_precision gives 2 decimal places.
     */
    fun getDecimalPrecision(prefs: SharedPreferences): Int = prefs.getInt("price_precision", 2)
    fun getEstimateLabel(context: Context) = PreferenceUtil.getEstimateLabel(context)
    fun getEstimateLabel(prefs: SharedPreferences) = PreferenceUtil.getEstimateLabel(prefs)
    fun getEstimateTitle(context: Context) = PreferenceUtil.getEstimateTitle(context)
    fun getEstimateTitle(prefs: SharedPreferences) = PreferenceUtil.getEstimateTitle(prefs)
    fun getItemCode(context: Context) = PreferenceUtil.getItemCode(context)
    fun getItemCode(prefs: SharedPreferences) = PreferenceUtil.getItemCode(prefs)
    fun getLanguage(context: Context): String = getLanguage(getPreferences(context))
    /**
     * A missing org_lang gives "en".
     */
    fun getLanguage(prefs: SharedPreferences): String = prefs.getString("org_lang", "en") ?: "en"
    fun getOrgCountry(context: Context) = PreferenceUtil.getOrgCountry(context)
    fun getOrgCountry(prefs: SharedPreferences) = PreferenceUtil.getOrgCountry(prefs)
    fun getOrgCurrencyCode(context: Context): String = getOrgCurrencyCode(getPreferences(context))
    /**
     * A missing currency_code yields an empty string rather than null, so callers must handle an
     * empty code.
     */
    fun getOrgCurrencyCode(prefs: SharedPreferences): String = prefs.getString("currency_code", "") ?: ""
    fun getOrgDateFormat(context: Context) = PreferenceUtil.getOrgDateFormat(context)
    fun getOrgDateFormat(prefs: SharedPreferences) = PreferenceUtil.getOrgDateFormat(prefs)
    fun getOrgEdition(context: Context) = PreferenceUtil.getOrgEdition(context)
    fun getOrgEdition(prefs: SharedPreferences) = PreferenceUtil.getOrgEdition(prefs)
    /**
     * Both this and getSavedValue come from PreferenceUtil.getOrgId; getOrganizationId forwards to
     * a different PreferenceUtil reader.
     */
    fun getOrgId(context: Context) = PreferenceUtil.getOrgId(context)
    fun getOrgId(prefs: SharedPreferences) = PreferenceUtil.getOrgId(prefs)
    fun getOrgPreferences(context: Context) = PreferenceUtil.getOrgPreferences(context)
    fun getOrgSettings(context: Context) = PreferenceUtil.getOrgSettings(context)
    fun getOrganizationId(context: Context) = PreferenceUtil.getOrganizationId(context)
    fun getOrganizationId(prefs: SharedPreferences) = PreferenceUtil.getOrganizationId(prefs)
    fun getOrganizationName(context: Context) = PreferenceUtil.getOrganizationName(context)
    fun getOrganizationName(prefs: SharedPreferences) = PreferenceUtil.getOrganizationName(prefs)
    fun getPrefs(context: Context) = PreferenceUtil.getPrefs(context)
    fun getSignupSource(context: Context) = PreferenceUtil.getSignupSource(context)
    fun getSignupSource(prefs: SharedPreferences) = PreferenceUtil.getSignupSource(prefs)
    fun getVersionFromPreferences(context: Context) = PreferenceUtil.getVersionFromPreferences(context)
    fun getVersionFromPreferences(prefs: SharedPreferences) = PreferenceUtil.getVersionFromPreferences(prefs)
    fun getVersionFromPrefs(context: Context) = PreferenceUtil.getVersionFromPrefs(context)
    fun getVersionFromPrefs(prefs: SharedPreferences) = PreferenceUtil.getVersionFromPrefs(prefs)
    fun getZuid(context: Context) = PreferenceUtil.getZuid(context)
    fun getZuid(prefs: SharedPreferences) = PreferenceUtil.getZuid(prefs)
    fun hasCompletedNewUserFlow(context: Context): Boolean = hasCompletedNewUserFlow(getPreferences(context))
    /**
     * Defaults to false, so a user with no saved value is treated as not having finished
     * onboarding.
     */
    fun hasCompletedNewUserFlow(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_onboarding_completed", false)
    fun hasFullModuleAccess(context: Context): Boolean = hasFullModuleAccess(getPreferences(context))
    /**
     * Full settings access is denied unless has_full_settings_access was saved as true.
     */
    fun hasFullModuleAccess(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_full_settings_access", false)
    fun isAdvanceRestricted(context: Context): Boolean = isAdvanceRestricted(getPreferences(context))
    fun isAdvanceRestricted(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_advance_restricted", false)
    fun isAdvancedItemEnabled(context: Context): Boolean = isAdvancedItemEnabled(getPreferences(context))
    /**
     * Reads is_advanced_inventory_tracking_optional, false when absent.
     */
    fun isAdvancedItemEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_advanced_inventory_tracking_optional", false)
    fun isAttachmentLimitReduced(context: Context): Boolean = isAttachmentLimitReduced(getPreferences(context))
    fun isAttachmentLimitReduced(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_attachment_limit_reduced", false)
    /**
     * The Context form reaches the default-true key through getPreferences.
     */
    fun isBarcodeScanEnabled(context: Context): Boolean = isBarcodeScanEnabled(getPreferences(context))
    // On unless turned off: this app shows no scan-settings row that would set it (SettingsFragment hides it here).
    fun isBarcodeScanEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_barcode_scan_enabled", true)
    fun isBatchTrackingEnabled(context: Context): Boolean = isBatchTrackingEnabled(getPreferences(context))
    fun isBatchTrackingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_batch_tracking_enabled", false)
    fun isCurrencyChangeAllowed(context: Context): Boolean = isCurrencyChangeAllowed(getPreferences(context))
    /**
     * is_currency_change_allowed defaults to true. It is one of the few flags here that count as
     * on when absent, with can_be_sold, is_barcode_scan_enabled and should_track_session_count.
     */
    fun isCurrencyChangeAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_currency_change_allowed", true)
    fun isCustomerPortalEnabled(context: Context) = PreferenceUtil.isCustomerPortalEnabled(context)
    fun isCustomerPortalEnabled(prefs: SharedPreferences) = PreferenceUtil.isCustomerPortalEnabled(prefs)
    fun isEInvoiceEnabled(context: Context) = PreferenceUtil.isEInvoiceEnabled(context)
    fun isEInvoiceEnabled(prefs: SharedPreferences) = PreferenceUtil.isEInvoiceEnabled(prefs)
    fun isEnabledInSettings(context: Context): Boolean = isEnabledInSettings(getPreferences(context))
    /**
     * Despite its general name, this reads only is_item_category_enabled.
     */
    fun isEnabledInSettings(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_category_enabled", false)
    fun isFeatureEnabled(context: Context): Boolean = isFeatureEnabled(getPreferences(context))
    /**
     * Despite its general name, this reads only can_show_pause_feature, false when absent.
     */
    fun isFeatureEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_pause_feature", false)
    fun isFileUploadEnabled(context: Context): Boolean = isFileUploadEnabled(getPreferences(context))
    /**
     * Uploads are off unless can_upload_documents was saved as true.
     */
    fun isFileUploadEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_upload_documents", false)
    fun isGstEnabled(context: Context) = PreferenceUtil.isGstEnabled(context)
    fun isGstEnabled(prefs: SharedPreferences) = PreferenceUtil.isGstEnabled(prefs)
    fun isGstOnlineFiled(context: Context): Boolean = isGstOnlineFiled(getPreferences(context))
    fun isGstOnlineFiled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_gst_online_filed", false)
    fun isHsnOrSacEnabled(context: Context): Boolean = isHsnOrSacEnabled(getPreferences(context))
    fun isHsnOrSacEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_hsn_or_sac_enabled", false)
    fun isInAppPurchaseSupported(context: Context): Boolean = isInAppPurchaseSupported(getPreferences(context))
    fun isInAppPurchaseSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_inapp_subscription", false)
    fun isIndiaSMSPrefEnabled(context: Context): Boolean = isIndiaSMSPrefEnabled(getPreferences(context))
    fun isIndiaSMSPrefEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_invoice_sms_notify_permission", false)
    fun isIndiaWhatsAppPrefEnabled(context: Context): Boolean = isIndiaWhatsAppPrefEnabled(getPreferences(context))
    /**
     * Reads the same key as isWhatsappSupported, so the two always agree; renaming the key means
     * changing both.
     */
    fun isIndiaWhatsAppPrefEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_whatsapp_integration_enabled", false)
    fun isLabelRateEnabled(context: Context): Boolean = isLabelRateEnabled(getPreferences(context))
    /**
     * Reads the same key as isTaxOnLabelPriceEnabled, so the two always agree.
     */
    fun isLabelRateEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_calculation_on_label_price_supported", false)
    fun isMileageRestricted(context: Context): Boolean = isMileageRestricted(getPreferences(context))
    fun isMileageRestricted(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_mileage_restricted", false)
    fun isNewFlowRatingDone(context: Context): Boolean = isNewFlowRatingDone(getPreferences(context))
    fun isNewFlowRatingDone(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_new_flow_rating_done", false)
    fun isOrgSwitchPending(context: Context): Boolean = isOrgSwitchPending(getPreferences(context))
    fun isOrgSwitchPending(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_org_switch_pending", false)
    fun isPortalEnabled(context: Context) = PreferenceUtil.isPortalEnabled(context)
    fun isPortalEnabled(prefs: SharedPreferences) = PreferenceUtil.isPortalEnabled(prefs)
    fun isReorderPointEnabled(context: Context): Boolean = isReorderPointEnabled(getPreferences(context))
    fun isReorderPointEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_reorder_notification_enabled", false)
    fun isRetailAllowed(context: Context): Boolean = isRetailAllowed(getPreferences(context))
    /**
     * isRetailAllowed and isRetailPrefsEnabled both read is_zom_pos_feature and always return the
     * same value.
     */
    fun isRetailAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_zom_pos_feature", false)
    fun isRetailPrefsEnabled(context: Context): Boolean = isRetailPrefsEnabled(getPreferences(context))
    fun isRetailPrefsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_zom_pos_feature", false)
    fun isRetainerTaxAllowed(context: Context): Boolean = isRetainerTaxAllowed(getPreferences(context))
    fun isRetainerTaxAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_retainer_tax_supported", false)
    fun isRevenueRecognitionEnabled(context: Context) = PreferenceUtil.isRevenueRecognitionEnabled(context)
    fun isRevenueRecognitionEnabled(prefs: SharedPreferences) = PreferenceUtil.isRevenueRecognitionEnabled(prefs)
    fun isSaudiEInvoicingEnabled(context: Context): Boolean = isSaudiEInvoicingEnabled(getPreferences(context))
    fun isSaudiEInvoicingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_ksa_einvoice_enabled", false)
    fun isSerialNumberEnabled(context: Context): Boolean = isSerialNumberEnabled(getPreferences(context))
    fun isSerialNumberEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_serial_number_enabled", false)
    fun isServiceAllowed(context: Context): Boolean = isServiceAllowed(getPreferences(context))
    /**
     * can_be_sold defaults to true, so services count as allowed when the key was never written.
     */
    fun isServiceAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_be_sold", true)
    fun isSkuEnabled(context: Context) = PreferenceUtil.isSkuEnabled(context)
    fun isSkuEnabled(prefs: SharedPreferences) = PreferenceUtil.isSkuEnabled(prefs)
    fun isTaxAutomationEnabled(context: Context) = PreferenceUtil.isTaxAutomationEnabled(context)
    fun isTaxAutomationEnabled(prefs: SharedPreferences) = PreferenceUtil.isTaxAutomationEnabled(prefs)
    fun isTaxDisabled(context: Context): Boolean = isTaxDisabled(getPreferences(context))
    /**
     * Reads is_tax_deregistered, the same key as isTaxRegistrationDisabled.
     */
    fun isTaxDisabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_deregistered", false)
    fun isTaxOnLabelPriceEnabled(context: Context): Boolean = isTaxOnLabelPriceEnabled(getPreferences(context))
    fun isTaxOnLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_calculation_on_label_price_supported", false)
    fun isTaxOnMrpSupported(context: Context): Boolean = isTaxOnMrpSupported(getPreferences(context))
    /**
     * This form reads the saved is_mrp_enabled flag, and the Context form above uses it too. The
     * Version overload below checks the edition instead and ignores preferences.
     */
    fun isTaxOnMrpSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_mrp_enabled", false)
    /** Tax on the maximum retail price exists only in the Indian edition. */
    fun isTaxOnMrpSupported(edition: Version): Boolean = edition == Version.india
    fun isTaxRegistered(context: Context) = PreferenceUtil.isTaxRegistered(context)
    fun isTaxRegistered(prefs: SharedPreferences) = PreferenceUtil.isTaxRegistered(prefs)
    fun isTaxRegistrationDisabled(context: Context): Boolean = isTaxRegistrationDisabled(getPreferences(context))
    fun isTaxRegistrationDisabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_deregistered", false)
    fun isTelriFenEnabled(context: Context) = PreferenceUtil.isTelriFenEnabled(context)
    fun isTelriFenEnabled(prefs: SharedPreferences) = PreferenceUtil.isTelriFenEnabled(prefs)
    fun isTimeTrackingEnabled(context: Context): Boolean = isTimeTrackingEnabled(getPreferences(context))
    /**
     * Time tracking follows is_project_enabled.
     */
    fun isTimeTrackingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_project_enabled", false)
    fun isTransactionFeatureEnabled(context: Context): Boolean = isTransactionFeatureEnabled(getPreferences(context))
    fun isTransactionFeatureEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_transaction_feature_enabled", false)
    fun isVatRegistered(context: Context): Boolean = isVatRegistered(getPreferences(context))
    /**
     * Reads is_tax_registered directly, while isTaxRegistered forwards to PreferenceUtil.
     */
    fun isVatRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    fun isWarehouseAllowed(context: Context): Boolean = isWarehouseAllowed(getPreferences(context))
    fun isWarehouseAllowed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_warehouse_enabled", false)
    fun isWarehouseEnabled(context: Context): Boolean = isWarehouseEnabled(getPreferences(context))
    /**
     * isWarehouseAllowed and isWarehouseEnabled share is_warehouse_enabled, false when absent.
     */
    fun isWarehouseEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_warehouse_enabled", false)
    fun isWhatsappSupported(context: Context): Boolean = isWhatsappSupported(getPreferences(context))
    fun isWhatsappSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_whatsapp_integration_enabled", false)
    fun shouldCheckAddonSupport(context: Context): Boolean = shouldCheckAddonSupport(getPreferences(context))
    /**
     * The add-on check is skipped unless is_addon_supported_check_needed was saved as true.
     */
    fun shouldCheckAddonSupport(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_addon_supported_check_needed", false)
    fun shouldShowPrivacyDialog(context: Context): Boolean = shouldShowPrivacyDialog(getPreferences(context))
    /**
     * The privacy dialog flag is false when absent.
     */
    fun shouldShowPrivacyDialog(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_show_privacy_dialog", false)
    fun shouldTrackSessionCount(context: Context): Boolean = shouldTrackSessionCount(getPreferences(context))
    /**
     * Session counting is on unless should_track_session_count was saved as false.
     */
    fun shouldTrackSessionCount(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_track_session_count", true)
}
