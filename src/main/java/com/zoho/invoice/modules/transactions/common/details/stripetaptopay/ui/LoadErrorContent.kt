/*
 * Re-renders FailedPaymentContent in the captured box scope, passing the UI state, error message,
 * close handler and retry lambda unchanged. Recomposition uses the stored changed mask with bit 0
 * set to force it, not the flags argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.window.embedding.q0_2
import taptopay.StripeTapToPayUiState
import kotlin.jvm.functions.Function2

class LoadErrorContent(
    val boxScope: BoxScope,
    val uiState: StripeTapToPayUiState,
    val errorMessage: String,
    val onCloseClick: q0_2,
    val onTryAgainClick: () -> Unit,
    val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, unusedFlags: Int) {
        StripeTapToPayScreenKt.FailedPaymentContent(boxScope, uiState, errorMessage, onCloseClick, onTryAgainClick, composer, updateChangedFlags(changed or 1))
    }
}
