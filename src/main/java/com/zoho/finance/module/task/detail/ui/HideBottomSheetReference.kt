/*
 * A no-argument callback that hides the task detail bottom sheet by setting the view model's sheet
 * state to an invisible one of type NONE.
 */
package com.zoho.finance.module.task.detail.ui

import com.zoho.finance.module.task.detail.viewmodel.BottomSheetUiState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailBottomSheetType
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel

private class HideBottomSheetReference(private val receiver: TaskDetailViewModel) :
    () -> Unit {
    override fun invoke() {
        receiver.bottomSheetUiState.value = BottomSheetUiState(isVisible = false, type = TaskDetailBottomSheetType.NONE)
    }
}
