/*
 * Renders ExchangeRateCard for one manual exchange rate, together with the currency's id and code,
 * the organisation currency symbol, the view model and an edit navigation action.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.custommodule.navigation.NavigateActionLambda
import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

class ExchangeRateEditContent(
    private val manualExchangeRate: ExchangeRateData,
    private val viewModel: CurrencyExchangeRateViewModel,
    private val currencyId: String,
    private val currencyCode: String,
    private val editExchangeRate: NavigateActionLambda,
    private val orgCurrencySymbol: String
) {
    @Composable
    operator fun invoke() {
        // Every value is fixed at construction, so a changed rate or symbol only shows in the card
        // once a new instance is built.
        ExchangeRateCard(
            exchangeRate = manualExchangeRate,
            viewModel = viewModel,
            currencyId = currencyId,
            currencyCode = currencyCode,
            editExchangeRate = editExchangeRate,
            orgCurrencySymbol = orgCurrencySymbol
        )
    }
}
