package app.common

import android.net.Uri
import com.zoho.finance.model.AttachmentDetails

/**
 * What a [MultipleAttachmentFragment] reports to its host (its attachmentListener): picks, crops,
 * previews, downloads, replacements and deletes of the attachments it pages through. A host
 * overrides what it handles; the rest does nothing.
 */
interface ItemSelectionListener {

    /** The user chose to attach from the organisation's documents; at most [maxCount] more fit. */
    fun onAddFromDocuments(maxCount: Int) {}

    /** The picked or captured image at [sourceUri] is to be cropped into [destinationUri]. */
    fun cropImage(sourceUri: String, destinationUri: Uri, requestCode: Int) {}

    fun onAttachmentsAdded(attachments: ArrayList<AttachmentDetails>?) {}

    /**
     * The fragment's list changed after an add (only when the host asked to be told); the list is the
     * fragment's whole list after the change.
     */
    fun onAttachmentsChanged(newAttachments: ArrayList<AttachmentDetails>? = null) {}

    fun onPreviewAttachment(attachment: AttachmentDetails, position: Int) {}

    fun onDownloadAttachment(attachment: AttachmentDetails, position: Int) {}

    /** A report or attachment at [reportDownloadUrl] is to be fetched (previewed when [isPreview]). */
    fun onAttachmentDownloadRequested(reportDownloadUrl: String?, isPreview: Boolean) {}

    fun onAttachmentReplaced(attachment: AttachmentDetails, position: Int) {}

    /** Deletes the attachment at [position]; [documentId] is empty for one that is not uploaded yet. */
    fun deleteAttachment(position: Int, documentId: String?) {}

    fun onDocumentUpdated(documentId: String, value: Boolean) {}

    fun onSelectionStateChanged(isChecked: Boolean) {}

    fun onViewAttachments() {}

    /** The attachment at [attachmentIndex] was tapped. */
    fun onAttachmentClicked(attachment: AttachmentDetails, attachmentIndex: Int) {}

    /** The attachment at [attachmentIndex] was opened in a viewer. */
    fun onAttachmentOpened(attachment: AttachmentDetails, attachmentIndex: Int) {}

    /** An action (replace, delete ...) was chosen on the attachment at [attachmentIndex]. */
    fun onAttachmentAction(attachment: AttachmentDetails, attachmentIndex: Int) {}

    /** The image at [sourceUri] was cropped into [destinationUri] for the attachment at [attachmentIndex]. */
    fun onImageCropped(sourceUri: String, destinationUri: Uri, attachmentIndex: Int) {}

    /** The attachments of the record have loaded. */
    fun onAttachmentsLoaded(attachments: ArrayList<AttachmentDetails>?) {}

    fun reorderItems(position: Int) {}

    /** Hands on the attachment named [fileName] as a copy at [fileUri] (request [requestCode]). */
    fun handleAttachment(fileName: String, fileUri: Uri, requestCode: Int) {}

    fun onPageChanged(position: Int) {}

    fun onPickerClosed() {}

    fun onLoadingChanged(isLoading: Boolean) {}

    fun onFileChosen(filePath: String?, isPlaceholder: Boolean) {}
}
