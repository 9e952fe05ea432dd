package com.finance.attachments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Re-invokes AttachmentThumbnail with the captured arguments so Compose can restart this group on
 * recomposition; the incoming changed value is ignored.
 */
class AttachmentDetailsComposableLambda(
    private val modifier: Modifier,
    private val attachmentDetails: AttachmentUIState,
    private val attachmentPreviewState: AttachmentPreviewState,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        AttachmentThumbnail(
            modifier,
            attachmentDetails,
            attachmentPreviewState,
            enabled,
            onClick,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
