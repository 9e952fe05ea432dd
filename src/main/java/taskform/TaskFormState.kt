package taskform

import java.io.Serializable

/** What the task form opens with: the task to edit (none for a new one), the entity it is related to and that entity's contact. */
data class TaskFormState(
    val taskId: String? = null,
    val relatedEntityId: String? = null,
    val relatedEntityType: String? = null,
    val isBackToNavigation: Boolean = false,
    val relatedEntityName: String? = null,
    val relatedEntityNumber: String? = null,
    val contactId: String? = null,
    val contactName: String? = null
) : Serializable
