package app.task.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The task form's route: an empty task id creates a task, a set one edits it; the related entity
 * pre-fills the form, and isBackToNavigation makes the set task a copy to save as a new one (the
 * form's clone flag), after which the new task's details open; the contact (a project's customer) is the task's.
 */
@Serializable
@SerialName("com.zoho.finance.module.task.base.TaskRoutes.TaskCreateScreen")
data class CustomizeUpdateScope(
    val taskId: String? = null,
    val relatedEntityId: String? = null,
    val relatedEntityType: String? = null,
    val isBackToNavigation: Boolean = false,
    val relatedEntityName: String? = null,
    val relatedEntityNumber: String? = null,
    val contactId: String? = null,
    val contactName: String? = null
)

/** The task details route. */
@Serializable
@SerialName("com.zoho.finance.module.task.base.TaskRoutes.TaskDetailScreen")
data class ColorClickLambda(val taskId: String?)
