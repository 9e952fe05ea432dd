/*
 * Connects attachment preview changes to the task form's ViewModel.
 */
package com.zoho.finance.module.task.creation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.task.creation.viewmodel.TaskCreateViewModel

@Composable
fun TaskCreateFormEffect(
    attachmentState: AttachmentPreviewState,
    taskCreateViewModel: TaskCreateViewModel,
) {
    // Reassigns onAttachmentsChanged only when a different attachmentState instance arrives, and
    // each change is forwarded as an ItemsLoaded event, with null becoming an empty list.
    LaunchedEffect(attachmentState) {
        attachmentState.onAttachmentsChanged = { TaskCreateCallback(taskCreateViewModel, 0).invoke(it) }
    }
}
