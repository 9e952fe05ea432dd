package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import approval.ApprovalError

/**
 * Shows the message returned by a successful final approve call.
 */
internal suspend fun CustomModuleDetailViewModel.onApprovalFailed(
    result: Result.SuccessResult<ApprovalError>,
) {
    // This runs on a successful response whose body is an ApprovalError, and its message is shown
    // as an error.
    showError(result.data.message)
}
