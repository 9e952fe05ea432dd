/*
 * Holds the state of a subscription being created or edited, reads payment options and tax
 * settings for the preview screens, and saves the subscription. saveSubscription sends the edit
 * page's JSON as a PUT for an existing record or a POST for a new one, both under tag 104; the
 * controller then calls notifySuccessResponse, which parses the result with
 * SubscriptionDetailsDeserializer and hands it to the view. The lateinit fields must be assigned
 * before the methods that read them run.
 */
package app.subscription.preview

import android.content.SharedPreferences
import android.text.TextUtils
import api.deserializer.SubscriptionDetailsDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import database.DatabaseAccessor
import modules.subscription.model.CreditCards
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage
import modules.subscription.model.SubscriptionObj

class SubscriptionDetailsPresenter() : BasePresenter<SubscriptionDetailsView>(), ApiResponseListener {

    lateinit var subscriptionEditpage: SubscriptionEditpage
    lateinit var recordId: String
    var isEditMode: Boolean = false
    var source: String? = null
    lateinit var subscription: SubscriptionDetails
    lateinit var version: Version

    /**
     * Only this constructor wires the controller, preferences and version; the empty primary
     * constructor leaves them unset.
     */
    constructor(apiRequestController: ZIApiController, sharedPreferences: SharedPreferences, dataBaseAccessor: DatabaseAccessor, version: Version) : this() {
        mAPIRequestController = apiRequestController
        apiRequestController.setNetworkCallback(this)
        mSharedPreference = sharedPreferences
        mDataBaseAccessor = dataBaseAccessor
        this.version = version
    }

    override fun notifyErrorResponse(urlTagId: Int?, response: Any?, requestTag: String) {
        (response as ResponseHolder).let {
            mView?.onNetworkError(it.errorCode, it.message)
        }
    }

    override fun notifySuccessResponse(urlTagId: Int?, response: Any?) {
        (response as ResponseHolder).let {
            // The tag is not checked, so every success response is parsed as a SubscriptionObj.
            val tempSubObj: SubscriptionObj = GsonBuilder()
                    .registerTypeAdapter(SubscriptionObj::class.java,
                            SubscriptionDetailsDeserializer())
                    .create()
                    .fromJson(it.jsonString, SubscriptionObj::class.java)
            mView?.onSubscriptionSaved(tempSubObj.subscription)
        }
    }

    fun getCards(): ArrayList<CreditCards> {
        // When the customer or its list is null a new empty list is returned, so items added to it
        // do not reach the model.
        val cards: ArrayList<CreditCards> = subscriptionEditpage
                .customer?.cards ?: arrayListOf()
        return cards
    }

    fun getBankAccounts(): ArrayList<CreditCards> {
        return subscriptionEditpage.customer?.bank_accounts
                ?: arrayListOf()
    }

    fun getPaypalAccounts(): ArrayList<CreditCards> {
        return subscriptionEditpage.customer?.paypal_accounts
                ?: arrayListOf()
    }

    fun getIsTaxRegistered(): Boolean {
        // Only the mx version reads the stored flag, defaulting to false; every other version
        // reports not registered.
        return if (version == Version.mx) {
            mSharedPreference.getBoolean("is_tax_registered", false)
        } else false
    }

    /**
     * Requires auto_collect to be exactly false, so null fails; for example edit mode,
     * auto_collect false, status live and null unbilled items gives true. The chain stops at
     * isEditMode false before touching the lateinit fields.
     */
    val isPlanChangeAllowed: Boolean
        get() = isEditMode
                && subscriptionEditpage.subscription?.auto_collect == false
                && subscription.status == "live"
                && (subscription.unbilled_charge_items?.size ?: 0) == 0

    fun saveSubscription() {
        mView?.showProgress()
        val bodyParams = HashMap<String, Any?>()
                .apply {
                    put("raw_json", subscriptionEditpage
                            .getResultJsonString(mSharedPreference, isEditMode))
                    put("isEdit", !isEditMode)
                    if (!TextUtils.isEmpty(source)) {
                        put("source", source)
                    }
                }

        // An existing record is updated, otherwise a new one is created
        if (!TextUtils.isEmpty(recordId)) {
            mAPIRequestController.sendPUTRequest(104,
                    recordId,
                    "&formatneeded=true",
                    dataHash = bodyParams)
        } else {
            mAPIRequestController.sendPOSTRequest(104,
                    "",
                    "&formatneeded=true",
                    dataHash = bodyParams)
        }
    }
}
