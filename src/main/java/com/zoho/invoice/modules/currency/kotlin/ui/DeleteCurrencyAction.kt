/*
 * Confirms a currency deletion by asking the list view model to delete that currency, then hides
 * the delete dialog.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.currency.kotlin.viewModel.CurrencyListViewModel

class DeleteCurrencyAction(
    private val viewModel: CurrencyListViewModel,
    private val currency: CurrencyData,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteCurrency(currency.currencyId)
        // The dialog is hidden as soon as the delete call returns.
        showDeleteDialog.value = false
    }
}
