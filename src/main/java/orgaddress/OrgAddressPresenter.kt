package orgaddress

import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.model.organization.OrgDetails

/**
 * Presenter of the organisation address sheet shown during onboarding: holds the address and logo
 * state; the sheet's listeners send the address (527), the logo (138) and the organisation reload
 * (130), whose answers come back here.
 */
class OrgAddressPresenter : BasePresenter<OrgDetailsView>(), ApiResponseListener {

    lateinit var orgDetails: OrgDetails

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        when (requestCode) {
            527 -> {
                mView?.showProgressBar(false)
                mView?.finishOnboardingIfDone()
            }
            138 -> mView?.setLogoUploaded(true)
            130 -> mView?.loadLogo()
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        when (requestCode) {
            138 -> mView?.setLogoUploaded(false)
            130 -> mView?.updateViewState(false, true)
            else -> mView?.showProgressBar(false)
        }
        mView?.handleNetworkError(holder?.errorCode ?: 0, holder?.message ?: "")
    }
}
