/*
 * Reports a task as selected only in selection mode and only if it is not already selected, so
 * tapping a selected task again does nothing.
 */
package com.zoho.finance.module.task.list.ui.list

import app.user.TaskList

class TaskSelectClickAction(
    private val isSelected: Boolean,
    private val isSelectionMode: Boolean,
    private val onTaskSelectClick: (String) -> Unit,
    private val task: TaskList
) : () -> Unit {
    override fun invoke() {
        if (!isSelected && isSelectionMode) {
            onTaskSelectClick(task.taskId)
        }
    }
}
