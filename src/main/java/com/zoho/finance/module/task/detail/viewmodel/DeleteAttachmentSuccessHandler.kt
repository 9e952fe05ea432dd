/*
 * After a successful attachment delete, shows the returned message as a toast, then emits a
 * success haptic, then fetches the task detail again.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import com.zoho.finance.model.common.BaseJsonModel
import com.zoho.finance.core.util.HapticType
import event.UiEvent

internal class DeleteAttachmentSuccessHandler(private val viewModel: TaskDetailViewModel) :
    suspend (Result.SuccessResult<out BaseJsonModel>) -> Unit {
    override suspend operator fun invoke(result: Result.SuccessResult<out BaseJsonModel>) {
        viewModel.uiEvents.emit(UiEvent.ToastEvent(result.data.message))
        viewModel.uiEvents.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
        // The refetch uses the current task id, so the shown attachments follow the delete;
        // isInitialLoad is false here.
        viewModel.fetchTaskDetail(viewModel.taskDetailState.value?.taskId, isInitialLoad = false)
    }
}
