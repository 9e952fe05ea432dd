package com.zoho.invoice.modules.transactions.common.details

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.PreferenceUtil

/**
 * Logic of the other-details tab of a sales document. The document comes from the details screen
 * (through the shared view model); the tab's own requests (81, the e-invoice status refresh) end in a
 * reload of the document, or in the error shown by the screen.
 */
class OtherDetailsPresenter : BasePresenter<DetailsViewCallbacks>(), ApiResponseListener {
    var details: Details? = null
    var source: String? = null

    /** The organisation's edition, which decides the tax labels. */
    val version: Version get() = PreferenceUtil.getVersion(mSharedPreference)

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        mView?.setRefreshing(false)
        response.message?.takeIf { it.isNotBlank() }?.let { mView?.showMessage(it) }
        mView?.refreshView()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.setRefreshing(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }
}
