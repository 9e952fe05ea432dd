/*
 * Wraps a call to AttachmentThumbnail in a function that takes a Composer and an Int. The
 * thumbnail can then be drawn again with the modifier, attachment details, preview state, enabled
 * flag and click callback captured at construction.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AttachmentDetailsComposableLambda(
    private val modifier: Modifier,
    private val attachmentDetails: AttachmentUIState,
    private val attachmentPreviewState: AttachmentPreviewState,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        AttachmentThumbnail(modifier, attachmentDetails, attachmentPreviewState, enabled, onClick)
    }

    /**
     * Passes 0 to the content rather than the incoming changed value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled to a (Composer, Int) function
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
