package com.finance.attachments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

class ImageComposableLambda(
    private val modifier: Modifier,
    private val attachmentPreviewState: AttachmentPreviewState,
    private val attachmentDetails: AttachmentUIState,
    private val contentScale: ContentScale,
    private val color: Long,
    private val changedFlags: Int,
    private val changedFlags1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Restart lambda for AttachmentPreview; the first flag word gets bit 1 forced and the second
     * is passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        AttachmentPreview(
            modifier,
            attachmentPreviewState,
            attachmentDetails,
            contentScale,
            color,
            composer,
            updateChangedFlags(changedFlags or 1),
            changedFlags1,
        )
    }
}
