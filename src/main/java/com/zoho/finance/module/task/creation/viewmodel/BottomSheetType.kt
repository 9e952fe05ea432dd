package com.zoho.finance.module.task.creation.viewmodel

/** The sheet the task form shows over itself, if any. */
enum class BottomSheetType {
    NONE,
    ASSIGNEE,
    RELATED_CONTACTS,
    ALERT_TYPE_OPTIONS,
    SET_REMINDER,
    ATTACHMENTS,
}
