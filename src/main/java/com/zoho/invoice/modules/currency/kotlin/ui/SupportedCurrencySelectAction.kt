/*
 * Forwards a picked supported currency and its code to the creation view model as a
 * SupportedCurrencySelected event.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import lf.CurrencyRateInfo
import events.CurrencyCreationEvent

class SupportedCurrencySelectAction(
    private val viewModel: CurrencyCreationViewModel,
) : (String, CurrencyRateInfo) -> Unit {
    override operator fun invoke(currencyCode: String, supportedCurrency: CurrencyRateInfo) {
        viewModel.onEvent(
            CurrencyCreationEvent.SupportedCurrencySelected(
                currencyCode,
                supportedCurrency
            )
        )
        // The selection is reset only after the event is sent.
        viewModel.resetSelection()
    }
}
