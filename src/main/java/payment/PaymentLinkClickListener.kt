/*
 * Click listener whose behavior depends on type: 0 means the host is a CreatePaymentFragment and a
 * request goes through its presenter; any other value means the host is a
 * BusinessDashboardFragment and payment_links opens in a pane.
 */
package payment

import android.view.View
import app.navigation.ModuleNavigator
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import app.banner.BusinessDashboardFragment

class PaymentLinkClickListener(
    private val host: BaseFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Pairing type 0 with any other host makes this cast throw ClassCastException.
                val presenter = (host as CreatePaymentFragment).mPresenter
                val headers = HashMap<String, String>()
                headers["entity"] = presenter.entityType
                // The entity type travels in the headers, and the contact id falls back to an
                // empty string when no contact is set.
                ApiRequestHelper.sendRequest(
                    presenter.mAPIRequestController, 441,
                    presenter.contact?.contact_id
                        ?: "", "&formatneeded=true", dataHash = headers
                )
                // Save is enabled as soon as the request call returns.
                presenter.mView?.setSaveEnabled(true)
            }
            else -> {
                ModuleNavigator.openModuleInPane(
                    null,
                    "payment_links",
                    host as BusinessDashboardFragment
                )
            }
        }
    }
}
