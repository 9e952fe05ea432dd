package com.zoho.invoice.modules.settings.organizationProfile

import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.organization.BusinessType
import com.zoho.invoice.model.organization.DateFormatDetails
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Currency

/**
 * Loads and saves the organisation profile: the organisation (request 613), the lists its form
 * picks from (countries 387; languages, time zones, field separators, industries and business
 * types 531; states 386; currencies 8), the save (609) and the logo's upload (138). Each answer
 * is handed to the view through the callback that fills the matching field.
 */
class OrganizationProfilePresenter : BasePresenter<OrganizationProfileCallbacks>(), ApiResponseListener {

    var orgDetails: OrgDetails? = null
    @get:JvmName("versionValue")
    var version: Version = Version.global
    var paramsToApply: Map<String, Any?> = emptyMap()
    /** The compliance field values while the save request is built. */
    var fieldValues: Map<String, String?> = emptyMap()

    var countries: ArrayList<Country>? = null
    var states: ArrayList<CommonDetails>? = null
    /** The cached states of the organisation's country, as the screen's start read them. */
    var stateList: ArrayList<CommonDetails>? = null
    /** The country whose states the screen read or asked for at its start (the preferences' before the organisation answers). */
    var statesCountry: String? = null
    var currencies: ArrayList<Currency>? = null
    var languages: ArrayList<CommonDetails>? = null
    var timeZones: ArrayList<CommonDetails>? = null
    var dateFormats: ArrayList<DateFormatDetails>? = null
    var fieldSeparators: ArrayList<String>? = null
    /** The industries the organisation may be in. */
    var autocompleteOptions: ArrayList<CommonDetails>? = null
    var businessType: BusinessType? = null

    class OrganizationResponse {
        @SerializedName("organization")
        var orgDetails: OrgDetails? = null
    }

    class CountriesResponse {
        var countries: ArrayList<Country>? = null
    }

    class StatesResponse {
        var states: ArrayList<CommonDetails>? = null
    }

    class CurrenciesResponse {
        var currencies: ArrayList<Currency>? = null
    }

    class ProfileMetaResponse {
        var languages: ArrayList<CommonDetails>? = null
        @SerializedName("timezones")
        var timeZones: ArrayList<CommonDetails>? = null
        @SerializedName("field_separators")
        var fieldSeparators: ArrayList<String>? = null
        var industries: ArrayList<CommonDetails>? = null
        @SerializedName("business_type")
        var businessType: BusinessType? = null
    }

    fun getVersion(): Version = version

    fun getOrgVersion(): Version = version

    /** Asks for the lists the form needs that are not loaded yet. */
    fun loadSettingsData() {
        if (countries == null) {
            mView?.setDirty(true)
            mAPIRequestController.sendGETRequest(COUNTRIES)
        } else {
            mView?.showContent()
        }
        // On the first load the screen asks for the meta along with the organisation.
        if (languages == null && orgDetails != null) {
            mAPIRequestController.sendGETRequest(PROFILE_META)
        } else if (languages != null) {
            showProfileMeta()
        }
    }

    /** Readies what the form shows once the organisation is known. */
    fun prepareData() {
        if (!autocompleteOptions.isNullOrEmpty()) {
            mView?.showAutocompleteOptions()
        }
    }

    /** The states of the country: those a change of country read, else those the screen read from the cache; true when there are any. */
    fun loadStates(countryCode: String?): Boolean {
        if (states == null && !countryCode.isNullOrBlank()) {
            states = stateList
        }
        return !states.isNullOrEmpty()
    }

    /** Reads the states of [country] as the screen's start does: the stored ones, the server's (386) when none are stored. */
    private fun readStates(country: String) {
        statesCountry = country
        states = mDataBaseAccessor.getListFromDatabase("states", filterValue = country) as? ArrayList<CommonDetails>
        if (!states.isNullOrEmpty()) {
            mView?.showError(country)
        } else {
            mAPIRequestController.sendGETRequest(STATES, "", "&country_code=$country&include_other_territory=false", dataHash = hashMapOf<String, Any>("country" to country))
            mView?.updateToolbar(true, false)
        }
    }

    fun isStateListSupported(country: String?): Boolean = !country.isNullOrBlank() && !states.isNullOrEmpty()

    fun getTimeZoneId(timeZone: String?): String? =
        timeZones?.firstOrNull { it.text == timeZone }?.id

