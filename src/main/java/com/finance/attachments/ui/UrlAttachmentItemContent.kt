/*
 * Wraps an AttachmentItem for a URL attachment with no local path in a composable function object.
 * Clicks go to an AttachmentActionCallback built from the sheet state, the attachments state, both
 * launchers and the allowed MIME types.
 */
package com.finance.attachments.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import components.AttachmentItem
import components.BottomSheetState2

class UrlAttachmentItemContent(private val title: String?, private val itemColor: Int, private val content: String?, private val uiState: BottomSheetState2, private val attachmentsState: Any, private val galleryLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>, private val allowedMimeTypes: Array<String>, private val permissionLauncherForStoragePermission: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A null title or content becomes an empty string. The close-icon lambda is remembered per
        // uiState and opens its alert dialog.
        AttachmentItem(
            path = null,
            title = title ?: "",
            url = content ?: "",
            itemColor = itemColor,
            onClicked = AttachmentActionCallback(
                uiState,
                attachmentsState,
                galleryLauncher,
                allowedMimeTypes,
                permissionLauncherForStoragePermission
            ),
            onCloseIconClicked = remember(uiState) {
                { uiState.openAlertDialog() }
            }
        )
    }
}
