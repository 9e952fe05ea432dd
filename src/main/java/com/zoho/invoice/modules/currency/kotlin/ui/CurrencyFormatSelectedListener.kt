/*
 * Handles picking a format by position. The view model gets an index event, then a format event
 * carrying the first example for that index and the current currency code, then a refresh request.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.viewModel.AddEditCurrency
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import events.CurrencyCreationEvent

class CurrencyFormatSelectedListener(
    private val addEditCurrency: AddEditCurrency,
    private val viewModel: CurrencyCreationViewModel
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        viewModel.handleEvent(CurrencyCreationEvent.FormatIndexChanged(index))
        // currencyData may be null, so the code passed can be null; first() throws if
        // getNumberFormatExamples returns an empty list.
        viewModel.handleEvent(CurrencyCreationEvent.FormatChanged(getNumberFormatExamples(index.toString(), this.addEditCurrency.currencyData?.currencyCode).first()))
        viewModel.refreshState()
    }
}
