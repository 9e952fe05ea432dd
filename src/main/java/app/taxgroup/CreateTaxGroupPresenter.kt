/*
 * Turns API responses for the tax group screen into view calls. A load reply (47) is parsed into
 * TaxGroupDetails and displayed, while save (48) and delete (420) replies show the server message
 * and close the screen. The fragment reads and writes taxGroupDetails and taxGroupId directly. Any
 * failure hides the progress bar and passes the error code and message to the view.
 */
package app.taxgroup

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import com.zoho.invoice.util.StringUtils
import response.TaxGroupResponse

class CreateTaxGroupPresenter : BasePresenter<TaxGroupView>(), ApiResponseListener {
    var taxGroupDetails: TaxGroupDetails? = null
    var taxGroupId: String = ""

    override fun notifySuccessResponse(requestType: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        // 47 loads the tax group, 48 saves it, 420 deletes it
        when (requestType) {
            47 -> {

                  // The extracted JSON is parsed with the shared Gson instance, and the result
                  // replaces any details held before.
                  var s=ResponseJsonExtractor.extractJson(responseHolder, "json", TaxGroupResponse::class.java, "classOfT", "json")
                taxGroupDetails=(BaseAppDelegate.gson.fromJson(s,   TaxGroupResponse::class.java)).taxGroupDetails
                 mView?.populateView()
               }

            48 -> {
                // An existing id counts as an edit, an empty one as a create.
                AnalyticsTracker.trackEvent(if(StringUtils.isNotEmpty(taxGroupId)){"edit"} else "create" ,"tax_group" )
             mView?.showMessage(responseHolder.message)

                mView?.closeScreen()
             }

            420 -> {
                AnalyticsTracker.trackEvent("delete" ,"tax_group" )
                mView?.showMessage(responseHolder.message)
                mView?.closeScreen()
            }
        }

    }

    override fun notifyErrorResponse(requestType: Int?, response: Any?, requestTag: String) {

        val responseHolder = response as ResponseHolder
         // Hiding the progress bar first brings the form and its menu back before the error is
         // shown.
         mView?.showProgressBar(false)
        mView?.handleNetworkError(responseHolder.errorCode, responseHolder.message)
    }
}
