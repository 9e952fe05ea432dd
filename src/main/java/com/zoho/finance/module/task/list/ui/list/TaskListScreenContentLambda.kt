/*
 * Captures the navigation controller, view model and the item, edit, search, create and back
 * callbacks, and renders TaskListScreen with them when invoked as a composable lambda.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.foundation.lazy.staggeredgrid.EditTaskAction
import androidx.compose.foundation.lazy.staggeredgrid.OpenTaskDetailsAction
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.compose.material3.NewTaskAction
import com.zoho.finance.module.custommodule.navigation.PopBackOrTaskSearchAction

class TaskListScreenContentLambda(
    private val navController: NavController,
    private val viewModel: TaskListViewModel,
    private val onTaskListItemClick: OpenTaskDetailsAction,
    private val onTaskListItemAction: EditTaskAction,
    private val onSearchClick: PopBackOrTaskSearchAction,
    private val onCreateTaskClick: NewTaskAction,
    private val onBackPress: () -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments go in constructor order, so reordering either parameter list changes which
        // callback TaskListScreen receives for each role.
        TaskListScreen(
            navController, viewModel,
            onTaskListItemClick,
            onTaskListItemAction,
            onSearchClick,
            onCreateTaskClick,
            onBackPress
        )
    }
}
