/*
 * Drives the card screen: it loads a customer's card setup, stores or edits a card, or charges
 * chosen invoices to it, and passes each server answer to the view. Callers set customerId,
 * moduleName, isEdit, isCollect and, for edits, cardId first; createCard keeps the ChargeCustomer
 * that submitPayment and saveCard turn into JSON. Requests go out as code 28 or 29, and
 * notifySuccessResponse acts by code while notifyErrorResponse takes every failure.
 */
package app.ui.view

import android.text.TextUtils
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.invoices.CreditCard
import com.zoho.invoice.clientapi.payments.ChargeCustomer
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.CountryListObject
import com.zoho.invoice.model.common.CreditCardObject
import com.zoho.invoice.model.payments.CardCreation
import com.zoho.zsm.BuildConfig

class CardPaymentPresenter : BasePresenter<ProgressAndErrorView>(), ApiResponseListener {
    var customerId: String? = null
    var moduleName: String? = null
    var cardId: String? = null
    var cardDetails: CreditCardObject? = null
    /**
     * In saveCard, true sends a PUT to card/cardId and false sends a POST to card.
     */
    var isEdit = false
    var pendingMessage: String? = null
    /**
     * When true, createCard charges the given invoices through submitPayment instead of saving the
     * card.
     */
    var isCollect = false

    var countries: ArrayList<Country>? = null

    /**
     * Set by createCard and read by submitPayment and saveCard; while it is null they build no
     * JSON and send nothing.
     */
    var chargeCustomer: ChargeCustomer? = null

    /** The charge screen's (CardPaymentFragment) names: its customer, its module and the answer of 28. */
    var contactId by ::customerId
    /**
     * Each alias delegates to the property it names, so writing module writes moduleName; there is
     * one stored value.
     */
    var module by ::moduleName
    var creditCardObject by ::cardDetails
    /**
     * Read afresh from cardDetails on each access, so it stays null until the 28 answer is parsed.
     */
    val creditCardList: ArrayList<CreditCard>?
        get() = cardDetails?.cards

    /** The transaction the charge screen charges (340, "forcepay"), its payment and customer's name. */
    var entityId: String? = null
    var transactionId: String? = null
    var paymentId: String? = null
    var contactName: String? = null

    var selectedCountryCode: String = ""

    companion object {
        private val URL = if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") "collect" else "onlinepayments/synchronous"
        private val MODULE_ONLINE_PAYMENTS = "invoices"
        private val MODULE_CONTACTS = "contacts"
        private val KEY_JSON = "json"
        const val CATEGORY = "add_credit_card"
        private val ACTION_ADD_CARD = "create_card"
    }

    /** The invoices a charge pays (their ids); none when a card is only stored. */
    var itemList: ArrayList<String>? = null

    /** Asks for what adding a card needs: the gateways and the address verification (answer 28). */
    fun loadCardDetails() {
        mView?.showProgressBar(true)
        // customerId must be set first, since it is turned into text for the request.
        ApiRequestHelper.sendRequest(mAPIRequestController, 28, customerId.toString(), module = MODULE_CONTACTS)
    }

    /** Stores the card; when collecting, charges it for the invoices in items instead. */
    fun createCard(charge: ChargeCustomer?, items: ArrayList<String>?) {
        chargeCustomer = charge
        if (isCollect) {
            charge?.invoiceIds = items
            submitPayment(false)
        } else {
            saveCard()
        }
    }

    fun submitPayment(fromEmail: Boolean?) {
        // A null or empty JSON skips the request and leaves the progress bar untouched.
        val json = chargeCustomer?.constructJson(true,fromEmail)
        if (!TextUtils.isEmpty(json)) {
            val data = HashMap<String, String>()
            data[KEY_JSON] = json.toString()
            mView?.showProgressBar(true)
            // The charge reuses code 29, so its answer takes the same success branch as a saved
            // card.
            ApiRequestHelper.sendPostRequest(mAPIRequestController, 29,customerId.toString(), null, null, null, URL, data,
                MODULE_ONLINE_PAYMENTS, 28)

        }
    }

    fun saveCard() {
        val json = chargeCustomer?.constructJson(false,false)
        if (TextUtils.isEmpty(json)) return
        val data = HashMap<String, String>()
        data[KEY_JSON] = json.toString()

        if (!isEdit) {
            ApiRequestHelper.sendPostRequest(mAPIRequestController, 29,customerId.toString(), null, null, null, "card", data,
                MODULE_CONTACTS, 28)

        } else {
            // Editing names the card in the path: cardId 42 gives action card/42. Either request
            // is queued before the progress bar shows.
            ApiRequestHelper.sendPutRequest(mAPIRequestController, 29,customerId.toString(), action = "card/$cardId", dataHash = data,
                module = MODULE_CONTACTS)

        }
        mView?.showProgressBar(true)
    }

    override fun notifyErrorResponse(requestCode: Int?, jobj: Any?, requestTag: String) {
        // Both listener methods assume the answer is a ResponseHolder; any other type fails the
        // cast.
        val responseHolder = jobj as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode,responseHolder.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, jobj: Any?) {
        val responseHolder = jobj as ResponseHolder
        if (requestCode == null)
            return
        // Codes other than 28, 29, 340 and 387 match no branch and are ignored.
        when (requestCode) {
            // card details loaded
            28 -> {
                // Storing this also updates creditCardObject and creditCardList, which both read
                // cardDetails.
                cardDetails = mAPIRequestController.getResultObjfromJson(responseHolder.jsonString,
                    CreditCardObject::class.java)
                mView?.showProgressBar(false)
                mView?.showEmptyView()
            }
            // card saved
            29 -> {
                val creditCardObject = mAPIRequestController.getResultObjfromJson(responseHolder.jsonString,
                    CardCreation::class.java)
                mView?.let {
                    val cardList: ArrayList<CreditCard>? = creditCardObject.cards
                    cardList?.get(0)
                    it.hideEmptyView()
                }
                mView?.showMessage(responseHolder.message)
                val data = HashMap<String, String>()
                data["module"] = moduleName.toString()
                AnalyticsTracker.track(CATEGORY, ACTION_ADD_CARD, data)
            }
            // the transaction charged to the chosen card
            340 -> {
                mView?.showProgressBar(false)
                mView?.showMessage(responseHolder.message)
            }
            // country list loaded
            387 -> {

                // The country list is taken from the holder's json, parsed with the shared Gson,
                // and its results kept in countries.
                val json = ResponseJsonExtractor.extractJson( responseHolder, "json", CountryListObject::class.java, "classOfT", "json")

                val countryListObject = BaseAppDelegate.gson.fromJson(json, CountryListObject::class.java)
                countries = countryListObject.results
                mView?.setLoading(false)
                mView?.hideContent()
            }
        }
    }
}
