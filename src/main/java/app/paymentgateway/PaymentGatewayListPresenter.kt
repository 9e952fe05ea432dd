/*
 * Loads gateway settings and connect links through network callbacks and stores each gateway's
 * enabled flag in shared preferences under "<name>_status". Responses are told apart by request
 * id: 406 reports quick set-up completion, 243 either clears one deleted gateway or rebuilds all
 * flags from the settings, and 32 passes a connect URL to the view's showDialog. Results reach the
 * attached view as onResult codes that the fragment maps to progress and load events. gatewayNames
 * and the shared preference must be set before a 243 response arrives.
 */
package app.paymentgateway

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.modules.paymentgateways.model.AccountListResponse
import com.zoho.invoice.modules.paymentgateways.model.GatewaySettingsItem
import com.zoho.invoice.modules.paymentgateways.model.GatewaySettingsResponse

class PaymentGatewayListPresenter : BasePresenter<ActionCallback>(), ApiResponseListener {

    lateinit var gatewayNames : ArrayList<String>
    var hasLoadedSettings = false
    var settingsItems : ArrayList<GatewaySettingsItem>? = null

    /**
     * False when the flag was never written; for example "stripe" reads the key "stripe_status".
     */
    fun isGatewayEnabled(gatewayName : String) : Boolean = mSharedPreference.getBoolean("${gatewayName}_status", false)

    /**
     * Hides progress with code 2, then hands the raw error response to the view as code 4.
     */
    override fun notifyErrorResponse(requestId: Int?, response: Any?, requestTag: String) {
        mView?.onResult(2,null)
        mView?.onResult(4,response)
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        // Every success response is expected to be a ResponseHolder; any other type fails this
        // cast.
        val responseHolder = response as ResponseHolder

        if(requestId != null && requestId == 406){
            mView?.onResult(5,null)
        }
        else if(requestId != null && requestId == 243){
            val mutableEditor = mSharedPreference.edit()
            // A delete result turns off only that gateway, and dataHash must then hold its name as
            // a String.
            if(responseHolder.dataHash?.get("deletePaymentGateway") == true){
                val gatewayName = responseHolder.dataHash?.get("paymentGatewayName") as String
                mutableEditor.putBoolean("${gatewayName}_status", false).apply()

                when(gatewayName){
                    "square" -> AnalyticsTracker.trackEvent("square_disabled", "online_payment_gateways")
                    "gocardless" -> AnalyticsTracker.trackEvent("gocardless_disabled", "online_payment_gateways")
                    "razorpay" -> AnalyticsTracker.trackEvent("razorpay_disabled", "online_payment_gateways")
                }
            } else {
                val gatewaySettingsResponse = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(
                        responseHolder,
                        "json",
                        GatewaySettingsResponse::class.java,
                        "classOfT",
                        "json"
                    ),
                    GatewaySettingsResponse::class.java
                )
                // settingsItems keeps the list from the last response that had one; a null list
                // leaves it and hasLoadedSettings unchanged.
                if(gatewaySettingsResponse.gatewaySettings != null){ hasLoadedSettings = true; settingsItems = gatewaySettingsResponse.gatewaySettings }
                // Reset every known gateway, then mark the configured ones as enabled
                gatewayNames.forEach {
                    // Each flag is reset before the enabled ones are written below, so a returned
                    // gateway ends up true. Example: with stripe and forte known and only forte
                    // returned, stripe_status ends false and forte_status true.
                    mutableEditor.putBoolean("${it}_status", false).apply()
                }

                // This is also true for a null list, but the ?. below then does nothing; returned
                // names outside gatewayNames are ignored.
                if(gatewaySettingsResponse.paymentGateways?.isEmpty() != true){
                    gatewaySettingsResponse.paymentGateways?.forEach {
                        if(gatewayNames.contains(it.gatewayName)){
                            mutableEditor.putBoolean("${it.gatewayName}_status", true).apply()
                        }
                    }
                }
            }
            // Sent after both the delete path and the settings path: hide progress first, then
            // report the load.
            mView?.onResult(2,null)
            mView?.onResult(3,null)
        }
        else if (requestId != null && requestId == 32) {
                val accountListsResponse = BaseAppDelegate.gson.fromJson(
                    ResponseJsonExtractor.extractJson(
                        responseHolder,
                        "json",
                        AccountListResponse::class.java,
                        "classOfT",
                        "json"
                    ),
                    AccountListResponse::class.java
                ).connectDetails
                val gatewayName = responseHolder.dataHash?.get("paymentGatewayName")
                // Picks the URL field that matches the gateway named in dataHash; a missing URL or
                // any other name leaves the view untouched.
                if (gatewayName == "stripe") {
                    val url = accountListsResponse?.stripeConnectUrl
                    if (url != null) {
                        mView?.showDialog(url, "stripe")
                    }
                }
                else if (gatewayName == "razorpay") {
                    val url = accountListsResponse?.razorpayConnectUrl
                    if (url != null) {
                        mView?.showDialog(url, "razorpay")
                    }
                }
                else if (gatewayName == "square") {
                    val url = accountListsResponse?.squareConnectUrl
                    if (url != null) {
                        mView?.showDialog(url, "square")
                    }
                }
                else if (gatewayName == "gocardless") {
                    val url = accountListsResponse?.goCardlessConnectUrl
                    if (url != null) {
                        mView?.showDialog(url, "gocardless")
                    }
                }
            }
    }
}
