/*
 * Supplies the per-index composable for the paged task list; it draws the task row plus a divider,
 * with selection and options flags taken from the shared view model state.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.paging.compose.LazyPagingItems
import com.zoho.finance.core.ui.components.DividerComponents
import com.zoho.finance.module.task.transactiontasks.viewmodel.TaskViewModelState
import app.user.TaskList

/**
 * itemContent receives indices from 0 to itemCount - 1; reading pagingItems[index] can also prompt
 * paging to load more items.
 */
internal fun TaskListItemsContent(
    pagingItems: LazyPagingItems<TaskList>,
    onTaskSelected: (String) -> Unit,
    uiState: State<TaskViewModelState>,
    onActionChange: (TransactionTaskAction) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = { index ->
    val item = pagingItems[index]

    if (item != null) {
        // A null item, which is a slot not yet loaded, draws neither a row nor a divider. A row is
        // selected only when its taskId equals selectedTaskId, so with selectedTaskId "t1" only
        // the "t1" row is marked.
        TransactionTaskComposables.TransactionTaskItem(
           task =  item,
           isTaskSelected =uiState.value.selectedTaskId == item.taskId,
            showOptions= uiState.value.optionsTaskId == item.taskId,
            onTaskSelected = onTaskSelected,
            onActionChange = { action -> onActionChange(action) }
        )

        // The divider follows every drawn row, including the last.
        DividerComponents.Divider(
            color = colorResource(
                com.zoho.zsm.R.color.zb_divider_color
            )
        )
    }
}
