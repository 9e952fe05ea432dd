package com.finance.attachments.ui

import android.widget.Toast
import com.zoho.zsm.R
import android.content.Context

/**
 * The answer to the storage permission asked before a step of the attachment section; a grant
 * resumes the step recorded in the state's pendingIndex: 1 download and 3 preview of the selected
 * file, 2 the camera, 4 the file picker.
 */
internal class PermissionResultHandler(
    private val context: Context,
    private val attachmentsState: AttachmentPreviewState,
    private val downloadDocument: (Int) -> Unit,
    private val previewDocument: (Int) -> Unit,
) : (Map<String, Boolean>) -> Unit {

    override fun invoke(result: Map<String, Boolean>) {
        val step = attachmentsState.pendingIndex
        attachmentsState.pendingIndex = -1
        if (!result.values.all { it }) {
            Toast.makeText(context, R.string.storage_permission_not_granted, Toast.LENGTH_SHORT).show()
            return
        }
        when (step) {
            1 -> downloadDocument(attachmentsState.selectedIndex)
            2 -> attachmentsState.onStateChanged(AttachmentAction.MaxAttachmentsReachedAction)
            3 -> previewDocument(attachmentsState.selectedIndex)
            4 -> attachmentsState.setUiState(PickerState.OpenPhotoPicker.instance)
        }
    }
}
