package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import com.zoho.finance.model.AttachmentDetails
import components.BottomSheetState2
import download.rememberFilePreviewState

/**
 * The add-file options of [attachmentState] on a form (photo picker, camera, files; [AttachmentsContent]
 * launches them). The files picked go to the state's [AttachmentPreviewState.uploadHandler] when the
 * screen set one, else [onAttachmentCountUpdate] gets the state's whole file list with them. Opening a file's preview hands the state's files
 * to [onRefreshCustomFieldAttachment]; downloading one saves it to the app's download folder.
 */
@Composable
fun AttachmentOptionsSheet(
    bottomSheetState: BottomSheetState2,
    attachmentState: AttachmentPreviewState,
    onAttachmentCountUpdate: (List<AttachmentDetails>) -> Unit,
    onRefreshCustomFieldAttachment: (List<AttachmentDetails>) -> Unit,
) {
    val context = LocalContext.current
    val downloader = rememberFilePreviewState()
    DisposableEffect(attachmentState) {
        attachmentState.onAttachmentsChanged = { picked ->
            val upload = attachmentState.uploadHandler
            if (upload != null) {
                upload(picked)
            } else {
                // The state's files, with the picked ones that it does not show yet.
                val shown = attachmentState.attachments.map { it.toAttachmentDetails() }
                onAttachmentCountUpdate(shown + picked.filter { file -> shown.none { it.uri == file.uri } })
            }
        }
        onDispose { attachmentState.onAttachmentsChanged = null }
    }
    AttachmentsContent(
        bottomSheetState,
        attachmentState,
        { index ->
            attachmentState.selectedIndex = index
            attachmentState.selectedAttachment.value = attachmentState.attachments.getOrNull(index)
            onRefreshCustomFieldAttachment(attachmentState.attachments.map { it.toAttachmentDetails() })
        },
        { index ->
            attachmentState.attachments.getOrNull(index)?.let { downloader.download(context, it.toAttachmentDetails()) }
        },
    )
}

/** The file of a shown attachment, as the attachment lists hold it. */
fun AttachmentUIState.toAttachmentDetails(): AttachmentDetails =
    AttachmentDetails(documentId, documentName, fileType, filePath).also {
        it.uri = uri?.toString()
        it.fileUrl = fileUrl
    }
