/*
 * Wraps an attachment upload result and forwards it to the view model's shared handleResponse,
 * together with the j(viewModel, 1) argument and a success handler bound to this field's name and
 * the picked attachments.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import api3.Result
import app.detail.AttachmentResult
import com.stripe.android.paymentsheet.j
import com.zoho.finance.model.AttachmentDetails
import kotlinx.coroutines.CoroutineScope

internal class AttachmentUploadHandler(
    private val viewModel: CustomFieldCreationViewModel,
    private val scope: CoroutineScope, 
    private val customFieldApiName: String, 
    private val attachments: List<AttachmentDetails>?
) {
    suspend operator fun invoke(result: Result<AttachmentResult>) {
        CustomFieldCreationViewModel.handleResponse(
            viewModel, scope, result,
            j(viewModel, 1),
            AttachmentUploadSuccessHandler(viewModel, customFieldApiName, attachments),
            10
        )
    }
}
