/*
 * Reads and writes the app's settings as typed values kept in two Android shared-preference files,
 * one for the current organization and one for the device user. Nearly every setting comes as a
 * pair of overloads: the Context form opens the organization file through getPreferences and
 * passes it to the SharedPreferences form, which reads one key with a fixed default such as false,
 * an empty string or a stated number or pattern. Many differently named readers share a key, so
 * one stored value answers several questions and those readers always agree. Only saveOrgDetails,
 * setTaxRegistered, setUtmSource and initialize write here. Until one of them, or a writer
 * elsewhere, has stored a key, every reader of that key returns its default.
 */
package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.zoho.finance.util.Version
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.organization.metaparams.ItemCodeMeta

/**
 * Reads and writes the organization and user settings that the app keeps in shared preferences.
 * "ServicePrefs" holds the current organization's data (written when its meta is synced); "UserPrefs" holds
 * settings of the device user that outlive an organization switch.
 */
object PreferenceUtil {

    /**
     * Name of the per-organization file. In this object every Context overload opens this file,
     * except setUtmSource and the Context forms of getUtmMedium and getUtmSource.
     */
    private const val SERVICE_PREFS = "ServicePrefs"
    /**
     * Name of the device user's file. Within this object only setUtmSource writes to it, and only
     * the Context forms of getUtmMedium and getUtmSource read from it.
     */
    private const val USER_PREFS = "UserPrefs"

    /**
     * MODE_PRIVATE makes the file readable only by this app. Android caches one SharedPreferences
     * object per file name in each process, so calling this on every read gives back the same
     * loaded instance and does not reread the file.
     */
    fun getPreferences(context: Context): SharedPreferences = context.getSharedPreferences(SERVICE_PREFS, Context.MODE_PRIVATE)

    /**
     * Opens the user file in private mode. It is kept apart from the organization file, so values
     * stored here are not changed by saveOrgDetails.
     */
    fun getUserPrefs(context: Context): SharedPreferences = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

    /** The organization edition ("org_version"); an unknown or missing edition counts as [Version.global]. */
    fun getVersion(prefs: SharedPreferences): Version {
        // A missing org_version key returns early, before the enum constants are searched.
        val edition = prefs.getString("org_version", null) ?: return Version.global
        // Matching is by exact, case-sensitive constant name. A stored "india" gives
        // Version.india, but "India" falls back to Version.global. Whatever writes org_version
        // must therefore store the constant's name exactly, which is the string getEditionName
        // returns.
        return Version.entries.firstOrNull { it.name == edition } ?: Version.global
    }

    /**
     * Opens the organization file and delegates to the other overload, so the Context and
     * SharedPreferences forms cannot disagree.
     */
    fun getVersion(context: Context): Version = getVersion(getPreferences(context))

    /**
     * Returns the enum constant's name, the same string getVersion compares against. If
     * org_version holds getEditionName(v), getVersion therefore returns v.
     */
    fun getEditionName(version: Version): String = version.name

    /** SKU fields exist in every edition but the Indian one, where the HSN/SAC code takes their place. */
    fun isSkuAvailable(version: Version): Boolean = version != Version.india

    /**
     * True only for the us and canada editions. Every other edition gives false, including global,
     * which getVersion returns for an unknown edition.
     */
    fun supportsTaxCategoryCode(version: Version): Boolean = version == Version.us || version == Version.canada

    /**
     * Reads currency_code, which saveOrgDetails writes from the organization's currencyCode. The
     * elvis operator only satisfies the nullable return type of getString, so callers always get a
     * non-null string.
     */
    fun getCurrencyCode(context: Context): String = getPreferences(context).getString("currency_code", "") ?: ""

    /**
     * Reads lower_case_estimate_singular through getEstimateEntityName. This is the key the
     * two-argument getEntityName uses for "estimates", and no entity type is consulted here.
     */
    fun getEntityName(context: Context): String = getEstimateEntityName(context)

    /**
     * Only the literal "estimates" triggers a preference lookup. Any other type comes back
     * unchanged ("invoices" gives "invoices"), and a null type gives an empty string.
     */
    fun getEntityName(prefs: SharedPreferences, entityType: String?): String =
        if (entityType == "estimates") prefs.getString("lower_case_estimate_singular", "") ?: "" else entityType.orEmpty()

    /**
     * A stored empty label counts as missing, because takeIf drops it and the caller's default is
     * used. For example, a stored "" with default "Tax" gives "Tax", while a stored "VAT" gives
     * "VAT".
     */
    fun getTaxLabel(context: Context, defaultLabel: String): String =
        getPreferences(context).getString("tax_settings_label", null)?.takeIf { it.isNotEmpty() } ?: defaultLabel

    /**
     * Reads the same tax_settings_label key with the same empty-means-default rule, so the region
     * label and the tax label always match.
     */
    fun getRegionLabel(context: Context, defaultLabel: String): String = getTaxLabel(context, defaultLabel)

    fun setTaxRegistered(context: Context, isTaxRegistered: Boolean) {
        // apply() updates the in-memory map at once and writes to disk in the background. A read
        // straight afterwards in this process already sees the new value. Every is_tax_registered
        // reader below turns true after this call with true.
        getPreferences(context).edit().putBoolean("is_tax_registered", isTaxRegistered).apply()
    }

    fun setUtmSource(context: Context, utmSource: String) {
        // Stored in the user file, so saveOrgDetails never overwrites it. The Context form of
        // getUtmSource reads it back from that same file.
        getUserPrefs(context).edit().putString("utm_source", utmSource).apply()
    }

    /** A restricted (free or read-only) organization; [checkReadOnly] also counts a read-only organization. */
    fun isRestrictedEdition(context: Context, checkReadOnly: Boolean): Boolean {
        // is_free alone makes the organization restricted, while org_read_only counts only when
        // checkReadOnly is true. For example, a paid organization that is read-only gives true
        // with checkReadOnly and false without it.
        val prefs = getPreferences(context)
        return prefs.getBoolean("is_free", false) || (checkReadOnly && prefs.getBoolean("org_read_only", false))
    }

    /**
     * is_customfield_allowed defaults to true, so a file that never received it shows custom
     * fields. They are hidden when that flag is false, or for an expense in a free organization.
     * Read-only status is ignored here because isRestrictedEdition is passed false.
     */
    fun shouldHideCustomFields(context: Context, isExpense: Boolean): Boolean =
        !getPreferences(context).getBoolean("is_customfield_allowed", true) || (isExpense && isRestrictedEdition(context, false))

    /**
     * Returns exactly what isCustomFieldRestricted returns for the same arguments.
     */
    fun hasCustomFieldsAccess(context: Context, checkReadOnly: Boolean): Boolean = isCustomFieldRestricted(context, checkReadOnly)

    /**
     * True when custom fields are disallowed, or when isRestrictedEdition reports a restricted
     * organization under the caller's checkReadOnly. With an empty file, is_customfield_allowed
     * defaults to true and the edition flags default to false, so the result is false.
     */
    fun isCustomFieldRestricted(context: Context, checkReadOnly: Boolean): Boolean =
        !getPreferences(context).getBoolean("is_customfield_allowed", true) || isRestrictedEdition(context, checkReadOnly)

    /**
     * defaultValue is returned only when can_show_in_portal has never been stored. A stored false
     * wins over a default of true.
     */
    fun getBooleanPreference(context: Context, defaultValue: Boolean): Boolean =
        getPreferences(context).getBoolean("can_show_in_portal", defaultValue)

