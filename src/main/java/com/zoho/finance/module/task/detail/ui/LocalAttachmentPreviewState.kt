package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.staticCompositionLocalOf
import com.finance.attachments.ui.AttachmentPreviewState

/** The attachment preview state of the task screen around it (the task form provides it for its attachments). */
val LocalAttachmentPreviewState = staticCompositionLocalOf<AttachmentPreviewState> {
    error("No AttachmentPreviewState provided")
}
