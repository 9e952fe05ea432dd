/*
 * Builds the launch arguments for an auto-complete picker from the expense form's current state,
 * then navigates to the auto-complete spinner destination. Each call reads the view model's UI
 * state at that moment, so it reflects the latest vendor, customer and project values. The stored
 * id and name pair becomes the preselected result only when both parts are filled in. Project
 * lookups also carry the current customer id as a request parameter.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.core.os.bundleOf
import app.editor.Destination
import app.editor.getExpenseNavigator
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteProps
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult

class AutoCompleteLauncher(
    private val fragment: ExpenseFragment,
    private val entity: AutoCompleteEntity
) : () -> Unit {

    override fun invoke() {
        val state = fragment.viewModel.uiState.value
        // Any entity other than vendor, customer or project yields null here, so the picker opens
        // with nothing preselected.
        val selected = when (entity) {
            AutoCompleteEntity.Vendor ->
                state.expenseData.let { it.vendorId to it.vendorName }

            AutoCompleteEntity.Customer ->
                state.expenseData.let { it.customerId to it.customerName }

            AutoCompleteEntity.Project ->
                state.expenseData.let { it.projectId to it.projectName }

            else -> null
        }

        // Both parts must be non-blank. For example, vendorId "12" with a blank vendorName gives
        // null, and no selection is shown.
        val selectedOption = selected?.let { (id, name) ->
            if (id.isNotBlank() && name.isNotBlank()) {
                AutoCompleteResult(id, name)
            } else {
                null
            }
        }

        val position = fragment.position
        val isSearchEntityEnabled = fragment.viewModel.preferences.isAutoCompleteEnabled(entity)

        val props = AutoCompleteProps(
            entity = entity,
            selectedResult = selectedOption,
            position = position,
            isSearchEntityEnabled = isSearchEntityEnabled
        )

        // The customer id is passed as it stands, even when blank, so the project lookup always
        // receives a customer_id key.
        val finalProps = if (entity == AutoCompleteEntity.Project) {
            props.copy(
                requestParams = mapOf("customer_id" to state.expenseData.customerId)
            )
        } else {
            props
        }

        fragment.getExpenseNavigator().navigate(
            Destination.SpinnerDestination.AutoCompleteSpinnerDestination,
            bundleOf("auto_complete_props" to finalProps)
        )
    }
}
