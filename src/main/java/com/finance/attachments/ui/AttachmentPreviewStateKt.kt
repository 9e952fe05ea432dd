/*
 * Creates an AttachmentPreviewState and keeps it across recomposition and saved-instance
 * restoration. The key arguments decide when rememberSaveable drops the old state and runs init
 * again. The Saver turns the state into a list through AttachmentStateSaver and rebuilds it
 * through AttachmentStateRestorer.
 */
package com.finance.attachments.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.LocalContext
import com.zoho.finance.model.AttachmentDetails
import immutable.StableList

@Composable
fun rememberAttachmentPreviewState(
    items: StableList<AttachmentDetails>?,
    maxAttachments: Int = 3,
    entityId: String,
    selectedIndex: Any?,
    module: String,
    apiRoot: String = "",
): AttachmentPreviewState {
    val context = LocalContext.current
    // Changing any key builds a fresh state, and that includes items, selectedIndex or the context
    // itself. Init always starts at index 0, with an empty folder name, single choice, not
    // editable and the camera off, so selectedIndex acts here only as a key.
    val state = rememberSaveable(
        items,
        false,
        maxAttachments,
        entityId,
        module,
        selectedIndex,
        context,
        true,
        false,
        false,
        apiRoot,
        saver = Saver<AttachmentPreviewState, List<Any?>>(
            save = AttachmentStateSaver(
                maxAttachments,
                entityId,
                module,
                false,
                false,
                apiRoot
            ),
            restore = { AttachmentStateRestorer(context, 0).invoke(it) as AttachmentPreviewState? }
        ),
        init = {
            AttachmentPreviewState(
                items = items,
                maxAttachments = maxAttachments,
                entityId = entityId,
                module = module,
                selectedIndex = 0,
                attachmentFolderName = "",
                allowMultiple = false,
                isEditable = false,
                isCameraEnabled = false,
                context = context,
                apiRoot = apiRoot
            )
        })
    return state
}
