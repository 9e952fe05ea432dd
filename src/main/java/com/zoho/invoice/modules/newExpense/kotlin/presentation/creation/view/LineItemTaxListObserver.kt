/*
 * Watches taxNameOrLimitList in the line item UI state and passes each value to the fragment's
 * updateTaxListText, so the tax list label tracks the state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

class LineItemTaxListObserver(
    private val fragment: ExpenseLineItemFragment,
    private val flow: MutableStateFlow<ExpenseLineItemUiState>
) {
    suspend operator fun invoke() = fragment.observeState(
        flow = flow,
        getValue = { it.taxNameOrLimitList },
        handle = { fragment.updateTaxListText(it) }
    )
}
