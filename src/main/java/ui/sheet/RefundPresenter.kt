/*
 * Presenter for the refund sheet that keeps the payment id and registers itself as the network
 * callback of the given API controller. It forwards each response's message or error to the
 * attached view.
 */
package ui.sheet

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController

class RefundPresenter(val paymentID: String, apPIRequestController: ZIApiController) :
    BasePresenter<RefundView>(), ApiResponseListener {
    init {
        mAPIRequestController = apPIRequestController
        mAPIRequestController.setNetworkCallback(this)
    }

    /**
     * Progress is not changed here; the view's handleNetworkError ends loading itself.
     */
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val errorResponse = response as ResponseHolder
        mView?.handleNetworkError(errorResponse.errorCode, errorResponse.message)
    }

    /**
     * Every success is treated as a completed refund, whatever the request code.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val successResponse = response as ResponseHolder
        mView?.onRefundSuccess(successResponse.message)
    }
}
