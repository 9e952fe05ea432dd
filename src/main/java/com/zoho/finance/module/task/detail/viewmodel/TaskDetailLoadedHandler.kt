/*
 * Applies a loaded task detail: it publishes the data to taskDetailState, runs onDetailLoaded,
 * records is_detail_loaded in savedStateHandle, and sets loadState back to Idle.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import kotlinx.coroutines.flow.MutableStateFlow
import task.TaskDetail

internal class TaskDetailLoadedHandler(private val viewModel: TaskDetailViewModel) :
    suspend (Result.SuccessResult<TaskDetail>) -> Unit {
    override suspend operator fun invoke(result: Result.SuccessResult<TaskDetail>) {
        (viewModel.taskDetailState as MutableStateFlow).value = result.data
        // Runs after the new detail is published, so it sees that value.
        viewModel.onDetailLoaded()
        viewModel.savedStateHandle.set("is_detail_loaded", true)
        viewModel.loadState.value = ApiRequestHelper.Idle
    }
}
