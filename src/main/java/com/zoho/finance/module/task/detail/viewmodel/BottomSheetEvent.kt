package com.zoho.finance.module.task.detail.viewmodel

import android.content.Intent
import com.zoho.finance.model.AttachmentDetails

/** One-shot requests of the view model that the screen carries out (HandleMenuActions). */
sealed class BottomSheetEvent {
    object CloseBottomSheet : BottomSheetEvent()

    data class UpdateCommentsSheet(val isMultiCard: Boolean) : BottomSheetEvent()

    object OnPreview : BottomSheetEvent()

    data class LaunchDownload(val attachment: AttachmentDetails) : BottomSheetEvent()

    data class LaunchAttachments(val intent: Intent) : BottomSheetEvent()
}
