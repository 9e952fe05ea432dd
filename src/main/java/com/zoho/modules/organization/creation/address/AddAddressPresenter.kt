package com.zoho.modules.organization.creation.address

import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import app.addressdetails.AddressDetailsBottomSheet
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.settings.CountrySettings
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.organization.creation.CreateOrganizationPresenter
import com.zoho.zsm.R
import database.DatabaseAccessor
import dialog.BundleKeys

/**
 * Drives the address form: the address being edited, the countries it may be placed in (handed
 * in by the caller, else fetched) and the states of the chosen country. The name lists run
 * parallel to the lists they are made from. What it holds survives recreation through
 * getSaveBundle().
 */
class AddAddressPresenter(
    apiRequestController: ZIApiController,
    dataBaseAccessor: DatabaseAccessor,
    sharedPreferences: SharedPreferences,
    savedState: Bundle?
) : BasePresenter<AddressDetailsBottomSheet>(), ApiResponseListener {

    var mAddressDetails: Address? = null

    /** The fields of the address as the form opened with it, to tell whether anything was changed. */
    private var openedFields: ArrayList<String>? = null

    var countries: ArrayList<CountrySettings>? = null
    var selectedCountry: CountrySettings? = null
    var states: ArrayList<CommonDetails>? = null
    private var statesCountry: String? = null

    val mCountrySpinnerData = ArrayList<String>()
    val mCountrySearchData = ArrayList<String>()
    val mStateSpinnerData = ArrayList<String>()

    /** Mexico's addresses need a five-digit postal code. */
    var isZIPMandated = false

    /** The country list is opened as soon as the countries arrive. */
    private var showCountriesWhenLoaded = false

    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = dataBaseAccessor
        mSharedPreference = sharedPreferences
        if (savedState != null) {
            mAddressDetails = savedState.getSerializable("address") as? Address
            openedFields = savedState.getStringArrayList("opened_fields")
            @Suppress("UNCHECKED_CAST")
            countries = savedState.getSerializable("countries") as? ArrayList<CountrySettings>
            @Suppress("UNCHECKED_CAST")
            states = savedState.getSerializable("states") as? ArrayList<CommonDetails>
            statesCountry = savedState.getString("states_country")
            fillCountryNames()
            fillStateNames()
        }
    }

    fun getSaveBundle(): Bundle = Bundle().apply {
        putSerializable("address", mAddressDetails)
        putStringArrayList("opened_fields", openedFields)
        putSerializable("countries", countries)
        putSerializable("states", states)
        putString("states_country", statesCountry)
    }

    /** Takes the address and the country settings the caller opened the form with. */
    fun updateBasicDetails(bundle: Bundle?) {
        if (mAddressDetails == null) {
            val address = bundle?.getSerializable("address") as? Address ?: Address()
            mAddressDetails = address
            openedFields = addressFields(address.streetOne, address.streetTwo, address.zip, address.city, address.country, address.state)
        }
        if (countries == null) {
            @Suppress("UNCHECKED_CAST")
            countries = bundle?.getSerializable(BundleKeys.countryVersion2) as? ArrayList<CountrySettings>
            fillCountryNames()
        }
    }

    private fun fillCountryNames() {
        mCountrySpinnerData.clear()
        countries?.forEach { mCountrySpinnerData.add(it.getCountry() ?: "") }
        // The address's own country is offered first.
        mCountrySearchData.clear()
        mAddressDetails?.country?.takeIf { it in mCountrySpinnerData }?.let { mCountrySearchData.add(it) }
    }

    private fun fillStateNames() {
        mStateSpinnerData.clear()
        states?.forEach { mStateSpinnerData.add(it.text ?: "") }
    }

    /** The country can be changed only when there is another one to choose. */
    fun canUpdateBusinessLocation(country: String): Boolean =
        mCountrySpinnerData.isEmpty() || mCountrySpinnerData.any { it != country }

    fun updateSelectedCountryDetails(country: String) {
        selectedCountry = countries?.firstOrNull { it.getCountry().equals(country, ignoreCase = true) }
        isZIPMandated = selectedCountry?.getVersion() == Version.mx.toString()
    }

    /** States of these countries are picked from the list only; elsewhere any state may be typed. */
    fun isStatesDropdownView(country: String): Boolean =
        countries?.firstOrNull { it.getCountry().equals(country, ignoreCase = true) }?.getVersion() in
            listOf(Version.india.toString(), Version.us.toString(), Version.uae.toString(), Version.australia.toString(), Version.canada.toString(), Version.mx.toString())

    /** Loads the states of the country, unless they are already held. */
    fun getStates(country: String) {
        if (statesCountry == country && states != null) {
            fillStateNames()
            return
        }
        states = null
        statesCountry = country
        mStateSpinnerData.clear()
        val params = "&country_code=$country&include_other_territory=false"
        mAPIRequestController.sendRequest(CreateOrganizationPresenter.STATES_REQUEST, "", params, dataHash = hashMapOf("country" to country))
        mView?.setStateLoading(true, true)
    }

    fun getStateNameFromStateCode(stateCode: String?): String =
        states?.firstOrNull { it.id == stateCode }?.text ?: ""

    fun getStateCodeFromStateName(stateName: String?): String? =
        states?.firstOrNull { it.text == stateName }?.id

    /** Opens the country list, fetching the countries first when none are held. */
    fun preparePostLoadActionToFetchCountries() {
        if (mCountrySpinnerData.isNotEmpty()) {
            mView?.showSpinner("countries")
        } else {
            showCountriesWhenLoaded = true
            mAPIRequestController.sendRequest(CreateOrganizationPresenter.COUNTRIES_REQUEST, "", "")
        }
    }

    /** True when any field differs from the address the form opened with. */
    fun checkUnsavedChanges(
        streetOne: CharSequence?,
        streetTwo: CharSequence?,
        zip: CharSequence?,
        city: CharSequence?,
        country: CharSequence?,
        state: CharSequence?
    ): Boolean {
        val now = addressFields(streetOne, streetTwo, zip, city, country, state)
        return now != (openedFields ?: addressFields(null, null, null, null, null, null))
    }

    private fun addressFields(vararg fields: CharSequence?): ArrayList<String> =
        fields.mapTo(ArrayList()) { it?.toString()?.trim() ?: "" }

    /** Asks before the form is left with unsaved changes; leaving closes the screen. */
    fun preparePostLoadActionToShowDiscardBClickListener() {
        val view = mView ?: return
        DialogUtils.showAlertDialogWithResIds(
            view.mActivity,
            view.getString(R.string.zb_leave_this_page),
            view.getString(R.string.zb_leave_this_page_desc),
            R.string.zb_leave,
            R.string.zohoinvoice_android_common_cancel,
            DialogInterface.OnClickListener { _, _ -> view.mActivity.finish() }
        )
    }

    /** The address needs a country; a Mexican one needs a five-digit postal code. */
    fun validateAddress(): Boolean {
        val address = mAddressDetails ?: return false
        if (address.country.isNullOrBlank()) return false
        return !isZIPMandated || (address.zip?.trim()?.length ?: 0) == 5
    }

    /** A new country makes the postal code entered for the old one meaningless. */
    fun updateViewForPostalCodeValidation(resetPostalCode: Boolean) {
        if (resetPostalCode) {
            mAddressDetails?.zip = ""
        }
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        when (requestCode) {
            CreateOrganizationPresenter.COUNTRIES_REQUEST -> {
                countries = ResponseJsonExtractor.extract<CreateOrganizationPresenter.SignupMeta>(response).countries ?: ArrayList()
                fillCountryNames()
                if (showCountriesWhenLoaded) {
                    showCountriesWhenLoaded = false
                    mView?.showSpinner("countries")
                }
            }
            CreateOrganizationPresenter.STATES_REQUEST -> {
                states = ResponseJsonExtractor.extract<CreateOrganizationPresenter.StatesResponse>(response).states ?: ArrayList()
                fillStateNames()
                mView?.setStateLoading(false, false)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        if (requestCode == CreateOrganizationPresenter.STATES_REQUEST) {
            states = ArrayList()
            statesCountry = null
            fillStateNames()
            mView?.setStateLoading(false, false)
        }
        showCountriesWhenLoaded = false
        mView?.onNetworkError(response.errorCode, response.message ?: "")
    }
}
