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
    // Keyed on the preview state, which the screen makes anew when the task's attachments change,
    // so the callbacks are bound to the current one.
    LaunchedEffect(attachmentState) {
        attachmentState.onAttachmentsChanged = { updatedAttachments ->
            taskDetailViewModel.updateAttachments(taskId, updatedAttachments = updatedAttachments)
        }
        attachmentState.onCancel = taskDetailViewModel::onBackPressed
        attachmentState.onUriSelected = taskDetailViewModel::onUriSelected
    }
}
