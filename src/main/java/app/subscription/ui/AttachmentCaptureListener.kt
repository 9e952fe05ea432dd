/*
 * Prepares a timestamp-named JPEG file under Attachments and stores its path and URI in the term
 * fragment's mPstr. It then starts the camera through the fragment's captureLauncher with that URI
 * as the output target and cancels the dialog.
 */
package app.subscription.ui

import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import applock.crypto.AttachmentState
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.FileUtils
import java.text.SimpleDateFormat
import java.util.Date

/**
 * OnClickListener that creates an attachment image file, launches image capture
 * and cancels the dialog.
 */
class AttachmentCaptureListener(
    private val owner: SubscriptionTermFragment,
    private val dialog: Dialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The second-resolution timestamp keeps file names distinct unless two captures begin
        // within the same second.
        val diskFormat = SimpleDateFormat("yyyyMMddHHmmss").format(Date())
        val fileName = "Attachment_" + diskFormat + ".jpg"
        val uriAndPath = FileUtils.createFile("Attachments", fileName,
            owner.requireContext(), null, null, 48)
        val uri = uriAndPath.first
        val imagePath = uriAndPath.second

        owner.mPstr.imagePath = imagePath
        owner.mPstr.profilePicUri = uri

        val app = BaseAppDelegate.instance
        if (app?.appLock != null) {
            AttachmentState.skipLock = true
        }

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Reads back the URI stored in mPstr just above, so the camera writes into the file
        // created here.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, owner.mPstr.profilePicUri)
        owner.captureLauncher.launch(intent)
        dialog.cancel()
    }
}
