package com.zoho.finance.module.custommodule.details.viewmodel

import api3.Result
import com.zoho.finance.core.util.HapticType
import download.AttachmentDownload2
import uievents.UiEvent

/**
 * Handles a successful PDF download. Marks the load state as successful,
 * fires a success haptic, and pushes the downloaded-file event to the UI
 * layer.
 */
internal suspend fun CustomModuleDetailViewModel.handleDownloadPdfSuccess(
    action: String,
    result: Result.SuccessResult<AttachmentDownload2>
) {
    // Load state is set before the events go out, so the UI already sees Success when it reacts to
    // the file event.
    loadState.value = ModuleDetailLoadState.Success
    uiEvents.send(UiEvent.HapticEvent(HapticType.SUCCESS))
    // The cast assumes a successful download always carries an AttachmentFile; any other subtype
    // throws ClassCastException here.
    val attachmentFile = result.data as AttachmentDownload2.AttachmentFile
    // tryEmit does not suspend; if the flow cannot accept the value, the event is dropped rather
    // than awaited.
    downloadEvents.tryEmit(
        DetailEvent.ShowDownloadedFile(
            action = action,
            fileName = attachmentFile.fileName,
            path = attachmentFile.file.toString()
        )
    )
}