    /** Tax IDs (EIN, UTR ...) are kept on the profile of these countries' organisations. */
    fun isTaxIdApplicable(): Boolean = version in TAX_ID_VERSIONS

    fun isTaxIdSupported(): Boolean = isTaxIdApplicable()

    fun isTaxIdEnabled(): Boolean = isTaxIdApplicable()

    /** The Direct Debit service user number is British. */
    fun isSunNumberSupported(): Boolean = version == Version.uk

    fun isServiceUserNumberEnabled(): Boolean = isSunNumberSupported()

    /** The typed country is checked against the known countries once they are loaded. */
    fun isLocationValidationRequired(): Boolean = !countries.isNullOrEmpty()

    fun isPortalFieldVisible(): Boolean = true

    /** The fiscal year row. */
    fun isDetailFieldVisible(): Boolean = true

    /** The inventory start date row: this app keeps no inventory. */
    fun isAdditionalFieldVisible(): Boolean = false

    /** An Indian organisation's country is bound to its GST registration. */
    fun isCountryEditable(): Boolean = version != Version.india

    /** The base currency can change only while the organisation has no transactions. */
    fun canLoadCurrencies(): Boolean = orgDetails?.isTransactionAvailable != true

    fun isLanguageSelectable(): Boolean = !languages.isNullOrEmpty()

    private fun showProfileMeta() {
        mView?.showEmptyState()
        if (fieldSeparators != null) mView?.onProfileSaved()
        prepareData()
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            ORGANIZATION -> {
                orgDetails = ResponseJsonExtractor.extract<OrganizationResponse>(response).orgDetails
                // The states the start read are those of the preferences' country, which an organisation opened before the
                // start's sync stored its own (or since moved) does not have: its own country's states are read then.
                orgDetails?.address?.country?.takeIf { it.isNotBlank() && it != statesCountry }?.let { readStates(it) }
                // The form shows the organisation once the meta (its time zones' names) is in too.
                if (languages != null) mView?.onInitialDataLoaded()
            }
            PROFILE_META -> {
                val meta = ResponseJsonExtractor.extract<ProfileMetaResponse>(response)
                languages = meta.languages ?: ArrayList()
                timeZones = meta.timeZones
                fieldSeparators = meta.fieldSeparators
                autocompleteOptions = meta.industries
                if (businessType == null) businessType = meta.businessType
                showProfileMeta()
                if (orgDetails != null) mView?.onInitialDataLoaded()
            }
            COUNTRIES -> {
                countries = ResponseJsonExtractor.extract<CountriesResponse>(response).countries ?: ArrayList()
                mView?.showContent()
            }
            STATES -> {
                // An answer for a country the form no longer shows (the start's, asked before the organisation's was known) is dropped.
                val country = response.dataHash?.get("country")?.toString()
                if (country != (orgDetails?.address?.country ?: statesCountry)) return
                states = ResponseJsonExtractor.extract<StatesResponse>(response).states ?: ArrayList()
                mView?.updateToolbar(false, !states.isNullOrEmpty())
                mView?.showError(country)
            }
            CURRENCIES -> {
                currencies = ResponseJsonExtractor.extract<CurrenciesResponse>(response).currencies
                mView?.refreshProfile()
            }
            SAVE -> {
                mView?.showProgressBar(false)
                orgDetails = ResponseJsonExtractor.extract<OrganizationResponse>(response).orgDetails ?: orgDetails
                // The server's word that the profile is saved, shown as a toast.
                mView?.setTitle(response.message ?: "")
            }
            LOGO -> {
                mView?.showProgressBar(false)
                // The cached logo gives way to the uploaded one, which the logo layout then shows.
                mView?.setSaveEnabled(true)
                mView?.setEditable(true)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        when (requestCode) {
            STATES -> mView?.updateToolbar(false, false)
            COUNTRIES -> mView?.setDirty(false)
            else -> {
                mView?.showProgressBar(false)
                mView?.handleNetworkError(response.errorCode, response.message)
            }
        }
    }

    companion object {
        const val CURRENCIES = 8
        const val STATES = 386
        const val COUNTRIES = 387
        const val PROFILE_META = 531
        const val SAVE = 609
        const val ORGANIZATION = 613
        const val LOGO = 138
        private val TAX_ID_VERSIONS = setOf(Version.us, Version.canada, Version.uk, Version.australia, Version.global, Version.global_moss, Version.eu, Version.germany)
    }
}
