/*
 * Connects the expense screen's UI state to the exchange rate editor: collectState picks
 * effects.showExchangeRateEditor from uiState and hands the selected value to
 * ExchangeRateEditorFunction.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun collectExchangeRateEditor(
    fragment: ExpenseFragment,
    uiState: MutableStateFlow<ExpenseUIState>
) = fragment.collectState(
    uiState = uiState,
    selector = { it.effects.showExchangeRateEditor },
    action = ExchangeRateEditorFunction(fragment)
)
