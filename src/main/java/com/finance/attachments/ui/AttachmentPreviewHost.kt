package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.BottomSheetState2
import components.ToastState

/**
 * Hosts the pickers of [attachmentPreviewState] on a screen that shows no attachment sheet of its own: the
 * photo picker and camera it asks for are launched here ([AttachmentsContent]).
 */
@Composable
fun AttachmentPreviewHost(
    toastState: ToastState,
    attachmentPreviewState: AttachmentPreviewState,
    previewDocument: (Int) -> Unit,
    downloadDocument: (Int) -> Unit,
) {
    val sheetState = remember { BottomSheetState2() }
    AttachmentsContent(sheetState, attachmentPreviewState, previewDocument, downloadDocument)
}
