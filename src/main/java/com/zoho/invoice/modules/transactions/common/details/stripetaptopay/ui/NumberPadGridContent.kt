/*
 * Fills a lazy grid with one cell per entry in numbers. Each cell is drawn by NumberPadItemContent
 * using the shared enabled flag, base modifier and click handler.
 */
package com.zoho.invoice.modules.transactions.common.details.stripetaptopay.ui

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function1

class NumberPadGridContent(
    val numbers: List<String>,
    val isEnabled: Boolean,
    val baseModifier: Modifier,
    val onButtonClick: (String) -> Unit
) : Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {
        // Null key and span mean items are keyed by position and each takes one cell. Content
        // types come from NumberPadContentType, and an empty list produces no cells.
        scope.items(
            numbers.size, null, null, NumberPadContentType(numbers),
            composableLambdaInstance(
                -1117249557, true,
                NumberPadItemContent(numbers, isEnabled, baseModifier, onButtonClick)
            )
        )
    }
}
