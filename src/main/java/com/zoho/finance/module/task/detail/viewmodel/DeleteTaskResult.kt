/*
 * Finishes a successful task deletion by clearing the busy request state and then emitting a toast
 * with the server's message and a success haptic.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.core.util.HapticType
import event.UiEvent

internal suspend fun deleteTaskResult(
    viewModel: TaskDetailViewModel,
    result: Result.SuccessResult<out BaseJsonModel>,
    onDeleteSuccess: () -> Unit
) {
    viewModel.requestState.value = ApiRequestHelper.Idle
    viewModel.uiEvents.emit(UiEvent.ToastEvent(message = result.data.message))
    viewModel.uiEvents.emit(UiEvent.HapticEvent(type = HapticType.SUCCESS))
    // Runs last, after both UI events have been emitted.
    onDeleteSuccess()
}
