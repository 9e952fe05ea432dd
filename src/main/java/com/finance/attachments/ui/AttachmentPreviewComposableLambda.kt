package com.finance.attachments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Restart lambda for AttachmentPreviewScreen; it replays the captured arguments and ignores the
 * incoming changed value.
 */
class AttachmentPreviewComposableLambda(
    private val modifier: Modifier,
    private val attachmentPreviewState: AttachmentPreviewState,
    private val onDeleteAttachment: (String) -> Unit,
    private val onBackPress: () -> Unit,
    private val updateAttachmentNavigationState: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        AttachmentPreviewScreen(
            modifier,
            attachmentPreviewState,
            onDeleteAttachment,
            onBackPress,
            updateAttachmentNavigationState,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
