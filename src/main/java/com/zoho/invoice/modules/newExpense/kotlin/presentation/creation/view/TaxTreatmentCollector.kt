/*
 * Binds the taxTreatmentSelection string of the expense UI state to TaxTreatmentFunction through
 * collectState, so the selected text reaches the fragment's dueSpinner.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun collectTaxTreatment(
    fragment: ExpenseFragment,
    uiState: MutableStateFlow<ExpenseUIState>
) = fragment.collectState(
    uiState = uiState,
    selector = { it.taxTreatmentSelection },
    action = TaxTreatmentFunction(fragment)
)
