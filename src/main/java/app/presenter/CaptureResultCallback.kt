/*
 * Handles the camera result. On RESULT_OK it marks the upload as a photo and uploads the URI that
 * CaptureAttachmentClickListener stored on the presenter.
 */
package app.presenter

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class CaptureResultCallback(val activity: BaseSubscriptionLineItemCreateActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Both branches do the same thing, because the upload reads profilePicUri and never
            // the returned Intent.
            if (result.data != null) {
                activity.presenter.isTakePhoto = true
                activity.uploadAttachment(activity.presenter.profilePicUri)
            } else {
                activity.presenter.isTakePhoto = true
                activity.uploadAttachment(activity.presenter.profilePicUri)
            }
        }
    }
}
