/*
 * Runs when the delete confirmation dialog is accepted: it reports result 1 to the view, then
 * sends delete request 243 with the gateway name as both the action and a body field.
 */
package app.paymentgateway

import android.content.DialogInterface

class GatewayDeleteConfirmListener(
    private val fragment: PaymentGatewayListFragment,
    private val gatewayName: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.presenter?.mView?.onResult(1, null)
        val requestBody = HashMap<String, Any>()
        requestBody["deletePaymentGateway"] = true
        requestBody["paymentGatewayName"] = gatewayName
        fragment.presenter?.mAPIRequestController?.sendDeleteRequest(243, "", action = gatewayName, dataHash = requestBody)
    }
}
