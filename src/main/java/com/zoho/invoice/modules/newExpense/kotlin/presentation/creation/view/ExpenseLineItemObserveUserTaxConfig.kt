/*
 * Subscribes to the line-item state through observeState, pairing the selector y(1) with an action
 * that returns expenseUiState.userTaxConfig.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.stripe.android.ui.core.elements.y
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

fun ExpenseLineItemObserveUserTaxConfig(fragment: ExpenseLineItemFragment, flow: MutableStateFlow<ExpenseLineItemUiState>) {
    fragment.observeState(flow, y(1), { state: ExpenseLineItemUiState -> state.expenseUiState.userTaxConfig })
}
