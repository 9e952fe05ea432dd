/*
 * Sends the server's reply to a task status change through apiResponseAction; the success result
 * is passed on to collectStatusChanges, which reloads the task by taskId.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun changeTaskStatusResult(
    viewModel: TaskDetailViewModel,
    scope: CoroutineScope,
    taskId: String,
    result: Result<TaskDetailResponse>
) {
    TaskDetailViewModel.apiResponseAction(viewModel, scope, result) { r ->
        collectStatusChanges(viewModel, scope, taskId, r)
    }
}
