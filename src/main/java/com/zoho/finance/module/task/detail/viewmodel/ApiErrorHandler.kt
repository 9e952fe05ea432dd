package com.zoho.finance.module.task.detail.viewmodel

import api3.Result

/** The error step of a task-detail request: the task stays shown and the server's message is told ([kind] 0, the one the callers make). */
class ApiErrorHandler(val viewModel: TaskDetailViewModel, val kind: Int) : suspend (Result.ErrorResult) -> Unit {
    override suspend fun invoke(result: Result.ErrorResult) = viewModel.showError(result)
}
