/*
 * Applies a reloaded task after a status change: stores it, lets the view model react, clears the
 * request state, then emits the toast and a success haptic.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.core.util.HapticType
import task.TaskDetail
import event.UiEvent

internal suspend fun emitStatusChangeResult(
    viewModel: TaskDetailViewModel,
    result: Result.SuccessResult<TaskDetail>,
    toastMessage: String?
) {
    viewModel.taskDetailState.value = result.data
    // Runs after the new task is stored, so it sees the updated state.
    TaskDetailViewModel.onTaskDetailUpdated(viewModel)
    viewModel.requestState.value = ApiRequestHelper.Idle
    viewModel.uiEvents.emit(UiEvent.ToastEvent(message = toastMessage))
    viewModel.uiEvents.emit(UiEvent.HapticEvent(type = HapticType.SUCCESS))
}
