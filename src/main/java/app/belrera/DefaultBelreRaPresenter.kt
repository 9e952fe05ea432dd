/*
 * Receives API callbacks for the default tax preference screen and keeps the loaded preference in
 * belreRa for the attached MessageView. Tag 389 parses the response into that model and asks the
 * view to render it. Tag 390 records an analytics event, shows the server message and navigates
 * back. Errors hide the progress bar and pass code and message to the view.
 */
package app.belrera

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import com.zoho.invoice.modules.taxes.model.DefaultTaxPreference

class DefaultBelreRaPresenter: BasePresenter<MessageView>(), ApiResponseListener {
    /**
     * Also set directly by the fragment when it restores saved state.
     */
    var belreRa: DefaultTaxPreference? = null

    override fun notifyErrorResponse(integer: Int?, `object`: Any?, requestTag: String) {
        val holder = `object` as ResponseHolder
        mView?.showProgressBar(false)
        mView?.handleNetworkError(holder.errorCode, holder.message)
    }

    override fun notifySuccessResponse(tag: Int?, `object`: Any?) {
        val holder = `object` as ResponseHolder
        // Other tags are ignored.
        when (tag) {
            389 -> {
                val json = ResponseJsonExtractor.extractJson(
                    holder, "json",
                    DefaultTaxPreference::class.java, "classOfT", "json"
                )
                belreRa = BaseAppDelegate.gson.fromJson(json, DefaultTaxPreference::class.java)
                mView?.hideDialog()
            }
            390 -> {
                AnalyticsTracker.trackEvent("default_tax_preference_update","tax",);
                mView?.showMessage(holder.message)
                mView?.onRefresh()
            }

        }
    }
}
