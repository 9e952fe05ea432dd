package app.base.fragments

import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.modules.taxes.model.TaxSettings

/**
 * Drives the tax settings screen: loads the organisation's tax settings (with the regimes, accounts
 * and the edition's options the server sends beside them), the expense accounts and currencies some
 * editions need first, and saves the settings, the tax return settings or the tax preferences.
 */
class TaxSettingsPresenter : BasePresenter<TaxSettingsView>(), ApiResponseListener {

    var taxSettings: TaxSettings? = null
    var version: Version = Version.global
    /** The organisation's date format, in which the form shows and reads dates. */
    var dateFormat: String? = null
    /** The screen fills its date hints from it and sets it under this name: the date format. */
    var selectedDay: String?
        get() = dateFormat
        set(value) { dateFormat = value }
    /** Where the screen was opened from ("user_onboarding" when from the getting-started flow). */
    var source: String? = null

    var accounts: ArrayList<Account>? = null
    var taxRegimes: ArrayList<TaxRegimeTaxFactor>? = null
    var taxReturnType: String? = null
    var taxEntityId: String? = null
    var taxRegionParam: String? = null

    var isPurchaseTaxEnabled = false
    var isPurchaseReverseChargeAllowed = false
    var canOverrideSales = false
    var canOverridePurchase = false
    var isTaxReturnAllowed = false
    private var options = TaxSettingsOptions()
    private var wasRegistered = false

    class TaxSettingsOptions {
        @SerializedName("is_purchase_tax_enabled")
        var isPurchaseTaxEnabled = false
        @SerializedName("is_purchase_reverse_charge_allowed")
        var isPurchaseReverseChargeAllowed = false
        @SerializedName("can_override_sales_tax")
        var canOverrideSales = false
        @SerializedName("can_override_purchase_tax")
        var canOverridePurchase = false
        @SerializedName("is_tax_return_allowed")
        var isTaxReturnAllowed = false
        @SerializedName("is_tax_preferences_enabled")
        var isTaxPreferencesEnabled = false
        @SerializedName("is_tds_applicable")
        var isTdsAvailable = false
        @SerializedName("has_tds_sub_categories")
        var hasTdsSubCategories = false
        @SerializedName("is_tds_rounding_applicable")
        var isRoundingAvailable = false
        @SerializedName("has_cyla_rel")
        var hasUSCylaRel = false
        @SerializedName("has_vat_tax_reporting")
        var hasUSVATTaxReporting = false
        @SerializedName("has_only_tax_rate")
        var hasOnlyUSTaxRate = false
        @SerializedName("is_auto_populate_liability")
        var isAutoPopulateLiability = false
        @SerializedName("has_cfdi_option")
        var hasCFDIOption = false
        @SerializedName("tax_return_type")
        var taxReturnType: String? = null
        @SerializedName("tax_return_id")
        var taxEntityId: String? = null
        @SerializedName("tax_region")
        var taxRegion: String? = null
    }

    class TaxSettingsResponse {
        @SerializedName("tax_settings")
        var taxSettings: TaxSettings? = null
        @SerializedName("tax_settings_options")
        var options: TaxSettingsOptions? = null
        @SerializedName("tax_regimes")
        var taxRegimes: ArrayList<TaxRegimeTaxFactor>? = null
        @SerializedName("accounts")
        var accounts: ArrayList<Account>? = null
    }

    class AccountsResponse {
        @SerializedName("chartofaccounts")
        var accounts: ArrayList<Account>? = null
    }

    class CurrenciesResponse {
        @SerializedName("is_auto_exchange_rate_enabled")
        var isAutoExchangeRateEnabled = false
    }

    fun currentVersion(): Version = version

    /** The organisation is tax registered, as its synced preferences say. */
    fun isRegistered(): Boolean = mSharedPreference?.getBoolean("is_tax_registered", false) ?: false

    /** Tax is set up once the loaded (or saved) settings say the organisation is registered. */
    fun isTaxConfigured(): Boolean = taxSettings?.isTaxRegistered ?: isRegistered()

    fun taxRegistrationNumber(): String? = taxSettings?.taxRegNo

    /** The organisation's tax id as registered (blank when none). */
    fun getTaxId(): String = taxSettings?.taxRegNo ?: ""

    /** Reloads the tax settings from the server. */
    fun refreshTaxSettings() {
        mAPIRequestController.sendRequest(if (version == Version.global_moss) LOAD_MOSS else LOAD, additionalParams = "&formatneeded=true")
        mView?.showProgressBar(true)
    }

