/*
 * Receives the network replies for the tax preferences screen and turns them into view updates.
 * Request 131 is read as a partial exemption response; its enabled flag is saved to shared
 * preferences and passed to the view together with showToast. Errors hide the progress layout and
 * hand the code and message to the view.
 */
package app.base.fragments

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.handler.common.ResponseJsonExtractor
import exemption.model.PartialExemptionResponse

class TaxPreferencesPresenter: BasePresenter<TaxPreferencesView>(), ApiResponseListener {
    var showToast = false
    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        // The response is cast without a check; anything but a ResponseHolder throws here.
        val responseHolder = response as ResponseHolder
        getMView()?.showProgressBar(false)
        getMView()?.handleNetworkError(
            responseHolder.errorCode,
            responseHolder.message
        )
    }

    override fun notifySuccessResponse(type: Int?, response: Any?) {
        val responseHolder = response as ResponseHolder
        when (type) {
            // Every other request type is ignored.
            131 -> {
                val json = ResponseJsonExtractor.extractJson(
                    responseHolder,
                    "json",
                    PartialExemptionResponse::class.java,
                    "classOfT",
                    "json"
                )
                val obj = BaseAppDelegate.gson.fromJson(json, PartialExemptionResponse::class.java)
                // A missing exemption object or a null flag counts as disabled, both in
                // preferences and on screen; apply() writes in the background.
                mSharedPreference.edit().putBoolean(
                    "is_partial_exemption_enabled",
                    obj.getPartialExemption()?.isEnabled() ?: false
                ).apply()
                getMView()?.updateEnableState(obj.getPartialExemption()?.isEnabled() ?: false, showToast)
            }
        }
    }
}
