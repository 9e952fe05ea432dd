/*
 * Confirms the delete dialog: closes it, passes the pending attachment id to the delete callback
 * if one is set, then clears that id.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableState

class DeleteAttachmentAction(
    private val showDeleteAttachmentDialog: MutableState<Boolean>,
    private val attachmentToDelete: MutableState<String?>,
    private val onDeleteAttachment: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        showDeleteAttachmentDialog.value = false
        attachmentToDelete.value?.let(onDeleteAttachment)
        attachmentToDelete.value = null
    }
}
