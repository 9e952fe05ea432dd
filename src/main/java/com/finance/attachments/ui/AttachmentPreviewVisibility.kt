/*
 * Content for an AnimatedVisibility block that draws PreviewToolbar with the captured preview
 * state and dismiss callback. The scope is not used.
 */
package com.finance.attachments.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer

class AttachmentPreviewVisibility(
    private val attachmentPreviewState: AttachmentPreviewState,
    private val onDismiss: () -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        PreviewToolbar(null, attachmentPreviewState, onDismiss, composer, 0)
    }
}
