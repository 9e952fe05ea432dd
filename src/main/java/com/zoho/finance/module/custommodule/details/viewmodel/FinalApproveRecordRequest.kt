package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import approval.ApprovalError
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the final approve result and shows its message on success.
 */
internal suspend fun CustomModuleDetailViewModel.finalApproveRecordFrom(
    scope: CoroutineScope,
    result: Result<ApprovalError>,
) {
    // No error handler is passed, so failures fall back to the defaults of handleApiResult.
    handleApiResult(
        scope,
        result,
        successHandler = { onApprovalFailed(it) },
    )
}
