/*
 * Sends pause and resume requests for the subscription held in subscriptionDetails and passes the
 * API callbacks back to an attached PauseConfigurationContract view. Both requests put the
 * caller's JSON under the "json" key and address the subscription by its id. subscriptionDetails
 * must be assigned before either request is sent. Results arrive through notifySuccessResponse or
 * notifyErrorResponse, which read the message from a ResponseHolder. PauseRequestData is a Gson
 * body for the pause dates and reason, with value equality.
 */
package app.ixvilix

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import modules.subscription.model.SubscriptionDetails

class IxviLixPresenter : BasePresenter<PauseConfigurationContract>(), ApiResponseListener {
    /**
     * Being lateinit, reading this before it is assigned throws, so it must be set before either
     * request and before the date listeners read pause_date or status from it.
     */
    lateinit var subscriptionDetails: SubscriptionDetails

    /**
     * Read from shared preferences on every access, so a changed preference takes effect at once;
     * "yyyy-MM-dd" is used when the key is absent.
     */
    val dateFormat: String get() = getMSharedPreference().getString("date_format", "yyyy-MM-dd")!!

    // Request type 115 pauses the subscription, 116 resumes it
    fun pauseSubscription(jsonString: String) {
        val data = HashMap<String, String>()
        data["json"] = jsonString
        // The pause request adds "&formatneeded=true" as an extra query string, passed by position
        // after the entity id.
        ApiRequestHelper.sendRequest(
            getMAPIRequestController(),
            115, subscriptionDetails.subscription_id!!, "&formatneeded=true",
            dataHash = data
        )
    }

    fun resumeSubscription(jsonString: String) {
        val data = HashMap<String, String>()
        data["json"] = jsonString
        // The resume request sends no extra query string, only the entity id and the JSON body.
        ApiRequestHelper.sendRequest(
            getMAPIRequestController(),
            116,
            entityId = subscriptionDetails.subscription_id!!,
            dataHash = data
        )
    }

    override fun notifyErrorResponse(requestType: Int?, response: Any?, requestTag: String) {
        val errorCode: Int
        val message: String?

        response as ResponseHolder
        errorCode = response.errorCode
        message = response.message

        // When no view is attached, the error is dropped and not kept for later.
        if (isViewAttached())
            getMView()?.showError(errorCode, message)
    }

    override fun notifySuccessResponse(requestType: Int?, response: Any?) {
        response as ResponseHolder
        val message = response.message

        // Only request types 115 and 116 produce user feedback; other types, and responses that
        // arrive while no view is attached, are ignored.
        if (isViewAttached() && (requestType == 115 || requestType == 116)) {
            getMView()?.showSuccess(message)
            // Type 115 logs "Pause_Subscription"; any other type that reaches here, which can only
            // be 116, logs "Resume_Subscription".
            AnalyticsTracker.trackEvent(if(requestType == 115) "Pause_Subscription" else "Resume_Subscription", "Subcriptions")
        }
    }

    class PauseRequestData(
        @Expose
        @SerializedName("pause_at")
        var pauseAt: String? = null,

        @Expose
        @SerializedName("resume_at")
        var resumeAt: String? = null,

        @Expose
        @SerializedName("reason")
        var reason: String? = null
    ) {
        /**
         * Two instances are equal when all three fields match, and a null field matches only
         * another null field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PauseRequestData) return false

            if (pauseAt != other.pauseAt) return false
            if (resumeAt != other.resumeAt) return false
            if (reason != other.reason) return false

            return true
        }

        override fun hashCode(): Int {
            // A null field counts as 0, and each step multiplies by 31, so equal objects give
            // equal hashes, in line with equals.
            var result = pauseAt?.hashCode() ?: 0
            result = 31 * result + (resumeAt?.hashCode() ?: 0)
            result = 31 * result + (reason?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "DataInfo(pauseDate=$pauseAt, resumeDate=$resumeAt, reason=$reason)"
        }
    }
}
