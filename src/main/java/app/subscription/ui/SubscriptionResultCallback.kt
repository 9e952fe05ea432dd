/*
 * Handles a returned result for SubscriptionTermFragment. On success, whether or not data came
 * back, it sets the presenter's isTakePhoto and attaches the file at the presenter's stored
 * profilePicUri. A cancelled result does nothing.
 */
package app.subscription.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class SubscriptionResultCallback (val host: SubscriptionTermFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                host.mPstr.isTakePhoto = true
                host.attachFile(host.mPstr.profilePicUri)
            } else {
                host.mPstr.isTakePhoto = true
                host.attachFile(host.mPstr.profilePicUri)
            }
        }
    }
}
