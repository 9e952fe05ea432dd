/*
 * Turns list-status API responses into view callbacks: an error passes the response's code and
 * message to handleNetworkError, and a success for request code 620 is parsed as an
 * InvoiceListObject whose page-context total goes to onStatusChanged.
 */
package com.zoho.invoice.modules.common.list

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.list.transaction.InvoiceListObject

class InvoiceListPresenter : BasePresenter<ListStatusCallbacks>(), ApiResponseListener {
    internal var dateRange: Pair<String, String>? = null
    lateinit var filterText: String
        private set

    override fun notifyErrorResponse(requestCode: Int?, data: Any?, requestTag: String) {
        data as ResponseHolder
        mView?.handleNetworkError(data.errorCode, data.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, data: Any?) {
        data as ResponseHolder
        when (requestCode) {
            620 -> {
                val result = mAPIRequestController.getResultObjfromJson(data.jsonString, InvoiceListObject::class.java)
                // Without a page context, the view gets no status update.
                result.page_context?.let {
                    mView?.onStatusChanged(it.total)
                }
            }
        }
    }
}
