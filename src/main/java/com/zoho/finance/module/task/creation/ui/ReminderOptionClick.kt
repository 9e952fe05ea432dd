package com.zoho.finance.module.task.creation.ui

import taskmodels.ReminderType

private class ReminderOptionClick(
    private val onOptionSelected: (ReminderType) -> Unit,
    private val reminderType: ReminderType,
    private val onDismissRequest: () -> Unit
) : () -> Unit {

        /**
         * Selects the option before dismissing, so the selection is reported even though the menu
         * closes.
         */
        override fun invoke() {
            onOptionSelected(reminderType)
            onDismissRequest()
        }

}
