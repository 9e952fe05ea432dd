package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.MutableState
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.custommodule.common.AttachmentAction
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/**
 * The delete of an attachment was confirmed: the file whose document id is held in
 * [attachmentToDelete] leaves the field's preview (when [isCustomFieldAttachmentDelete]) or the
 * record's, the view model drops it, and the dialog and preview close.
 */
class AttachmentDeleteConfirmAction(
    private val fieldAttachmentState: AttachmentPreviewState?,
    private val model: CustomFieldCreationViewModel,
    private val onSelect: (AttachmentAction) -> Unit,
    private val showAttachmentDeleteDialog: MutableState<Boolean>,
    private val isCustomFieldAttachmentDelete: MutableState<Boolean>,
    private val attachmentToDelete: MutableState<Any?>,
    private val attachmentState: AttachmentPreviewState?,
) : () -> Unit {
    override fun invoke() {
        val documentId = attachmentToDelete.value?.toString()
        if (documentId != null) {
            if (isCustomFieldAttachmentDelete.value) {
                fieldAttachmentState?.let { state ->
                    val remove = state.removeHandler
                    if (remove != null) {
                        remove(documentId)
                    } else {
                        state.attachments.removeAll { it.documentId == documentId }
                        model.updateCustomFieldAttachments(state, emptyList())
                    }
                }
            } else {
                attachmentState?.attachments?.removeAll { it.documentId == documentId }
                model.updateAttachmentCount(model.attachments.value.filter { it.documentID != documentId })
            }
        }
        setFlagState(showAttachmentDeleteDialog, false)
        setFlagState(isCustomFieldAttachmentDelete, false)
        attachmentToDelete.value = null
        onSelect(AttachmentAction.Idle)
    }
}
