package com.zoho.finance.module.custommodule.creation.ui

import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/** The record's file list in the view model follows the files added to or removed from [attachmentState]. */
internal fun bindAttachmentActions(
    attachmentState: AttachmentPreviewState,
    viewModel: CustomFieldCreationViewModel,
) {
    attachmentState.onAttachmentsChanged = { files -> viewModel.updateAttachmentCount(viewModel.attachments.value + files) }
}
