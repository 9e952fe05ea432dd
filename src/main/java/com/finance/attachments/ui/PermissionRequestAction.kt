/*
 * Hides the sheet, then launches the camera or storage launcher with the same permissions.
 */
package com.finance.attachments.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import components.BottomSheetState2

class PermissionRequestAction(
    private val state: BottomSheetState2,
    private val requestType: Any?,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    private val permissions: Array<String>,
    private val storagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
) : () -> Unit {
    override fun invoke() {
        // The sheet is hidden before either permission prompt is launched.
        state.hide()
        // Request type 4 goes through the camera permission launcher
        if (requestType == 4) {
            cameraPermissionLauncher.launch(permissions)
        } else {
            // Any other requestType, including null, uses the storage launcher.
            storagePermissionLauncher.launch(permissions)
        }
    }
}
