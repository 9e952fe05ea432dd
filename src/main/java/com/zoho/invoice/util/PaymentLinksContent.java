/*
 * Composes the payment links section for the PaymentLinks held at construction, through
 * ContextHelper.
 */
package com.zoho.invoice.util;

import androidx.compose.runtime.Composer;

import com.zoho.invoice.model.payments.PaymentLinks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that draws the given payment links.
public final class PaymentLinksContent implements Function2 {
    /**
     * Passed unchanged to PaymentLinksSection each time the lambda runs.
     */
    public final PaymentLinks paymentLinks;

    public PaymentLinksContent(PaymentLinks paymentLinks) {
        this.paymentLinks = paymentLinks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Number) p2).intValue();
        // With bits under mask 11 equal to 2 and skipping allowed, the section is not recomposed.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            ContextHelper.INSTANCE.PaymentLinksSection(paymentLinks, $composer, 56);
        }
        return Unit.INSTANCE;
    }
}
