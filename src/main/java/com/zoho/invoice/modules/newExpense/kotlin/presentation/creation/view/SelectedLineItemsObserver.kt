/*
 * Feeds the set of selected line-item IDs from the UI state flow to updateRemoveButtonCount, so
 * the remove label tracks their count.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ExpenseFragment.observeSelectedLineItems(mutableStateFlow: MutableStateFlow<ExpenseUIState>) =
    observeAndRenderItem(
        mutableStateFlow,
        { it.lineItems.selectedIds },
        ::updateRemoveButtonCount
    )
