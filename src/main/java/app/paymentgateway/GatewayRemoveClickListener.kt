/*
 * Forwards a remove tap to the fragment, which shows a delete confirmation for this gateway.
 */
package app.paymentgateway

import android.view.View

class GatewayRemoveClickListener(
    private val fragment: PaymentGatewayListFragment,
    private val gatewayName: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showDeleteConfirmation(gatewayName)
    }
}
