/*
 * Draws AttachmentsList for the preview state captured at construction, as a composable call.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable

class AttachmentsStateContent(
    private val attachmentsState: AttachmentPreviewState,
    private val changedBits: Int,
) {
    @Composable
    operator fun invoke() = AttachmentsList(attachmentsState = attachmentsState)
}
