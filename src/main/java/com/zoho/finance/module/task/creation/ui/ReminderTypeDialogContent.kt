/*
 * Wraps a reminder type list and its selection and dismiss callbacks so that invoking this holder
 * inside a composition draws ReminderTypeMenu with them.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composable
import taskmodel.ReminderSpinnerData
import java.util.ArrayList

private class ReminderTypeDialogContent(
    private val reminderTypes: ArrayList<ReminderSpinnerData>,
    private val onOptionSelected: (ReminderSpinnerData) -> Unit,
    private val onDismissRequest: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        ReminderTypeMenu(
            reminderTypes = reminderTypes,
            onOptionSelected = onOptionSelected,
            onDismissRequest = onDismissRequest
        )
    }
}
