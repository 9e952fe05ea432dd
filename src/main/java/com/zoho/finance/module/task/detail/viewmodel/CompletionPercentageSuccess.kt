/*
 * Finishes a percentage change with the refetched task: stores it in taskFlow, clears the pending
 * update, resets the request state to Idle, then emits a toast and a success haptic.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.core.util.HapticType
import event.UiEvent
import task.TaskDetail

internal suspend fun TaskDetailViewModel.onCompletionPercentageSuccess(
	result: Result.SuccessResult<TaskDetail>,
	toastMessage: String
) {
	taskFlow.value = result.data
	clearPendingUpdate()
	requestState.value = ApiRequestHelper.Idle
	uiEvents.emit(UiEvent.ToastEvent(toastMessage))
	uiEvents.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
}
