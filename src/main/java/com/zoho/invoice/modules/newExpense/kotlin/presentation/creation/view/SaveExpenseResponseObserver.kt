/*
 * Routes the save-expense response from the UI state flow to handleSaveExpenseResponse, which
 * opens or returns the saved expense.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ExpenseFragment.observeSaveExpenseResponse(mutableStateFlow: MutableStateFlow<ExpenseUIState>) =
    observeAndRenderItem(
        mutableStateFlow,
        { it.saveExpenseResponse },
        ::handleSaveExpenseResponse
    )
