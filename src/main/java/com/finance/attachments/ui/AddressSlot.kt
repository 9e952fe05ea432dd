/*
 * Serves as the callback for a multiple-permission request. When every result is granted and
 * storage writing is allowed, it resumes the action recorded in the shared state's pendingIndex,
 * using selectedIndex where a document is involved. Otherwise it shows a storage-permission toast.
 */
package com.finance.attachments.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.zoho.zsm.R

/** Runs the pending attachment action once the storage permission request returns. */
class AddressSlot(
    val context: Context,
    val attachmentsState: AttachmentPreviewState,
    val downloadDocument: (Int) -> Unit,
    val previewDocument: (Int) -> Unit,
) : (Map<String, Boolean>) -> Unit {

    /**
     * An empty results map passes the all check, because all over no values is true.
     */
    override fun invoke(results: Map<String, Boolean>) {
        val context0 = context
        if (results.values.all { it }) {
            // On Android 11 (API R) and above, the write-permission check is skipped and the
            // action goes ahead.
            if (ContextCompat.checkSelfPermission(
                    context0,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ) == PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ) {
                // Value 1 downloads and 3 previews the document at selectedIndex, 4 opens the
                // photo picker, 2 sends MaxAttachmentsReachedAction, and any other value sends
                // CameraSelectedAction.
                when (attachmentsState.pendingIndex) {
                    1 -> downloadDocument(attachmentsState.selectedIndex)
                    2 -> attachmentsState.onStateChanged(AttachmentAction.MaxAttachmentsReachedAction)
                    3 -> previewDocument(attachmentsState.selectedIndex)
                    4 -> attachmentsState.setUiState(PickerState.OpenPhotoPicker.instance)
                    else -> attachmentsState.onStateChanged(AttachmentAction.CameraSelectedAction)
                }
            } else {
                // Reaching this branch needs storage write access to be missing, so it shows the
                // storage permission message.
                Toast.makeText(context0, context0.getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
            }
        } else {
            // Any denied entry ends here, with the same toast as the missing-write case.
            Toast.makeText(context0, context0.getString(R.string.storage_permission_not_granted), Toast.LENGTH_SHORT).show()
        }
    }
}
