/*
 * Dispatches one menu action from the record detail screen. Comments and more-options open content
 * in the shared bottom sheet. Attachment downloads and the PDF download, export and share actions
 * go through the download handler's permission check. Edit and clone pass the record's ids to
 * callbacks, and file actions either print or download a URL. The sheet, attachment and download
 * states are shared with the rest of the screen, so each call only starts work on them.
 */
package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.contextmenu.internal.f0_2
import androidx.compose.foundation.text.contextmenu.internal.g0_2
import androidx.compose.material3.zg_2
import com.finance.attachments.ui.AttachmentPreviewState
import com.stripe.android.uicore.utils.g
import com.zoho.finance.core.util.printPdf
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.MenuAction
import components.BottomSheetState2
import download.DownloadAttachmentHandlerState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.menuActionHandler(
    event: MenuAction,
    state: BottomSheetState2,
    attachmentState: AttachmentPreviewState,
    downloadAttachmentHandlerState: DownloadAttachmentHandlerState,
    onEditClicked: (entityId: String, operatorId: String, currencyCode: String) -> Unit,
    viewModel: CustomModuleDetailViewModel,
    onCloneClicked: (entityId: String, operatorId: String, currencyCode: String) -> Unit,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    previewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    canDelete: Boolean,
) {
    when (event) {
        is MenuAction.ShowCommentsAndHistory -> {
            // Shown without a sheetValue argument, unlike the setups that pass
            // SheetValue.Expanded.
            state.show {
                CommentsHistoryContent(
                    viewModel = viewModel,
                    state = state
                )
            }
        }

        is MenuAction.OpenAttachments -> attachmentState.openAttachmentPicker(null)

        is MenuAction.DownloadAttachment -> downloadAttachmentHandlerState.runWithPermission(g(1, event, viewModel))
        is MenuAction.DownloadPdf -> downloadAttachmentHandlerState.runWithPermission(zg_2(viewModel, 1))
        is MenuAction.ExportPdf -> downloadAttachmentHandlerState.runWithPermission(f0_2(viewModel, 1))
        is MenuAction.SharePdf -> downloadAttachmentHandlerState.runWithPermission(g0_2(viewModel, 1))
        is MenuAction.Edit -> {
            // A null operator id or currency code is passed as an empty string; the entity id is
            // passed as returned.
            onEditClicked(viewModel.entityId(), viewModel.operatorId() ?: "", viewModel.currencyCode() ?: "")
        }

        is MenuAction.Clone -> {
            onCloneClicked(viewModel.entityId(), viewModel.operatorId() ?: "", viewModel.currencyCode() ?: "")
        }

        is MenuAction.ShowMoreOptions -> {
            state.show { CollectedStateContent(viewModel, canDelete, state) }
        }

        is MenuAction.FileAction -> {
            // Only "print_pdf" prints, and every other key downloads, with preview requested just
            // for "preview_pdf" and "menu_preview_attachment". For example, "preview_pdf" gives
            // isPreviewNeeded = true, while any other non-print key gives false and still
            // downloads.
            when (event.actionKey) {
                "print_pdf" -> printPdf(
                    context, event.url, event.fileName
                )

                else -> downloadAttachmentHandlerState.download(
                    event.url,
                    event.fileName,
                    isPreviewNeeded = event.actionKey == "preview_pdf" || event.actionKey == "menu_preview_attachment",
                    launcher = launcher,
                    previewLauncher = previewLauncher
                )
            }
        }
    }
}
