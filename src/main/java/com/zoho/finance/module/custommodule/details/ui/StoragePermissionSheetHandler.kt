/*
 * Turns a storage permission request into a bottom sheet: it reads title, description and
 * permissions from the request's map and shows AttachmentPermissionContent with the launcher.
 */
package com.zoho.finance.module.custommodule.details.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.currentComposer
import components.BottomSheetState2
import filepreview.StoragePermission

internal class StoragePermissionSheetHandler(private val state: BottomSheetState2, private val storagePermissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) : (StoragePermission) -> Unit {

    override fun invoke(result: StoragePermission) {
        val permissionResultHashMap: HashMap<String, Any>? = result.hashMap
        val finalTitle: String? = permissionResultHashMap?.get("title") as? String
        val finalDescription: String? = permissionResultHashMap?.get("description") as? String
        // Title and description become null when absent or not strings, but this plain cast throws
        // when the map or its permissions entry is missing.
        val permissions: Array<String> = permissionResultHashMap?.get("permissions") as Array<String>
        state.showSheet(radius = false) { AttachmentPermissionContent(finalTitle, finalDescription, state, storagePermissionLauncher, permissions).invoke(currentComposer, 0) }
    }
}
