/*
 * Binds a task to a no-argument click handler that passes that task's id to onTaskSelected when
 * invoked.
 */
package com.zoho.finance.module.task.transactiontasks.ui

import app.user.TaskList

internal class TaskSelectAction(
    private val onTaskSelected: (String) -> Unit,
    private val task: TaskList
) : Function0<Unit> {
    override fun invoke(): Unit {
        val taskId = task.taskId
        onTaskSelected(taskId)
    }
}
