/*
 * Dismisses the bottom sheet first, then launches the activity-result request with the given
 * permission array.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import components.BottomSheetState2

class StoragePermissionRequestAction(val state: BottomSheetState2,val storagePermissionLauncher:ManagedActivityResultLauncher<Array<String>, *>,val permissions:Array<String>):
    () -> Unit {
    override fun invoke() {
        state.dismiss()
        storagePermissionLauncher.launch(permissions)
    }
}
