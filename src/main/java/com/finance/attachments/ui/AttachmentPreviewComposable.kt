/*
 * Draws PreviewContent as a composable call, using the modifier, preview state and tap callback
 * captured at construction.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AttachmentPreviewComposable(
    private val modifier: Modifier,
    private val previewState: AttachmentPreviewState,
    private val onTap: () -> Unit,
    private val changedBits: Int
) {
    @Composable
    operator fun invoke() = PreviewContent(modifier, previewState, onTap)
}
