package com.zoho.finance.module.task.taskcomponents.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.tasks.constants.TaskLabels
import com.zoho.finance.module.task.list.ui.list.TaskStatusOptions

/**
 * The status sheet of a task: the statuses it can be moved to, with the one shown as the task's
 * formatted status ([selectedStatus]) ticked. A tap reports the status value ("open", "ongoing", "completed").
 */
@Composable
fun StatusFilter(selectedStatus: String, onStatusSelected: (String) -> Unit) {
    val current = TaskLabels.statusLabels.entries.firstOrNull { stringResource(it.key) == selectedStatus }?.value
    TaskStatusOptions(current, onStatusSelected)
}
