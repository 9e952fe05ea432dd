package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Restart lambda for AttachmentPreviewScreen; it draws it again with the captured arguments and
 * ignores the incoming changed value.
 */
class AttachmentPreviewComposableLambda(
    private val modifier: Modifier,
    private val attachmentPreviewState: AttachmentPreviewState,
    private val onDeleteAttachment: (String) -> Unit,
    private val onBackPress: () -> Unit,
    private val updateAttachmentNavigationState: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        AttachmentPreviewScreen(
            modifier,
            attachmentPreviewState,
            onDeleteAttachment,
            onBackPress,
            updateAttachmentNavigationState,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
