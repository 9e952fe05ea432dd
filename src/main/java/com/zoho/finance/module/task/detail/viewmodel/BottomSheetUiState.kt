package com.zoho.finance.module.task.detail.viewmodel

/** Whether a sheet of the detail screen is shown, and which one. */
data class BottomSheetUiState(
    val isVisible: Boolean = false,
    val type: TaskDetailBottomSheetType = TaskDetailBottomSheetType.NONE
) {
    val visible: Boolean
        get() = isVisible
}
