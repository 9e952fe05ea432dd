package com.zoho.finance.module.task.detail.viewmodel

/** What the detail screen shows: the loading overlay, the loaded task, or a reload/update over it. */
sealed class TaskDetailUiState {
    object Idle : TaskDetailUiState()

    object Loading : TaskDetailUiState()

    object Loaded : TaskDetailUiState()

    object Refreshing : TaskDetailUiState()

    object Updating : TaskDetailUiState()
}
