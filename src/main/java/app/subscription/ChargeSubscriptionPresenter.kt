/*
 * Backs the add-charge screen for a subscription, holding the charge edit data, tax lists and
 * place-of-supply options the view reads. It registers itself as the network callback, so each
 * request's result arrives in notifySuccessResponse and is routed by request code. The response to
 * request 7 fills chargeSubscription. When the view reports the India version and the organisation
 * is tax registered, the form waits for loadStates, which reads India's states from the database
 * or requests them. getPlaceOfSupplyOptions builds the option list from chargeSubscription and the
 * view's version, and placeOfSupplyPosition finds the saved value in it.
 */
package app.subscription

import android.content.SharedPreferences
import android.os.Bundle

import api.deserializer.ChargeSubscriptionDeserializer

import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiRequestHelper.Companion.sendRequest
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor.Companion.getList
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxExemption

import database.DatabaseAccessor

import modules.subscription.model.ChargeSubscriptionEditpage
import modules.subscription.model.TaxRateDetails

/**
 * The view is reached through mView, which may be null, so every call to it is guarded.
 */
class ChargeSubscriptionPresenter(mBundle: Bundle, apPIRequestController: ZIApiController,
                                  dbAccessor: DatabaseAccessor, sharedPrefs: SharedPreferences,
                                  subscriptionEditpage: ChargeSubscriptionEditpage?) : BasePresenter<AddChargeView>(), ApiResponseListener {

    @JvmField
    val taxRegistered: Boolean
    @JvmField
    var entityId = ""
    @JvmField
    val currencyCode: String?
    @JvmField
    var chargeSubscription: ChargeSubscriptionEditpage? = null
    @JvmField
    var taxes = ArrayList<Tax>()
    @JvmField
    var taxExemptions = ArrayList<TaxExemption>()
    @JvmField
    var placeOfSupplyList = ArrayList<CommonDetails>()
    @JvmField
    var indiaStates = ArrayList<CommonDetails>()

    init {
        mAPIRequestController = apPIRequestController
        // Without this registration, request results would not reach notifySuccessResponse or
        // notifyErrorResponse.
        mAPIRequestController.setNetworkCallback(this)
        mDataBaseAccessor = dbAccessor
        mSharedPreference = sharedPrefs
        taxRegistered = mSharedPreference.getBoolean("is_tax_registered", false)
        // Falls back to an empty string when the bundle has no entity_id.
        entityId = mBundle.getString("entity_id", "")
        currencyCode = mBundle.getString("currency_code")

        if (subscriptionEditpage != null)
            this.chargeSubscription = subscriptionEditpage
    }

    fun loadStates() {
        // Once states are held, later calls skip the database and request and just show the form.
        if (indiaStates.size == 0) {
            // An empty result from the database sends request 386 below instead of showing the
            // form.
            val states = mDataBaseAccessor.getList("states", null, null, null, null, "India", null) as ArrayList<CommonDetails>
            if (states.size > 0) {
                this.indiaStates = states
                if (mView!=null){
                    mView!!.hideProgress()
                    mView!!.populateForm()
                }
            } else {
                // When request 386 succeeds, loadStates runs again and re-reads the database.
                mAPIRequestController.sendRequest(386, "", "&country_code=India&formatneeded=true", null, null, null, hashMapOf("country" to "India"), null, 0)
            }
        } else {
            if (mView!=null){
                mView!!.hideProgress()
                mView!!.populateForm()
            }
        }
    }

    val incomeAccounts: ArrayList<Account>
        get() = chargeSubscription?.incomeAccountsList ?: ArrayList()

    val unbilledEnabled: Boolean
        get() = mSharedPreference.getBoolean("is_unbilled_enabled", false)

    val placeOfSupplyPosition: Int
        get() {
            // The index counts the prompt and header rows, so with a prompt, an emirates header
            // and two emirates, a match on the second emirate returns 3; -1 means no row matches.
            for ((count, unit) in getPlaceOfSupplyOptions().withIndex()) {
                if (unit.id == chargeSubscription?.place_of_supply) {
                    return count
                }
            }
            return -1
        }

    /*
     * Builds the place of supply options for the current edition once and keeps them for later calls.
     */
    fun getPlaceOfSupplyOptions(): ArrayList<CommonDetails> {
        // The prompt row is always added, so after the first call the list is never empty and is
        // returned unchanged, even if chargeSubscription or indiaStates change later.
        if (placeOfSupplyList.size == 0) {
            val taxDetails = ArrayList<CommonDetails>()

            // The first row is the view's prompt with an empty id, so it is not a real choice.
            val selectone = mView?.getPlaceOfSupplyPrompt()
            var details = CommonDetails()
            details.id = ""
            details.text = selectone
            details.headerLabel = false
            taxDetails.add(details)

            // Without edit data, the list holds only the prompt row.
            when (chargeSubscription) {
                null -> {

                }
                else -> when (mView?.getVersion()) {
                    Version.uae -> {
                        // Adds an emirates header row with an empty id, then one selectable row
                        // per emirate, keyed by country_code.
                        chargeSubscription?.uae_emirates?.let { uaeEmirates ->
                            val uae = mView?.getEmiratesLabel()
                            details = CommonDetails()
                            details.id = ""
                            details.text = uae
                            details.headerLabel = true
                            taxDetails.add(details)

                            for (i in uaeEmirates) {
                                val countryCode = i.country_code
                                val country = i.country
                                details = CommonDetails()
                                details.id = countryCode
                                details.text = country
                                details.headerLabel = false
                                taxDetails.add(details)
                            }
                        }

                        // GCC member states are offered only when the tax treatment is not
                        // vat_registered.
                        if (chargeSubscription?.tax_treatment != "vat_registered") {
                            chargeSubscription?.gcccountries?.let { gccCountries ->
                                val gcc = mView?.getMemberStatesLabel()
                                details = CommonDetails()
                                details.id = ""
                                details.text = gcc
                                details.headerLabel = true
                                taxDetails.add(details)

                                for (i in gccCountries) {
                                    val countryCode = i.country_code
                                    val country = i.country
                                    details = CommonDetails()
                                    details.id = countryCode
                                    details.text = country
                                    details.headerLabel = false
                                    taxDetails.add(details)
                                }
                            }
                        }
                    }
                    // These versions list GCC countries directly, without a header row.
                    Version.saudiarabia, Version.bahrain -> {
                        chargeSubscription?.gcccountries?.let { gccCountries ->
                            for (i in gccCountries) {
                                val countryCode = i.country_code
                                val country = i.country
                                details = CommonDetails()
                                details.id = countryCode
                                details.text = country
                                details.headerLabel = false
                                taxDetails.add(details)
                            }
                        }
                    }
                    else -> {
                        // Every other version, India included, uses indiaStates as loaded at build
                        // time; if they are still empty, only the prompt remains.
                        taxDetails.addAll(indiaStates)
                    }
                }
            }

            this.placeOfSupplyList = taxDetails
        }
        return placeOfSupplyList
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            7 -> {
                // Uses ChargeSubscriptionDeserializer to read the response JSON into the edit page
                // model.
                this.chargeSubscription = GsonBuilder().registerTypeAdapter(ChargeSubscriptionEditpage::class.java, ChargeSubscriptionDeserializer()).create().fromJson(responseHolder.jsonString, ChargeSubscriptionEditpage::class.java)
                // The form is shown only after loadStates has the states, so the place-of-supply
                // list can include them.
                if (mView?.getVersion() == Version.india && taxRegistered)
                    loadStates()
                else {
                    if (mView!=null){
                        mView!!.hideProgress()
                        mView!!.populateForm()
                    }
                }
            }
            386 -> {
                loadStates()
            }
            143 -> {
                // Pulls the JSON out of the response holder before it is parsed into
                // TaxRateDetails.
                val jsonobject = ResponseJsonExtractor.extractJson(responseHolder, "json", TaxRateDetails::class.java, "classOfT", "json")
                val taxRateDetails: TaxRateDetails = BaseAppDelegate.gson.fromJson(jsonobject, TaxRateDetails::class.java)
                val taxId: String? = taxRateDetails.tax_rates.tax_id
                // The return sits in an inline lambda, so it leaves notifySuccessResponse at the
                // first tax whose id matches; if none match, nothing is selected.
                taxes.forEachIndexed { index, tax ->
                    if (tax.tax_id == taxId){
                        mView?.selectTax(index)
                        return
                    }
                }
            }
            144 -> {
                // The event is logged before the screen closes with the server's message.
                AnalyticsTracker.trackEvent("Add_Charge", "Subcriptions")
                if (mView!=null){
                    mView!!.finishWithMessage(responseHolder.message)
                }
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val responseHolder = response as ResponseHolder
        // All request codes share one error path, passing the error code and message to the view.
        mView?.onError(responseHolder.errorCode, responseHolder.message)
    }
}
