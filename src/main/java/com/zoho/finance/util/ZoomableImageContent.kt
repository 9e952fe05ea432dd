/*
 * Keeps an image source, an action handler and a placeholder so the zoomable image preview can be
 * drawn later. Content extends BoxScope, so it can only be called inside a Box's content.
 */
package com.zoho.finance.util

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.attachment.AttachmentErrorHandler
import com.finance.commentsandhistory.ui.ErrorInfoHider

internal class ZoomableImageContent(
    private val imageSource: ImageSource,
    private val actions: ErrorInfoHider,
    private val placeholder: AttachmentErrorHandler,
) {
    @Composable
    fun BoxScope.Content() {
        ZoomableImagePreview(
            imageSource = imageSource,
            actions = actions,
            placeholder = placeholder,
        )
    }
}
