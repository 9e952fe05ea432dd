/*
 * Wraps a PaymentLinksComposable call as a Composer-and-Int function that replays it with the
 * captured PaymentLinks and change flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.zoho.invoice.model.payments.PaymentLinks

class PaymentLinksComposableLambda(
    private val composable: PaymentLinksComposable,
    private val paymentLinks: PaymentLinks,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedValue: Int) {
        // The incoming changedValue is ignored; the captured flags, with their lowest bit set,
        // pass through updateChangedFlags instead.
        composable.invoke(paymentLinks, composer, updateChangedFlags(changed or 1))
    }
}
