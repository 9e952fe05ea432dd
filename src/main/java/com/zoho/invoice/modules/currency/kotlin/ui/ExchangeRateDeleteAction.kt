/*
 * When invoked, asks the exchange rate view model to delete one manual rate of a currency.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.data.network.model.ExchangeRateData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

class ExchangeRateDeleteAction(
    private val viewModel: CurrencyExchangeRateViewModel,
    private val currencyId: String,
    private val manualExchangeRate: ExchangeRateData
) : () -> Unit {
    override fun invoke() {
        // A missing rate id is sent as an empty string; the call is still made.
        viewModel.deleteExchangeRate(currencyId, manualExchangeRate.exchangeRateId ?: "")
    }
}
