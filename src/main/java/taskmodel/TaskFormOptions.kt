package taskmodel

import models.AutoCompleteItem

/** What the task form offers, as the server's edit page gives it: reminder units, alert types and the users to assign. */
data class TaskFormOptions(
    val reminderTypes: List<ReminderSpinnerData> = emptyList(),
    val alertTypes: List<ReminderSpinnerData> = emptyList(),
    val users: List<AutoCompleteItem> = emptyList(),
)
