/*
 * Builds the body of a lazy list for paged tasks: one entry per paging slot, then a footer chosen
 * by the append load state.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.module.task.transactiontasks.viewmodel.TaskViewModelState
import app.user.TaskList

/**
 * Returns a LazyListScope lambda instead of emitting content, so the caller passes it as the
 * content block of a lazy list.
 */
internal fun TaskListContent(
    lazyPagingItems: LazyPagingItems<TaskList>,
    loadState: CombinedLoadStates,
    onTaskSelected: (String) -> Unit,
    uiState: State<TaskViewModelState>,
    onTaskActionChange: (TransactionTaskAction) -> Unit
): LazyListScope.() -> Unit = {
    items(
        count = lazyPagingItems.itemCount,
        itemContent = TaskListItemsContent(lazyPagingItems, onTaskSelected, uiState, onTaskActionChange)
    )

    if (loadState.append is LoadState.Loading) {
        // Loading and Error are distinct LoadState types, so at most one of the spinner and the
        // retry footer is added for the next page.
        item { TaskLoadingItem() }
    }

    if (loadState.append is LoadState.Error) {
        item { TaskRetryItemContent(lazyPagingItems) }
    }
}
