package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyExchangeRateViewModel

/**
 * Refresh callback of the exchange rate pull-to-refresh box.
 * Reloads the exchange rates of the given currency.
 */
class CurrencyRetryAction(
    private val viewModel: CurrencyExchangeRateViewModel,
    private val currencyId: String
) : () -> Unit {
    /**
     * Called on each pull gesture; it only asks the view model to reload the rates and leaves the
     * refreshing flag to whoever feeds the box.
     */
    override fun invoke() {
        viewModel.loadExchangeRates(currencyId)
    }
}
