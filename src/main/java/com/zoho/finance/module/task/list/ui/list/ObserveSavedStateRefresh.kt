package com.zoho.finance.module.task.list.ui.list

import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import app.user.TaskList

/**
 * Observes navigation result key and refreshes paging list when true is received.
 */
suspend fun observeSavedStateRefresh(
    navController: NavController,
    key: String,
    taskList: LazyPagingItems<TaskList>
) {
    // With no current back stack entry there is nothing to observe and the function returns
    // without collecting.
    val flow = navController.currentBackStackEntry
        ?.savedStateHandle
        ?.getStateFlow<Boolean?>(key, null)
        ?: return

    // This suspends for as long as the caller's coroutine lives, since the state flow never
    // completes.
    flow.collect(SavedStateRefreshCollector(taskList, navController, key))
}
