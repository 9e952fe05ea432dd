/*
 * Routes an attachment update result through the view model's shared result handler, handing a
 * success to updateAttachmentSuccess.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import app.detail.ApiError
import kotlinx.coroutines.CoroutineScope

internal suspend fun CustomModuleDetailViewModel.updateAttachmentResult(
    scope: CoroutineScope,
    result: Result<ApiError>
) {
    handleResult(
        scope = scope,
        result = result,
        onSuccess = { data -> updateAttachmentSuccess(data) }
    )
}
