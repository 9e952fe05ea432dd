package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import components.BottomSheetState2

/**
 * Hands what the user picks on a record's attachments (the preview state's events) to [onAction], and the closing of
 * the shared sheet to [onDismiss], while the record's screen is shown.
 */
@Composable
fun AttachmentOptionsHandler(
    sheetState: BottomSheetState2,
    attachmentState: AttachmentPreviewState,
    onAction: (AttachmentEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    DisposableEffect(sheetState, attachmentState) {
        attachmentState.onEvent = { event -> onAction(event) }
        sheetState.onDismiss = onDismiss
        onDispose {
            attachmentState.onEvent = {}
            sheetState.onDismiss = null
        }
    }
}
