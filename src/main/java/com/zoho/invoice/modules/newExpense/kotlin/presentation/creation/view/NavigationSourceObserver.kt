/*
 * Passes the navigation source from the expense UI state flow to handleNavigationSource, which
 * reports shortcut launches.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ExpenseFragment.observeNavigationSource(mutableStateFlow: MutableStateFlow<ExpenseUIState>) =
    observeAndRenderItem(
        mutableStateFlow,
        { it.navigationSource },
        ::handleNavigationSource
    )
