/*
 * Passes each submit-for-approval response to the view model's result handling; on success, the
 * submit error handler shows the carried approval error's message.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import approval.ApprovalError
import kotlinx.coroutines.CoroutineScope

internal class SubmitForApprovalCollector(
    private val model: CustomModuleDetailViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke(value: Result<ApprovalError>) {
        model.collectResult(
            source = scope,
            result = value,
            onSuccess = { SubmitErrorHandler(model)(it) }
        )
    }
}
