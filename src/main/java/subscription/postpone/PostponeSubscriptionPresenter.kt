/*
 * Handles the fragment's network responses and drives its view. Request code 632 yields the
 * renewal date to display and 633 closes the sheet with success; other codes are ignored. Any
 * error closes the sheet without a result and then reports the error.
 */
package subscription.postpone

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.renewaldate.RenewalDateDetails

class PostponeSubscriptionPresenter : BasePresenter<PostponeSubscriptionView>(), ApiResponseListener {
    var subscriptionDetails: SubscriptionDetails? = null

    override fun notifyErrorResponse(requestCode: Int?, data: Any?, requestTag: String) {
        val responseHolder = data as ResponseHolder
        // Finishing comes first, so the sheet closes, or queues its close while paused, before the
        // activity shows the error.
        mView?.finishWithResult(false)
        mView?.showError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, data: Any?) {
        val responseHolder = data as ResponseHolder
        if (requestCode != null && requestCode == 632) {
            // The JSON text is pulled from the holder and turned into RenewalDateDetails with the
            // shared Gson instance, and its renewaldate goes to the view; a detached view leaves
            // mView null and skips the call.
            val json = ResponseJsonExtractor.extractJson(
                responseHolder,
                "json",
                RenewalDateDetails::class.java,
                "classOfT",
                "json"
            )
            val renewaldateDetails: RenewalDateDetails = BaseAppDelegate.gson.fromJson(
                json,
                RenewalDateDetails::class.java
            )
            mView?.showRenewalDate(renewaldateDetails.renewaldate)
        } else if (requestCode != null && requestCode == 633) {
            mView?.finishWithResult(true)
        }
    }
}
