/*
 * Stores every argument of one StripeTapToPayScreenKt.TapToPayScreen call and repeats that call
 * each time it is invoked with a Composer, as a Function2 the runtime can run again. The file-wide
 * suppression is what lets it call updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.c2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.window.embedding.q0_2
import com.stripe.android.paymentsheet.paymentdatacollection.polling.di.a_2
import com.stripe.android.view.b1_2
import taptopay.StripeTapToPayEvent
import taptopay.StripeTapToPayUiState
import kotlin.jvm.functions.Function2

class TapToPayScreenRecomposer(
    val boxScope: BoxScope,
    val uiState: StripeTapToPayUiState,
    val loadingState: StripeTapToPayEvent,
    val canUserNavigateBack: State<Boolean>,
    val updateAmountField: (String) -> Unit,
    val onKeyPadAction: (String) -> Unit,
    val discoverReaders: () -> Unit,
    val createPaymentIntent: c2_2,
    val onPaymentSuccessful: b1_2,
    val onPayClick: a_2,
    val closeScreen: q0_2,
    val changed: Int,
    val changed1: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming Int is ignored; the flags passed on come from the stored changed and changed1
     * words.
     */
    override fun invoke(composer: Composer, unusedFlags: Int) {
        // Arguments must stay in the callee's parameter order, with the composer before the two
        // flag words. The first word gets its lowest bit set, and both then go through
        // updateChangedFlags.
        StripeTapToPayScreenKt.TapToPayScreen(
            boxScope, uiState, loadingState, canUserNavigateBack, updateAmountField, onKeyPadAction,
            discoverReaders, createPaymentIntent, onPaymentSuccessful, onPayClick, closeScreen, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changed1)
        )
    }
}
