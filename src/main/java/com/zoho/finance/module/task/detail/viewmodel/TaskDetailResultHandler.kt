/*
 * Hands each task-detail fetch result to the view model's launchRequest with the caller's scope,
 * using ToggleModeAction for the loading state, passing isInitialLoad through, and
 * TaskDetailLoadedHandler for success.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import kotlinx.coroutines.CoroutineScope
import task.TaskDetail

internal class TaskDetailResultHandler(
    private val viewModel: TaskDetailViewModel,
    private val scope: CoroutineScope,
    private val isInitialLoad: Boolean,
) : suspend (Result<TaskDetail>) -> Unit {
    override suspend operator fun invoke(result: Result<TaskDetail>) {
        viewModel.launchRequest(
            scope = scope,
            result = result,
            loadingState = ToggleModeAction(viewModel, isInitialLoad),
            isInitialLoad = isInitialLoad,
            successHandler = TaskDetailLoadedHandler(viewModel),
        )
    }
}
