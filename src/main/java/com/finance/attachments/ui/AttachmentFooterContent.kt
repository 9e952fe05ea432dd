package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.BottomSheetState2
import footer.AttachmentFooter

/**
 * Composable lambda for the footer; its action closes the bottom sheet that holds it.
 */
class AttachmentFooterContent(private val attachmentsState: AttachmentPreviewState, private val uiState: BottomSheetState2) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered per uiState so the footer receives a stable callback.
        AttachmentFooter(null, attachmentsState, remember(uiState) { { uiState.hide() } })
    }
}
