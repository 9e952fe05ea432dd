/*
 * Connects the viewsVisibility part of the expense UI state to ViewsVisibilityFunction through
 * collectState, which applies the flags to the expense screen's layouts.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun collectViewsVisibility(
    fragment: ExpenseFragment,
    uiState: MutableStateFlow<ExpenseUIState>
) = fragment.collectState(
    uiState = uiState,
    selector = { it.viewsVisibility },
    action = ViewsVisibilityFunction(fragment)
)
