/*
 * Opens the payment gateway details module for one gateway, passing its name as an extra and
 * routing the screen's result through the fragment's deleteLauncher.
 */
package app.paymentgateway

import android.os.Bundle
import android.view.View
import app.navigation.ModuleNavigator

class GatewayDetailsClickListener(
    private val fragment: PaymentGatewayListFragment,
    private val gatewayName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val extras = Bundle()
        extras.putString("paymentGatewayName", gatewayName)
        ModuleNavigator.openModuleWithDefaults(fragment.mActivity, "payment_gateway_details", extras, launcher = fragment.deleteLauncher)
    }
}
