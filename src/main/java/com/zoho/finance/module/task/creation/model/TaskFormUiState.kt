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
) : Parcelable
