package com.zoho.finance.module.custommodule.common

import androidx.compose.runtime.Immutable

/**
 * What the attachment area of a custom module screen is asked to do: nothing, upload a file, load
 * more of the record's files, or preview the record's files or one field's file.
 */
@Immutable
sealed class AttachmentAction {
    data object Idle : AttachmentAction()

    data object Upload : AttachmentAction()

    data object LoadMore : AttachmentAction()

    /** Preview of the files attached to the record itself. */
    data object RecordAttachment : AttachmentAction()

    /** Preview of the file held by an attachment or image custom field. */
    data object CustomFieldAttachment : AttachmentAction()
}
