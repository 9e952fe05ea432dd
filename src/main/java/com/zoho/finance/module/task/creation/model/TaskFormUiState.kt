package com.zoho.finance.module.task.creation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the user has entered on the task form so far; kept in the saved state so it survives the
 * process being recreated.
 */
@Parcelize
data class TaskFormUiState(
    val title: String = "",
    val description: String? = null,
    val statusId: String? = null,
    val statusName: String? = null,
    val priorityId: String? = null,
    val priorityName: String? = null,
    val assigneeId: String? = null,
    val assigneeName: String? = null,
    val contactId: String? = null,
    val contactName: String? = null,
    val startDate: String? = null,
    val endDate: String? = null,
    val isReminderEnabled: Boolean = false,
    val reminder: TaskReminderUiState = TaskReminderUiState(),
    val isSaved: Boolean = false,
    /** A recurring task has no email notification; its attachments show only where recurring tasks allow them. */
    val isRecurring: Boolean = false,
    val notifyViaEmail: Boolean = false,
    /** The related contact of a prefilled entity is being looked up. */
    val isRelatedContactLoading: Boolean = false,
) : Parcelable {
    // The form reads the chosen values under these names.
    val assignedTo: String? get() = assigneeName

    val relatedContact: String? get() = contactName

    /** The priority's display name, which the priority chips compare with. */
    val priority: String? get() = priorityName

    /** The due date ("yyyy-MM-dd") is the end of the task's date range. */
    val dueDate: String? get() = endDate
}
