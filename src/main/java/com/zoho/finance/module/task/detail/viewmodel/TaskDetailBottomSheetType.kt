package com.zoho.finance.module.task.detail.viewmodel

/** The sheet the detail screen shows over the task. */
enum class TaskDetailBottomSheetType {
    NONE,
    CHANGE_STATUS,
    MORE_OPTIONS
}