    /**
     * This overload reads a different key from the Context form,
     * is_multi_tax_registration_supported with default false, so the two getBooleanPreference
     * overloads answer separate questions. shouldShowTaxRegistrationList reads the same key.
     */
    fun getBooleanPreference(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_tax_registration_supported", false)

    /**
     * A module counts as approval-enabled when its boolean flag is set or its approval type is
     * anything other than "none". Both keys come from approvalKey: "invoices" gives
     * is_invoice_approval_enabled and invoice_approval_type. A stored type of "default" is
     * therefore enough even if the boolean flag is absent.
     */
    fun isApprovalEnabled(prefs: SharedPreferences, module: String): Boolean =
        prefs.getBoolean("is_${approvalKey(module)}_approval_enabled", false) || getApprovalType(prefs, module) != "none"

    /**
     * A null module becomes "", which approvalKey leaves as "". The keys then become
     * is__approval_enabled and _approval_type, so unless those exact keys were stored the result
     * is false.
     */
    fun isApprovalEnabledForModule(prefs: SharedPreferences, module: String?): Boolean = isApprovalEnabled(prefs, module.orEmpty())

    /**
     * Runs the same check as isApprovalEnabled, so for every module it gives the same answer.
     */
    fun isInvoicesApprovalPreferenceEnabled(prefs: SharedPreferences, module: String): Boolean = isApprovalEnabled(prefs, module)

    /** The approval type of a module ("<module>_approval_type"): "none", "default", "multi_level" ... */
    fun getApprovalType(prefs: SharedPreferences, module: String?): String =
        prefs.getString("${approvalKey(module.orEmpty())}_approval_type", "none") ?: "none"

    /**
     * Returns getApprovalType unchanged. A module with no stored type gives "none", and a null
     * module is looked up under the key _approval_type.
     */
    fun getApprovalWorkflowType(prefs: SharedPreferences, module: String?): String = getApprovalType(prefs, module)

    /**
     * Another name for getApprovalType; the result depends only on the module's
     * <key>_approval_type entry.
     */
    fun getInvoiceApprovalPreferenceBasedOnType(prefs: SharedPreferences, module: String): String = getApprovalType(prefs, module)

    /**
     * Also returns the approval type, not a separate configuration key. Its result therefore
     * changes together with isApprovalEnabled's type check.
     */
    fun getModuleConfigType(prefs: SharedPreferences, module: String?): String = getApprovalType(prefs, module)


    /**
     * Makes [org] the current organization: its id, name, language, currency, date format, country and the user's
     * role in it are stored for the org-level reads above. [commitNow] writes synchronously (before a restart).
     */
    fun saveOrgDetails(context: Context, org: OrgDetails, commitNow: Boolean) {
        // All fields go into one editor, so they take effect together when the edit is committed
        // or applied. putString with a null value removes the key, so an organization without, for
        // example, a state code clears the previous organization's state_code rather than keeping
        // it. date_format falls back to the same pattern getDateFormat uses as its default.
        val editor = getPreferences(context).edit()
            .putString("org_id", org.companyID)
            .putString("org_name", org.name)
            .putString("org_lang", org.language)
            .putString("currency_code", org.currencyCode)
            .putString("date_format", org.dateFormat ?: "MM/dd/yyyy")
            .putString("org_country", org.country)
            .putString("state_code", org.stateCode)
            .putString("user_role", org.role)
            .putString("clientportal_name", org.portalName)
            .putBoolean("is_scan_preference_enabled", org.isScanPreferenceEnabled)
        // commit() blocks until the file is on disk, and apply() returns at once. Both update the
        // in-memory map first, so later reads in this process see the new organization either way.
        // commitNow only matters when the process may end straight away.
        if (commitNow) editor.commit() else editor.apply()
    }

    /** Makes [org] the organization in use: stored, and the one the app's requests name from now on. */
    fun setDefaultOrg(context: Context, org: OrgDetails, commitNow: Boolean) {
        // The preferences are written before the delegate is touched, so code that reacts to the
        // new orgId already finds the matching org_id, name and currency stored.
        saveOrgDetails(context, org, commitNow)
        // getInstanceOrNull lets this run when no delegate exists; in that case only the
        // preferences change. A null companyID sets orgId to "" while saveOrgDetails removes
        // org_id, so getOrgId then also returns "".
        com.zoho.finance.common.BaseAppDelegate.getInstanceOrNull()?.orgId = org.companyID.orEmpty()
    }

    /**
     * Another name for setDefaultOrg, so it both stores the organization and updates the
     * delegate's orgId.
     */
    fun storeOrgDetails(context: Context, org: OrgDetails, commitNow: Boolean) = setDefaultOrg(context, org, commitNow)

    // The preference keys use the singular module names: "invoices" -> "invoice", "sales_orders" -> "sales_order".
    private fun approvalKey(module: String): String = when (module) {
        "estimates" -> "estimate"
        "retainer_invoices", "retainerinvoices" -> "retainer_inv"
        "creditnotes", "credit_notes" -> "credit_note"
        "manual_journals", "journals" -> "journal"
        else -> module.removeSuffix("s")
    }

    /**
     * Builds "_" followed by the org id, for example "_12345". When no org id is stored the result
     * is just "_", so keys built from it before any organization is saved all share one suffix.
     */
    fun getKeySuffix(context: Context): String = "_" + getPreferences(context).getString("org_id", "")

    /**
     * Same shape as getKeySuffix but scoped by the user's zuid instead of the org id. It is "_"
     * alone when no zuid is stored.
     */
    fun getPrefKeyScope(context: Context): String = "_" + getPreferences(context).getString("zuid", "")

    /**
     * Gives exactly the same string as getKeySuffix.
     */
    fun getPrefKeySubScope(context: Context): String = "_" + getPreferences(context).getString("org_id", "")

    /**
     * The bare org id without the leading underscore, and an empty string when none is stored.
     */
    fun getPrefKeySuffix(context: Context): String = getPreferences(context).getString("org_id", "") ?: ""

    /**
     * For example, "invoice" gives is_onboarding_task_invoice_completed. A null key gives
     * is_onboarding_task_null_completed, because Kotlin string templates print null as text.
     */
    fun getOnboardingTaskKey(taskKey: String?): String = "is_onboarding_task_${taskKey}_completed"

    /**
     * Builds the same key as getOnboardingTaskKey for the same input, including the "null" text
     * for a null key.
     */
    fun getPreferenceKey(key: String?): String = "is_onboarding_task_${key}_completed"

    /**
     * Reads only android.os.Build fields and ignores context. The result has the form maker,
     * space, model, then the OS release in parentheses after "Android".
     */
    fun getDeviceInfo(context: Context): String = "${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})"

    /**
     * Build.MODEL is a platform field, so the elvis operator only turns Kotlin's platform type
     * into a non-null String. context is not used.
     */
    fun getDeviceModel(context: Context): String = Build.MODEL ?: ""

    /** The organization edition (its only caller titles a list by it). */
    fun getPackageName(context: Context): Version = getVersion(context)

    /**
     * Compares the running app's package name with one fixed id, so the same shared code can
     * answer differently depending on which app it ships in.
     */
    fun isExpenseApp(context: Context): Boolean = context.packageName == "com.zoho.expense"

    /**
     * Checks the package name against a different fixed id. At most one of this and isExpenseApp
     * can be true for a given app.
     */
    fun isBillingAppUser(context: Context): Boolean = context.packageName == "com.zoho.zsm"

    /**
     * True only on an exact match of dc_basedomain with one fixed domain. A missing key reads as
     * "" and so gives false.
     */
    fun isUserFromUAEDomain(context: Context): Boolean = getPreferences(context).getString("dc_basedomain", "") == "zoho.ae"

    /**
     * Reads has_full_settings_access, the same key as hasFullAccess and hasSettingsAccess.
     */
    fun isAdmin(context: Context): Boolean = getPreferences(context).getBoolean("has_full_settings_access", false)

    /**
     * A single flag read with default false; nothing in this object writes
     * is_custom_button_enabled_for_mobile.
     */
    fun hasFeatureFlag(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_custom_button_enabled_for_mobile", false)

    /**
     * Reads phone_country_code through getPhoneCountryCode. Only emptiness is tested, so a stored
     * blank of spaces counts as available.
     */
    fun isCountryCodeAvailable(context: Context): Boolean = getPhoneCountryCode(context).isNotEmpty()

    /**
     * Returns the title-case singular estimate label stored under title_estimate_singular, or ""
     * when it is unset.
     */
    fun linkPdfLabelArgument(context: Context): String = getEstimateLabel(context)

    /**
     * Reads is_tax_specific_type_supported with default false.
     */
    fun xPercentCompatibility(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_specific_type_supported", false)

    /** Seeds the item defaults of a fresh organization: SKU on and tax applied to sales and purchases. */
    fun initialize(prefs: SharedPreferences) {
        // contains() tests presence rather than value, so a false already stored is kept. Only a
        // file that has never held the key gets true.
        if (!prefs.contains("is_sku_enabled")) {
            // Needed because isSkuEnabled defaults to false, so an organization file that never
            // went through initialize reports SKU as off.
            prefs.edit().putBoolean("is_sku_enabled", true).apply()
        }
    }

    /**
     * From here to s0 every function returns the same organization file as getPreferences; they
     * differ only in name.
     */
    fun getSharedPreferences(context: Context): SharedPreferences = getPreferences(context)
    fun getAppPreferences(context: Context): SharedPreferences = getPreferences(context)
    fun getOrgPreferences(context: Context): SharedPreferences = getPreferences(context)
    fun getPrefs(context: Context): SharedPreferences = getPreferences(context)
    fun getSharedPrefs(context: Context): SharedPreferences = getPreferences(context)
    fun getOrgSettings(context: Context): SharedPreferences = getPreferences(context)
    fun getOrgSetting(context: Context): SharedPreferences = getPreferences(context)
    fun getOrgDetails(context: Context): SharedPreferences = getPreferences(context)
    fun getOrganization(context: Context): SharedPreferences = getPreferences(context)
    fun getActivityPreferences(context: Context): SharedPreferences = getPreferences(context)
    fun getServicePreferences(context: Context): SharedPreferences = getPreferences(context)
    fun getOrganizationInfo(context: Context): SharedPreferences = getPreferences(context)
    fun getUserPermissions(context: Context): SharedPreferences = getPreferences(context)
    /**
     * getBelreRa and s0 are two more names for the organization file returned by getPreferences.
     */
    fun getBelreRa(context: Context): SharedPreferences = getPreferences(context)
    fun s0(context: Context): SharedPreferences = getPreferences(context)
    /**
     * From here to getEdition, every pair returns getVersion. The SharedPreferences forms skip
     * opening the file and use the one they are given.
     */
    fun getAppVersion(context: Context): Version = getVersion(context)
    fun getAppVersion(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getCountryVersion(context: Context): Version = getVersion(context)
    fun getCountryVersion(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getCurrentVersion(context: Context): Version = getVersion(context)
    fun getCurrentVersion(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getVersionFromPreferences(context: Context): Version = getVersion(context)
    fun getVersionFromPreferences(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getVersionFromPrefs(context: Context): Version = getVersion(context)
    fun getVersionFromPrefs(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getSavedVersion(context: Context): Version = getVersion(context)
    fun getSavedVersion(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getServiceVersion(context: Context): Version = getVersion(context)
    fun getServiceVersion(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getOrganizationVersion(context: Context): Version = getVersion(context)
    fun getOrganizationVersion(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getOrganizationEdition(context: Context): Version = getVersion(context)
    fun getOrganizationEdition(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getOrgEdition(context: Context): Version = getVersion(context)
    fun getOrgEdition(prefs: SharedPreferences): Version = getVersion(prefs)
    fun getEdition(context: Context): Version = getVersion(context)
    fun getEdition(prefs: SharedPreferences): Version = getVersion(prefs)
    /**
     * J0 follows the pattern of the pairs below: the Context form opens the organization file and
     * calls the SharedPreferences form, which reads is_contact_company_id_field_supported with
     * default false.
     */
    fun J0(context: Context): Boolean = J0(getPreferences(context))
    fun J0(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_contact_company_id_field_supported", false)
    /**
     * J1 reads is_manual_address_verification_supported, the same key as
     * isAddressVerificationEnabled, so the two always agree.
     */
    fun J1(context: Context): Boolean = J1(getPreferences(context))
    fun J1(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_manual_address_verification_supported", false)
    /**
     * X reads organization_state, the same key as getOrgState, and gives "" when it is unset.
     */
    fun X(context: Context): String = X(getPreferences(context))
    fun X(prefs: SharedPreferences): String = prefs.getString("organization_state", "") ?: ""
    /**
     * baseCurrencyCode, getBaseCurrency, getBaseCurrencyCode, getDefaultCurrencyCode and
     * getCurrencyCode all read currency_code. saveOrgDetails writes that key, and removes it when
     * the organization's currencyCode is null.
     */
    fun baseCurrencyCode(context: Context): String = baseCurrencyCode(getPreferences(context))
    fun baseCurrencyCode(prefs: SharedPreferences): String = prefs.getString("currency_code", "") ?: ""
    /**
     * Reads can_enable_free_plan with default false; nothing in this object writes it.
     */
    fun canMoveToFreePlan(context: Context): Boolean = canMoveToFreePlan(getPreferences(context))
    fun canMoveToFreePlan(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_enable_free_plan", false)
    fun canRestorePurchase(context: Context): Boolean = canRestorePurchase(getPreferences(context))
    fun canRestorePurchase(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_restore_purchase", false)
    /**
     * canShowAssociateTags, isTagsEnabled and isTelriFenEnabled all read can_show_tags, so they
     * always give the same answer.
     */
    fun canShowAssociateTags(context: Context): Boolean = canShowAssociateTags(getPreferences(context))
    fun canShowAssociateTags(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tags", false)
    /**
     * Reads the same key as isIndiaShippingTaxEnabled, is_shipping_charge_tax_enabled.
     */
    fun canShowShippingGST(context: Context): Boolean = canShowShippingGST(getPreferences(context))
    fun canShowShippingGST(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_shipping_charge_tax_enabled", false)
    fun canShowTransactionRevenue(context: Context): Boolean = canShowTransactionRevenue(getPreferences(context))
    fun canShowTransactionRevenue(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_transaction_revenue", false)
    /**
     * f1 reads is_district_field_supported with default false.
     */
    fun f1(context: Context): Boolean = f1(getPreferences(context))
    fun f1(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_district_field_supported", false)
    /**
     * getAddressPreference and getTaxAutomationAddressPreference share
     * tax_automation_address_preference, and both give "" when it is unset.
     */
    fun getAddressPreference(context: Context): String = getAddressPreference(getPreferences(context))
    fun getAddressPreference(prefs: SharedPreferences): String = prefs.getString("tax_automation_address_preference", "") ?: ""
    /**
     * getBarcodeScanMode and getBarcodeScanType share barcode_scan_preference, and both default to
     * camera_scan when it is unset.
     */
    fun getBarcodeScanMode(context: Context): String = getBarcodeScanMode(getPreferences(context))
    fun getBarcodeScanMode(prefs: SharedPreferences): String = prefs.getString("barcode_scan_preference", "camera_scan") ?: "camera_scan"
    fun getBarcodeScanType(context: Context): String = getBarcodeScanType(getPreferences(context))
    fun getBarcodeScanType(prefs: SharedPreferences): String = prefs.getString("barcode_scan_preference", "camera_scan") ?: "camera_scan"
    fun getBaseCurrency(context: Context): String = getBaseCurrency(getPreferences(context))
    fun getBaseCurrency(prefs: SharedPreferences): String = prefs.getString("currency_code", "") ?: ""
    fun getBaseCurrencyCode(context: Context): String = getBaseCurrencyCode(getPreferences(context))
    fun getBaseCurrencyCode(prefs: SharedPreferences): String = prefs.getString("currency_code", "") ?: ""
    /**
     * currency_id is a separate key from currency_code, and saveOrgDetails does not write it, so
     * the id and the code can come from different writers.
     */
    fun getBaseCurrencyId(context: Context): String = getBaseCurrencyId(getPreferences(context))
    fun getBaseCurrencyId(prefs: SharedPreferences): String = prefs.getString("currency_id", "") ?: ""
    /**
     * getCompanyId, getCurrentCompayID, getCurrentOrgId, getOrgId and getOrganizationId all read
     * org_id. saveOrgDetails writes it, and removes it when companyID is null, so all five then
     * give "".
     */
    fun getCompanyId(context: Context): String = getCompanyId(getPreferences(context))
    fun getCompanyId(prefs: SharedPreferences): String = prefs.getString("org_id", "") ?: ""
    fun getCompanyName(context: Context): String = getCompanyName(getPreferences(context))
    fun getCompanyName(prefs: SharedPreferences): String = prefs.getString("org_name", "") ?: ""
    /**
     * getComplianceRegistrationDetails and getStringValue both return the raw text under
     * org_compliance_registration_details_json; nothing here parses it.
     */
    fun getComplianceRegistrationDetails(context: Context): String = getComplianceRegistrationDetails(getPreferences(context))
    fun getComplianceRegistrationDetails(prefs: SharedPreferences): String = prefs.getString("org_compliance_registration_details_json", "") ?: ""
    /**
     * getCountryCode and the other code readers here read org_country_code, which saveOrgDetails
     * does not write. It writes org_country, so a fresh organization can have a name but no code.
     */
    fun getCountryCode(context: Context): String = getCountryCode(getPreferences(context))
    fun getCountryCode(prefs: SharedPreferences): String = prefs.getString("org_country_code", "") ?: ""
    fun getCountryCodeFromPrefs(context: Context): String = getCountryCodeFromPrefs(getPreferences(context))
    fun getCountryCodeFromPrefs(prefs: SharedPreferences): String = prefs.getString("org_country_code", "") ?: ""
    /**
     * getCountryDialCode, getPhoneCountryCode and isCountryCodeAvailable all depend on
     * phone_country_code.
     */
    fun getCountryDialCode(context: Context): String = getCountryDialCode(getPreferences(context))
    fun getCountryDialCode(prefs: SharedPreferences): String = prefs.getString("phone_country_code", "") ?: ""
    fun getCountryIsoCode(context: Context): String = getCountryIsoCode(getPreferences(context))
    fun getCountryIsoCode(prefs: SharedPreferences): String = prefs.getString("org_country_code", "") ?: ""
    /**
     * getCountryName and getOrgCountry read org_country, which saveOrgDetails writes from
     * org.country.
     */
    fun getCountryName(context: Context): String = getCountryName(getPreferences(context))
    fun getCountryName(prefs: SharedPreferences): String = prefs.getString("org_country", "") ?: ""
    fun getCurrencySymbol(context: Context): String = getCurrencySymbol(getPreferences(context))
    fun getCurrencySymbol(prefs: SharedPreferences): String = prefs.getString("currency_symbol", "") ?: ""
    /**
     * Reads org_id like getOrgId; the spelling of the name is kept as it stands.
     */
    fun getCurrentCompayID(context: Context): String = getCurrentCompayID(getPreferences(context))
    fun getCurrentCompayID(prefs: SharedPreferences): String = prefs.getString("org_id", "") ?: ""
    fun getCurrentOrgId(context: Context): String = getCurrentOrgId(getPreferences(context))
    fun getCurrentOrgId(prefs: SharedPreferences): String = prefs.getString("org_id", "") ?: ""
    fun getCurrentZuid(context: Context): String = getCurrentZuid(getPreferences(context))
    fun getCurrentZuid(prefs: SharedPreferences): String = prefs.getString("zuid", "") ?: ""
    /**
     * getDateFormat, getDateFormatPreference, getDateHint, getDatePattern and getOrgDateFormat
     * read date_format with default MM/dd/yyyy. saveOrgDetails stores that same pattern when the
     * organization has none, so a missing format and a null one look identical.
     */
    fun getDateFormat(context: Context): String = getDateFormat(getPreferences(context))
    fun getDateFormat(prefs: SharedPreferences): String = prefs.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    fun getDateFormatPreference(context: Context): String = getDateFormatPreference(getPreferences(context))
    fun getDateFormatPreference(prefs: SharedPreferences): String = prefs.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    fun getDateHint(context: Context): String = getDateHint(getPreferences(context))
    fun getDateHint(prefs: SharedPreferences): String = prefs.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    fun getDatePattern(context: Context): String = getDatePattern(getPreferences(context))
    fun getDatePattern(prefs: SharedPreferences): String = prefs.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    /**
     * getDecimalPlaces and getPricePrecision both read price_precision, which is 2 when unset.
     * getInt throws ClassCastException if that key holds a value that is not an int.
     */
    fun getDecimalPlaces(context: Context): Int = getDecimalPlaces(getPreferences(context))
    fun getDecimalPlaces(prefs: SharedPreferences): Int = prefs.getInt("price_precision", 2)
    /**
     * Reads decimal_separator, "." when unset; the result is a string, not a single char.
     */
    fun getDecimalSeparator(context: Context): String = getDecimalSeparator(getPreferences(context))
    fun getDecimalSeparator(prefs: SharedPreferences): String = prefs.getString("decimal_separator", ".") ?: "."
    fun getDefaultCountryCode(context: Context): String = getDefaultCountryCode(getPreferences(context))
    fun getDefaultCountryCode(prefs: SharedPreferences): String = prefs.getString("org_country_code", "") ?: ""
    fun getDefaultCurrencyCode(context: Context): String = getDefaultCurrencyCode(getPreferences(context))
    fun getDefaultCurrencyCode(prefs: SharedPreferences): String = prefs.getString("currency_code", "") ?: ""
    /**
     * getEmirateCode and getPlaceOfSupply both read state_code, which saveOrgDetails writes from
     * org.stateCode.
     */
    fun getEmirateCode(context: Context): String = getEmirateCode(getPreferences(context))
    fun getEmirateCode(prefs: SharedPreferences): String = prefs.getString("state_code", "") ?: ""
    /**
     * Returns supported_entities as one stored string; nothing here splits it into modules.
     */
    fun getEnabledModules(context: Context): String = getEnabledModules(getPreferences(context))
    fun getEnabledModules(prefs: SharedPreferences): String = prefs.getString("supported_entities", "") ?: ""
    /**
     * getEntityNumberPrefix, getEstimateDisplayName, getEstimateLabel, getEstimateTitle and
     * getFormattedEstimateName read title_estimate_singular. getEstimateModuleName reads the
     * plural key, and getEstimateEntityName reads the lower-case singular.
     */
    fun getEntityNumberPrefix(context: Context): String = getEntityNumberPrefix(getPreferences(context))
    fun getEntityNumberPrefix(prefs: SharedPreferences): String = prefs.getString("title_estimate_singular", "") ?: ""
    fun getEstimateDisplayName(context: Context): String = getEstimateDisplayName(getPreferences(context))
    fun getEstimateDisplayName(prefs: SharedPreferences): String = prefs.getString("title_estimate_singular", "") ?: ""
    fun getEstimateEntityName(context: Context): String = getEstimateEntityName(getPreferences(context))
    fun getEstimateEntityName(prefs: SharedPreferences): String = prefs.getString("lower_case_estimate_singular", "") ?: ""
    fun getEstimateLabel(context: Context): String = getEstimateLabel(getPreferences(context))
    fun getEstimateLabel(prefs: SharedPreferences): String = prefs.getString("title_estimate_singular", "") ?: ""
    fun getEstimateModuleName(context: Context): String = getEstimateModuleName(getPreferences(context))
    fun getEstimateModuleName(prefs: SharedPreferences): String = prefs.getString("title_estimate_plural", "") ?: ""
    fun getEstimateTitle(context: Context): String = getEstimateTitle(getPreferences(context))
    fun getEstimateTitle(prefs: SharedPreferences): String = prefs.getString("title_estimate_singular", "") ?: ""
    fun getFormattedEstimateName(context: Context): String = getFormattedEstimateName(getPreferences(context))
    fun getFormattedEstimateName(prefs: SharedPreferences): String = prefs.getString("title_estimate_singular", "") ?: ""
    /**
     * Reads gst_treatment_preference, "" when unset.
     */
    fun getGstTreatmentPreference(context: Context): String = getGstTreatmentPreference(getPreferences(context))
    fun getGstTreatmentPreference(prefs: SharedPreferences): String = prefs.getString("gst_treatment_preference", "") ?: ""
    /**
     * Reads image_resolution with default 30. Like every getInt here, it throws ClassCastException
     * if the key holds another type.
     */
    fun getImageCompressionQuality(context: Context): Int = getImageCompressionQuality(getPreferences(context))
    fun getImageCompressionQuality(prefs: SharedPreferences): Int = prefs.getInt("image_resolution", 30)
    /**
     * Builds a new ItemCodeMeta on every call, so a caller can change the returned object without
     * affecting what later calls return.
     */
    fun getItemCode(context: Context): ItemCodeMeta = getItemCode(getPreferences(context))
    /** The edition's item code as the org meta sync stored it (ProviderBatchWriter's "item_code_*" keys). */
    fun getItemCode(prefs: SharedPreferences): ItemCodeMeta = ItemCodeMeta().apply {
        // A missing string key becomes "" rather than null, and canAllowCreation is false when its
        // key is absent.
        valueNode = prefs.getString("item_code_value_node", "")
        fieldName = prefs.getString("item_code_field_name", "")
        description = prefs.getString("item_code_description", "")
        canAllowCreation = prefs.getBoolean("item_code_can_allow_creation", false)
    }
    /**
     * Reads org_lang, written by saveOrgDetails from org.language, and "en" when it is missing or
     * was removed by a null language.
     */
    fun getLanguageCode(context: Context): String = getLanguageCode(getPreferences(context))
    fun getLanguageCode(prefs: SharedPreferences): String = prefs.getString("org_lang", "en") ?: "en"
    fun getLoginId(context: Context): String = getLoginId(getPreferences(context))
    fun getLoginId(prefs: SharedPreferences): String = prefs.getString("login_id", "") ?: ""
    /**
     * Reads max_image_dimension with default 1280.
     */
    fun getMaxImageDimension(context: Context): Int = getMaxImageDimension(getPreferences(context))
    fun getMaxImageDimension(prefs: SharedPreferences): Int = prefs.getInt("max_image_dimension", 1280)
    /**
     * Reads branch_label, "" when unset.
     */
    fun getMultiBranchLabel(context: Context): String = getMultiBranchLabel(getPreferences(context))
    fun getMultiBranchLabel(prefs: SharedPreferences): String = prefs.getString("branch_label", "") ?: ""
    fun getOrgCountry(context: Context): String = getOrgCountry(getPreferences(context))
    fun getOrgCountry(prefs: SharedPreferences): String = prefs.getString("org_country", "") ?: ""
    fun getOrgCountryCode(context: Context): String = getOrgCountryCode(getPreferences(context))
    fun getOrgCountryCode(prefs: SharedPreferences): String = prefs.getString("org_country_code", "") ?: ""
    /**
     * Reads org_country_id, another key saveOrgDetails does not write.
     */
    fun getOrgCountryId(context: Context): String = getOrgCountryId(getPreferences(context))
    fun getOrgCountryId(prefs: SharedPreferences): String = prefs.getString("org_country_id", "") ?: ""
    fun getOrgDateFormat(context: Context): String = getOrgDateFormat(getPreferences(context))
    fun getOrgDateFormat(prefs: SharedPreferences): String = prefs.getString("date_format", "MM/dd/yyyy") ?: "MM/dd/yyyy"
    fun getOrgId(context: Context): String = getOrgId(getPreferences(context))
    fun getOrgId(prefs: SharedPreferences): String = prefs.getString("org_id", "") ?: ""
    /**
     * getOrgInfo, getOrgName, getOrganizationName, getCompanyName and getSupportInfo all return
     * org_name, written from org.name.
     */
    fun getOrgInfo(context: Context): String = getOrgInfo(getPreferences(context))
    fun getOrgInfo(prefs: SharedPreferences): String = prefs.getString("org_name", "") ?: ""
    fun getOrgName(context: Context): String = getOrgName(getPreferences(context))
    fun getOrgName(prefs: SharedPreferences): String = prefs.getString("org_name", "") ?: ""
    /**
     * getOrgPreferenceCode and getOrgPreferenceString both read sales_tax_type.
     */
    fun getOrgPreferenceCode(context: Context): String = getOrgPreferenceCode(getPreferences(context))
    fun getOrgPreferenceCode(prefs: SharedPreferences): String = prefs.getString("sales_tax_type", "") ?: ""
    fun getOrgPreferenceString(context: Context): String = getOrgPreferenceString(getPreferences(context))
    fun getOrgPreferenceString(prefs: SharedPreferences): String = prefs.getString("sales_tax_type", "") ?: ""
    /**
     * Reads organization_state, the same key as X.
     */
    fun getOrgState(context: Context): String = getOrgState(getPreferences(context))
    fun getOrgState(prefs: SharedPreferences): String = prefs.getString("organization_state", "") ?: ""
    fun getOrganizationId(context: Context): String = getOrganizationId(getPreferences(context))
    fun getOrganizationId(prefs: SharedPreferences): String = prefs.getString("org_id", "") ?: ""
    fun getOrganizationName(context: Context): String = getOrganizationName(getPreferences(context))
    fun getOrganizationName(prefs: SharedPreferences): String = prefs.getString("org_name", "") ?: ""
    fun getPhoneCountryCode(context: Context): String = getPhoneCountryCode(getPreferences(context))
    fun getPhoneCountryCode(prefs: SharedPreferences): String = prefs.getString("phone_country_code", "") ?: ""
    fun getPlaceOfSupply(context: Context): String = getPlaceOfSupply(getPreferences(context))
    fun getPlaceOfSupply(prefs: SharedPreferences): String = prefs.getString("state_code", "") ?: ""
    /**
     * Reads plan_type as an int with default 0.
     */
    fun getPlanType(context: Context): Int = getPlanType(getPreferences(context))
    fun getPlanType(prefs: SharedPreferences): Int = prefs.getInt("plan_type", 0)
    /**
     * Reads preferred_entity, "" when unset.
     */
    fun getPreferenceValue(context: Context): String = getPreferenceValue(getPreferences(context))
    fun getPreferenceValue(prefs: SharedPreferences): String = prefs.getString("preferred_entity", "") ?: ""
    fun getPricePrecision(context: Context): Int = getPricePrecision(getPreferences(context))
    fun getPricePrecision(prefs: SharedPreferences): Int = prefs.getInt("price_precision", 2)
    /**
     * getProductCategoryJsonOption and getProductTaxCategoryParam both return
     * tax_category_node_value unparsed.
     */
    fun getProductCategoryJsonOption(context: Context): String = getProductCategoryJsonOption(getPreferences(context))
    fun getProductCategoryJsonOption(prefs: SharedPreferences): String = prefs.getString("tax_category_node_value", "") ?: ""
    fun getProductTaxCategoryParam(context: Context): String = getProductTaxCategoryParam(getPreferences(context))
    fun getProductTaxCategoryParam(prefs: SharedPreferences): String = prefs.getString("tax_category_node_value", "") ?: ""
    /**
     * Reads projects_label, "" when unset.
     */
    fun getProjectsLabel(context: Context): String = getProjectsLabel(getPreferences(context))
    fun getProjectsLabel(prefs: SharedPreferences): String = prefs.getString("projects_label", "") ?: ""
    /**
     * Reads invoice_creation_count_for_rating_dialog with default 0; nothing in this object
     * increments it.
     */
    fun getRatingCreationCount(context: Context): Int = getRatingCreationCount(getPreferences(context))
    fun getRatingCreationCount(prefs: SharedPreferences): Int = prefs.getInt("invoice_creation_count_for_rating_dialog", 0)
    /**
     * getRegisteredEmailAddress, getSupportEmailInfo and getUserEmail all read email.
     */
    fun getRegisteredEmailAddress(context: Context): String = getRegisteredEmailAddress(getPreferences(context))
    fun getRegisteredEmailAddress(prefs: SharedPreferences): String = prefs.getString("email", "") ?: ""
    /**
     * getRendaRoLabel reads retainer_invoice_label, "" when unset.
     */
    fun getRendaRoLabel(context: Context): String = getRendaRoLabel(getPreferences(context))
    fun getRendaRoLabel(prefs: SharedPreferences): String = prefs.getString("retainer_invoice_label", "") ?: ""
    /**
     * Returns the raw stored label without getTaxLabel's fallback, so a stored empty label stays
     * empty.
     */
    fun getSavedTaxSettingsLabel(context: Context): String = getSavedTaxSettingsLabel(getPreferences(context))
    fun getSavedTaxSettingsLabel(prefs: SharedPreferences): String = prefs.getString("tax_settings_label", "") ?: ""
    fun getSignupMode(context: Context): String = getSignupMode(getPreferences(context))
    /**
     * Tests presence only, so a stored empty mode makes this true while getSignupMode still
     * returns "".
     */
    fun hasSignupMode(context: Context): Boolean = getPreferences(context).contains("signup_mode")
    fun getSignupMode(prefs: SharedPreferences): String = prefs.getString("signup_mode", "") ?: ""
    /**
     * getSignupPhone reads org_contact_number, "" when unset.
     */
    fun getSignupPhone(context: Context): String = getSignupPhone(getPreferences(context))
    fun getSignupPhone(prefs: SharedPreferences): String = prefs.getString("org_contact_number", "") ?: ""
    /**
     * Reads utm_source from the organization file, while setUtmSource and the Context form of
     * getUtmSource use the user file, so this reader and getUtmSource can return different values.
     */
    fun getSignupSource(context: Context): String = getSignupSource(getPreferences(context))
    fun getSignupSource(prefs: SharedPreferences): String = prefs.getString("utm_source", "") ?: ""
    fun getStringValue(context: Context): String = getStringValue(getPreferences(context))
    fun getStringValue(prefs: SharedPreferences): String = prefs.getString("org_compliance_registration_details_json", "") ?: ""
    fun getSupportEmailInfo(context: Context): String = getSupportEmailInfo(getPreferences(context))
    fun getSupportEmailInfo(prefs: SharedPreferences): String = prefs.getString("email", "") ?: ""
    fun getSupportInfo(context: Context): String = getSupportInfo(getPreferences(context))
    fun getSupportInfo(prefs: SharedPreferences): String = prefs.getString("org_name", "") ?: ""
    fun getTaxAutomationAddressPreference(context: Context): String = getTaxAutomationAddressPreference(getPreferences(context))
    fun getTaxAutomationAddressPreference(prefs: SharedPreferences): String = prefs.getString("tax_automation_address_preference", "") ?: ""
    /**
     * The SharedPreferences extension getTaxAutomationModules forwards to the second form here,
     * which reads tax_automation_supported_modules.
     */
    fun getTaxAutomationModules(context: Context): String = getTaxAutomationModules(getPreferences(context))
    fun getTaxAutomationModules(prefs: SharedPreferences): String = prefs.getString("tax_automation_supported_modules", "") ?: ""
    /**
     * Reads tax_category_display_field, "" when unset.
     */
    fun getTaxCategoryDisplayField(context: Context): String = getTaxCategoryDisplayField(getPreferences(context))
    fun getTaxCategoryDisplayField(prefs: SharedPreferences): String = prefs.getString("tax_category_display_field", "") ?: ""
    fun getUserEmail(context: Context): String = getUserEmail(getPreferences(context))
    fun getUserEmail(prefs: SharedPreferences): String = prefs.getString("email", "") ?: ""
    /**
     * Reads user_id, "" when unset.
     */
    fun getUserId(context: Context): String = getUserId(getPreferences(context))
    fun getUserId(prefs: SharedPreferences): String = prefs.getString("user_id", "") ?: ""
    /**
     * Reads mobile, "" when unset.
     */
    fun getUserPhone(context: Context): String = getUserPhone(getPreferences(context))
    fun getUserPhone(prefs: SharedPreferences): String = prefs.getString("mobile", "") ?: ""
    /**
     * utm_campaign is read from the organization file by both overloads.
     */
    fun getUtmCampaign(context: Context): String = getUtmCampaign(getPreferences(context))
    fun getUtmCampaign(prefs: SharedPreferences): String = prefs.getString("utm_campaign", "") ?: ""
    /**
     * Unlike most pairs, this Context form opens the user file rather than the organization file
     * before reading utm_medium.
     */
    fun getUtmMedium(context: Context): String = getUtmMedium(getUserPrefs(context))
    fun getUtmMedium(prefs: SharedPreferences): String = prefs.getString("utm_medium", "") ?: ""
    /**
     * The Context form opens the user file, so it returns what setUtmSource last wrote.
     */
    fun getUtmSource(context: Context): String = getUtmSource(getUserPrefs(context))
    fun getUtmSource(prefs: SharedPreferences): String = prefs.getString("utm_source", "") ?: ""
    /**
     * Reads warehouse_label, "" when unset.
     */
    fun getWarehouseLabel(context: Context): String = getWarehouseLabel(getPreferences(context))
    fun getWarehouseLabel(prefs: SharedPreferences): String = prefs.getString("warehouse_label", "") ?: ""
    /**
     * Reads whatsapp_number_prefix, "" when unset.
     */
    fun getWhatsappNumberPrefix(context: Context): String = getWhatsappNumberPrefix(getPreferences(context))
    fun getWhatsappNumberPrefix(prefs: SharedPreferences): String = prefs.getString("whatsapp_number_prefix", "") ?: ""
    /**
     * zuid is also the key getPrefKeyScope appends after its underscore.
     */
    fun getZuid(context: Context): String = getZuid(getPreferences(context))
    fun getZuid(prefs: SharedPreferences): String = prefs.getString("zuid", "") ?: ""
    /**
     * hasFullAccess, hasSettingsAccess and isAdmin share has_full_settings_access, so they always
     * agree.
     */
    fun hasFullAccess(context: Context): Boolean = hasFullAccess(getPreferences(context))
    fun hasFullAccess(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_full_settings_access", false)
    /**
     * Reads has_grow_plan with default false.
     */
    fun hasGrowPlan(context: Context): Boolean = hasGrowPlan(getPreferences(context))
    fun hasGrowPlan(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_grow_plan", false)
    /**
     * Reads can_show_inapp_subscription, not a key named after the function.
     */
    fun hasInAppSubscription(context: Context): Boolean = hasInAppSubscription(getPreferences(context))
    fun hasInAppSubscription(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_inapp_subscription", false)
    /**
     * Reads can_update_org_profile with default false.
     */
    fun hasOrgProfileAccess(context: Context): Boolean = hasOrgProfileAccess(getPreferences(context))
    fun hasOrgProfileAccess(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_update_org_profile", false)
    /**
     * Reads has_service_enabled with default false.
     */
    fun hasServiceEnabled(context: Context): Boolean = hasServiceEnabled(getPreferences(context))
    fun hasServiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_service_enabled", false)
    fun hasSettingsAccess(context: Context): Boolean = hasSettingsAccess(getPreferences(context))
    fun hasSettingsAccess(prefs: SharedPreferences): Boolean = prefs.getBoolean("has_full_settings_access", false)
    /**
     * Reads can_manage_users with default false.
     */
    fun hasUsersAccess(context: Context): Boolean = hasUsersAccess(getPreferences(context))
    fun hasUsersAccess(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_manage_users", false)
    fun isAccountingEnabled(context: Context): Boolean = isAccountingEnabled(getPreferences(context))
    fun isAccountingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_zoho_inventory_enabled", false)
    /**
     * Reads is_accounting_stock_enabled, a different key from the one shouldShowAccountingStock
     * reads.
     */
    fun isAccountingStockEnabled(context: Context): Boolean = isAccountingStockEnabled(getPreferences(context))
    fun isAccountingStockEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_accounting_stock_enabled", false)
    fun isAddressVerificationEnabled(context: Context): Boolean = isAddressVerificationEnabled(getPreferences(context))
    fun isAddressVerificationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_manual_address_verification_supported", false)
    /**
     * Reads is_advance_invoice_enabled. shouldCopyRenewalLink returns this same value.
     */
    fun isAdvancePaymentEnabled(context: Context): Boolean = isAdvancePaymentEnabled(getPreferences(context))
    fun isAdvancePaymentEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_advance_invoice_enabled", false)
    fun isAdvancedTaxEnabled(context: Context): Boolean = isAdvancedTaxEnabled(getPreferences(context))
    fun isAdvancedTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_advanced_tax_enabled", false)
    /**
     * The two allocation readers use different keys, is_revenue_allocation_enabled and
     * is_revenue_allocation_mode_enabled, so they can disagree.
     */
    fun isAllocationMethodEnabled(context: Context): Boolean = isAllocationMethodEnabled(getPreferences(context))
    fun isAllocationMethodEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_revenue_allocation_enabled", false)
    fun isAllocationModeEnabled(context: Context): Boolean = isAllocationModeEnabled(getPreferences(context))
    fun isAllocationModeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_revenue_allocation_mode_enabled", false)
    /**
     * isApprovalLevelEnabled, isModuleLevelApproval and isModuleWiseApprovalEnabled read
     * is_new_approval_flow_enabled, which is independent of the per-module keys isApprovalEnabled
     * reads.
     */
    fun isApprovalLevelEnabled(context: Context): Boolean = isApprovalLevelEnabled(getPreferences(context))
    fun isApprovalLevelEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_new_approval_flow_enabled", false)
    /**
     * Reads is_scan_preference_enabled, which saveOrgDetails writes from the organization.
     */
    fun isAutoscanEnabled(context: Context): Boolean = isAutoscanEnabled(getPreferences(context))
    fun isAutoscanEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_scan_preference_enabled", false)
    /**
     * isBelreRaEnabled and showRetainerInvoices share is_retainer_inv_enabled.
     */
    fun isBelreRaEnabled(context: Context): Boolean = isBelreRaEnabled(getPreferences(context))
    fun isBelreRaEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_retainer_inv_enabled", false)
    /**
     * Reads is_batch_tracking_enabled with default false.
     */
    fun isBillItemTrackingEnabled(context: Context): Boolean = isBillItemTrackingEnabled(getPreferences(context))
    fun isBillItemTrackingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_batch_tracking_enabled", false)
    /**
     * Reads is_storage_location_enabled, which is separate from
     * is_storage_location_tracking_enabled read by isLocationReportsEnabled.
     */
    fun isBinLocationEnabled(context: Context): Boolean = isBinLocationEnabled(getPreferences(context))
    fun isBinLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_storage_location_enabled", false)
    fun isBranchInfoNeeded(context: Context): Boolean = isBranchInfoNeeded(getPreferences(context))
    fun isBranchInfoNeeded(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_branch_info_needed", false)
    /**
     * isBranchesEnabled, isLocationEnabled, isLocationsEnabled, isMultiBranchEnabled and
     * isMultiLocationEnabled all read is_multi_branch_enabled, so the five always agree.
     */
    fun isBranchesEnabled(context: Context): Boolean = isBranchesEnabled(getPreferences(context))
    fun isBranchesEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_branch_enabled", false)
    /**
     * Reads is_budget_supported with default false.
     */
    fun isBudgetSupported(context: Context): Boolean = isBudgetSupported(getPreferences(context))
    fun isBudgetSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_budget_supported", false)
    fun isBusinessAccount(context: Context): Boolean = isBusinessAccount(getPreferences(context))
    fun isBusinessAccount(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_business_account", false)
    /**
     * Reads is_composite_item_enabled with default false.
     */
    fun isComboTypeEnabled(context: Context): Boolean = isComboTypeEnabled(getPreferences(context))
    fun isComboTypeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_composite_item_enabled", false)
    /**
     * isCompanyTaxAutomationEnabled and isTaxAutomationEnabled read the same key. The
     * SharedPreferences extension isTaxAutomationEnabled forwards to the latter.
     */
    fun isCompanyTaxAutomationEnabled(context: Context): Boolean = isCompanyTaxAutomationEnabled(getPreferences(context))
    fun isCompanyTaxAutomationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_automation_enabled", false)
    /**
     * Reads is_composition_scheme_enabled with default false.
     */
    fun isCompositionScheme(context: Context): Boolean = isCompositionScheme(getPreferences(context))
    fun isCompositionScheme(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_composition_scheme_enabled", false)
    /**
     * Reads can_show_markup with default false.
     */
    fun isCostPriceEnabled(context: Context): Boolean = isCostPriceEnabled(getPreferences(context))
    fun isCostPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_markup", false)
    /**
     * Records whether the country code setting was changed in settings; nothing in this object
     * writes it.
     */
    fun isCountryCodePreferenceUpdated(context: Context): Boolean = isCountryCodePreferenceUpdated(getPreferences(context))
    fun isCountryCodePreferenceUpdated(prefs: SharedPreferences): Boolean = prefs.getBoolean("country_code_preference_updated_in_settings", false)
    fun isCountryCodePrefillSupported(context: Context): Boolean = isCountryCodePrefillSupported(getPreferences(context))
    fun isCountryCodePrefillSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_country_code_prefill_supported", false)
    /**
     * Reads the WhatsApp prefill flag, which is separate from the general prefill key read just
     * above.
     */
    fun isCountryCodePrefixEnabled(context: Context): Boolean = isCountryCodePrefixEnabled(getPreferences(context))
    fun isCountryCodePrefixEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_country_code_prefix_prefill_for_whatsapp_enabled", false)
    /**
     * Reads can_disable_creditnotes_number_field; isInvoiceLockEnabled uses the invoice
     * counterpart.
     */
    fun isCreditNoteLockEnabled(context: Context): Boolean = isCreditNoteLockEnabled(getPreferences(context))
    fun isCreditNoteLockEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_disable_creditnotes_number_field", false)
    fun isCreditNoteTemplateNameWithoutHyphen(context: Context): Boolean = isCreditNoteTemplateNameWithoutHyphen(getPreferences(context))
    fun isCreditNoteTemplateNameWithoutHyphen(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_credit_note_template_name_without_hyphen", false)
    /**
     * Reads is_currency_locked with default false.
     */
    fun isCurrencyLocked(context: Context): Boolean = isCurrencyLocked(getPreferences(context))
    fun isCurrencyLocked(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_currency_locked", false)
    fun isCustomerAccountOnly(context: Context): Boolean = isCustomerAccountOnly(getPreferences(context))
    fun isCustomerAccountOnly(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_customer_account_only", false)
    /**
     * isCustomerPortalEnabled and isPortalEnabled both read is_portal_created, which is separate
     * from can_show_in_portal read by the Context form of getBooleanPreference.
     */
    fun isCustomerPortalEnabled(context: Context): Boolean = isCustomerPortalEnabled(getPreferences(context))
    fun isCustomerPortalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_portal_created", false)
    fun isDefaultTaxEnabled(context: Context): Boolean = isDefaultTaxEnabled(getPreferences(context))
    fun isDefaultTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_default_tax_enabled", false)
    /**
     * Being connected and being enabled are separate keys. isEInvoiceEnabled and
     * isEInvoicingEnabled below share is_einvoice_enabled.
     */
    fun isEInvoiceConnected(context: Context): Boolean = isEInvoiceConnected(getPreferences(context))
    fun isEInvoiceConnected(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_einvoice_connected", false)
    fun isEInvoiceEnabled(context: Context): Boolean = isEInvoiceEnabled(getPreferences(context))
    fun isEInvoiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_einvoice_enabled", false)
    fun isEInvoicingEnabled(context: Context): Boolean = isEInvoicingEnabled(getPreferences(context))
    fun isEInvoicingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_einvoice_enabled", false)
    fun isEdiPreferenceEnabled(context: Context): Boolean = isEdiPreferenceEnabled(getPreferences(context))
    fun isEdiPreferenceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_edi_preference_enabled", false)
    /**
     * isEnabled and isEnabledInPrefs read the generic keys is_enabled and is_enabled_in_prefs,
     * each with default false.
     */
    fun isEnabled(context: Context): Boolean = isEnabled(getPreferences(context))
    fun isEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_enabled", false)
    fun isEnabledInPrefs(context: Context): Boolean = isEnabledInPrefs(getPreferences(context))
    fun isEnabledInPrefs(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_enabled_in_prefs", false)
    fun isEntityAutomationSupported(context: Context): Boolean = isEntityAutomationSupported(getPreferences(context))
    fun isEntityAutomationSupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_entity_automation_supported", false)
    /**
     * isEquivalenttoSalesApprovalEnabled and isSalesApprovalEnabled read
     * is_sales_approval_enabled.
     */
    fun isEquivalenttoSalesApprovalEnabled(context: Context): Boolean = isEquivalenttoSalesApprovalEnabled(getPreferences(context))
    fun isEquivalenttoSalesApprovalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sales_approval_enabled", false)
    /**
     * Reads is_vat_moss_enabled with default false.
     */
    fun isEuVatEnabled(context: Context): Boolean = isEuVatEnabled(getPreferences(context))
    fun isEuVatEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vat_moss_enabled", false)
    /**
     * Reads can_show_ewaybill_tab with default false.
     */
    fun isEwayBillEnabled(context: Context): Boolean = isEwayBillEnabled(getPreferences(context))
    fun isEwayBillEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_ewaybill_tab", false)
    fun isFifoCostingEnabled(context: Context): Boolean = isFifoCostingEnabled(getPreferences(context))
    fun isFifoCostingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_fifo_costing_enabled", false)
    /**
     * isGSTApplicable, isGSTEnabled, isGstEnabled, isGstRegistered, isOrgTaxRegistered,
     * isTaxConfigured, isTaxConfiguredOnWeb and isTaxRegistered all read is_tax_registered. After
     * setTaxRegistered(context, true) all eight return true.
     */
    fun isGSTApplicable(context: Context): Boolean = isGSTApplicable(getPreferences(context))
    fun isGSTApplicable(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    fun isGSTEnabled(context: Context): Boolean = isGSTEnabled(getPreferences(context))
    fun isGSTEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    fun isGstEnabled(context: Context): Boolean = isGstEnabled(getPreferences(context))
    fun isGstEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    fun isGstRegistered(context: Context): Boolean = isGstRegistered(getPreferences(context))
    fun isGstRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    /**
     * Reads is_shipping_charge_tax_enabled, the same key as canShowShippingGST.
     */
    fun isIndiaShippingTaxEnabled(context: Context): Boolean = isIndiaShippingTaxEnabled(getPreferences(context))
    fun isIndiaShippingTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_shipping_charge_tax_enabled", false)
    /**
     * Reads is_india_tax_hidden with default false.
     */
    fun isIndiaTaxHidden(context: Context): Boolean = isIndiaTaxHidden(getPreferences(context))
    fun isIndiaTaxHidden(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_india_tax_hidden", false)
    /**
     * isInstallReferrerTracked and isReferrerTracked share is_install_referrer_tracked.
     */
    fun isInstallReferrerTracked(context: Context): Boolean = isInstallReferrerTracked(getPreferences(context))
    fun isInstallReferrerTracked(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_install_referrer_tracked", false)
    /**
     * Reads can_disable_invoice_number_field; the credit note version of this flag uses its own
     * key.
     */
    fun isInvoiceLockEnabled(context: Context): Boolean = isInvoiceLockEnabled(getPreferences(context))
    fun isInvoiceLockEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_disable_invoice_number_field", false)
    fun isInvoiceTemplateNameWithoutHyphen(context: Context): Boolean = isInvoiceTemplateNameWithoutHyphen(getPreferences(context))
    fun isInvoiceTemplateNameWithoutHyphen(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_invoice_template_name_without_hyphen", false)
    /**
     * Reads is_item_details_refresh_enabled with default false.
     */
    fun isItemDetailsRefreshEnabled(context: Context): Boolean = isItemDetailsRefreshEnabled(getPreferences(context))
    fun isItemDetailsRefreshEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_details_refresh_enabled", false)
    fun isItemImageEnabled(context: Context): Boolean = isItemImageEnabled(getPreferences(context))
    fun isItemImageEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_image_enabled", false)
    /**
     * Reads is_line_item_level_price_book_enabled with default false.
     */
    fun isItemLevelPriceListEnabled(context: Context): Boolean = isItemLevelPriceListEnabled(getPreferences(context))
    fun isItemLevelPriceListEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_line_item_level_price_book_enabled", false)
    fun isItemSettingEnabled(context: Context): Boolean = isItemSettingEnabled(getPreferences(context))
    fun isItemSettingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_setting_enabled", false)
    /**
     * Reads is_ksa_einvoice_enabled, which is separate from is_einvoice_enabled.
     */
    fun isKsaEInvoiceEnabled(context: Context): Boolean = isKsaEInvoiceEnabled(getPreferences(context))
    fun isKsaEInvoiceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_ksa_einvoice_enabled", false)
    /**
     * Reads is_tax_calculation_on_label_price_supported with default false.
     */
    fun isLabelPriceEnabled(context: Context): Boolean = isLabelPriceEnabled(getPreferences(context))
    fun isLabelPriceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_calculation_on_label_price_supported", false)
    fun isLocationEnabled(context: Context): Boolean = isLocationEnabled(getPreferences(context))
    fun isLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_branch_enabled", false)
    /**
     * Reads is_storage_location_tracking_enabled, which is separate from the key
     * isBinLocationEnabled reads.
     */
    fun isLocationReportsEnabled(context: Context): Boolean = isLocationReportsEnabled(getPreferences(context))
    fun isLocationReportsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_storage_location_tracking_enabled", false)
    fun isLocationsEnabled(context: Context): Boolean = isLocationsEnabled(getPreferences(context))
    fun isLocationsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_branch_enabled", false)
    /**
     * Reads is_mexico2_applicable with default false.
     */
    fun isMexico2Applicable(context: Context): Boolean = isMexico2Applicable(getPreferences(context))
    fun isMexico2Applicable(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_mexico2_applicable", false)
    /**
     * Reads can_allow_recinv_migration with default false.
     */
    fun isMigrationPending(context: Context): Boolean = isMigrationPending(getPreferences(context))
    fun isMigrationPending(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_allow_recinv_migration", false)
    /**
     * Reads is_module_config_enabled, while getModuleConfigType returns the approval type.
     */
    fun isModuleConfigEnabled(context: Context): Boolean = isModuleConfigEnabled(getPreferences(context))
    fun isModuleConfigEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_module_config_enabled", false)
    fun isModuleLevelApproval(context: Context): Boolean = isModuleLevelApproval(getPreferences(context))
    fun isModuleLevelApproval(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_new_approval_flow_enabled", false)
    fun isModuleWiseApprovalEnabled(context: Context): Boolean = isModuleWiseApprovalEnabled(getPreferences(context))
    fun isModuleWiseApprovalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_new_approval_flow_enabled", false)
    fun isMultiBranchEnabled(context: Context): Boolean = isMultiBranchEnabled(getPreferences(context))
    fun isMultiBranchEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_branch_enabled", false)
    /**
     * The three multi-currency readers use three separate keys, for customers, for the
     * organization and for vendors, so each can be on without the others.
     */
    fun isMultiCurrencyCustomerEnabled(context: Context): Boolean = isMultiCurrencyCustomerEnabled(getPreferences(context))
    fun isMultiCurrencyCustomerEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_customer_multi_currency_enabled", false)
    fun isMultiCurrencyEnabled(context: Context): Boolean = isMultiCurrencyEnabled(getPreferences(context))
    fun isMultiCurrencyEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_currency_supported", false)
    fun isMultiCurrencyVendorEnabled(context: Context): Boolean = isMultiCurrencyVendorEnabled(getPreferences(context))
    fun isMultiCurrencyVendorEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_currency_vendor_enabled", false)
    fun isMultiLocationEnabled(context: Context): Boolean = isMultiLocationEnabled(getPreferences(context))
    fun isMultiLocationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_branch_enabled", false)
    /**
     * Reads is_multi_tax_on with default false.
     */
    fun isMultiTaxOn(context: Context): Boolean = isMultiTaxOn(getPreferences(context))
    fun isMultiTaxOn(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_tax_on", false)
    fun isNewFlowEligible(context: Context): Boolean = isNewFlowEligible(getPreferences(context))
    fun isNewFlowEligible(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_new_flow_eligible", false)
    /**
     * Reads is_ni_protocol_applicable with default false.
     */
    fun isNorthernIrelandEnabled(context: Context): Boolean = isNorthernIrelandEnabled(getPreferences(context))
    fun isNorthernIrelandEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_ni_protocol_applicable", false)
    /**
     * Reads is_org_address_updated with default false.
     */
    fun isOrgAddressUpdated(context: Context): Boolean = isOrgAddressUpdated(getPreferences(context))
    fun isOrgAddressUpdated(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_org_address_updated", false)
    fun isOrgSettingEnabled(context: Context): Boolean = isOrgSettingEnabled(getPreferences(context))
    fun isOrgSettingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_org_setting_enabled", false)
    /**
     * can_access_taxes is read by isOrgTaxEnabled, isTaxDetailsEnabled, isTaxEnabled,
     * isTaxItemVisible, isTaxSectionVisible and isTaxSettingsEnabled. It is separate from
     * is_tax_registered, which setTaxRegistered writes.
     */
    fun isOrgTaxEnabled(context: Context): Boolean = isOrgTaxEnabled(getPreferences(context))
    fun isOrgTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_access_taxes", false)
    fun isOrgTaxRegistered(context: Context): Boolean = isOrgTaxRegistered(getPreferences(context))
    fun isOrgTaxRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    /**
     * Reads is_org_paid_in_billing, which is separate from the is_free flag isRestrictedEdition
     * uses.
     */
    fun isPaidPlan(context: Context): Boolean = isPaidPlan(getPreferences(context))
    fun isPaidPlan(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_org_paid_in_billing", false)
    /**
     * Reads is_customer_payment_status_enabled; the vendor counterpart reads
     * is_vendor_payment_status_enabled.
     */
    fun isPaymentAutoNumberEnabled(context: Context): Boolean = isPaymentAutoNumberEnabled(getPreferences(context))
    fun isPaymentAutoNumberEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_customer_payment_status_enabled", false)
    /**
     * Reads is_payment_mode_enabled with default false.
     */
    fun isPaymentModeEnabled(context: Context): Boolean = isPaymentModeEnabled(getPreferences(context))
    fun isPaymentModeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_payment_mode_enabled", false)
    fun isPortalEnabled(context: Context): Boolean = isPortalEnabled(getPreferences(context))
    fun isPortalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_portal_created", false)
    fun isPreferenceEnabled(context: Context): Boolean = isPreferenceEnabled(getPreferences(context))
    fun isPreferenceEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_preference_enabled", false)
    /**
     * Reads is_preferred_vendor_enabled with default false.
     */
    fun isPreferredVendorEnabled(context: Context): Boolean = isPreferredVendorEnabled(getPreferences(context))
    fun isPreferredVendorEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_preferred_vendor_enabled", false)
    /**
     * isProductTaxCategoryEnabled and isTaxCategoryCodeVisible share can_show_tax_category_code,
     * while supportsTaxCategoryCode decides from the edition alone.
     */
    fun isProductTaxCategoryEnabled(context: Context): Boolean = isProductTaxCategoryEnabled(getPreferences(context))
    fun isProductTaxCategoryEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tax_category_code", false)
    /**
     * The purchase and sales override readers use separate keys.
     */
    fun isPurchaseTaxOverrideEnabled(context: Context): Boolean = isPurchaseTaxOverrideEnabled(getPreferences(context))
    fun isPurchaseTaxOverrideEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_purchase_tax_override_supported", false)
    /**
     * Reads is_rating_eligible with default false.
     */
    fun isRatingEligible(context: Context): Boolean = isRatingEligible(getPreferences(context))
    fun isRatingEligible(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_rating_eligible", false)
    /**
     * Reads org_read_only, the flag isRestrictedEdition adds only when checkReadOnly is true.
     */
    fun isReadOnlyUser(context: Context): Boolean = isReadOnlyUser(getPreferences(context))
    fun isReadOnlyUser(prefs: SharedPreferences): Boolean = prefs.getBoolean("org_read_only", false)
    fun isReferrerTracked(context: Context): Boolean = isReferrerTracked(getPreferences(context))
    fun isReferrerTracked(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_install_referrer_tracked", false)
    /**
     * isRendaRoDrawEnabled reads is_retainer_drawn_status_supported with default false.
     */
    fun isRendaRoDrawEnabled(context: Context): Boolean = isRendaRoDrawEnabled(getPreferences(context))
    fun isRendaRoDrawEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_retainer_drawn_status_supported", false)
    /**
     * Reads can_show_revenue_recognition with default false.
     */
    fun isRevenueRecognitionEnabled(context: Context): Boolean = isRevenueRecognitionEnabled(getPreferences(context))
    fun isRevenueRecognitionEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_revenue_recognition", false)
    fun isSalesApprovalEnabled(context: Context): Boolean = isSalesApprovalEnabled(getPreferences(context))
    fun isSalesApprovalEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sales_approval_enabled", false)
    fun isSalesSettingEnabled(context: Context): Boolean = isSalesSettingEnabled(getPreferences(context))
    fun isSalesSettingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sales_setting_enabled", false)
    /**
     * Reads is_sales_tax_override_supported with default false.
     */
    fun isSalesTaxOverrideEnabled(context: Context): Boolean = isSalesTaxOverrideEnabled(getPreferences(context))
    fun isSalesTaxOverrideEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sales_tax_override_supported", false)
    fun isSettingEnabled(context: Context): Boolean = isSettingEnabled(getPreferences(context))
    fun isSettingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_setting_enabled", false)
    /**
     * Defaults to false when unset; initialize seeds true into a file that has never held the key.
     */
    fun isSkuEnabled(context: Context): Boolean = isSkuEnabled(getPreferences(context))
    fun isSkuEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_sku_enabled", false)
    /**
     * Reads is_stripe_gateway_configured with default false.
     */
    fun isStripeEnabled(context: Context): Boolean = isStripeEnabled(getPreferences(context))
    fun isStripeEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_stripe_gateway_configured", false)
    /**
     * isStripeTapToPayAvailable and isTapToPaySupported share can_show_stripe_tap_to_pay, while
     * isTapToPayEnabled reads its own key.
     */
    fun isStripeTapToPayAvailable(context: Context): Boolean = isStripeTapToPayAvailable(getPreferences(context))
    fun isStripeTapToPayAvailable(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_stripe_tap_to_pay", false)
    fun isTagsEnabled(context: Context): Boolean = isTagsEnabled(getPreferences(context))
    fun isTagsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tags", false)
    fun isTapToPayEnabled(context: Context): Boolean = isTapToPayEnabled(getPreferences(context))
    fun isTapToPayEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tap_to_pay_enabled", false)
    fun isTapToPaySupported(context: Context): Boolean = isTapToPaySupported(getPreferences(context))
    fun isTapToPaySupported(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_stripe_tap_to_pay", false)
    /**
     * Also backs the SharedPreferences extension isTaxAutomationEnabled.
     */
    fun isTaxAutomationEnabled(context: Context): Boolean = isTaxAutomationEnabled(getPreferences(context))
    fun isTaxAutomationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_automation_enabled", false)
    fun isTaxCategoryCodeVisible(context: Context): Boolean = isTaxCategoryCodeVisible(getPreferences(context))
    fun isTaxCategoryCodeVisible(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tax_category_code", false)
    /**
     * Reads is_tax_category_tooltip_closed with default false.
     */
    fun isTaxCategoryInfoDismissed(context: Context): Boolean = isTaxCategoryInfoDismissed(getPreferences(context))
    fun isTaxCategoryInfoDismissed(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_category_tooltip_closed", false)
    /**
     * isTaxCategoryMandatory and isTaxCategoryRequired share is_tax_category_mandatory.
     */
    fun isTaxCategoryMandatory(context: Context): Boolean = isTaxCategoryMandatory(getPreferences(context))
    fun isTaxCategoryMandatory(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_category_mandatory", false)
    fun isTaxCategoryRequired(context: Context): Boolean = isTaxCategoryRequired(getPreferences(context))
    fun isTaxCategoryRequired(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_category_mandatory", false)
    fun isTaxConfigured(context: Context): Boolean = isTaxConfigured(getPreferences(context))
    fun isTaxConfigured(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    fun isTaxConfiguredOnWeb(context: Context): Boolean = isTaxConfiguredOnWeb(getPreferences(context))
    fun isTaxConfiguredOnWeb(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    fun isTaxDetailsEnabled(context: Context): Boolean = isTaxDetailsEnabled(getPreferences(context))
    fun isTaxDetailsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_access_taxes", false)
    fun isTaxEnabled(context: Context): Boolean = isTaxEnabled(getPreferences(context))
    fun isTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_access_taxes", false)
    fun isTaxItemVisible(context: Context): Boolean = isTaxItemVisible(getPreferences(context))
    fun isTaxItemVisible(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_access_taxes", false)
    /**
     * Reads is_tax_group_supported with default false.
     */
    fun isTaxRatesEnabled(context: Context): Boolean = isTaxRatesEnabled(getPreferences(context))
    fun isTaxRatesEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_group_supported", false)
    fun isTaxRegistered(context: Context): Boolean = isTaxRegistered(getPreferences(context))
    fun isTaxRegistered(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registered", false)
    /**
     * Reads is_tax_registration_supported, which differs from is_tax_registered.
     */
    fun isTaxRegistrationEnabled(context: Context): Boolean = isTaxRegistrationEnabled(getPreferences(context))
    fun isTaxRegistrationEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_registration_supported", false)
    fun isTaxSectionVisible(context: Context): Boolean = isTaxSectionVisible(getPreferences(context))
    fun isTaxSectionVisible(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_access_taxes", false)
    fun isTaxSettingsEnabled(context: Context): Boolean = isTaxSettingsEnabled(getPreferences(context))
    fun isTaxSettingsEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_access_taxes", false)
    /**
     * Reads is_tax_settings_restricted with default false.
     */
    fun isTaxSettingsRestricted(context: Context): Boolean = isTaxSettingsRestricted(getPreferences(context))
    fun isTaxSettingsRestricted(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_settings_restricted", false)
    /**
     * Reads is_tax_treatment_enabled with default false.
     */
    fun isTaxTreatmentEnabled(context: Context): Boolean = isTaxTreatmentEnabled(getPreferences(context))
    fun isTaxTreatmentEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_tax_treatment_enabled", false)
    /**
     * Reads can_show_tags, like isTagsEnabled and canShowAssociateTags.
     */
    fun isTelriFenEnabled(context: Context): Boolean = isTelriFenEnabled(getPreferences(context))
    fun isTelriFenEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("can_show_tags", false)
    fun isTrackingEnabled(context: Context): Boolean = isTrackingEnabled(getPreferences(context))
    fun isTrackingEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_zoho_tracking_enabled", false)
    /**
     * The configured and enabled readers use separate keys, is_whatsapp_integration_active and
     * is_whatsapp_integration_enabled.
     */
    fun isTransactionShareConfigured(context: Context): Boolean = isTransactionShareConfigured(getPreferences(context))
    fun isTransactionShareConfigured(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_whatsapp_integration_active", false)
    fun isTransactionShareEnabled(context: Context): Boolean = isTransactionShareEnabled(getPreferences(context))
    fun isTransactionShareEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_whatsapp_integration_enabled", false)
    /**
     * Reads is_uk_belre_ra_enabled, which is separate from is_retainer_inv_enabled used by
     * isBelreRaEnabled.
     */
    fun isUkBelreRaEnabled(context: Context): Boolean = isUkBelreRaEnabled(getPreferences(context))
    fun isUkBelreRaEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_uk_belre_ra_enabled", false)
    fun isUkTaxEnabled(context: Context): Boolean = isUkTaxEnabled(getPreferences(context))
    fun isUkTaxEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_uk_tax_enabled", false)
    /**
     * Reads is_unit_conversion_enabled with default false.
     */
    fun isUnitConversionEnabled(context: Context): Boolean = isUnitConversionEnabled(getPreferences(context))
    fun isUnitConversionEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_unit_conversion_enabled", false)
    /**
     * Reads is_user_logged_in from the organization file with default false.
     */
    fun isUserLoggedIn(context: Context): Boolean = isUserLoggedIn(getPreferences(context))
    fun isUserLoggedIn(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_user_logged_in", false)
    /**
     * isVatEnabled and isVatSchemeHidden read separate keys.
     */
    fun isVatEnabled(context: Context): Boolean = isVatEnabled(getPreferences(context))
    fun isVatEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vat_enabled", false)
    fun isVatSchemeHidden(context: Context): Boolean = isVatSchemeHidden(getPreferences(context))
    fun isVatSchemeHidden(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vat_scheme_hidden", false)
    /**
     * Reads is_vendor_payment_status_enabled with default false.
     */
    fun isVendorPaymentAutoNumberEnabled(context: Context): Boolean = isVendorPaymentAutoNumberEnabled(getPreferences(context))
    fun isVendorPaymentAutoNumberEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vendor_payment_status_enabled", false)
    /**
     * isZenmeRaEnabled reads is_vendor_portal_receipt_enabled with default false.
     */
    fun isZenmeRaEnabled(context: Context): Boolean = isZenmeRaEnabled(getPreferences(context))
    fun isZenmeRaEnabled(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_vendor_portal_receipt_enabled", false)
    /**
     * Reads should_contact_support_to_upgrade with default false.
     */
    fun shouldContactSupportToUpgrade(context: Context): Boolean = shouldContactSupportToUpgrade(getPreferences(context))
    fun shouldContactSupportToUpgrade(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_contact_support_to_upgrade", false)
    /**
     * The Context form passes the organization file to the derived check below, which has no key
     * of its own.
     */
    fun shouldCopyRenewalLink(context: Context): Boolean = shouldCopyRenewalLink(getPreferences(context))
    // The renewal page's link is offered (the overview banner's "Copy URL") where advance payments are on.
    fun shouldCopyRenewalLink(prefs: SharedPreferences): Boolean = isAdvancePaymentEnabled(prefs)
    /**
     * Reads should_show_aab_failure_dialog with default false.
     */
    fun shouldShowAabFailureDialog(context: Context): Boolean = shouldShowAabFailureDialog(getPreferences(context))
    fun shouldShowAabFailureDialog(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_show_aab_failure_dialog", false)
    /**
     * Reads should_show_accounting_stock, which is separate from is_accounting_stock_enabled.
     */
    fun shouldShowAccountingStock(context: Context): Boolean = shouldShowAccountingStock(getPreferences(context))
    fun shouldShowAccountingStock(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_show_accounting_stock", false)
    /**
     * Reads should_show_apply_note with default false.
     */
    fun shouldShowApplyNote(context: Context): Boolean = shouldShowApplyNote(getPreferences(context))
    fun shouldShowApplyNote(prefs: SharedPreferences): Boolean = prefs.getBoolean("should_show_apply_note", false)
    /**
     * shouldShowImages, shouldShowItemImage, shouldShowItemImages and isItemImageEnabled all read
     * is_item_image_enabled.
     */
    fun shouldShowImages(context: Context): Boolean = shouldShowImages(getPreferences(context))
    fun shouldShowImages(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_image_enabled", false)
    fun shouldShowItemImage(context: Context): Boolean = shouldShowItemImage(getPreferences(context))
    fun shouldShowItemImage(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_image_enabled", false)
    fun shouldShowItemImages(context: Context): Boolean = shouldShowItemImages(getPreferences(context))
    fun shouldShowItemImages(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_item_image_enabled", false)
    @JvmStatic fun shouldShowTaxRegistrationList(context: Context): Boolean = shouldShowTaxRegistrationList(getPreferences(context))
    /**
     * Reads the same key as getBooleanPreference(prefs), so the two always agree.
     */
    fun shouldShowTaxRegistrationList(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_multi_tax_registration_supported", false)
    /**
     * Reads is_retainer_inv_enabled, like isBelreRaEnabled.
     */
    fun showRetainerInvoices(context: Context): Boolean = showRetainerInvoices(getPreferences(context))
    fun showRetainerInvoices(prefs: SharedPreferences): Boolean = prefs.getBoolean("is_retainer_inv_enabled", false)
    /**
     * Reads show_tax_summary with default false.
     */
    fun showTaxSummary(context: Context): Boolean = showTaxSummary(getPreferences(context))
    fun showTaxSummary(prefs: SharedPreferences): Boolean = prefs.getBoolean("show_tax_summary", false)
}
