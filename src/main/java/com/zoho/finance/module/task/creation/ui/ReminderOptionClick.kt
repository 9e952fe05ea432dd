/*
 * When invoked, it passes its stored reminder type to onOptionSelected and then calls
 * onDismissRequest, always in that order.
 */
package com.zoho.finance.module.task.creation.ui

import taskmodel.ReminderSpinnerData

private class ReminderOptionClick(
    private val onOptionSelected: (ReminderSpinnerData) -> Unit,
    private val reminderType: ReminderSpinnerData,
    private val onDismissRequest: () -> Unit
) : () -> Unit {

        override fun invoke() {
            onOptionSelected(reminderType)
            onDismissRequest()
        }

}
