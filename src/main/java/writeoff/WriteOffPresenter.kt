/*
 * Handles write-off API responses for the sheet: success for request 82 logs an analytics event
 * and reports the server message, and any error reports failure before passing the error code and
 * message on.
 */
package writeoff

import app.tax.TaxRegistrationUtils
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter

class WriteOffPresenter : BasePresenter<WriteOffView>(), ApiResponseListener {

    var entityId: String = ""
    var moduleName: String? = null

    override fun notifyErrorResponse(requestCode: Int?, `object`: Any?, requestTag: String) {
        `object` as ResponseHolder
        // Order matters: onWriteOffResult with false dismisses the sheet unless paused, then the
        // network error is shown through the activity.
        mView?.showHideProgressDialog(false)
        mView?.onWriteOffResult("", false)
        mView?.handleNetworkError(`object`.errorCode, `object`.message)
    }

    override fun notifySuccessResponse(requestCode: Int?, `object`: Any?) {
        `object` as ResponseHolder
        when (requestCode) {
            82 -> {
                AnalyticsTracker.logAnalyticsEvent(
                    "writeoff",
                    TaxRegistrationUtils.getApiModuleName(moduleName)
                )
                mView?.showHideProgressDialog(false)
                mView?.onWriteOffResult(`object`.message, true)
            }
        }
    }
}
