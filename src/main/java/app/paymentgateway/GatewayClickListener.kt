/*
 * Routes a tap on a payment gateway row by the configured flag fixed at construction: configured
 * gateways open the details module, while others lead to an API request that names the gateway.
 */
package app.paymentgateway

import android.view.View
import androidx.core.os.bundleOf
import app.navigation.ModuleNavigator

class GatewayClickListener(
    private val isConfigured: Boolean,
    private val fragment: PaymentGatewayListFragment,
    private val gatewayName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (isConfigured) {
            val extras = bundleOf(Pair("paymentGatewayName", gatewayName))
            // The details screen's result comes back through the fragment's deleteLauncher rather
            // than a launcher of its own.
            ModuleNavigator.openModuleWithDefaults(fragment.mActivity, "payment_gateway_details", extras, launcher = fragment.deleteLauncher)
        } else {
            fragment.presenter?.mView?.onResult(1, null)
            val params = HashMap<String, Any>()
            params["paymentGatewayName"] = gatewayName
            // The presenter and its request controller are both optional, so if either is null no
            // request is sent.
            fragment.presenter?.mAPIRequestController?.sendRequest(32, dataHash = params)
        }
    }
}
