/*
 * Refreshes the sheet's list and currency display whenever the view model's line-item list changes
 * to a new, non-null value.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

internal class ExpenseItemsUiStateObserver (
    private val fragment: ExpenseItemsBottomSheetFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val upstream = viewModel.uiState
        scope.launch {
            ExpenseItemsMappedFlow(
                upstream = upstream,
                comparator = null
            )
                .distinctUntilChanged()
                .filterNotNull()
                .collectLatest { anyChanged ->
                    val value = upstream.value
                    fragment.binding?.expenseTotalAmountLayout?.expenseTotalAmountValueTextView?.text = value.baseCurrencyCode
                    fragment.adapter?.currencySymbol = value.currencySymbol
                    fragment.adapter?.notifyDataSetChanged()
                    // toMutableList hands the adapter its own copy of the list.
                    fragment.adapter?.expenseItems = anyChanged.toMutableList()
                    fragment.adapter?.notifyDataSetChanged()
                }
        }
    }
}
