/*
 * On a successful upload, stores the returned file id as the field's attachment value and
 * remembers that field's attachment details. It then marks the upload as uploaded and sends a
 * message event followed by a success haptic.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import app.detail.AttachmentResult
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.util.HapticType
import com.zoho.finance.model.AttachmentDetails
import api3.Result
import app.lookup.UploadStatus
import ui.UiEvent

internal class AttachmentUploadSuccessHandler(
    private val viewModel: CustomFieldCreationViewModel,
    private val customFieldApiName: String,
    private val attachments: List<AttachmentDetails>?
) {
    suspend operator fun invoke(result: Result.SuccessResult<AttachmentResult>) {
        val attachment = result.data
        val currentState = viewModel.valuesState.value
        val currentValues = viewModel.valuesState.value.values
        // Prefers the file id, then the details' document id; with neither, the field is stored as
        // an empty string.
        val fileValue = attachment.file?.fileId 
            ?: attachment.attachmentDetails()?.documentID 
            ?: ""
        
        viewModel.valuesState.value = currentState.copy(
            values = currentValues + (customFieldApiName to FieldValue.AttachmentValue(fileValue))
        )
        
        // Only the first picked attachment is kept; with no list or an empty one, a new
        // AttachmentDetails is stored instead.
        val detail = attachments?.firstOrNull() ?: AttachmentDetails()
        viewModel.uploadedAttachments.value = viewModel.uploadedAttachments.value + (customFieldApiName to detail)
        viewModel.uploadStatus.value = UploadStatus.Uploaded
        viewModel.events.send(UiEvent.ShowError(attachment.message))
        viewModel.events.send(UiEvent.HapticEvent(HapticType.SUCCESS))
    }
}
