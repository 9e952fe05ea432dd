package com.zoho.finance.module.custommodule.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.finance.attachments.ui.AttachmentDetailsItem
import com.finance.attachments.ui.AttachmentPreviewScreen
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.common.AttachmentAction
import com.zoho.zsm.R
import components.ToastState

/**
 * The file of an attachment or image field as tiles; a tap selects the file in [attachmentState]
 * and hands it to [onAttachmentClick].
 */
@Composable
fun CustomFieldAttachmentPreview(
    attachmentState: AttachmentPreviewState,
    toastState: ToastState,
    onAttachmentClick: (AttachmentDetails) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_20dp))) {
        attachmentState.attachments.forEachIndexed { index, item ->
            AttachmentDetailsItem(item) {
                attachmentState.selectedIndex = index
                attachmentState.selectedAttachment.value = item
                onAttachmentClick(
                    AttachmentDetails().apply {
                        documentID = item.documentId
                        documentName = item.documentName
                        fileType = item.fileType
                        fileUrl = item.fileUrl
                    }
                )
            }
        }
    }
}

/** A field's file full screen; back or dismiss ends the preview ([AttachmentAction.Idle]). Field files are not deleted here. */
@Composable
fun AttachmentPreviewContent(
    state: AttachmentPreviewState,
    onAttachmentAction: (AttachmentAction) -> Unit,
) {
    AttachmentPreviewScreen(
        null,
        state,
        {},
        { onAttachmentAction(AttachmentAction.Idle) },
        { onAttachmentAction(AttachmentAction.Idle) },
    )
}
