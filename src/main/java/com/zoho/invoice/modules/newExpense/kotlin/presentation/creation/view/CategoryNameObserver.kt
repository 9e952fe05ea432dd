/*
 * Keeps the category field's text in step with the category name held in the expense UI state
 * flow.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ExpenseFragment.observeCategoryName(mutableStateFlow: MutableStateFlow<ExpenseUIState>) =
    observeAndRenderItem(
        mutableStateFlow,
        { it.category.name },
        { value: String? ->
            binding?.category?.text = value
        }
    )
