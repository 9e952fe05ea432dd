/*
 * Renders one lazy-list row for an attachment. Tapping the row selects that attachment in the
 * shared preview state, then calls the state's cancel callback if one is set.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

class AttachmentItemContent(
    private val attachments: SnapshotStateList<AttachmentUIState>,
    private val attachmentsState: AttachmentPreviewState,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = attachments[index]

        AttachmentDetailsItem(
            attachmentDetails = item,
            onClick = {
                if (index in attachmentsState.attachments.indices) {
                    // Runs only when index is valid for attachmentsState.attachments, which is
                    // separate from the rendered list. onCancel runs in either case.
                    attachmentsState.selectedIndex = index
                    attachmentsState.selectedAttachment.value = attachmentsState.attachments.getOrNull(index)
                }

                attachmentsState.onCancel?.invoke()
            }
        )
    }
}
