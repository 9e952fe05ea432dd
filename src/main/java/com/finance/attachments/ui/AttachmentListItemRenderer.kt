/*
 * Renders one lazy-list row: takes the attachment at index, marks it selected when its documentId
 * equals the selected attachment's, and wires a remembered click action to AttachmentThumbnail.
 */
package com.finance.attachments.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class AttachmentListItemRenderer(
    private val items: List<AttachmentUIState>,
    private val attachmentsState: AttachmentPreviewState,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {

        // index must lie inside items, or the lookup throws.
        val item = items[index]
        val isSelected = (attachmentsState.selectedAttachment.value?.documentId == item.documentId)

        val onAttachmentClick = remember(
            attachmentsState,
            index
        ) { SelectAttachmentAction(attachmentsState, index) }

        AttachmentThumbnail(
            null,
            attachment = item,
            state = attachmentsState,
            isSelected = isSelected,
            onClick = onAttachmentClick
        )

    }
}
