/*
 * Adapts the task search screen into a parameterless composable lambda that can be passed as a
 * content block. Calling it renders TaskSearchScreen with the task list view model and the
 * item-click, edit and back-navigation callbacks held in its fields.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.material.BackNavigationAction
import androidx.compose.material3.OpenTaskDetailsFromSearchAction
import androidx.compose.runtime.Composable

import com.zoho.finance.module.task.list.ui.advancedsearch.viewmodel.AdvancedSearchViewModel
import com.zoho.finance.module.task.list.ui.list.TaskListViewModel
import com.zoho.invoice.modules.home.presentation.HomeFragmentCallbacks

class TaskSearchScreenWrapper(
    model: TaskSearchViewModel,
    advancedSearchViewModel: AdvancedSearchViewModel,
    val taskListViewModel: TaskListViewModel,

    val onTaskItemClick: OpenTaskDetailsFromSearchAction,
    val onTaskEditClick: HomeFragmentCallbacks,
    val onBackPress: BackNavigationAction,
    val flags: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The task list view model goes in as the first positional argument, and the three
        // callbacks are passed by name.
        TaskSearchScreen(
            taskListViewModel,
            onTaskItemClick = onTaskItemClick,
            onTaskEditClick = onTaskEditClick,
            onBackPress = onBackPress
        )
    }
}
