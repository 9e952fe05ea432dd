package taskmodel

/** One choice of the task form's drop-downs (a reminder unit or an alert type): the value sent and the label shown. */
data class ReminderSpinnerData(val value: String? = null, val label: String? = null)
