package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel

@Composable
internal fun taskDetailAttachmentEffect(
    attachmentState: AttachmentPreviewState,
    taskDetailViewModel: TaskDetailViewModel,
    taskId: String
) {
    // Keyed on Unit, so the callbacks are bound once per composition entry and keep the first
    // taskId and view model.
    LaunchedEffect(Unit) {
        attachmentState.onAttachmentsChanged = { updatedAttachments ->
            taskDetailViewModel.updateAttachments(taskId, updatedAttachments = updatedAttachments)
        }
        attachmentState.onCancel = taskDetailViewModel::onBackPressed
        attachmentState.onUriSelected = taskDetailViewModel::onUriSelected
    }
}
