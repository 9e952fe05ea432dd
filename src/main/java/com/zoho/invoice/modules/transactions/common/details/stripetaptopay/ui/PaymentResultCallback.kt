/*
 * Final link of the payment chain, after confirmation. Both outcomes call handlePaymentResult;
 * only a failure passes the terminal's error message, so the lack of a message marks success.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class PaymentResultCallback(private val activity: StripeTapToPayActivity) :
    PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        activity.viewModel.handlePaymentResult()
    }

    override fun onFailure(e: TerminalException) {

        activity.viewModel.handlePaymentResult(errorMessage = e.errorMessage)

    }
}
