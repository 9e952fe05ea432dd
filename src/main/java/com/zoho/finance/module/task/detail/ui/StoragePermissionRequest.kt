/*
 * Hides the bottom sheet, then launches the permission request for the given permissions; the
 * result arrives later through the launcher's own result callback.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import components.BottomSheetState2

class StoragePermissionRequest(
    private val state: BottomSheetState2,
    private val storagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: Array<String>
) : () -> Unit {
    override fun invoke() {
        state.hide()
        storagePermissionLauncher.launch(permissions)
    }
}
