/*
 * Binds the location in the expense UI state to the screen: LocationObserver gives
 * ExpenseFragment.observeFlow the state flow, a selector for location and an
 * UpdateLocationViewReference that receives each selected value.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the location of the expense screen and shows it.
 */
internal class LocationObserver(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ExpenseFragment.observeFlow(
            fragment,
            flow,
            { it.location },
            UpdateLocationViewReference(fragment)
        )
    }
}

internal class UpdateLocationViewReference(private val fragment: ExpenseFragment) : (String) -> Unit {

    override fun invoke(location: String) {
        // Writes the location into dateSpinner; nothing is written while the binding is null.
        fragment.binding?.dateSpinner?.setText(location)
    }
}
