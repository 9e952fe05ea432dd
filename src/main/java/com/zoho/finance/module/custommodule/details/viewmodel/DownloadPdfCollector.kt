/*
 * Sends a PDF download result through handleResult with only a success callback; on success,
 * handleDownloadPdfSuccess emits ShowDownloadedFile tagged with action.
 */
package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import download.AttachmentDownload2
import kotlinx.coroutines.CoroutineScope

internal suspend fun CustomModuleDetailViewModel.collectDownloadPdf(
    scope: CoroutineScope,
    result: Result<AttachmentDownload2>,
    action: String
) {
    handleResult(
        scope = scope,
        result = result,
        onSuccess = { successResult -> handleDownloadPdfSuccess(action, successResult) }
    )
}
