package com.zoho.finance.module.task.creation.viewmodel

/** Which drop-down of the task form is open; the form's SpinnerDialog draws it. */
data class SpinnerState(
    val type: SpinnerType = SpinnerType.NONE,
    val isVisible: Boolean = false,
)
