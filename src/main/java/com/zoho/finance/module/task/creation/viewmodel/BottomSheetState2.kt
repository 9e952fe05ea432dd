package com.zoho.finance.module.task.creation.viewmodel

/** Whether the task form shows a sheet, and which. */
data class BottomSheetState2(
    val isShow: Boolean = false,
    val bottomSheetType: BottomSheetType = BottomSheetType.NONE,
)
