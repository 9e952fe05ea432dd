/*
 * Shows the selected employee of the expense UI state: SelectedEmployeeObserver gives
 * ExpenseFragment.observeFlow a selector for selectedEmployee and an UpdateEmployeeViewReference.
 * That reference writes the employee's nameFormatted into the binding's thirdSpinner view.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects the selected employee of the expense screen and shows its name.
 */
internal class SelectedEmployeeObserver(
    private val fragment: ExpenseFragment,
    private val flow: MutableStateFlow<ExpenseUIState>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ExpenseFragment.observeFlow(
            fragment,
            flow,
            { it.selectedEmployee },
            UpdateEmployeeViewReference(fragment)
        )
    }
}

internal class UpdateEmployeeViewReference(private val fragment: ExpenseFragment) : (EmployeeData) -> Unit {

    override fun invoke(employee: EmployeeData) {
        // Nothing is written while the binding is null.
        fragment.binding?.thirdSpinner?.setText(employee.nameFormatted)
    }
}
