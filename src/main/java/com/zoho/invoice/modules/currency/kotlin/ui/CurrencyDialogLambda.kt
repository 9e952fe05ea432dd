/*
 * Bundles the options menu's flags and callbacks into an object whose composable invoke draws
 * CurrencyOptionsMenu, so the menu can be passed around and rendered later.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable

class CurrencyDialogLambda(
    val isOpen: Boolean,
    val onDismissRequest: () -> Unit,
    val showEditOption: Boolean,
    val isManualRate: Boolean,
    val hasExchangeRate: Boolean,
    val onViewExchangeRateClick: ViewExchangeRateMenuAction,
    val onEditCurrencyClick: EditCurrencyMenuAction,
    val onDeleteCurrentClick: () -> Unit,
    val isReadOnly: Boolean,
) {
    /**
     * Each constructor value is forwarded unchanged under the same parameter name; the wrapper
     * keeps no state, so every recomposition uses the values this instance was built with.
     */
    @Composable
    operator fun invoke() {
        CurrencyOptionsMenu(
            isOpen = isOpen,
            onDismissRequest = onDismissRequest,
            showEditOption = showEditOption,
            isManualRate = isManualRate,
            hasExchangeRate = hasExchangeRate,
            onViewExchangeRateClick = onViewExchangeRateClick,
            onEditCurrencyClick = onEditCurrencyClick,
            onDeleteCurrentClick = onDeleteCurrentClick,
            isReadOnly = isReadOnly,
        )
    }
}
