/*
 * Collects the isQuickCaptureMode flag from the fragment's UI state flow through collectState.
 * Each selected value goes to a QuickCaptureModeCallback built for this fragment, and
 * invokeSuspend must run in a coroutine.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

internal class QuickCaptureModeCollector(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) {
    suspend fun invokeSuspend() {
        val observer = QuickCaptureModeCallback(fragment)
        fragment.collectState(flow, { it.isQuickCaptureMode }, observer)
    }
}
