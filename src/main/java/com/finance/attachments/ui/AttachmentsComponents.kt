/*
 * AttachmentsContent draws nothing itself. It registers the photo-picker, camera, permission and
 * crop launchers, acts on picker requests posted to attachmentsState.uiState and then resets them
 * to Idle. It also installs the callbacks that let AttachmentPreviewState trigger those launchers.
 * pickFile checks storage permission, and either launches the picker and shows a toast or
 * dispatches a permission request. AttachmentPreview picks a local image, a remote image, a PDF
 * icon or nothing, based on the attachment's URL, path and file extension.
 */
@file:JvmName("AttachmentComponents")

package com.finance.attachments.ui

import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.finance.attachments.ui.photopicker.rememberPhotoPickerLauncher
import com.finance.attachments.ui.photopicker.rememberUCropLauncher
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.PermissionUtils
import com.zoho.zsm.R
import components.BottomSheetState2
import applock.crypto.AttachmentState
import java.io.File

/**
 * Runs again on every recomposition, so the handler and callbacks on attachmentsState are
 * reassigned each time and always point at this composition's launchers.
 */
@Composable
fun AttachmentsContent(
    state: BottomSheetState2,
    attachmentsState: AttachmentPreviewState,
    previewDocument: (Int) -> Unit,
    downloadDocument: (Int) -> Unit
) {

    val uiState = attachmentsState.uiState
    // Reading currentUiState.value subscribes this composable, so posting a picker request to
    // uiState triggers the when block below.
    val currentUiState by rememberUpdatedState(uiState)
    val context = LocalContext.current
    val allowedMimeTypes = attachmentsState.allowedMimeTypes

    val launchPhotoPicker = rememberPhotoPickerLauncher(
        allowedMimeTypes,
        onPhotosSelected = { uris -> attachmentsState.onMultiplePhotosSelected(uris) }
    )

    // Results from the camera activity are passed to AttachmentPickResultHandler.
    val cameraOrGalleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AttachmentPickResultHandler(context, attachmentsState)
    )

    // Each request is acted on once, then set back to Idle, so the next recomposition does not
    // launch again.
    when (currentUiState.value) {
        PickerState.OpenPhotoPicker.instance -> {
            pickFile(attachmentsState, {}, { launchPhotoPicker() })
            uiState.value = PickerState.Idle.instance
        }

        PickerState.OpenCamera.instance -> {
            val intent = Intent(
                context, ZFCameraViewManagerActivity::class.java
            ).apply {
                // Remaining slots: with maxAttachments 5 and 2 attachments this is 3. A null list
                // counts as 0.
                putExtra(
                    "maxDocCount",
                    attachmentsState.maxAttachments - (attachmentsState.attachments?.size ?: 0)
                )
                putExtra("file_type", "*/*")
                putExtra("attachmentFolderName", attachmentsState.attachmentFolderName)
            }
            cameraOrGalleryLauncher.launch(intent)
            uiState.value = PickerState.Idle.instance
        }

        PickerState.Idle.instance -> {}
    }

    // Results are routed to PermissionResultHandler together with the preview and download
    // callbacks, so the requested action can follow a grant.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultHandler(context, attachmentsState, downloadDocument, previewDocument)
    )

    // A second launcher for storage permission. Both launchers are passed to
    // AttachmentActionHandler.
    val permissionLauncherForStoragePermission = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        MultiPurposeResultHandler(0, context, attachmentsState)
    )

    val handler = AttachmentActionHandler(
        attachmentsState, state, context, previewDocument,
        downloadDocument, permissionLauncherForStoragePermission, permissionLauncher
    )
    // Actions dispatched through attachmentsState.onStateChanged, including pickFile's permission
    // request, reach this handler.
    attachmentsState.onStateChanged = handler

    // The crop result itself is ignored; success only notifies the state.
    val cropLauncher = rememberUCropLauncher { _, _ ->
        attachmentsState.onCropSuccess()
    }

    // Once the state has copied a source URI to a destination, cropping starts through
    // AttachmentPickerHelper with the crop launcher above.
    attachmentsState.onUriCopied = { sourceUri, destinationUri, options ->
        AttachmentPickerHelper.launchCrop(sourceUri, destinationUri, options, cropLauncher)
    }
}

