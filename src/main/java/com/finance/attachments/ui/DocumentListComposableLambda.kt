/*
 * Restart lambda that draws AttachmentsContent again with the captured bottom sheet state,
 * attachment state, and preview and download callbacks.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.BottomSheetState2

class DocumentListComposableLambda(
    private val state: BottomSheetState2,
    private val attachmentsState: AttachmentPreviewState,
    private val previewDocument: (AttachmentUIState) -> Unit,
    private val downloadDocument: (AttachmentUIState) -> Unit,
    private val previousChanged: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The captured flags, with bit 0 set, go through updateChangedFlags. The changed value
        // given to invoke is not used.
        AttachmentsContent(
            state,
            attachmentsState,
            previewDocument,
            downloadDocument,
            composer,
            updateChangedFlags(previousChanged or 0b1),
        )
    }
}
