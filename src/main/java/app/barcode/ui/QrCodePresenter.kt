/*
 * Handles the network responses of the QR save flow. A success for request 157 either finishes at
 * once or, when a template id is set, chains request 651 for that template. The view stops loading
 * and gets a message only when the chain ends or a request fails. Each callback acts only while a
 * view is attached, and both cast their argument to ResponseHolder.
 */
package app.barcode.ui

import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import org.json.JSONObject

class QrCodePresenter : BasePresenter<QrCodeView>(), ApiResponseListener {
    var templateId: String? = null

    override fun notifySuccessResponse(requestID: Int?, responseObject: Any?) {
        val responseHolder = responseObject as ResponseHolder
        if (isViewAttached) {
            if (requestID != null) {
                if (requestID == 157) {
                    AnalyticsTracker.trackEvent(
                        "add_upi_qr_code",
                        "invoices"
                    )
                    val templateID = templateId
                    if (templateID.isNullOrBlank()) {
                        mView?.setLoading(false)
                        mView?.onUpiKeySaved(responseHolder.message)
                    } else {
                        val message = responseHolder.message
                        // The first response's message travels in the second request's dataHash,
                        // so the 651 handler can show it; that response's own message is not used.
                        val json = JSONObject(mapOf("show_qr_code" to "true")).toString()
                        val extraURlParams: HashMap<String, String?> = HashMap()
                        extraURlParams["json"] = json
                        extraURlParams["message"] = message
                        ApiRequestHelper.sendRequest(mAPIRequestController, 651, templateID, null, dataHash = extraURlParams)
                    }
                } else if (requestID == 651) {
                    mView?.setLoading(false)
                    val message = responseHolder.dataHash?.get("message") as String?
                    mView?.onUpiKeySaved(message)
                }
            }
        }
    }

    /**
     * Any failing request, first or chained, stops the loading state and shows the error.
     */
    override fun notifyErrorResponse(requestID: Int?, errorObject: Any?, requestTag: String) {
        val responseHolder = errorObject as ResponseHolder
        if (isViewAttached) {
            mView?.setLoading(false)
            mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
        }
    }
}
