/*
 * Supplies content that fills the whole box with AttachmentPreview, passing the shared attachment
 * state and the zoom state straight through.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.zoho.zsm.R

/** Content of the zoomable image: the attachment preview on a white background. */
class ZoomableImageContent(
    val attachmentsState: AttachmentPreviewState,
    val zoomState: AttachmentUIState,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The background color is read from the white color resource on each composition.
        AttachmentPreview(
            modifier = Modifier.fillMaxSize(),
            attachmentState = attachmentsState,
            zoomState = zoomState,
            backgroundColor = colorResource(R.color.white),
        )
    }
}
