/*
 * Watches validationErrorText in the line item UI state and writes each message into the
 * accountDetailError view, making that view visible.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.ExpenseLineItemUiState

class LineItemValidationErrorObserver(
    private val fragment: ExpenseLineItemFragment,
    private val flow: MutableStateFlow<ExpenseLineItemUiState>
) {
    suspend operator fun invoke() = fragment.observeState(
        flow = flow,
        getValue = { it.validationErrorText },
        handle = { message ->
            val binding = fragment.binding ?: return@observeState
            binding.accountDetailError.text = message
            binding.accountDetailError.visibility = View.VISIBLE
        }
    )
}
