package com.zoho.finance.module.task.detail.viewmodel

import android.os.Bundle
import api3.Result
import attachment.AttachmentDownload

// Hands the downloaded file's path and uri on to the screen together with the requested action.
internal suspend fun showDownloadedAnalytics(
    viewModel: TaskDetailViewModel,
    action: String,
    result: Result.SuccessResult<AttachmentDownload.AttachmentFile>
) {
    viewModel.requestState.value = ApiRequestHelper.Idle
    val bundle = Bundle().apply {
        putString("action", action)
        putString("file_path", result.data.filePath)
        putString("file_uri", result.data.fileUri.toString())
    }
    // tryEmit does not suspend; if the flow has no buffer room, the event is dropped silently.
    viewModel.analyticsEvents.tryEmit(AnalyticsEvent("menu_on_pdf_downloaded", bundle))
}
