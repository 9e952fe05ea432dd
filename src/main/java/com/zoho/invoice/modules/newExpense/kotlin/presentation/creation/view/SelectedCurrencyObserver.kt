/*
 * Keeps the currency views of the expense screen in line with selectedCurrency in the UI state.
 * SelectedCurrencyObserver gives ExpenseFragment.observeFlow a selector for that field and an
 * UpdateCurrencyViewReference. The reference writes the code and formatted name into the binding
 * and hands the symbol to the fragment's currency symbol adapter. It then asks the fragment to
 * refresh its tax and amount fields.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the selected currency of the expense screen and refreshes the currency views.
 */
internal class SelectedCurrencyObserver(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ExpenseFragment.observeFlow(
            fragment,
            flow,
            { it.selectedCurrency },
            UpdateCurrencyViewReference(fragment)
        )
    }
}

/**
 * Shows the given currency and refreshes the tax and amount fields.
 */
internal class UpdateCurrencyViewReference(private val fragment: ExpenseFragment) : (CurrencyData) -> Unit {

    override fun invoke(currencyData: CurrencyData) {
        var currencySymbol = currencyData.currencySymbol
        val currencyCode = currencyData.currencyCode
        val currencyNameFormatted = currencyData.currencyNameFormatted
        val binding = fragment.binding
        // The text views are set only while the binding exists; the adapter update and the field
        // refreshes below run either way.
        if (binding != null) {
            binding.attachmentSection.currencyCodeView.setText(currencyCode)
            binding.referenceSpinner.setText(currencyNameFormatted)
        }
        // A null symbol becomes an empty string, so the adapter is given an empty string instead
        // of null.
        if (currencySymbol == null) {
            currencySymbol = ""
        }
        val currencySymbolAdapter = fragment.currencySymbolAdapter
        if (currencySymbolAdapter != null) {
            currencySymbolAdapter.currencySymbol = currencySymbol
            currencySymbolAdapter.notifyDataSetChanged()
        }
        fragment.updateTaxFields(null)
        fragment.updateAmountFields(null)
    }
}
