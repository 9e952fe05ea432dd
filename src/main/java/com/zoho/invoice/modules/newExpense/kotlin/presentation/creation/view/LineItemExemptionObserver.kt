/*
 * Watches selectedExemption in the line item UI state and routes each value to
 * UpdateExemptionReasonFunction, which shows or hides the exemption reason views.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

class LineItemExemptionObserver(
    private val fragment: ExpenseLineItemFragment,
    private val flow: MutableStateFlow<ExpenseLineItemUiState>
) {
    suspend operator fun invoke() = fragment.observeState(
        flow = flow,
        getValue = { it.selectedExemption },
        handle = UpdateExemptionReasonFunction(fragment)
    )
}
