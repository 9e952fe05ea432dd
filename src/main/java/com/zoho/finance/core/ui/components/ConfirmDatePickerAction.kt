/*
 * Confirms a date picker: passes its selectedDateMillis, possibly null, to onDateSelected, and
 * only then calls onDismiss.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.material3.DatePickerState

class ConfirmDatePickerAction(
    val onDateSelected: (Long?) -> Unit,
    val datePickerState: DatePickerState,
    val onDismiss: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onDateSelected.invoke(datePickerState.selectedDateMillis)
        onDismiss.invoke()
    }
}
