/*
 * Runs after an attachment change succeeds: shows the response message as a toast, plays a success
 * haptic, then reloads the task through refreshTask.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.module.task.detail.model.TaskDetailResponse
import com.zoho.finance.core.util.HapticType
import event.UiEvent

internal suspend fun TaskDetailViewModel.onAttachmentUpdated(
	result: Result.SuccessResult<TaskDetailResponse>,
	taskId: String
) {
	uiEvents.emit(UiEvent.ToastEvent(result.data.message))
	uiEvents.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
	refreshTask(taskId, false)
}
