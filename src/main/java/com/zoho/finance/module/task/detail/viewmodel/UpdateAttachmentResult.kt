/*
 * Unwraps an attachment update response and, on success only, hands it with the task id to
 * onAttachmentUpdated for feedback and refresh.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import kotlinx.coroutines.CoroutineScope

internal suspend fun TaskDetailViewModel.onAttachmentResult(
	scope: CoroutineScope,
	result: Result<TaskDetailResponse>,
	taskId: String
) {
	result.handleResult(
		scope = scope,
		onSuccess = { onAttachmentUpdated(it, taskId) }
	)
}
