package com.finance.attachments.ui

/** What the attachment section asks for; AttachmentPreviewState.onStateChanged hands it to the screen's handler. */
sealed class AttachmentAction {
    /** A permission is needed first: the rationale sheet shows [details] (title, description, permissions, request_code). */
    data class PermissionRequestAction(val details: HashMap<String, Any>?) : AttachmentAction()

    /** The user chose to add a file: the camera, or the photo picker on a device without one. */
    data object CameraSelectedAction : AttachmentAction()

    /** The sheet of file sources (camera, gallery, files) opens. */
    data object PickFilesAction : AttachmentAction()

    /** The answer to a permission request; null counts as not granted. */
    data class PermissionResultAction(val granted: Boolean?) : AttachmentAction()

    /** The user asked for the camera (add tile, footer): it opens unless the section holds its maximum, which a toast says. */
    data object MaxAttachmentsReachedAction : AttachmentAction()
}
