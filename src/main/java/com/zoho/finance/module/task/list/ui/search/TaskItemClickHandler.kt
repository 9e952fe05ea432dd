/*
 * Handles an item click by ignoring the clicked string and opening the details of the stored task
 * by its taskId.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.material3.OpenTaskDetailsFromSearchAction

import app.user.TaskList

class TaskItemClickHandler(
    val onTaskItemClick: OpenTaskDetailsFromSearchAction,
    val task: TaskList
) : (String) -> Unit {

    override fun invoke(it: String) {
        onTaskItemClick(task.taskId)
    }
}
