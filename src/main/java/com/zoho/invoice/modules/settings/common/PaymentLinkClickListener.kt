/*
 * Runs a dialog button's action, chosen by `type`. Any value other than 0 asks the presenter of a
 * PaymentLinkDetailsFragment to delete the link it shows, then puts the view into its loading
 * state.
 */
package com.zoho.invoice.modules.settings.common

import android.content.DialogInterface
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.APIUtil
import paymentlinks.PaymentLinkDetailsFragment
import java.util.HashMap

class PaymentLinkClickListener(private val target: BaseFragment, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (type) {
            0 -> {
                target as SettingsFragment
                AnalyticsTracker.trackEvent("Revoke_Invalid_token", "Invalid_Code_Error")
                // mSessionCallbacks is never initialized, so this path always fails
                throw UninitializedPropertyAccessException("lateinit property mSessionCallbacks has not been initialized")
            }
            else -> {
                val presenter = (target as PaymentLinkDetailsFragment).mPaymentLinkDetailsPresenter
                // The parameters carry the link id, a fixed entity code and the presenter's
                // source; the same id is also passed as the delete target.
                val params = HashMap<String, Any?>()
                params["entity_id"] = presenter.paymentLinkId
                params["entity"] = 496.toString()
                params["source"] = presenter.source
                presenter.mAPIRequestController.sendDeleteRequest(
                    420,
                    presenter.paymentLinkId,
                    dataHash = params,
                    module = APIUtil.getApiPathForModule("payment_links")
                )
                // The loading state is shown only after the request has been sent; if `mView` is
                // null, nothing is shown.
                presenter.mView?.showLoadingState(true, true)
            }
        }
    }
}
