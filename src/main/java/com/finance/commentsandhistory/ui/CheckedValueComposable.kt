package com.finance.commentsandhistory.ui

import androidx.compose.runtime.Composable

/** Composable lambda that renders [CheckedValue] for the given checked state. */
class CheckedValueComposable(
    val checked: Boolean,
    val updateCheckedValue: () -> Unit,
    val value: Int
) {
    /**
     * Recomposes CheckedValue with the captured checked state; updating that state is left to
     * updateCheckedValue.
     */
    @Composable
    operator fun invoke() {
        CheckedValue(
            checked = checked,
            updateCheckedValue = updateCheckedValue,
            value = value
        )
    }
}
