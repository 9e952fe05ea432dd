package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Reloads the task after its status changed and shows the server's message once it is loaded.
internal suspend fun collectStatusChanges(
    viewModel: TaskDetailViewModel,
    scope: CoroutineScope,
    taskId: String,
    result: Result.SuccessResult<TaskDetailResponse>
) {
    // The message is read from the status-change response before the reload, because the reloaded
    // detail is shown with it.
    val message = result.data.message
    // collectLatest cancels handling of an older emission when a newer one arrives, so only the
    // latest result finishes.
    viewModel.taskDetailRepo.getTaskDetail(taskId).collectLatest { r ->
        handleStatusChange(viewModel, scope, r, message)
    }
}
