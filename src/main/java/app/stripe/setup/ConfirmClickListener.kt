/*
 * On dialog confirm, raises event 1 on the presenter's view, then sends a request with action
 * "stripe"; does nothing without a presenter.
 */
package app.stripe.setup

import android.content.DialogInterface
import com.zoho.finance.clientapi.core.ApiRequestHelper

class ConfirmClickListener(private val fragment: StripeSetupFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter?.let {
            (it.mView as StripeGatewayView?)?.handleEvent(1, null)
            ApiRequestHelper.sendRequest(it.mAPIRequestController, 243, "", action = "stripe")
        }
    }
}
