/*
 * Unwraps the completion-percentage update response and, on success only, passes the requested
 * percentage and task id on to onCompletionPercentageUpdated.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun TaskDetailViewModel.onCompletionPercentageRequested(
	scope: CoroutineScope,
	percentage: Int,
	taskId: String,
	result: Result<TaskDetailResponse>
) {
	result.handleResult(
		scope = scope,
		onSuccess = { onCompletionPercentageUpdated(scope, percentage, taskId, it) }
	)
}
