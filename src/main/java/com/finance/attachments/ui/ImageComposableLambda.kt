package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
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
    /** Restart lambda for AttachmentPreview: draws it again with the captured arguments. */
    private val content: @Composable () -> Unit = {
        AttachmentPreview(modifier, attachmentPreviewState, attachmentDetails, contentScale, Color(color))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
