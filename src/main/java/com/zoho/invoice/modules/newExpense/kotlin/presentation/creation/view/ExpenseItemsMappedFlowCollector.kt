/*
 * Serves as the mapping step behind ExpenseItemsMappedFlow and emits to the wrapped collector in
 * the same order that upstream emits.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import kotlinx.coroutines.flow.FlowCollector
import uistate.ExpenseItemsUiState

// Forwards only the line items of each emitted UI state.
internal class ExpenseItemsMappedFlowCollector(
    private val collector: FlowCollector<List<ExpenseLineItemData>?>,
    comparator: Any?
) : FlowCollector<ExpenseItemsUiState> {
    override suspend fun emit(value: ExpenseItemsUiState) {
        // A null lineItems is passed on unchanged, and the observer's filterNotNull later drops
        // it.
        val data = value.lineItems
        collector.emit(data)
    }
}
