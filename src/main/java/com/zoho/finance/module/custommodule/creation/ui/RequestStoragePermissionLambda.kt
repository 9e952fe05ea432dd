/*
 * Dismisses the bottom sheet, then launches the request for the given permissions; the result goes
 * to the launcher's own callback.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import components.BottomSheetState2

class RequestStoragePermissionLambda(
    val state: BottomSheetState2,
    val storagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, *>,
    val permissions: Array<String>,
) : () -> Unit {
    override fun invoke() {
        state.dismiss()
        storagePermissionLauncher.launch(permissions)
    }
}