@Composable
fun pickFile(
    attachmentsState: AttachmentPreviewState,
    onLimitReachOnLegacy: () -> Unit,
    launcherExec: () -> Unit,
) {

    val context = LocalContext.current

    // Keyed on Unit, so it runs once per entry into composition. AttachmentsContent passes an
    // empty lambda here.
    LaunchedEffect(Unit) {
        onLimitReachOnLegacy()
    }

    // The check runs on each call, so a permission granted later takes the launch branch the next
    // time.
    val permission = PermissionUtils.hasStoragePermission(context)

    if (permission) {
        // Flag the upcoming external activity launch when the app delegate provides a handler for it
        if (BaseAppDelegate.instance?.getAppLock() != null) {
            // Set before launcherExec so the flag is already on when the external activity starts.
            AttachmentState.isExternalActivityLaunched = true
        }
        launcherExec()
        // Shows the remaining count: with maxAttachments 5 and 1 attachment, the toast formats 4.
        Toast.makeText(
            context,
            stringResource(
                R.string.zf_select_attachment_maximum,
                attachmentsState.maxAttachments - attachmentsState.attachments!!.size
            ),
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // The pending index is stored before the request, so the permission result handlers can
        // read it.
        attachmentsState.pendingIndex = 4
        val permDetails = PermissionUtils.getPermissionDetails(0, context)
        // This goes to the AttachmentActionHandler that AttachmentsContent installed.
        attachmentsState.onStateChanged(AttachmentAction.PermissionRequestAction(permDetails))
    }

}

@Composable
fun AttachmentPreview(
    modifier: Modifier,
    attachmentPreviewState: AttachmentPreviewState,
    attachmentDetails: AttachmentUIState?,
    contentScale: ContentScale = ContentScale.Fit,
    itemColor: Color = Color.Unspecified
) {

    // An explicitly passed attachment takes precedence over the state's current selection.
    val selectedAttachment = attachmentDetails ?: attachmentPreviewState.selectedAttachment.value
    val context = LocalContext.current
    when {
        // An empty fileUrl with an empty filePath shows the PDF icon. A null path skips this
        // branch, because null?.isEmpty() is not true.
        selectedAttachment != null && (selectedAttachment.fileUrl?.isEmpty() == true) -> {
            val path = selectedAttachment.filePath
            if (path?.isEmpty() == true) {
                Image(
                    painter = painterResource(id = R.drawable.attachment_pdf_icon),
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = contentScale
                )
            } else {
                // The extension comes from the file URI of the path and is compared
                // case-insensitively: "/x/photo.PNG" yields "PNG" and is shown as an image.
                val fileName = MimeTypeMap.getFileExtensionFromUrl(
                    Uri.fromFile(
                        File(path ?: "")
                    ).toString()
                )
                when {
                    fileName.equals("jpg", true) || fileName.equals(
                        "gif", true
                    ) || fileName.equals(
                        "png", true
                    ) || fileName.equals("jpeg", true) || fileName.equals(
                        "bmp", true
                    ) -> {
                        // The image loads from the item's uri, not from filePath.
                        AttachmentImage(
                            modifier = Modifier.fillMaxSize(), model = "${selectedAttachment.uri}",
                            contentScale = contentScale,
                            onError = { _, throwable -> ToastShower(context)("Error: ${throwable.message}") }
                        )
                    }

                    else -> {
                        Image(
                            painter = painterResource(id = R.drawable.attachment_pdf_icon),
                            contentDescription = null,
                            modifier = modifier,
                            contentScale = contentScale
                        )
                    }
                }
            }
        }

        // Only an explicitly passed attachment whose type icon is the image icon qualifies, since
        // attachmentDetails must be non-null. That image is loaded with isHeaders set.
        selectedAttachment != null && selectedAttachment.fileUrl?.startsWith("https://") == true &&
            attachmentDetails != null && attachmentDetails.fileTypeResourceId == R.drawable.ic_file_type_image -> {
            AttachmentImage(
                modifier = Modifier.fillMaxSize(),
                model = selectedAttachment.fileUrl,
                contentScale = contentScale,
                isHeaders = true,
                onError = { _, throwable -> ToastMessageHandler(context)("Error: ${throwable.message}") }
            )
        }

        else -> {
            // Here the extension comes from fileUrl. A non-image extension, such as "a.pdf" giving
            // "pdf", or a null attachment giving an empty extension, renders nothing.
            val fileName =
                MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(selectedAttachment?.fileUrl ?: "")).toString())
            if (fileName.equals("jpg", true) || fileName.equals(
                    "gif", true
                ) || fileName.equals("png", true) || fileName.equals(
                    "jpeg", true
                ) || fileName.equals("bmp", true)) {
                AttachmentImage(
                    modifier = Modifier.fillMaxSize(), model = selectedAttachment?.fileUrl ?: "",
                    contentScale = contentScale,
                    onError = { _, throwable -> ToastShower(context)("Error: ${throwable.message}") }
                )
            }
        }
    }
}
