/*
 * Handles a delete request: it stores the document id, marks the deletion as a custom field
 * attachment and opens the delete confirmation dialog.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

class DeleteAttachmentLambda(
    val attachmentToDeleteState: MutableState<String?>,
    val isCustomFieldAttachmentDeleteState: MutableState<Boolean>,
    val showDeleteAttachmentDialogState: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(documentId: String) {
        attachmentToDeleteState.value = documentId
        isCustomFieldAttachmentDeleteState.value = true
        showDeleteAttachmentDialogState.value = true
    }
}
