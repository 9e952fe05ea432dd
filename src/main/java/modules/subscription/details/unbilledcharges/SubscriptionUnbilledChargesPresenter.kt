/*
 * Loads one unbilled charge for a subscription line item, waives it with a reason, and passes
 * server replies to the attached view. Both request methods use the lateinit lineItemId as the
 * request path, so it must be set before either is called. Replies come back through the
 * ApiResponseListener callbacks, which branch on request code. Code 168 fills unBilledCharge, 169
 * reads an invoice id from the returned transaction, and 171 stops loading and shows the server
 * message.
 */
package modules.subscription.details.unbilledcharges

import com.google.gson.GsonBuilder
import app.subscription.model.UnbilledChargeInfo
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.transaction.TransactionObj
import app.response.dispatch.JsonParserFactory
import modules.subscription.model.unbilledcharge.UnBilledCharge
import org.json.JSONObject

class SubscriptionUnbilledChargesPresenter: BasePresenter<UnbilledChargesCallbacks>(), ApiResponseListener {
    /**
     * Stays null until a 168 reply is parsed, and each later reload replaces it.
     */
    var unBilledCharge: UnBilledCharge? = null
    lateinit var lineItemId: String

    /** The subscription whose unbilled charges are billed (request 169). */
    var subscriptionId: String = ""

    /**
     * The empty state is shown before the request is sent; the 168 reply then calls onRetry and
     * showLoading.
     */
    fun loadUnbilledCharge() {
        mView?.showEmptyState()

        ApiRequestHelper.sendGetRequest(
            mAPIRequestController,
            168,
            lineItemId,
            "&formatneeded=true",
            null,null,null,null,null,0
        )
    }

    /**
     * The reason is wrapped in a JSON object under the form key "json", so reason "dup" sends
     * json={"reason":"dup"}. The path is this presenter's lineItemId, and itemID goes only as the
     * action.
     */
    fun waiveOfUnBilledCharges(itemID: String, reason: String) {
        val jsonObject = JSONObject()
        jsonObject.put("reason", reason)
        val params = HashMap<String, String>()
        params["json"] = jsonObject.toString()
        ApiRequestHelper.sendPostRequest(mAPIRequestController, 171, lineItemId, action = itemID, dataHash = params)
    }

    /**
     * Expects errorCode to be a ResponseHolder and passes its code and message on unchanged;
     * unlike the success path, it does not check whether the view is attached.
     */
    override fun notifyErrorResponse(requestCode: Int?, errorCode: Any?, requestTag: String) {
        val responseHolder = errorCode as ResponseHolder
        mView?.onActionError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        // A reply that arrives after the view detaches is dropped entirely, so unBilledCharge is
        // not updated in that case.
        if (isViewAttached()){
            when(requestCode){
                168 -> {
                    val json = ResponseJsonExtractor.extractJson(
                        responseHolder, "json",
                        UnbilledChargeInfo::class.java, "classOfT", "json"
                    )
                    unBilledCharge = BaseAppDelegate.gson.fromJson(json, UnbilledChargeInfo::class.java).unbilledCharge
                    mView?.onRetry()
                    mView?.showLoading()
                }
                169 -> {
                    val json = ResponseJsonExtractor.extractJson(
                        responseHolder, "json",
                        TransactionObj::class.java, "classOfT", "json"
                    )
                    val responseObj = JsonParserFactory.buildGson(
                        "invoices", TransactionObj::class.java,
                        GsonBuilder(),
                        TransactionObj::class.java
                    ).fromJson(json, TransactionObj::class.java)

                    // Stays empty when the transaction or its invoice_id is null, and showMessage
                    // then receives "".
                    var invoiceId: String = ""
                    responseObj.transaction?.let {
                        invoiceId = it.invoice_id ?: ""
                    }
                    mView?.showMessage(invoiceId)
                    mView?.showError(responseHolder.message)
                }
                171 -> {
                    mView?.hideLoading()
                    mView?.showError(responseHolder.message)
                }
            }
        }
    }

}
