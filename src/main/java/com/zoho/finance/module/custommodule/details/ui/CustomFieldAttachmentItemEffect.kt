/*
 * Sets a custom-field attachment state's cancel callback to an AttachmentCallbackAction that holds
 * that same state and the given click handler.
 */
package com.zoho.finance.module.custommodule.details.ui

import com.finance.attachments.ui.AttachmentPreviewState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.customFieldAttachmentItemEffect(
    customFieldAttachmentState: AttachmentPreviewState,
    onAttachmentClick: (AttachmentPreviewState) -> Unit
) {
    customFieldAttachmentState.onCancel = AttachmentCallbackAction(
        customFieldAttachmentState,
        onAttachmentClick
    )
}
