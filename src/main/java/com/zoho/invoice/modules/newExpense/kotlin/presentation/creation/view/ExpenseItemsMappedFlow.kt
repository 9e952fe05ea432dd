/*
 * Turns the UI state flow into a flow of line-item lists. Each collect re-collects upstream
 * through a new ExpenseItemsMappedFlowCollector that wraps the downstream collector, so no state
 * is shared between collections.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import uistate.ExpenseItemsUiState

internal class ExpenseItemsMappedFlow(
    private val upstream: Flow<ExpenseItemsUiState>,
    private val comparator: Any?
) : Flow<List<ExpenseLineItemData>?> {
    override suspend fun collect(collector: FlowCollector<List<ExpenseLineItemData>?>) {
        upstream.collect(ExpenseItemsMappedFlowCollector(collector, comparator))
    }
}
