package com.zoho.finance.module.custommodule.common

import androidx.compose.runtime.Immutable

/**
 * What the attachment section of the record details shows: nothing yet, the record's attachment
 * grid, or the preview of one field's attachment.
 */
@Immutable
sealed class AttachmentSectionState {
    data object Idle : AttachmentSectionState()

    data object Attachments : AttachmentSectionState()

    data object Preview : AttachmentSectionState()
}
