/*
 * Click action that gives the creation view model an attachment preview state and the field's api
 * name, then sends it the ShowAttachments event.
 */
package com.zoho.finance.module.custommodule.creation.ui

import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.custommodule.common.CustomModuleCommonConstants
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import app.customfield.model.CustomFieldDetail

internal class AttachmentSelectionAction(
    private val viewModel: CustomFieldCreationViewModel,
    private val attachmentsState: AttachmentPreviewState,
    private val field: CustomFieldDetail
) : Function0<Unit> {

    override fun invoke() {
        // A null api name is stored as an empty string.
        val apiName = field.apiName ?: ""
        viewModel.attachmentsState.value = attachmentsState
        viewModel.attachmentApiName = apiName
        // Sent after both assignments, so whatever handles the event can read the state and api
        // name just set.
        viewModel.onEvent(CustomModuleCommonConstants.ShowAttachments)
    }

}
