package com.zoho.invoice.util

import android.content.Context
import android.content.SharedPreferences
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import subscription.ui.PlanDetailsUiState

/**
 * The analytics events of the screens, sent through AnalyticsTracker (which sends nothing unless
 * the user permitted diagnostics).
 */
object AnalyticsUtil {

    fun trackEvent(event: String, eventGroup: String) = AnalyticsTracker.trackEvent(event, eventGroup)

    fun trackEvent(event: String, eventGroup: String, properties: Map<String, String?>?) =
        AnalyticsTracker.trackEvent(event, eventGroup, properties)

    /** [event] with its parameters, in no group. */
    fun logEvent(event: String?, params: Map<String, String?>) =
        AnalyticsTracker.trackEventWithProperties(event ?: "", HashMap(params))

    /** [event] of the module [entity] (such as delete of invoices). */
    fun logAnalyticsEventCommon(preferences: SharedPreferences?, event: String, entity: String?) =
        AnalyticsTracker.trackEvent(event, entity ?: "")

    /** A purchase step of [source] that failed, with the server's code and message. */
    fun logError(context: Context, errorCode: Int, errorMessage: String?, source: String) =
        AnalyticsTracker.trackEvent(
            source, "in_app_purchase",
            mapOf("status" to "failure", "error_code" to errorCode.toString(), "error_message" to errorMessage)
        )

    /** A purchase that stopped at [stage], on the screen opened from [source]. */
    fun trackPurchaseStatus(context: Context, stage: String?, source: String?) =
        AnalyticsTracker.trackEvent(stage ?: "purchase_error", "in_app_purchase", mapOf("source" to source))

    /** A purchase that failed with [message]; [retryPolicy] tells whether it may be tried again. */
    fun trackPurchaseError(context: Context, retryPolicy: Int, message: String?, source: String) =
        AnalyticsTracker.trackEvent(
            source, "in_app_purchase",
            mapOf("status" to "failure", "retry_policy" to retryPolicy.toString(), "error_message" to message)
        )

    /** A purchase of [planCode] that the server validated. */
    fun trackPurchase(context: Context, planCode: String?, source: String?) =
        AnalyticsTracker.trackEvent("purchase_success", "in_app_purchase", mapOf("plan_code" to planCode, "source" to source))

    /** A purchase step of [source] that succeeded for [planCode]. */
    fun logSuccess(context: Context, planCode: String?, source: String) =
        AnalyticsTracker.trackEvent(source, "in_app_purchase", mapOf("status" to "success", "plan_code" to planCode))

    /**
     * What the in-app purchase failure dialog shows and does: its title, the action button (restore the purchase or
     * contact support) and the dismiss button, and the text support receives. [canValidatePurchase] is set for a
     * single store purchase of this user, which the action validates again.
     */
    class ErrorDetails {
        var titleText: String = ""
        var actionButtonText: String = ""
        var dismissButtonText: String = ""
        var detailMessage: String? = null
        var singlePurchase: Boolean = false
        private var supportMessage: String? = null

        fun setTitle(title: String) {
            titleText = title
        }

        fun setSecondaryText(text: String) {
            actionButtonText = text
        }

        fun setConfirmText(text: String) {
            dismissButtonText = text
        }

        fun setMessage(message: String) {
            supportMessage = message
        }

        val canValidatePurchase: Boolean get() = singlePurchase

        /** The text that goes to support: the purchase message and its details. */
        val supportCode: String get() = listOfNotNull(supportMessage, detailMessage).joinToString("")
    }

    /** The limit lines, feature lines and tier index of a plan: this build keeps none of its own. */
    fun getPlanFeatures(planCode: String?): Triple<ArrayList<String>, ArrayList<String>, Int> =
        getDefaultPlanFeatures(planCode, null)

    /**
     * The name and plan cards of the plan family of [planCode], for the features page: this build
     * keeps none of its own (as with [getPlanFeatures]), so the page lists no cards.
     */
    fun getPlanDetails(planCode: String?): Pair<String, ArrayList<PlanDetailsUiState>>? = null

    /** The card colours of a plan ("textColor", "bgColor" colour resources): this build keeps none, so the defaults apply. */
    fun getPlanColors(planCode: String): Map<String, Int> = emptyMap()

    /** The features listed for a plan when the build keeps no list of its own: none, and no highlighted count. */
    fun getDefaultPlanFeatures(planCode: String?, version: Version?): Triple<ArrayList<String>, ArrayList<String>, Int> =
        Triple(arrayListOf(), arrayListOf(), 0)
}
