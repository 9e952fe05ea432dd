package com.zoho.finance.module.task.creation.viewmodel

/** The drop-down the task form shows, if any. */
enum class SpinnerType {
    NONE,
    REMINDER_TYPES,
}
