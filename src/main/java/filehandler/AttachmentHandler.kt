package filehandler

import androidx.fragment.app.Fragment
import attachments2.AttachmentHelper

/**
 * The item details screen's handle on [AttachmentHelper]: asks for storage access where the device
 * needs it (request 40), has the [listener] fetch the selected document, then shows the file in a
 * viewer (which returns with 41) or copies it to Downloads.
 */
class AttachmentHandler(fragment: Fragment) : AttachmentHelper.AttachmentCallback {

    interface Listener {
        /** Storage access is there: fetch the selected document of [entity]. */
        fun downloadAttachment(entity: String)

        fun onActionSelected(action: String?, isReportingTo: Boolean)
    }

    var listener: Listener? = null

    private val helper = AttachmentHelper(fragment).also {
        it.callback = this
        it.entity = "items"
        it.requestCode = 40
    }

    override fun downloadPdf(entity: String) {
        listener?.downloadAttachment(entity)
    }

    fun checkPermissionAndProceed() = helper.performAction()

    /** Shows the fetched file when [isPreview], else copies it to Downloads. */
    fun openFile(filePath: String?, uri: String?, isPreview: Boolean) = helper.openFile(filePath, uri, isPreview)

    /** Back from the storage permission request (40): runs the fetch that waited on it. */
    fun onCameraResult() = helper.onStorageAccessGranted()

    /** Back from the viewer (41). */
    fun onFilePickResult() = helper.onAttachmentPicked()
}
