/*
 * A confirm action that reports the picker's selected start and end millis, either of which may be
 * null, as a Pair and then calls onDismiss.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.material3.DateRangePickerState

class DateRangeConfirmAction(
    private val onDateRangeSelected: (Pair<Long?, Long?>) -> Unit,
    private val dateRangePickerState: DateRangePickerState,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDateRangeSelected(
            Pair(
                dateRangePickerState.selectedStartDateMillis,
                dateRangePickerState.selectedEndDateMillis
            )
        )
        onDismiss()
    }
}
