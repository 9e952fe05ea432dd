/*
 * Passes each attachment download result to the view model's collectResult with the caller's
 * scope, handing success to DownloadAttachmentSuccess together with the action string given at
 * construction.
 */
package com.zoho.finance.module.task.detail.viewmodel

import api3.Result
import download.FileDownload.AttachmentFile
import kotlinx.coroutines.CoroutineScope

internal class DownloadAttachmentResultHandler(
    private val viewModel: TaskDetailViewModel,
    private val scope: CoroutineScope,
    private val action: String,
) : suspend (Result<AttachmentFile>) -> Unit {
    override suspend operator fun invoke(result: Result<AttachmentFile>) {
        viewModel.collectResult(scope, result, successHandler = DownloadAttachmentSuccess(viewModel, action))
    }
}
