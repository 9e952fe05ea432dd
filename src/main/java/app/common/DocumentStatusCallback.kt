/*
 * Relays each document ID and boolean to the owner's attachmentListener.onDocumentUpdated; nothing
 * happens without a listener.
 */
package app.common

class DocumentStatusCallback(val owner: MultipleAttachmentFragment) : (String, Boolean) -> Unit {

    override fun invoke(docID: String, booleanValue: Boolean) {
        owner.attachmentListener?.onDocumentUpdated(docID, booleanValue)
    }
}
