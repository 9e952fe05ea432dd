/*
 * Cancels the delete dialog: closes it and forgets the pending attachment id without deleting
 * anything.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.MutableState

class DismissDeleteAttachmentDialog(
    private val showDeleteAttachmentDialog: MutableState<Boolean>,
    private val attachmentToDelete: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        showDeleteAttachmentDialog.value = false
        attachmentToDelete.value = null
    }
}
