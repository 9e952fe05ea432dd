/*
 * Runnable that asks the Stripe Terminal singleton to retrieve the payment intent for the
 * transaction's client secret, with results going to a CollectPaymentCallback bound to the
 * activity.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui;

import com.stripe.stripeterminal.Terminal;
import com.zoho.invoice.modules.transactions.common.details.stripetaptopay.model.StripeTransactionData;

public final class RetrievePaymentIntentRunnable implements Runnable {
    public final StripeTapToPayActivity activity;
    public final StripeTransactionData transactionData;

    public RetrievePaymentIntentRunnable(StripeTapToPayActivity stripeTapToPayActivity, StripeTransactionData stripeTransactionData) {
        this.activity = stripeTapToPayActivity;
        this.transactionData = stripeTransactionData;
    }

    @Override
    public final void run() {
        int i = StripeTapToPayActivity.stabilityFlags;
        // The secret is read when run() executes, not at construction, so the transaction data
        // must hold it at that point.
        Terminal.Companion.getInstance().retrievePaymentIntent(this.transactionData.getPayment_intent_client_secret(), new CollectPaymentCallback(this.activity));
    }
}
