package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable

/**
 * Holds the screen state captured at creation and renders the add-currency form from it.
 */
class AddCurrencyScreenContent(
    private val currencyCreationViewModel: com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel,
    private val areDataExists: Boolean,
    private val fxRateEnabled: Boolean,
    private val isPrimaryExists: Boolean,
) {
    /**
     * The flags are fixed per instance, so a changed flag needs a new instance.
     */
    @Composable
    operator fun invoke() {
        AddCurrencyContent(currencyCreationViewModel, areDataExists, fxRateEnabled, isPrimaryExists)
    }
}
