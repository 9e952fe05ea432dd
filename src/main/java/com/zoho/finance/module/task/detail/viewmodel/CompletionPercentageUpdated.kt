/*
 * Applies a confirmed percentage change to the cached task, publishes it at once, then refetches
 * the task from repo so the server's full copy replaces it.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import task.TaskDetail

internal suspend fun TaskDetailViewModel.onCompletionPercentageUpdated(
	scope: CoroutineScope,
	percentage: Int,
	taskId: String,
	result: Result.SuccessResult<TaskDetailResponse>
) {
	val current = taskFlow.value
	// Fall back to the requested percentage when the response carries none
	val updated = current?.let { TaskDetail.copyWithCompletionPercentage(
		it, result.data.task?.completionPercentage ?: percentage.toDouble()
	) }
	// With no cached task, updated is null, so taskFlow becomes null.
	taskFlow.value = updated
	clearPendingUpdate()
	val msg = result.data.message.orEmpty()
	// A new emission cancels handling of the previous one; a missing message becomes an empty
	// toast.
	repo.getTaskDetail(taskId).collectLatest {
		onCompletionPercentageResult(scope, it, msg)
	}
}
