/*
 * Collects the detail view model's menu action events and hands each one to menuActionHandler,
 * together with the screen's sheet, attachment and download state and its callbacks. collectLatest
 * cancels the handling of an action that is still suspended when the next one arrives, so at most
 * one action is handled at a time.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import components.BottomSheetState2
import download.DownloadAttachmentHandlerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CoroutineScope.menuActionsCollector(
    viewModel: CustomModuleDetailViewModel,
    state: BottomSheetState2,
    attachmentState: AttachmentPreviewState,
    downloadAttachmentHandlerState: DownloadAttachmentHandlerState,
    onEditClicked: (entityId: String, operatorId: String, currencyCode: String) -> Unit,
    onCloneClicked: (entityId: String, operatorId: String, currencyCode: String) -> Unit,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    previewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    canDelete: Boolean,
) {
    // This call suspends for as long as the flow is active, so the caller's coroutine is held here
    // until the flow completes or the coroutine is cancelled.
    viewModel.menuActionEvents.collectLatest { event ->
        menuActionHandler(
            event = event,
            state = state,
            attachmentState = attachmentState,
            downloadAttachmentHandlerState = downloadAttachmentHandlerState,
            onEditClicked = onEditClicked,
            viewModel = viewModel,
            onCloneClicked = onCloneClicked,
            context = context,
            launcher = launcher,
            previewLauncher = previewLauncher,
            canDelete = canDelete
        )
    }
}
