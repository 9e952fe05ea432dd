/*
 * Forwards a document ID and flag to attachmentListener.onDocumentUpdated, skipped when no
 * listener is set.
 */
package app.common

class DocumentSelectionCallback(val owner: MultipleAttachmentFragment) : (String, Boolean) -> Unit {

    override fun invoke(docID: String, booleanValue: Boolean) {
        owner.attachmentListener?.onDocumentUpdated(docID, booleanValue)
    }
}
