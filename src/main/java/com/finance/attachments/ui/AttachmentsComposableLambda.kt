/*
 * Restart lambda that draws AttachmentLimitCheck again with the captured attachment state and
 * callbacks.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AttachmentsComposableLambda(
    private val attachmentsState: AttachmentPreviewState,
    private val openBottomSheet: () -> Unit,
    private val dispatchPreviousAttachmentAction: () -> Unit,
    private val previousChanged: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the captured flags, and they go through updateChangedFlags. The changed
        // value given to invoke is ignored.
        AttachmentLimitCheck(
            attachmentsState,
            openBottomSheet,
            dispatchPreviousAttachmentAction,
            composer,
            updateChangedFlags(previousChanged or 0b1),
        )
    }
}
