/*
 * Packages one currency row's data, its two click callbacks and the list view model so that
 * CurrencyDetails can be rendered through a composable invoke.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

class CurrencyItemContent(
    private val currency: CurrencyData,
    private val onViewExchangeRateClick: (CurrencyData, Boolean) -> Unit,
    private val onEditCurrencyClick: (String, Boolean, Boolean) -> Unit,
    private val viewModel: CurrencyListViewModel,
    private val isBaseCurrency: Boolean,
    private val isAutoExchangeRate: Boolean
) {
    @Composable
    operator fun invoke() {
        // The base and auto exchange rate flags come from the constructor rather than from
        // currency; the auto flag is passed under the name isAutoExchangeRateEnabled.
        CurrencyDetails(
            currency = currency,
            onViewExchangeRateClick = onViewExchangeRateClick,
            onEditCurrencyClick = onEditCurrencyClick,
            viewModel = viewModel,
            isBaseCurrency = isBaseCurrency,
            isAutoExchangeRateEnabled = isAutoExchangeRate
        )
    }
}
