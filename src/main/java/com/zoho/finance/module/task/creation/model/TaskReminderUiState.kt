package com.zoho.finance.module.task.creation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The reminder set on the task being written; nulls are not chosen yet. */
@Parcelize
data class TaskReminderUiState(
    val reminderType: String? = null,
    val alertDate: String? = null,
    val alertTime: String? = null,
    val alertTypeId: String? = null,
    val alertTypeName: String? = null,
) : Parcelable {
    // The form shows the reminder as "<reminderValue> <reminderUnit> before via <alertType>".
    val reminderValue: String? get() = alertDate

    val reminderUnit: String? get() = reminderType

    val alertType: String? get() = alertTypeName
}
