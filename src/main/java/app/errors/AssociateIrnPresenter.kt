/*
 * Receives API callbacks for the IRN association and forwards them to its NetworkErrorView. An
 * error stops the progress indicator and passes on the code and message.
 */
package app.errors

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.transaction.IRNDetails

class AssociateIrnPresenter(
) : BasePresenter<NetworkErrorView>(), ApiResponseListener {

    var entityId: String = ""
    var irnDetails: IRNDetails? = null

    override fun notifyErrorResponse(
        requestId: Int?,
        response: Any?,
        requestTag: String
    ) {
        val responseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    override fun notifySuccessResponse(requestId: Int?, response: Any?) {
        // Only request id 69 is handled; it stops progress, shows the server message and calls
        // hideLoading, which in the sheet signals a refresh and closes it. Other ids are ignored.
        when (requestId) {
           69 -> {
                val responseHolder = response as ResponseHolder
                mView?.showProgressBar(false)
                mView?.showMessage(responseHolder.message)
                mView?.hideLoading()
            }
        }
    }
}
