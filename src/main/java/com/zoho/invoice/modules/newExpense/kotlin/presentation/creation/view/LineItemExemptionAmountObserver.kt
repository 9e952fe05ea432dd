/*
 * Watches exemptionAmount in the line item UI state and has the fragment recompute its tax amount,
 * ignoring the amount value the handler receives.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

class LineItemExemptionAmountObserver(
    private val fragment: ExpenseLineItemFragment,
    private val flow: MutableStateFlow<ExpenseLineItemUiState>
) {
    suspend operator fun invoke() = fragment.observeState(
        flow = flow,
        getValue = { it.exemptionAmount },
        handle = { fragment.updateTaxAmount() }
    )
}
