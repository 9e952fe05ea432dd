/*
 * Shows a permission rationale dialog inside the bottom sheet. Confirming hides the sheet and then
 * requests the given permissions through the launcher; cancelling only hides the sheet. A null
 * title or message is shown as empty text.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import components.BottomSheetState2
import components.ShowPermissionDialog

class PermissionRationaleContent(
    private val title: String?,
    private val message: String?,
    private val state: BottomSheetState2,
    private val launcher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    private val permissions: Array<String>) {
    @Composable
    operator fun invoke() {
        ShowPermissionDialog(
            title = title ?: "",
            icon = 4,
            description = message ?: "",
            onConfirm = {
                state.hide()
                launcher.launch(permissions)
            },
            onCancel = {
                state.hide()
            }
        )
    }
}
