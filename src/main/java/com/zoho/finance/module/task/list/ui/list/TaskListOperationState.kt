package com.zoho.finance.module.task.list.ui.list

/**
 * Container for task operation states
 */
data class TaskListOperationState(
    val deletingTaskId: String? = null,
    val isTaskDeleting: Boolean = false,
    val isSelectionMode: Boolean = false,
    val selectedTaskIds: Set<String> = emptySet(),
    val isBulkDeleting: Boolean = false,
    val deletingTaskIds: Set<String> = emptySet(),
    val statusChangingTaskId: String? = null
)
