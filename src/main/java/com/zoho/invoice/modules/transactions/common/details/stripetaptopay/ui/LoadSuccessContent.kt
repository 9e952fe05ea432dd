/*
 * Recomposition callback that re-invokes PaymentContent in its captured box scope with the
 * tap-to-pay UI state and success handler. Each call forces recomposition by setting bit 0 of the
 * stored changed mask; the passed flags are unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.view.b1_2
import taptopay.StripeTapToPayUiState
import kotlin.jvm.functions.Function2

class LoadSuccessContent(
    val boxScope: BoxScope,
    val stripeUiState: StripeTapToPayUiState,
    val onPaymentSuccessful: b1_2,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedFlags: Int) {
        StripeTapToPayScreenKt.PaymentContent(boxScope, stripeUiState, onPaymentSuccessful, composer, updateChangedFlags(changed or 1))
    }
}
