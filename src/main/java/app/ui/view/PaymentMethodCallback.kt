/*
 * Handles the result of creating a card payment method for the card-creation sheet.
 */
package app.ui.view

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.PaymentMethod
import com.zoho.invoice.clientapi.invoices.Gateway
import com.zoho.invoice.model.common.AVSObject

class PaymentMethodCallback(
    private val owner: CardCreationBottomSheet,
    private val avsObject: AVSObject,
    private val gateways: ArrayList<Gateway>
) : ApiResultCallback<PaymentMethod> {
    override fun onError(e: Exception) {
        // A null exception message is shown as the text "null".
        owner.showMessage(e.message.toString())
    }
    override fun onSuccess(result: PaymentMethod) {
        // The payment-method id is stored as the card token before the form is validated. If the
        // presenter or charge object is null, validation still runs without a token.
        owner.presenter?.chargeCustomer?.setCardToken(result.id)
        owner.validateCardForm(avsObject, gateways)
    }
}
