/*
 * Handles API responses for a view that implements ContactSettingsView, turning response JSON into
 * a sales person list or subscription details and passing them to that view. Errors hide progress
 * and show the holder's error code and message. Successes are dispatched by request code, and
 * other codes are ignored. Parsed subscription details are stored in a public field before the
 * view's populateDetails is called.
 */
package app.dialogs3

import api.deserializer.SubscriptionDetailsDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.common.SalesPersonObject
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionObj

class SubscriptionDetailsPresenter : BasePresenter<ContactSettingsView>(),ApiResponseListener{
    /**
     * Set only by a 642 or 643 response, so reading it before one arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscriptionDetails: SubscriptionDetails

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The response must be a ResponseHolder; any other type throws ClassCastException before
        // progress is hidden.
        val mResponseHolder = response as ResponseHolder
        getMView()?.hideProgress()
        getMView()?.showError(mResponseHolder.errorCode, mResponseHolder.message)
    }
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val mResponseHolder = response as ResponseHolder
        when (requestCode) {
            // Sales person list
            546 -> {
                val mSalesPerson = BaseAppDelegate.gson.fromJson(
                    mResponseHolder.jsonString!!,
                    SalesPersonObject::class.java
                )
                getMView()?.hideProgress()
                // A null data list is sent as an empty list, so the view always gets a non-null
                // list.
                getMView()?.showSalesPersons(mSalesPerson.data ?: arrayListOf())
            }
            // Subscription details
            642,
            643 -> {
                // Registering the deserializer for SubscriptionObj makes Gson parse that top-level
                // type with it rather than by reflection.
                val gsonBuilder = GsonBuilder().registerTypeAdapter(SubscriptionObj::class.java, SubscriptionDetailsDeserializer())
                val subscriptionObj = mResponseHolder.jsonString?.let {
                    gsonBuilder.create().fromJson(it, SubscriptionObj::class.java)
                }
                // A missing jsonString or subscription throws here, before the view is touched.
                // Storing the field first means it is already set when populateDetails runs.
                subscriptionDetails = subscriptionObj!!.subscription!!
                getMView()?.populateDetails()
                getMView()?.hideProgress()
                getMView()?.showMessage(mResponseHolder.message)
            }
        }
    }
    }
