package attachments

import android.net.Uri
import com.zoho.finance.model.AttachmentDetails

/** What [MultipleAttachmentsFragment] asks of its host: the host sends the requests and keeps the list. */
interface MultipleAttachmentListener {
    /** The user picked files to add; each one with a local path is uploaded. */
    fun uploadAttachments(documents: ArrayList<AttachmentDetails>?)

    fun deleteAttachment(position: Int, documentID: String?)

    fun onAttachmentDownloadClick(attachment: AttachmentDetails, pos: Int)

    fun onAttachmentPreviewClick(attachmentDetail: AttachmentDetails, position: Int)

    /** The image at [itemId] (its position) becomes the first; 0 changes nothing. */
    fun updateReorderLevel(itemId: Int)

    /** A picked image is cropped before it is added; the result comes back to the host's onActivityResult. */
    fun startCropActivity(sourceUri: String, destinationUri: Uri, requestCode: Int)

    /** A cropped image took the place of the one at [position]. */
    fun updateAttachment(attachmentDetail: AttachmentDetails, position: Int)

    fun onAttachmentSelected(position: Int)

    fun onAttachmentsCleared()

    fun onAttachmentViewToggled(isAttachmentVisible: Boolean)
}
