/*
 * Watches the lineItem field of the UI state and passes it to BindLineItemFunction, which forwards
 * it to the fragment's bindLineItem.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

class LineItemObserver(
    private val fragment: ExpenseLineItemFragment,
    private val flow: MutableStateFlow<ExpenseLineItemUiState>
) {
    suspend operator fun invoke() = fragment.observeState(
        flow = flow,
        getValue = { it.lineItem },
        handle = BindLineItemFunction(fragment)
    )
}
