package com.finance.attachments.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The selected attachment full screen over the record, with the preview toolbar (back, delete, download) on top.
 * Back runs [onBack]; dismissing the window runs [onDismiss].
 */
@Composable
fun AttachmentPreviewScreen(
    modifier: Modifier?,
    attachmentPreviewState: AttachmentPreviewState,
    onDeleteAttachment: (String) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The toolbar's delete, once confirmed, names the selected attachment's document.
    attachmentPreviewState.onUriSelected = { index ->
        attachmentPreviewState.attachments.getOrNull(index)?.documentId?.let(onDeleteAttachment)
    }
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        BackHandler(onBack = onBack)
        Box(modifier = (modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
            PreviewContent(Modifier.fillMaxSize(), attachmentPreviewState, onTap = {})
            ToolBar(Modifier.fillMaxWidth().align(Alignment.TopCenter), attachmentPreviewState, onBack)
        }
    }
}
