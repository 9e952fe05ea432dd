/*
 * Sets up a camera capture on click. It creates a timestamped JPEG attachment file and stores its
 * path and URI on the presenter. It then launches the image-capture intent through the activity's
 * result launcher, with that URI as the output, and cancels the dialog. CaptureResultCallback
 * later uploads the URI stored here, so these fields must be set before launching.
 */
package app.presenter

import android.app.Dialog
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import applock.crypto.AttachmentState
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.FileUtils
import java.text.SimpleDateFormat
import java.util.Date
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class CaptureAttachmentClickListener(
    val activity: BaseSubscriptionLineItemCreateActivity,
    val dialog: Dialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The format stops at seconds, so two taps within the same second produce the same file
        // name.
        val timeStamp: String = SimpleDateFormat("yyyyMMddHHmmss").format(Date())

        val fileName = "Attachment_$timeStamp.jpg"

        val pair = FileUtils.createAttachmentFile("Attachments", fileName, activity.applicationContext, null)

        activity.presenter.imagePath = pair.second
        activity.presenter.profilePicUri = pair.first

        // The external-file lock flag is set only when the app delegate has an app lock.
        BaseAppDelegate.instance?.appLock?.let {
            AttachmentState.isExternalFileLock = true
        }
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, activity.presenter.profilePicUri)
        }.also(activity.resultLauncher::launch)
        dialog.cancel()
    }
}
