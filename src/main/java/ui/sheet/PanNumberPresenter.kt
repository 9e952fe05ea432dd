/*
 * Presenter for the PAN number sheet that registers itself as the network callback of the API
 * controller it is given. It holds the contact id and PAN that the sheet sets. Error responses
 * hide the view's progress and forward the code and message. A success with request code 445 hides
 * progress and asks the view to return the PAN.
 */
package ui.sheet

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController

class PanNumberPresenter(apiRequestController: ZIApiController) : BasePresenter<PanNumberView>(), ApiResponseListener {
    init {
        mAPIRequestController = apiRequestController
        mAPIRequestController.setNetworkCallback(this)
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The cast throws if the response is not a ResponseHolder.
        val responseHolder: ResponseHolder = response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }

    var contactId: String? = null
    var panNumber: String? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (requestCode) {
            // Success responses with any other request code are ignored.
            445 -> {
                mView?.showProgressBar(false)
                mView?.returnPanNumber()
            }
        }
    }
}
