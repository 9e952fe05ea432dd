/*
 * Handles a created payment intent by first marking the flow as collecting payment, then asking
 * the terminal to collect a payment method, with ConfirmPaymentIntentCallback continuing the
 * chain. A failure ends the flow through handlePaymentResult with the terminal's message.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException
import taptopay.StripeTapToPayEvent

class CollectPaymentCallback(private val activity: StripeTapToPayActivity) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        activity.viewModel.updateEvent(StripeTapToPayEvent.CollectingPayment)
        Terminal.getInstance()
            .collectPaymentMethod(paymentIntent, ConfirmPaymentIntentCallback(activity))
    }

    override fun onFailure(e: TerminalException) {
        activity.viewModel.handlePaymentResult(errorMessage = e.errorMessage)

    }
}
