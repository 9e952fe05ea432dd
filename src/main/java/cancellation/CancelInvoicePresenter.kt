package cancellation

import app.ui.callbacks.ProgressErrorView
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter

/** The cancel invoice dialog's view: progress, errors, and the invoice once it is cancelled. */
interface CancelInvoiceView : ProgressErrorView {
    fun onInvoiceCancelled()
}

/** Sends the cancellation (request 662) of the invoice [invoiceId]; its form is read by StartupSaveAndValidateClickListener. */
class CancelInvoicePresenter : BasePresenter<CancelInvoiceView>(), ApiResponseListener {
    var invoiceId: String? = null

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        mView?.showProgressBar(false)
        if (requestCode == 662) mView?.onInvoiceCancelled()
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message)
    }
}
