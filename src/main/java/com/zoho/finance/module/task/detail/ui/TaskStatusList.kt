package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import com.zoho.finance.module.task.list.ui.list.TaskStatusOptions
import task.TaskDetail

/** The status sheet's list on the task details: the task's status is ticked; a choice closes the sheet, then is reported. */
@Composable
fun TaskStatusList(task: TaskDetail?, onStatusSelected: (String) -> Unit, onDismiss: () -> Unit) {
    TaskStatusOptions(task?.status) { status ->
        onDismiss()
        onStatusSelected(status)
    }
}
