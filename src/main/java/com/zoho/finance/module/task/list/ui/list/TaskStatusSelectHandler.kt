/*
 * Applies a status picked in the change-status bottom sheet to the captured task by passing its id
 * and the status on, then closes the sheet.
 */
package com.zoho.finance.module.task.list.ui.list

import androidx.compose.runtime.MutableState
import app.user.TaskList

class TaskStatusSelectHandler(
    private val showTaskChangeStatusBottomSheet: MutableState<Boolean>,
    private val onTaskChangeStatusClick: (String, String) -> Unit,
    private val task: TaskList
) : (String) -> Unit {
    override fun invoke(status: String) {
        onTaskChangeStatusClick(task.taskId, status)
        // The sheet closes only after the callback returns, so it stays open if that callback
        // throws.
        showTaskChangeStatusBottomSheet.value = false
    }
}
