/*
 * Handles field-selection events for the additional-parameter dialog by updating the view model's
 * fieldSelectionState and pendingFieldId. A time pick is written to the pending field before the
 * selector closes, while dismissing closes it without writing anything. Searches match option
 * names and ignore case.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel2
import app.customfield.model.FieldSelectionEvent
import app.customfield.model.FieldSelectionState

class AdditionalParamsEventHandler(private val viewModel: CustomModuleDetailViewModel2) :
    (FieldSelectionEvent) -> Unit {
    /**
     * Option set from the last state seen with an empty query; once a query is active, filtering
     * always starts from it.
     */
    private var unfilteredState: FieldSelectionState? = null

    override fun invoke(event: FieldSelectionEvent) {
        val currentFieldSelectionState = viewModel.fieldSelectionState
        when (event) {
            is FieldSelectionEvent.TimeSelected -> {
                // Nothing is written when no field is pending, but the selector still closes and
                // the pending id is still cleared.
                viewModel.pendingFieldId?.let { fieldId ->
                    viewModel.updateState(androidx.compose.ui.text.input.a_2(1, fieldId, event))
                }
                currentFieldSelectionState.value = FieldSelectionState.Closed
                viewModel.pendingFieldId = null
            }
            is FieldSelectionEvent.Search -> {
                // Filters the full option set captured while no query was applied, so broadening
                // or clearing a query brings back earlier options.
                val state = currentFieldSelectionState.value
                val base = if (state.searchQuery.isNullOrEmpty()) state else unfilteredState ?: state
                unfilteredState = base
                val allItems = base.options
                // Example: with options Ant, Bee and Cab, the query "a" keeps Ant and Cab; "b"
                // then filters all three again and keeps Bee and Cab.
                val filteredList = allItems.filter { it.name.contains(event.query, ignoreCase = true) }
                currentFieldSelectionState.value = currentFieldSelectionState.value.copy(
                    options = filteredList, searchQuery = event.query
                )
            }
            is FieldSelectionEvent.Dismissed -> {
                currentFieldSelectionState.value = FieldSelectionState.Closed
                viewModel.pendingFieldId = null
            }
        }
    }
}
