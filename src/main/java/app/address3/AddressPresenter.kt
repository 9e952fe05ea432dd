package app.address3

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.util.PreferenceUtil

/**
 * Presenter of the address form (AddressFragment): holds the addresses being edited and what the
 * caller asked for, loads countries (387) and the states of a country (386), and hands back the
 * address the contact-address update (427, sent by the form's save action) answers with.
 */
class AddressPresenter : BasePresenter<AddressCallbacks>(), ApiResponseListener {

    var billingAddress: Address? = null
    var shippingAddress: Address? = null
    var dispatcherAddress: Address? = null
    /** "only_billing_address", "only_shipping_address", "contact_additional_address", "dispatcher_address_type" or both. */
    var addressType: String = "billing_and_shipping_address"
    var contactId: String? = null
    /** True: an existing contact's address is updated on the server; false: the edited address only goes back to the caller. */
    var shouldSyncAddressToCloud: Boolean = true
    var isBillingAddressMandated: Boolean = false
    var isTaxAutomationApplicable: Boolean = false
    var isSalesTransaction: Boolean = true
    var isFromCxCreation: Boolean = false
    var isFromVendorCreation: Boolean = false
    @get:JvmName("countriesValue")
    var countries: ArrayList<Country>? = null
    /** The states last loaded for a country. */
    var contactDetails: ArrayList<CommonDetails>? = null

    /** The save sends the address to the server (an existing contact's address). */
    val isUpdateRequest: Boolean
        get() = shouldSyncAddressToCloud

    val isAddressMandatory: Boolean
        get() = isBillingAddressMandated

    /** Tax automation needs the country of the address that decides the tax checked. */
    val requiresValidation: Boolean
        get() = isTaxAutomationApplicable

    /** Sales taxes follow the shipping address, purchases the billing address. */
    val isShippingSelected: Boolean
        get() = isSalesTransaction

    /** The address carries the building-number fields (additional number, district). */
    val useFullFormat: Boolean
        get() = isBuildingNumberEnabled()

    class CountriesResponse {
        var countries: ArrayList<Country>? = null
    }

    class StatesResponse {
        var states: ArrayList<CommonDetails>? = null
    }

    fun getCountries(): ArrayList<Country>? = countries

    fun isShippingAddress(): Boolean = addressType == "only_shipping_address"

    /** The form edits the shipping address (the watcher's name for [isShippingAddress]). */
    fun isContactForm(): Boolean = isShippingAddress()

    /** The address the form edits: shipping or billing. */
    fun getCurrentAddress(): Address? = if (isShippingAddress()) shippingAddress else billingAddress

    fun isBuildingNumberEnabled(): Boolean = mSharedPreference.getBoolean("is_building_number_field_supported", false)

    fun isAddressVerificationEnabled(): Boolean = PreferenceUtil.isAddressVerificationEnabled(mSharedPreference)

    /**
     * Loads the states of [countryCode] into the picker the flags name ([isBilling], [isEditable],
     * [isDispatcher]: the order AddressCallbacks.showDetailsList reads them in).
     */
    fun loadStates(countryCode: String?, isBilling: Boolean, isEditable: Boolean, isDispatcher: Boolean) {
        if (countryCode.isNullOrEmpty()) return
        mView?.setFieldVisibility(true, isEditable, isDispatcher, isBilling)
        val flags = hashMapOf("is_billing" to isBilling, "is_editable" to isEditable, "is_dispatcher" to isDispatcher)
        mAPIRequestController.sendRequest(386, "", "&country_code=$countryCode", dataHash = flags)
    }

    /**
     * A country picked in one section (dispatcher, billing, else shipping): the section's address
     * takes it with its code, and that country's states are loaded for the section.
     */
    fun onCountrySelected(country: String, isBilling: Boolean, isEditable: Boolean, isDispatcher: Boolean) {
        val address = when {
            isDispatcher -> dispatcherAddress
            isBilling -> billingAddress
            else -> shippingAddress
        }
        val countryCode = countries?.firstOrNull { it.country == country }?.country_code
        address?.country = country
        address?.setCountryCode(countryCode)
        loadStates(countryCode, isBilling, isEditable, isDispatcher)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val holder = response as ResponseHolder
        when (requestCode) {
            387 -> {
                countries = BaseAppDelegate.gson.fromJson(holder.jsonString, CountriesResponse::class.java)?.countries
                mView?.setEditable(false)
                mView?.showCountries(countries)
            }
            386 -> {
                contactDetails = BaseAppDelegate.gson.fromJson(holder.jsonString, StatesResponse::class.java)?.states
                val isBilling = holder.dataHash?.get("is_billing") == true
                val isEditable = holder.dataHash?.get("is_editable") == true
                val isDispatcher = holder.dataHash?.get("is_dispatcher") == true
                mView?.setFieldVisibility(false, isEditable, isDispatcher, isBilling)
                mView?.showDetailsList(contactDetails, isEditable, isDispatcher, isBilling)
            }
            // The address checked (689, the form's Validate): verified only when the check says so, as ContactAddressPresenter reads it.
            689 -> {
                val verified = BaseAppDelegate.gson.fromJson(holder.jsonString, validation.ValidationResult::class.java)?.data?.isVerified() == true
                getCurrentAddress()?.addressVerificationStatus = if (verified) "verified" else "verification-failed"
                mView?.showProgressBar(false)
                mView?.showCompanyAddress(getCurrentAddress())
            }
            427 -> {
                mView?.showProgressBar(false)
                holder.message?.let { mView?.showMessage(it) }
                mView?.showDispatcherAddress(if (addressType == "dispatcher_address_type") dispatcherAddress
                    else if (isShippingAddress()) shippingAddress else billingAddress)
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        if (requestCode == 387) mView?.setEditable(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