    /** The loaded regimes that apply to the given kind of entity (all of them when none is named). */
    fun loadRegimes(supportedEntries: String): ArrayList<TaxRegimeTaxFactor>? = taxRegimes?.let { regimes ->
        if (supportedEntries.isEmpty()) regimes
        else regimes.filterTo(ArrayList()) { it.supportedEntities.isNullOrEmpty() || it.supportedEntities!!.contains(supportedEntries) }
    }

    fun isVatReturnEnabled(): Boolean = isTaxReturnAllowed

    fun isTaxPreferencesEnabled(): Boolean = options.isTaxPreferencesEnabled

    fun isPurchaseReverseChargeApplicable(): Boolean = isPurchaseReverseChargeAllowed

    fun isTaxOverrideApplicable(): Boolean = canOverrideSales

    fun isPurchaseTaxOverrideApplicable(): Boolean = canOverridePurchase

    /** US organisations save here only when purchase tax is on; the others always may. */
    fun isEligibleVersion(): Boolean = version != Version.us || isPurchaseTaxEnabled

    fun showsSecondaryTaxFields(): Boolean = version == Version.uk || version == Version.germany

    /** Mexico's regimes name the kinds of contact they apply to. */
    fun showsExtraContactTypeOption(): Boolean = version == Version.mexico

    fun isTdsAvailable(): Boolean = options.isTdsAvailable

    fun hasTdsSubCategories(): Boolean = options.hasTdsSubCategories

    fun isRoundingAvailable(): Boolean = options.isRoundingAvailable

    /** The US tax options show once the organisation is registered. */
    fun shouldShowFailoverOptions(): Boolean = version == Version.us && isRegistered()

    fun hasUSCylaRel(): Boolean = options.hasUSCylaRel

    fun hasUSVATTaxReporting(): Boolean = options.hasUSVATTaxReporting

    fun hasOnlyUSTaxRate(): Boolean = options.hasOnlyUSTaxRate

    fun isAutoPopulateLiability(): Boolean = options.isAutoPopulateLiability

    fun hasCFDIOption(): Boolean = options.hasCFDIOption

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            LOAD, LOAD_MOSS -> {
                val result = ResponseJsonExtractor.extract<TaxSettingsResponse>(response)
                taxSettings = result.taxSettings ?: TaxSettings()
                wasRegistered = taxSettings?.isTaxRegistered ?: false
                result.taxRegimes?.let { taxRegimes = it }
                result.accounts?.let { accounts = it }
                result.options?.let { applyOptions(it) }
                mView?.showProgressBar(false)
                mView?.bindTaxSettings()
            }
            ACCOUNTS -> {
                accounts = ResponseJsonExtractor.extract<AccountsResponse>(response).accounts
                mView?.showProgressBar(false)
                mView?.bindTaxSettings()
            }
            CURRENCIES -> {
                val autoExchangeRate = ResponseJsonExtractor.extract<CurrenciesResponse>(response).isAutoExchangeRateEnabled
                mView?.showProgressBar(false)
                mView?.bindTaxSettings()
                if (autoExchangeRate) mView?.showAutoExchangeRateTaxAlert()
            }
            SAVE, SAVE_TAX_RETURN, SAVE_PREFERENCES -> {
                mView?.showProgressBar(false)
                val registered = taxSettings?.isTaxRegistered ?: false
                mSharedPreference?.edit()?.putBoolean("is_tax_registered", registered)?.apply()
                mView?.showMessage(response.message ?: "")
                // A change of registration changes what the organisation is: it is opened afresh.
                if (requestCode != SAVE_PREFERENCES && registered != wasRegistered) mView?.switchOrganization()
                else mView?.openTaxSettings()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    private fun applyOptions(it: TaxSettingsOptions) {
        options = it
        isPurchaseTaxEnabled = it.isPurchaseTaxEnabled
        isPurchaseReverseChargeAllowed = it.isPurchaseReverseChargeAllowed
        canOverrideSales = it.canOverrideSales
        canOverridePurchase = it.canOverridePurchase
        isTaxReturnAllowed = it.isTaxReturnAllowed
        taxReturnType = it.taxReturnType
        taxEntityId = it.taxEntityId
        taxRegionParam = it.taxRegion
    }

    companion object {
        const val CURRENCIES = 8
        const val LOAD = 379
        const val SAVE_TAX_RETURN = 391
        const val ACCOUNTS = 400
        const val LOAD_MOSS = 681
        const val SAVE = 682
        const val SAVE_PREFERENCES = 345
    }
}
