/*
 * Cancels the delete-attachment dialog without deleting anything. It hides the dialog and clears
 * the chosen document id and the custom-field flag, which is the same state AttachmentDeleteAction
 * resets after a deletion.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState

class DeleteDialogResetAction(
    private val showDeleteAttachmentDialog: MutableState<Boolean>,
    private val attachmentToDelete: MutableState<String?>,
    private val isCustomFieldAttachmentDelete: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteAttachmentDialog.value = false
        attachmentToDelete.value = null
        isCustomFieldAttachmentDelete.value = false
    }
}
