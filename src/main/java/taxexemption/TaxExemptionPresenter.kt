/*
 * Drives the tax exemption form through the API request controller: loadTaxExemption shows the
 * progress bar and sends a GET under LOAD with entityId. The controller answers through
 * notifySuccessResponse or notifyErrorResponse, and both hide the progress bar first. A LOAD
 * answer replaces taxExemption before the view is told to show it. SAVE and DELETE answers show
 * the server's message and tell the view that the exemption changed.
 */
package taxexemption

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.modules.taxes.model.TaxExemption

/** Presenter of the tax exemption form: loads the edited exemption (616), saves (617) and deletes (420) it. */
class TaxExemptionPresenter : BasePresenter<TaxExemptionView>(), ApiResponseListener {
    var entityId: String = ""
    var taxExemptionId: String = ""
    var taxExemption: TaxExemption? = TaxExemption()

    /**
     * Edit mode means only that entityId is non-empty, so with the default "" the form counts as
     * new.
     */
    val isEditMode: Boolean
        get() = entityId.isNotEmpty()

    class TaxExemptionResponse {
        var tax_exemption: TaxExemption? = null
    }

    fun loadTaxExemption() {
        mView?.showProgressBar(true)
        mAPIRequestController.sendGETRequest(LOAD, entityId)
    }

    /**
     * The response must be a ResponseHolder or the cast throws. Request codes other than the three
     * constants only hide the progress bar.
     */
    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        when (requestCode) {
            LOAD -> {
                // If the answer carries no tax_exemption, the current value is kept (at first an
                // empty TaxExemption) rather than set to null.
                taxExemption = ResponseJsonExtractor.extract<TaxExemptionResponse>(response).tax_exemption ?: taxExemption
                mView?.showTaxExemption()
            }
            SAVE, DELETE -> {
                mView?.showMessage(response.message ?: "")
                mView?.onTaxExemptionChanged()
            }
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        response as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(response.errorCode, response.message)
    }

    companion object {
        /** GET settings/taxexemptions/{id} (the exemption list's id). */
        const val LOAD = 616
        const val SAVE = 617
        const val DELETE = 420
    }
}

interface TaxExemptionView : ProgressBarView {
    fun showTaxExemption()
    fun showMessage(message: String)
    fun onTaxExemptionChanged()
    fun handleNetworkError(errorCode: Int, errorMessage: String?)
}
