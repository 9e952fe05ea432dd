package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData

/** The row menu's "view exchange rate": opens the currency's rates (by id and code), then collapses the menu. */
class ViewExchangeRateMenuAction(
    private val onViewExchangeRateClick: (String, String) -> Unit,
    private val currency: CurrencyData,
    private val isMoreMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        onViewExchangeRateClick(currency.currencyId.orEmpty(), currency.currencyCode.orEmpty())
        isMoreMenuExpanded.value = false
    }
}
