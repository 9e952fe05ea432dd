/*
 * Dialog confirm handler deleting the attachment at the owner's current position.
 */
package app.common

import android.content.DialogInterface
import com.zoho.finance.model.AttachmentDetails

/**
 * This class handles attachment delete options when remove option is selected.
 */
class DeleteConfirmListener(val owner: MultipleAttachmentFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        // API-backed lists only notify the listener, passing the attachment's document ID.
        if (owner.requestAttachmentsFromApi) {
            owner.attachmentListener?.deleteAttachment(
                owner.getCurrentPosition(), owner.attachments?.get(
                    owner.getCurrentPosition()
                )?.documentID
            )
        } else {
            // Local lists pass an empty ID to the listener, then remove the entry from the owner
            // by its document ID.
            owner.attachmentListener?.deleteAttachment(owner.getCurrentPosition(), "")
            owner.removeAttachment(
                owner.attachments?.get(owner.getCurrentPosition())?.documentID
            )
        }
    }
}
