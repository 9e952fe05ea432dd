/*
 * After a PDF download succeeds, emits a success haptic, then sends the analytics event
 * menu_on_pdf_downloaded with the action, file path and uri in a Bundle.
 */
package com.zoho.finance.module.task.detail.viewmodel

import android.os.Bundle
import api3.Result
import com.zoho.finance.core.util.HapticType
import download.FileDownload.AttachmentFile
import event.UiEvent

internal class DownloadPdfSuccessHandler(
    private val viewModel: TaskDetailViewModel,
    private val action: String,
) : suspend (Result.SuccessResult<AttachmentFile>) -> Unit {
    override suspend operator fun invoke(result: Result.SuccessResult<AttachmentFile>) {
        viewModel.uiEvents.emit(UiEvent.HapticEvent(HapticType.SUCCESS))
        val filePath = result.data.filePath
        // The uri is turned into text through a string template so the Bundle can store it with
        // putString.
        val fileUri = "${result.data.uri}"
        val bundle = Bundle().apply { putString("action", action); putString("file_path", filePath); putString("file_uri", fileUri) }
        // tryEmit does not suspend, so this send never waits for a collector.
        viewModel.analyticsEvents.tryEmit(AnalyticsEvent("menu_on_pdf_downloaded", bundle))
    }
}
