package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import task.TaskDetail

@Composable
internal fun taskDetailSyncEffect(
    taskDetailState: TaskDetail?,
    taskId: String,
    taskDetailViewModel: TaskDetailViewModel
) {
    // Re-runs when the loaded or requested task id changes; a null state or a mismatching id triggers a
    // refreshing fetch for the requested task.
    LaunchedEffect(taskDetailState?.taskId, taskId) {
        if (taskDetailState?.taskId != taskId) {
            taskDetailViewModel.fetchTaskDetails(taskId, isRefreshing = true)
        }
    }
}
