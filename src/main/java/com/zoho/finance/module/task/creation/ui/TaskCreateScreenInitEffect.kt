/*
 * Seeds the task form from the screen's entity and contact arguments, and writes them into the
 * ViewModel's saved state.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel

@Composable
fun TaskCreateScreenInitEffect(
    entityType: String?,
    entityId: String?,
    taskCreateViewModel: TaskCreateViewModel,
    contactId: String?,
    contactName: String?
) {
    // Reruns when entityType, entityId or contactId changes, but a change to contactName alone
    // does not restart it.
    LaunchedEffect(entityType, entityId, contactId) {
        if (!entityType.isNullOrEmpty() && !entityId.isNullOrEmpty()) {
            val handle = taskCreateViewModel.savedStateHandle

            handle.set("entity_type", entityType)
            handle.set("entity_id", entityId)

            // For item, bank or expense, only the two entity keys are stored.
            if (entityType != "item" && entityType != "bank" && entityType != "expense") {

                // For example, entityType invoice with contactId 5 and a name locks the contact,
                // copies both into the form state and saves it.
                if (!contactId.isNullOrEmpty() && !contactName.isNullOrEmpty()) {
                    taskCreateViewModel.contactLocked.value = true
                    handle.set("is_contact_locked", true)
                    taskCreateViewModel.taskFormState.value = taskCreateViewModel.taskFormState.value.copy(
                        contactId = contactId,
                        contactName = contactName
                    )
                    taskCreateViewModel.saveFormState()
                }
            }
        }
    }
}
