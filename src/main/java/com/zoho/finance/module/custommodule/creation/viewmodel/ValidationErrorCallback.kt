/*
 * Reports a validation failure by setting the view model's upload status to an error that carries
 * the given code and message.
 */
package com.zoho.finance.module.custommodule.creation.viewmodel

import app.lookup.UploadStatus

class ValidationErrorCallback(
    private val viewModel: CustomFieldCreationViewModel
) : Function2<Int, String, Unit> {
    override fun invoke(code: Int, message: String) {
        viewModel.uploadStatus.value = UploadStatus.ValidationError(code, message)
    }
}
