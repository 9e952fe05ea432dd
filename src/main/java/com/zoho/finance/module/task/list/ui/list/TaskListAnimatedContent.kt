/*
 * Composable run inside an AnimatedVisibility scope that renders one task row in a column, wiring
 * row actions to TaskListViewModel. It reads the operation and permission states each composition,
 * so the row redraws when a delete, status change or selection changes. Row taps and edits go to
 * the supplied callbacks, while select, toggle, delete and status change call the view model
 * directly.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import permission.PermissionState
import app.user.TaskList

class TaskListAnimatedContent(
    val actions: TaskList,
    val gridState: (TaskList) -> Unit,
    val gridLayoutInfo: (TaskList) -> Unit,
    val taskListViewModel: TaskListViewModel,
    val taskListState: State<TaskListOperationState>,
    val filterState: State<PermissionState>
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The first lambda enters selection mode with this task, the second toggles the task's
        // place in the selection.
        val onValueChange: (TaskList) -> Unit = { taskListViewModel.enterSelectionMode(it.taskId) }
        val onValueChange1: (TaskList) -> Unit = { taskListViewModel.toggleTaskSelection(it.taskId) }

        // Read once here so both values are snapshots for this composition.
        val operationState = taskListState.value
        val filter = filterState.value
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // After deleteTask completes, its callback calls getTaskList to reload the list.
            TaskListItem(
                task = actions,
                onTaskListItemClick = gridState,
                onTaskSelectClick = onValueChange,
                onTaskToggleSelection = onValueChange1,
                onTaskEditClick = gridLayoutInfo,
                onTaskDeleteClick = { task ->
                    taskListViewModel.deleteTask(task.taskId) { taskListViewModel.getTaskList() }
                },
                onTaskChangeStatusClick = { task, status ->
                    taskListViewModel.changeTaskStatus(task.taskId, status)
                },
                isDeleting = operationState.isTaskDeleting,
                deletingTaskId = operationState.deletingTaskId,
                deletingTaskIds = operationState.deletingTaskIds,
                isSelectionMode = operationState.isSelectionMode,
                selectedTaskIds = operationState.selectedTaskIds,
                statusChangingTaskId = operationState.statusChangingTaskId,
                showMoreOptions = filter.canEdit,
                showEdit = filter.canDelete
            )
        }
    }
}
