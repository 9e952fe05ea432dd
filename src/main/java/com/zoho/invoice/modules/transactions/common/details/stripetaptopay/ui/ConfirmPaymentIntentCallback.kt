/*
 * Second link of the payment chain: once a payment method is collected, it confirms the intent and
 * hands the outcome to PaymentResultCallback. Failures here go to onCollectPaymentFailed with both
 * the terminal error code and message.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import com.stripe.stripeterminal.Terminal
import com.stripe.stripeterminal.external.callable.PaymentIntentCallback
import com.stripe.stripeterminal.external.models.PaymentIntent
import com.stripe.stripeterminal.external.models.TerminalException

class ConfirmPaymentIntentCallback(private val activity: StripeTapToPayActivity) : PaymentIntentCallback {
    override fun onSuccess(paymentIntent: PaymentIntent) {
        Terminal.getInstance().confirmPaymentIntent(paymentIntent, PaymentResultCallback(activity))
    }

    override fun onFailure(e: TerminalException) {
        activity.viewModel.onCollectPaymentFailed(e.errorCode, e.errorMessage)
    }
}
