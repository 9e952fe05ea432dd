/*
 * Draws one task row by handing its state to TaskListItem and turning the row's task-taking
 * callbacks into the screen's id-taking ones. Null selected and expanded id sets become empty
 * sets, so the row always gets a set.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.Composable
import app.user.TaskList

class TaskListItemContent(
    private val task: TaskList,
    private val onTaskListItemClick: (String) -> Unit,
    private val onTaskSelectClick: (String) -> Unit,
    private val onTaskToggleSelection: (String) -> Unit,
    private val onTaskEditClick: (String) -> Unit,
    private val onTaskDeleteClick: (String) -> Unit,
    private val onTaskChangeStatusClick: (String, String) -> Unit,
    private val showCheckbox: Boolean,
    private val searchQuery: String?,
    private val selectedIds: Set<String>?,
    private val isLoading: Boolean,
    private val expandedIds: Set<String>?,
    private val emptyMessage: String?,
    private val hasMore: Boolean,
    private val isRefreshing: Boolean
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must match TaskListItem's parameters; swapping
        // two of the same type, such as two string callbacks or two booleans, would still compile
        // but send events or flags to the wrong place.
        TaskListItem(
            task,
            // The row hands over the task; these callbacks take its id.
            { onTaskListItemClick(it.taskId) },
            { onTaskSelectClick(it.taskId) },
            { onTaskToggleSelection(it.taskId) },
            { onTaskEditClick(it.taskId) },
            { onTaskDeleteClick(it.taskId) },
            { item, status -> onTaskChangeStatusClick(item.taskId, status) },
            showCheckbox,
            searchQuery,
            selectedIds.orEmpty(),
            isLoading,
            expandedIds.orEmpty(),
            emptyMessage,
            hasMore,
            isRefreshing
        )
    }
}
