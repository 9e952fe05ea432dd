/*
 * Handles the edit menu item by passing the currency's id, auto rate flag and base flag to the
 * edit callback, then collapsing the more menu.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData

class EditCurrencyMenuAction(
    private val onEditCurrencyClick: (String, Boolean, Boolean) -> Unit,
    private val currency: CurrencyData,
    private val isMoreMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A null currency id is passed as an empty string.
        onEditCurrencyClick(currency.currencyId.orEmpty(), currency.isAutoExchangeRateEnabled, currency.isBaseCurrency)
        isMoreMenuExpanded.value = false
    }
}
