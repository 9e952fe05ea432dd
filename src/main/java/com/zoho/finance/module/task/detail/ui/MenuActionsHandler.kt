/*
 * Routes a task detail menu action, chosen by its name, to the view model, the file preview state,
 * the attachment list or the shared bottom sheet. PDF download and preview requests go to the view
 * model. Attachment actions first ask the preview state for a download. A finished download is
 * either printed or opened in a preview. Names not listed here do nothing.
 */
package com.zoho.finance.module.task.detail.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.core.util.printPdf
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailAction
import com.zoho.finance.module.task.detail.viewmodel.TaskDetailViewModel
import components.BottomSheetState2
import comments2.CommentsAndHistoryState
import filepreview.FilePreviewState
import java.util.ArrayList

internal suspend fun handleMenuAction(
    action: TaskDetailAction,
    state: BottomSheetState2,
    attachmentState: AttachmentPreviewState,
    downloadAttachmentHandlerState: FilePreviewState,
    taskDetailViewModel: TaskDetailViewModel,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    previewLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    commentsAndHistoryState: CommentsAndHistoryState,
) {
    when (action.name) {
        "menu_download_pdf" -> taskDetailViewModel.handlePdfAction("download_pdf")
        "menu_preview_pdf" -> taskDetailViewModel.handlePdfAction("preview_pdf")
        "menu_download_attachment", "menu_preview_attachment" -> {
            // The view model's attachment handler runs only inside the callback given to
            // requestPdfDownload, so the preview state decides when, or whether, it runs.
            downloadAttachmentHandlerState.requestPdfDownload {
                taskDetailViewModel.onAttachmentMenuAction(action)
            }
        }

        "menu_on_pdf_downloaded" -> {
            val bundle = action.bundle
            // A missing bundle or key becomes an empty string, so a bundle without an action falls
            // through to the preview branch.
            val actionString = bundle?.getString("action") ?: ""
            val filePath = bundle?.getString("file_path") ?: ""
            val fileUri = bundle?.getString("file_uri") ?: ""

            if (actionString == "print_pdf") {
                printPdf(context, filePath, fileUri)
            } else {
                // printOnPreviewReady is true only when the downloaded file came from a
                // preview_pdf request; any other action except print_pdf opens the preview without
                // it.
                downloadAttachmentHandlerState.openPreview(
                    path = filePath,
                    uriStr = fileUri,
                    printOnPreviewReady = actionString == "preview_pdf",
                    launcher = launcher,
                    launcherPrintFile = previewLauncher
                )
            }
        }

        "UpdateAttachmentsList" -> {
            attachmentState.replaceAttachments(action.bundle?.getSerializable("documents") as ArrayList<AttachmentDetails>)
        }

        "dismiss_bottom_sheet" -> state.hide()

        "comments_history_bottom_sheet" -> {
            // The comments sheet is given this same bottom sheet state, so its close button hides
            // the sheet that showed it.
            state.show(
                showSkipPartially = false,
                sheetContent = {
                    CommentsHistoryContent(
                        commentsAndHistoryState = commentsAndHistoryState,
                        state = state
                    ).invoke()
                }
            )
        }
    }
}
