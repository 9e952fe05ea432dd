/*
 * Routes a tap on a task row by mode, passing the task's id either to toggle its selection or to
 * open it. The mode is fixed when the action is built.
 */
package com.zoho.finance.module.task.list.ui.list

import app.user.TaskList

class TaskItemClickAction(
    private val isSelectionMode: Boolean,
    private val onTaskToggleSelection: (String) -> Unit,
    private val task: TaskList,
    private val onTaskListItemClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (isSelectionMode) {
            onTaskToggleSelection(task.taskId)
        } else {
            onTaskListItemClick(task.taskId)
        }
    }
}
