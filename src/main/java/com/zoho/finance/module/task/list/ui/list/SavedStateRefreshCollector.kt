/*
 * Refreshes the paged task list when a saved-state result of true arrives, then resets that key to
 * null so the same result is not handled twice.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.FlowCollector
import app.user.TaskList

internal class SavedStateRefreshCollector<T>(
    private val taskList: LazyPagingItems<TaskList>,
    private val navController: NavController,
    private val key: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only a Boolean true matches; null and false do nothing.
        if (value == true) {
            taskList.refresh()
            navController.currentBackStackEntry?.savedStateHandle?.set(key, null)
        }
    }
}
