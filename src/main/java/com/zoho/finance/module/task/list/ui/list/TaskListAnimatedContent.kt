package com.zoho.finance.module.task.list.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.staggeredgrid.h
import androidx.compose.foundation.lazy.staggeredgrid.i_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import permission.PermissionState
import app.user.TaskList
import com.zoho.finance.module.custommodule.details.ui.DetailsSheetLambda

/**
 * Reads both State holders inside the composable so that a change to task operations or
 * permissions recomposes the list.
 */
class TaskListAnimatedContent(
    val actions: TaskList,
    val gridState: h,
    val gridLayoutInfo: i_2,
    val taskListViewModel: TaskListViewModel,
    val taskListState: State<TaskListOperationState>,
    val filterState: State<PermissionState>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The listeners are rebuilt on each recomposition, and all of them act on the same view
        // model.
        val onValueChange = CardSheetDismissListener(taskListViewModel)
        val onValueChange1 = BankAccountDeleteListener(taskListViewModel)

        // The values are read once per recomposition, so every flag passed below comes from the
        // same snapshot.
        val operationState = taskListState.value
        val filter = filterState.value
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Edit and delete rights come from the permission state, not the operation state.
            // isBulkDeleting is not passed, so the item cannot see that flag.
            TaskListItem(
                actions = actions,
                scrollState = gridState,
                onTaskSelected = onValueChange,
                onTaskDeleted = onValueChange1,
                layoutInfo = gridLayoutInfo,
                alertListener = AttachmentComposables(
                    taskListViewModel
                ),
                moreUiAction = DetailsSheetLambda(
                    taskListViewModel,
                    1
                ),
                isTaskDeleting = operationState.isTaskDeleting,
                deletingTaskId = operationState.deletingTaskId,
                deletingTaskIds = operationState.deletingTaskIds,
                isSelectionMode = operationState.isSelectionMode,
                selectedTaskIds = operationState.selectedTaskIds,
                statusChangingTaskId = operationState.statusChangingTaskId,
                canEdit = filter.canEdit,
                canDelete = filter.canDelete
            )
        }
    }
}
