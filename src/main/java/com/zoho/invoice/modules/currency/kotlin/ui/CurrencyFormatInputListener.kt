/*
 * Forwards typed format text to the currency creation view model as a format-change event, then
 * asks it to refresh its state.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyCreationViewModel
import events.CurrencyCreationEvent

class CurrencyFormatInputListener(
    private val viewModel: CurrencyCreationViewModel
) : (String) -> Unit {
    override fun invoke(format: String) {
        viewModel.handleEvent(CurrencyCreationEvent.FormatChanged(format))
        viewModel.refreshState()
    }
}
