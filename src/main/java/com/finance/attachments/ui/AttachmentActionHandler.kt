/*
 * Turns each attachment action into a UI effect: a bottom sheet, a picker state change on the
 * shared AttachmentPreviewState, a toast, or a call to the preview or download callback. Some
 * branches feed a new action back through attachmentsState.onStateChanged instead of acting
 * directly. A missing permission becomes a PermissionRequestAction, and choosing the camera on a
 * device with one becomes PickFilesAction. A pendingIndex is stored on the state before a
 * permission request, and the permission sheet reads it from there.
 */
package com.finance.attachments.ui

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import com.zoho.finance.util.getPermissionDetails
import com.zoho.finance.util.hasCameraPermission
import com.zoho.finance.util.hasStoragePermission
import com.zoho.zsm.R
import components.BottomSheetState2

/**
 * Implemented as a function type so it can be passed wherever an (AttachmentAction) -> Unit
 * callback is expected; the launchers are only handed on to the permission sheet.
 */
internal class AttachmentActionHandler(
    private val attachmentsState: AttachmentPreviewState,
    private val sheetState: BottomSheetState2,
    private val context: Context,
    private val previewDocument: (Int) -> Unit,
    private val downloadDocument: (Int) -> Unit,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val storagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) : (AttachmentAction) -> Unit {

    override fun invoke(action: AttachmentAction) {
        when (action) {
            is AttachmentAction.PermissionRequestAction -> {
                val details = action.details
                // The sheet cannot be dismissed. details must be non-null and hold "request_code"
                // and an Array<String> under "permissions", otherwise the !! or the cast throws,
                // while a missing or non-string title or description just becomes null.
                sheetState.showSheet(
                    isDismissable = false,
                    composable = PermissionRequestSheetContent(
                        title = details?.get("title") as? String,
                        pendingIndex = attachmentsState.pendingIndex,
                        description = details?.get("description") as? String,
                        state = sheetState,
                        requestCode = details!!["request_code"],
                        cameraPermissionLauncher = cameraPermissionLauncher,
                        permissions = details["permissions"] as Array<String>,
                        storagePermissionLauncher = storagePermissionLauncher
                    )
                )
            }

            AttachmentAction.CameraSelectedAction -> {
                // With a camera feature the handler re-enters itself through PickFilesAction to
                // show the file sheet; without one it falls back to the photo picker.
                if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                    attachmentsState.onStateChanged(AttachmentAction.PickFilesAction)
                } else {
                    attachmentsState.setUiState(PickerState.OpenPhotoPicker.instance)
                }
            }

            is AttachmentAction.PermissionResultAction -> {
                // Nothing happens when checkStorageAvailable returns false.
                if (attachmentsState.checkStorageAvailable(context)) {
                    if (hasStoragePermission(context)) {
                        // true previews, while false or null downloads, both for the currently
                        // selected index.
                        when (action.granted) {
                            true -> previewDocument(attachmentsState.selectedIndex)
                            else -> downloadDocument(attachmentsState.selectedIndex)
                        }
                    } else {
                        // pendingIndex is set before the request so the sheet built for the new
                        // PermissionRequestAction reads it: 3 after a grant, 1 otherwise.
                        attachmentsState.pendingIndex = if (action.granted == true) 3 else 1
                        attachmentsState.onStateChanged(AttachmentAction.PermissionRequestAction(getPermissionDetails(0, context)))
                    }
                }
            }

            AttachmentAction.MaxAttachmentsReachedAction -> {
                // Storage availability is checked first, so unavailable storage goes straight to
                // the photo picker even when the limit is reached.
                if (attachmentsState.checkStorageAvailable(context)) {
                    if (attachmentsState.hasReachedLimit()) {
                        Toast.makeText(
                            attachmentsState.context,
                            attachmentsState.context.getString(R.string.zf_attach_maximum, attachmentsState.maxAttachments),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The camera opens only when both storage and camera permissions are held;
                        // otherwise pendingIndex 2 is recorded and permission details for code 4
                        // are requested.
                        if (hasStoragePermission(context) && hasCameraPermission(context)) {
                            attachmentsState.setUiState(PickerState.OpenCamera.instance)
                        } else {
                            attachmentsState.pendingIndex = 2
                            attachmentsState.onStateChanged(AttachmentAction.PermissionRequestAction(getPermissionDetails(4, context)))
                        }
                    }
                } else {
                    attachmentsState.setUiState(PickerState.OpenPhotoPicker.instance)
                }
            }

            AttachmentAction.PickFilesAction -> {
                sheetState.showSheet(
                    isDismissable = false,
                    // Called from a composable lambda: the class's composable invoke is not the one the sheet calls.
                    composable = { AttachmentFooterContent(
                        attachmentsState = attachmentsState,
                        uiState = sheetState,
                    )() }
                )
            }
        }
    }
}
