/*
 * Collects the markupPercent string from the fragment's UI state flow through collectState. Each
 * selected value goes to UpdateMarkupPercentViewRef, and invokeSuspend must run inside a
 * coroutine.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal class MarkupPercentCollector(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) {
    suspend fun invokeSuspend() {
        fragment.collectState(flow, { it.markupPercent }, UpdateMarkupPercentViewRef(fragment))
    }
}
