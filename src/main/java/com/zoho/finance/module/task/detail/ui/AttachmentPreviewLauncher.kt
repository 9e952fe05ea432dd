package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.finance.attachments.ui.AttachmentPreviewState
import filepreview.FilePreviewState

/** Opens the selected attachment (its local file, else its URL) in a viewer app through [launcher]. */
fun AttachmentPreviewState.launchPreview(context: Context, launcher: ActivityResultLauncher<Intent>) {
    val attachment = selectedAttachment.value ?: return
    FilePreviewState(context).openPreview(attachment.filePath, attachment.fileUrl, true, null, launcher)
}
