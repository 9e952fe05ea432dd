/*
 * Shows the message of the approval error carried by a successful submit-for-approval response.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import approval.ApprovalError

internal class SubmitErrorHandler(private val model: CustomModuleDetailViewModel) {

    suspend operator fun invoke(value: Result.SuccessResult<out ApprovalError>) {
        model.showError(value.data.message)
    }
}
