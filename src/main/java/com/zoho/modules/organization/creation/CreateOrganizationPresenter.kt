package com.zoho.modules.organization.creation

import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.settings.CountrySettings
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.Currency
import java.util.Locale

/**
 * Drives the create-organisation screen: fetches what the sign-up form offers (countries with
 * their settings, currencies, time zones, languages, industries, and the organisation the user
 * signed up with), the states of the chosen country, and creates the organisation.
 * The name lists run parallel to the lists they are made from.
 */
class CreateOrganizationPresenter : BasePresenter<OrganizationCreationView>(), ApiResponseListener {

    lateinit var countryNames: ArrayList<String>
    lateinit var countrySuggestions: ArrayList<String>
    lateinit var timeZoneNames: ArrayList<String>
    lateinit var stateNames: ArrayList<String>
    lateinit var industryNames: ArrayList<String>
    lateinit var currencyNames: ArrayList<String>
    lateinit var languageNames: ArrayList<String>
    lateinit var address: Address

    var countrySettingsList: ArrayList<CountrySettings>? = null
    var orgDetails: OrgDetails? = null
    var vatRegisteredDate: String? = null
    var currencies: ArrayList<Currency>? = null
    var timeZones: ArrayList<CommonDetails>? = null
    var languages: ArrayList<CommonDetails>? = null
    var industries: ArrayList<CommonDetails>? = null
    var states: ArrayList<CommonDetails>? = null
    var selectedCountry: CountrySettings? = null

    /** What the sign-up meta request answers. */
    class SignupMeta {
        var countries: ArrayList<CountrySettings>? = null
        var currencies: ArrayList<Currency>? = null
        @SerializedName("timezones")
        var timeZones: ArrayList<CommonDetails>? = null
        var languages: ArrayList<CommonDetails>? = null
        var industries: ArrayList<CommonDetails>? = null
        @SerializedName("organization")
        var orgDetails: OrgDetails? = null
    }

    class StatesResponse {
        var states: ArrayList<CommonDetails>? = null
    }

    class OrganizationResponse {
        @SerializedName("organization")
        var orgDetails: OrgDetails? = null
    }

    fun fetchOrgDetails() {
        mView?.setToggles(true, false)
        mAPIRequestController.sendRequest(COUNTRIES_REQUEST, "", "&include_signup_meta=true")
    }

    /** The saved lists are back after the screen was recreated: the picker names are made again. */
    fun restoreSavedData() {
        fillNames()
    }

    /** Sends the organisation the form describes (JSON) to be created. */
    fun createOrganization(orgJson: String) {
        mView?.setToggles(true, true)
        mAPIRequestController.sendPOSTRequest(CREATE_ORGANIZATION_REQUEST, "", "", dataHash = hashMapOf("json" to orgJson))
    }

    fun getOrgName(): String? = orgDetails?.name

    /** The country the user signed up from, else the device's country. */
    fun getDefaultCountry(): String =
        orgDetails?.country?.takeIf { it.isNotBlank() } ?: Locale.getDefault().displayCountry

    /** Industries are asked for once the sign-up meta offers any. */
    fun shouldShowIndustry(): Boolean = !industries.isNullOrEmpty()

    /** The regional preferences (currency, time zone, fiscal year) sit in the form itself. */
    fun useNewLayout(): Boolean = true

    /** India's organisations keep the rupee; every other country may pick its currency. */
    fun isCurrencyEditable(): Boolean = selectedCountry?.getVersion() != Version.india.toString()

    fun onCountrySelected(country: String) {
        stateNames.clear()
        states = null
        languageNames.clear()
        languages?.forEach { languageNames.add(it.text ?: "") }
        mView?.setOrgName(languageNames.firstOrNull() ?: "")
    }

    fun showStates() {
        stateNames.clear()
        states?.forEach { stateNames.add(it.text ?: "") }
        mView?.setOrgField("states", false)
    }

    /** States of these countries are picked from the list only; elsewhere any state may be typed. */
    fun isStatesDropdownView(country: String): Boolean =
        countrySettingsList?.firstOrNull { it.getCountry().equals(country, ignoreCase = true) }?.getVersion() in
            listOf(Version.india.toString(), Version.us.toString(), Version.uae.toString(), Version.australia.toString(), Version.canada.toString(), Version.mx.toString())

    fun getStateNameFromStateCode(stateCode: String?): String =
        states?.firstOrNull { it.id == stateCode }?.text ?: ""

    private fun fillNames() {
        countryNames.clear()
        countrySettingsList?.forEach { countryNames.add(it.getCountry() ?: "") }
        currencyNames.clear()
        currencies?.forEach { currencyNames.add("${it.currency_code} - ${it.currency_name}") }
        timeZoneNames.clear()
        timeZones?.forEach { timeZoneNames.add(it.text ?: "") }
        industryNames.clear()
        industries?.forEach { industryNames.add(it.text ?: "") }
        // The country the user signed up from is offered first.
        countrySuggestions.clear()
        getDefaultCountry().takeIf { it in countryNames }?.let { countrySuggestions.add(it) }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            COUNTRIES_REQUEST -> {
                val meta = ResponseJsonExtractor.extract<SignupMeta>(response)
                countrySettingsList = meta.countries ?: ArrayList()
                currencies = meta.currencies
                timeZones = meta.timeZones
                languages = meta.languages
                industries = meta.industries
                orgDetails = meta.orgDetails ?: orgDetails
                fillNames()
                mView?.setToggles(false, false)
                mView?.showLoading()
            }
            STATES_REQUEST -> {
                states = ResponseJsonExtractor.extract<StatesResponse>(response).states ?: ArrayList()
                showStates()
            }
            CREATE_ORGANIZATION_REQUEST -> {
                val organization = ResponseJsonExtractor.extract<OrganizationResponse>(response).orgDetails
                if (organization != null) {
                    orgDetails = organization
                    mView?.showOrgDetails(organization)
                } else {
                    mView?.setToggles(false, false)
                }
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        when (requestCode) {
            STATES_REQUEST -> {
                states = ArrayList()
                showStates()
            }
            else -> {
                mView?.setToggles(false, false)
                mView?.setFieldError(response.errorCode, response.message ?: "")
            }
        }
    }

    companion object {
        const val STATES_REQUEST = 386
        const val COUNTRIES_REQUEST = 387
        /** POST organizations (the organisations list's id, sent as a POST). */
        const val CREATE_ORGANIZATION_REQUEST = 51
    }
}
