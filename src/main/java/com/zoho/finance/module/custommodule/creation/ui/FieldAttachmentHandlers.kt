package com.zoho.finance.module.custommodule.creation.ui

import app.customfield.model.CustomFieldDetail
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

/** The file picked for an attachment or image field becomes the field's file (sent with the record). */
class FieldAttachmentUploadHandler(
    private val viewModel: CustomFieldCreationViewModel,
    private val fieldDetail: CustomFieldDetail,
) : (List<AttachmentDetails>) -> Unit {
    override fun invoke(files: List<AttachmentDetails>) {
        val apiName = fieldDetail.apiName ?: return
        val file = files.firstOrNull() ?: return
        viewModel.setFieldAttachment(apiName, file)
    }
}

/** The field's file (by document id) is removed: the field's section shows none and the field holds none. */
class FieldAttachmentRemoveHandler(
    private val viewModel: CustomFieldCreationViewModel,
    private val state: AttachmentPreviewState,
    private val fieldDetail: CustomFieldDetail,
) : (String) -> Unit {
    override fun invoke(documentId: String) {
        state.attachments.removeAll { it.documentId == documentId }
        val apiName = fieldDetail.apiName ?: return
        viewModel.setFieldAttachment(apiName, null)
    }
}
