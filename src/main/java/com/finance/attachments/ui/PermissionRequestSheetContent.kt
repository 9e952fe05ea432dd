package com.finance.attachments.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import com.zoho.invoice.handler.common.AppConstants
import components.BottomSheetState2
import components.ShowPermissionDialog

/**
 * The sheet that explains a permission before it is asked for ([title], [description]). Going on
 * hides the sheet and asks for [permissions]: through [cameraPermissionLauncher] when the camera is
 * the step to resume ([pendingIndex] 2), else through [storagePermissionLauncher]. Cancel only
 * hides the sheet.
 */
class PermissionRequestSheetContent(
    private val title: String?,
    private val pendingIndex: Int,
    private val description: String?,
    private val state: BottomSheetState2,
    private val requestCode: Any?,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: Array<String>,
    private val storagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val isCamera = pendingIndex == 2
        ShowPermissionDialog(
            title = title.orEmpty(),
            icon = if (isCamera) null else AppConstants.FOUR,
            description = description.orEmpty(),
            onConfirm = {
                state.hide()
                (if (isCamera) cameraPermissionLauncher else storagePermissionLauncher).launch(permissions)
            },
            onCancel = { state.hide() },
        )
    }
}
