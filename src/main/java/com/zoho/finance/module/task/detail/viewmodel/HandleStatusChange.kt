/*
 * Sends the reloaded task through apiResponseAction with emitStatusChangeResult as the success
 * handler, carrying the toast message from the earlier status change reply.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import kotlinx.coroutines.CoroutineScope
import task.TaskDetail

internal suspend fun handleStatusChange(
    viewModel: TaskDetailViewModel,
    scope: CoroutineScope,
    result: Result<TaskDetail>,
    toastMessage: String?
) {
    // This extra callback ignores its argument and only resets requestState to Idle.
    TaskDetailViewModel.apiResponseAction(viewModel, scope, result, { _ ->
        viewModel.requestState.value = ApiRequestHelper.Idle
    }) { r ->
        emitStatusChangeResult(viewModel, r, toastMessage)
    }
}
