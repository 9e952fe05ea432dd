/*
 * Presenter for a subscription details screen that sends its requests through the shared request
 * controller and handles every success in notifySuccessResponse, which branches on the request id,
 * parses the ResponseHolder JSON with Gson, stores results and signals the view with numeric
 * onSelection codes. subscriptionDetails works as a cache: fetchDetails returns at once while it
 * is set, so the responses to cancel, coupon, reactivate and metered-billing changes clear it and
 * call fetchDetails(true). entity_id is lateinit and must be assigned before any request method
 * runs.
 */
package modules.subscription.details

import android.os.Bundle
import android.text.TextUtils
import api.deserializer.SubscriptionDetailsDeserializer
import com.google.gson.GsonBuilder
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import modules.subscription.model.CouponsList
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionObj
import modules.subscription.model.churnmessage.ChurnMessage
import modules.subscription.model.churnmessage.ChurnMessageSettings
import org.json.JSONException
import org.json.JSONObject

class SubscriptionDetailsPresenter : BasePresenter<DetailsCallbacks>(), ApiResponseListener {

    /**
     * Cached result of request 627; while non-null, fetchDetails only signals code 2 and sends
     * nothing.
     */
    var subscriptionDetails: SubscriptionDetails? = null
    /**
     * Filled by response 268; showChurnMessages reads it to choose between passing the message
     * list and passing only the mandatory-reason flag.
     */
    var churnMessageSettings: ChurnMessageSettings? = null
    var arguments: Bundle? = null
    /**
     * Every request method reads this, so calling one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entity_id: String

    fun getEntityId() = entity_id

    /**
     * Stays null until response 33 arrives; fetchDetails re-requests the buttons only while it is
     * null, so even an empty list stops further requests.
     */
    var customButtons: ArrayList<CustomButton>? = null

    fun canShowPauseFeature(): Boolean {
        return mSharedPreference.getBoolean("can_show_pause_feature", false)
    }

    /**
     * A non-empty churnMessageId is sent instead of the reason, never both; cancel_at_end is
     * always false. The success response for 635 clears the cache and reloads.
     */
    fun cancelSubscription(reason: String?, churnMessageId: String?) {
        val json = JSONObject()
        try {
            if (!TextUtils.isEmpty(churnMessageId)) {
                json.put("churn_message_id", churnMessageId)
            } else {
                json.put("reason", reason)
            }
            json.put("cancel_at_end", false)
        } catch (_: JSONException) {
        }
        mView?.onSelection(3, null)

        val data = hashMapOf("json" to json.toString())
        ApiRequestHelper.sendPostRequest(mAPIRequestController, 635, entity_id, null, null, null, null, data)
    }

    /** Applies the coupon chosen in the details screen's coupon dialog (163). */
    fun applyCoupon(couponCode: String) {
        ApiRequestHelper.sendPostRequest(mAPIRequestController, 163, entity_id, action = couponCode)
    }

    fun executeCustomButton(customButton: CustomButton) {
        // Only fields marked with @Expose are serialized; a null custombuttonId throws at the !!
        // below before any request is sent.
        val data = hashMapOf("json" to GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create().toJson(customButton))
        mView?.onSelection(3, null)
        ApiRequestHelper.sendPostRequest(mAPIRequestController, 509, customButton.custombuttonId!!, null, null, null, null, data)
    }

    fun fetchDetails(refresh: Boolean) {
        if (subscriptionDetails != null) {
            mView?.onSelection(2, null)
            return
        }
        mView?.onSelection(5, null)
        // source comes from the screen arguments and falls back to an empty string when the
        // arguments or the key are missing.
        val data = hashMapOf("source" to (arguments?.getString("source", "") ?: ""))
        if (refresh) {
            data["action"] = "refresh_details"
        }
        ApiRequestHelper.sendGetRequest(mAPIRequestController, 627, entity_id, "&formatneeded=true", null, null, null, data)
        // The organization's custom buttons for subscriptions (custombuttons/meta), once: the menu offers them.
        if (customButtons == null) {
            mAPIRequestController.sendGETRequest(33, "", "&entity=subscription", dataHash = hashMapOf("entity" to "custom_buttons"), module = "custombuttons/meta")
        }
    }

    fun showChurnMessages() {
        // With the advanced version but a null churn_messages list, the view is not signalled at
        // all; without settings, the else branch passes false.
        if (churnMessageSettings != null && churnMessageSettings!!.is_advanced_version) {
            churnMessageSettings?.churn_messages?.let {
                mView?.onSelection(12, it)
            }
        } else {
            mView?.onSelection(11, churnMessageSettings != null && churnMessageSettings!!.is_reason_mandatory)
        }
    }

