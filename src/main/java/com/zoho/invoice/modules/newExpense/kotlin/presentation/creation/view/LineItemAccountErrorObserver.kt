/*
 * Watches the expenseAccountError field of the line item UI state through the fragment's
 * observeState and hands each value to UpdateExpenseAccountFunction.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

class LineItemAccountErrorObserver(
    private val fragment: ExpenseLineItemFragment,
    private val flow: MutableStateFlow<ExpenseLineItemUiState>
) {
    /**
     * Suspends, so callers must launch it inside a coroutine.
     */
    suspend operator fun invoke() = fragment.observeState(
        flow = flow,
        getValue = { it.expenseAccountError },
        handle = UpdateExpenseAccountFunction(fragment)
    )
}
