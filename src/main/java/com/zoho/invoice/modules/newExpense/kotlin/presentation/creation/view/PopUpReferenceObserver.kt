/*
 * Feeds the shouldShowPopUpReference value of the expense UI state to a ShowPopUpReference50 built
 * for the fragment. It does this through ExpenseFragment.observeFlow, which takes the fragment,
 * the state flow, a selector and the receiver of each selected value.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the pop-up state of the expense screen and forwards it to the fragment.
 */
internal class PopUpReferenceObserver(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ExpenseFragment.observeFlow(
            fragment,
            flow,
            { it.shouldShowPopUpReference },
            ShowPopUpReference50(fragment)
        )
    }
}
