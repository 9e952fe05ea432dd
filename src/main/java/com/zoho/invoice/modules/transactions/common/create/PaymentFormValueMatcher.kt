/*
 * Predicate that is true when a payment form's value equals the given value, with null matching
 * null.
 */
package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.model.payments.PaymentForm

class PaymentFormValueMatcher(private val value: String?) : Function1<PaymentForm, Boolean> {

    override fun invoke(f: PaymentForm) = f.value == value
}
