/*
 * Wraps a modifier, currency id, currency code and the add-manual-rate action so that a composable
 * call to EmptyExchangeRateState can be stored and passed around as an object.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AddCurrencyContentLambda(
    private val modifier: Modifier,
    private val currencyId: String,
    private val currencyCode: String,
    private val addManualCurrency: NavigateToExchangeRateSheet
) {
    @Composable
    operator fun invoke() {
        EmptyExchangeRateState(
            modifier = modifier,
            currencyId = currencyId,
            currencyCode = currencyCode,
            addManualCurrency = addManualCurrency
        )
    }
}
