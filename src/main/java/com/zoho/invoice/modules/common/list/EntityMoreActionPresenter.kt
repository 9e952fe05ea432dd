/*
 * Receives API responses for the contact more-action sheet and passes them on to the attached
 * ListNetworkCallbacks view. The fragment sets entity and customer from its arguments right after
 * construction. Errors forward the response holder's code and message. Success codes 442 and 420
 * both show the message and restore the menu, and any other success code is ignored.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.list.CustomersList

class EntityMoreActionPresenter(apiRequestController: ZIApiController) :
    BasePresenter<ListNetworkCallbacks>(), ApiResponseListener {

    var entity: String = "customers"
    var customer: CustomersList? = null

    init {
        mAPIRequestController = apiRequestController
        // Registers this presenter with the controller so its responses come here.
        mAPIRequestController.setNetworkCallback(this)
    }

    override fun notifyErrorResponse(responseCode: Int?, obj: Any?, requestTag: String) {
        (obj as ResponseHolder).apply {
            mView?.handleNetworkError(errorCode, message)
        }
    }

    override fun notifySuccessResponse(responseCode: Int?, obj: Any?) {
        (obj as ResponseHolder).apply {
            when (responseCode) {
                442 -> mView?.apply {
                    showMessage(message)
                    refreshData()
                }
                420 -> mView?.apply {
                    showMessage(message)
                    refreshData()
                }
            }
        }
    }
}
