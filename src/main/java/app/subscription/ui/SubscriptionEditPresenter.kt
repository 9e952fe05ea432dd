/*
 * Presenter for a subscription edit screen that sends requests through a ZIApiController and turns
 * the responses into view calls. The constructor registers it as that controller's network
 * callback, so every success and error for the controller arrives here. Request 92 parses the
 * customer's edit page and tells the view a customer is selected. Requests 104 and 99 both parse a
 * subscription: 104 reports it as saved, and 99 opens a preview with the edit page attached.
 * Errors hide progress and forward the error code and message.
 */
package app.subscription.ui

import android.os.Bundle
import api.deserializer.SubscriptionDetailsDeserializer
import api.deserializer.SubscriptionEditpageDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import modules.subscription.model.SubscriptionEditpage
import modules.subscription.model.SubscriptionObj

class SubscriptionEditPresenter(bundle: Bundle?, apiRequestController: ZIApiController, editpage: SubscriptionEditpage?) : BasePresenter<SubscriptionView>(),
    ApiResponseListener {

    /**
     * Comes either from the constructor or from a 92 response. Request 99 puts it in the preview
     * bundle, and SaveSubscriptionClickListener builds its request body from it.
     */
    var subscriptionEditpage: SubscriptionEditpage? = null
    var fromContactDetails: Boolean = false
    var contactId: String = ""

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The response is cast without a check, so anything other than a ResponseHolder throws
        // here.
        val error = response as ResponseHolder
        mView?.hideProgress()
        mView?.onNetworkError(error.errorCode, error.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val res = response as ResponseHolder
        when (requestCode) {
            92 -> {
                val gson =
                    GsonBuilder().registerTypeAdapter(
                        SubscriptionEditpage::class.java,
                        SubscriptionEditpageDeserializer()
                    ).create()
                subscriptionEditpage =
                    gson.fromJson(res.jsonString, SubscriptionEditpage::class.java)
                mView?.hideProgress()
                mView?.onCustomerSelected()
            }
            104 -> {
                val subscription = GsonBuilder().registerTypeAdapter(
                    SubscriptionObj::class.java, SubscriptionDetailsDeserializer()
                ).create().fromJson(res.jsonString, SubscriptionObj::class.java).subscription
                // Unlike 92 and 99, this branch does not call hideProgress before notifying the
                // view.
                mView?.onSubscriptionSaved(subscription)
            }
            99 -> {
                val subscription = GsonBuilder().registerTypeAdapter(
                    SubscriptionObj::class.java,
                    SubscriptionDetailsDeserializer()
                ).create().fromJson(res.jsonString, SubscriptionObj::class.java).subscription
                mView?.hideProgress()
                val bundle = Bundle()
                bundle.putSerializable("detailsObj", subscription)
                bundle.putString("entity_id", "")
                bundle.putSerializable("resultObject", subscriptionEditpage)
                mView?.openPreview(bundle)
            }
        }
    }

    /**
     * Asks for the new-subscription edit page of the chosen customer (92), in the same form as
     * SubscriptionEditStepsPresenter.fetchCustomer; the answer moves the screen to the plan step.
     */
    fun getEditPage(customerId: String) {
        mView?.showProgress()
        ApiRequestHelper.sendRequest(mAPIRequestController, 92, "", "&formatneeded=true&customer_id=$customerId", null, null, null, null, null, 0)
    }

    init {
        // A null editpage leaves the field null until a 92 response fills it.
        if (editpage != null) {
            subscriptionEditpage = editpage
        }

        if (bundle != null) {
            // fromContactDetails is true only when source is exactly "from_contact_details";
            // missing keys give false and an empty contactId.
            fromContactDetails = bundle.getString("source", "") == "from_contact_details"
            contactId = bundle.getString("contact_id", "")
        }

        this.mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
    }
}