    override fun notifySuccessResponse(requestID: Int?, data: Any?) {
        val holder = data as ResponseHolder
        if (requestID == 627) {
            // 627 and 634 parse through the same deserializer, but only 627 stores the result; 634
            // hands the parsed subscription to the view with code 10.
            subscriptionDetails = GsonBuilder().registerTypeAdapter(SubscriptionObj::class.java, SubscriptionDetailsDeserializer()).create().fromJson(holder.jsonString, SubscriptionObj::class.java).subscription
            mView?.onSelection(2, null)
            mView?.onSelection(6, null)
            sendAnalytics(requestID)
        } else if (requestID == 634) {
            val subscription = GsonBuilder().registerTypeAdapter(SubscriptionObj::class.java, SubscriptionDetailsDeserializer()).create().fromJson(holder.jsonString, SubscriptionObj::class.java).subscription
            mView?.onSelection(4, null)
            mView?.onSelection(10, subscription)
        } else if (requestID == 268) {
            var json = ResponseJsonExtractor.extractJson(holder, "json", ChurnMessage::class.java, "classOfT", "json")
            churnMessageSettings = (BaseAppDelegate.gson.fromJson(json, ChurnMessage::class.java)).churnMessageSettings
            // The flag comes from the dataHash of the request that produced this response: with
            // it, the churn prompt is shown; without it, the subscription is fetched again through
            // 634.
            if (holder.dataHash?.containsKey("isCancelImmediately") == true) {
                showChurnMessages()
            } else {
                ApiRequestHelper.sendGetRequest(mAPIRequestController, 634, entity_id, "&formatneeded=true")
            }
        } else if (requestID == 161) {
            val json = ResponseJsonExtractor.extractJson(holder, "json", CouponsList::class.java, "classOfT", "json")
            mView?.onSelection(9, (BaseAppDelegate.gson.fromJson(json, CouponsList::class.java)))
        } else if (requestID == 635 || requestID == 160 || requestID == 162
            || requestID == 163 || requestID == 164) {
            mView?.onSelection(4, null)
            mView?.onSelection(14, holder.message)
            // Before the details are cleared: the metered-billing event reads them.
            sendAnalytics(requestID)
            subscriptionDetails = null
            fetchDetails(true)
        } else if (requestID == 420) {
            mView?.onSelection(4, null)
            mView?.onSelection(7, holder.message)
            sendAnalytics(requestID)
        } else if (requestID == 33) {
            // A missing body or a missing custombuttons array yields an empty list, so
            // customButtons becomes non-null either way.
            val buttons = JSONObject(holder.jsonString ?: "{}").optJSONArray("custombuttons")?.toString() ?: "[]"
            customButtons = BaseAppDelegate.gson.fromJson(buttons, Array<CustomButton>::class.java).toCollection(ArrayList())
            mView?.onSelection(6, null)
        } else if (requestID == 509) {
            val json = ResponseJsonExtractor.extractJson(holder, "json", ExecuteCustomButtonResponse::class.java, "classOfT", "json")
            val response = BaseAppDelegate.gson.fromJson(json, ExecuteCustomButtonResponse::class.java)
            mView?.onSelection(4, null)
            mView?.onSelection(16, response)
        }
    }

    // Reports the finished request as an analytics action
    fun sendAnalytics(requestID: Int?) {
        // Ids not listed, such as 635, fall back to View_Details, so a successful cancel is
        // tracked as a view. The 160 case reads subscriptionDetails with !!, which throws if the
        // cache is already null.
        val actionName =
            when (requestID) {
                627 -> "View_Details"
                160 -> if (subscriptionDetails!!.is_metered_billing) "Enable_Metered_Billing" else "Disable_Metered_Billing"
                420 -> "Delete"
                164 -> "Reactivate_Subscription"
                144 -> "Add_Charge"
                163 -> "Add_Coupon"
                162 -> "Remove_Coupon"
                else -> "View_Details"
            }
        AnalyticsTracker.trackEvent(actionName, "Subcriptions")
    }

    override fun notifyErrorResponse(requestID: Int?, data: Any?, requestTag: String) {
        // Casts data to ResponseHolder without a check; every request id gets the same handling,
        // the error code and message passed to the view.
        val code = (data as ResponseHolder).errorCode
        mView?.onMessage(code, data.message)
    }
}
