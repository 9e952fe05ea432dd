package com.zoho.finance.module.task.creation.viewmodel

import com.zoho.finance.model.AttachmentDetails

/**
 * What the task form reports to [TaskCreateViewModel.onTaskCreationEvent]: one change of a field,
 * the reminder or the attachments.
 */
sealed class TaskCreationEvent {
    data class TitleChanged(val title: String) : TaskCreationEvent()

    data class DescriptionChanged(val description: String?) : TaskCreationEvent()

    data class StatusChanged(val id: String?, val name: String?) : TaskCreationEvent()

    data class PriorityChanged(val id: String?, val name: String?) : TaskCreationEvent()

    data class AssigneeChanged(val id: String?, val name: String?) : TaskCreationEvent()

    data class DateChanged(val startDate: String?, val endDate: String?) : TaskCreationEvent()

    /** The reminder switch. */
    data class CompletedChanged(val isReminderEnable: Boolean) : TaskCreationEvent()

    data class ReminderTypeChanged(val reminderType: String?) : TaskCreationEvent()

    /** The reminder's date and the user it reminds. */
    data class ReminderDateChanged(val date: String?, val userId: String?) : TaskCreationEvent()

    data class AlertTypeChanged(val id: String?, val name: String?) : TaskCreationEvent()

    data object ReminderSaved : TaskCreationEvent()

    data object ReminderReset : TaskCreationEvent()

    data object ValidationCleared : TaskCreationEvent()

    /** Files picked for the task; the form keeps at most five attachments. */
    data class ItemsLoaded(val items: List<AttachmentDetails>) : TaskCreationEvent()

    data class AttachmentRemoved(val attachment: AttachmentDetails) : TaskCreationEvent()
}
