/*
 * Handles a capture result. On success, with or without returned data, it sets isTakePhoto to true
 * and passes the Uri stored beforehand in editState.profilePicUri to handleAttachmentUri. A
 * cancelled result does nothing.
 */
package app.subscription.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import modules.subscription.create.EditSubscriptionFragment

class EditSubscriptionResultCallback(val host: EditSubscriptionFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                host.editState.isTakePhoto = true
                host.handleAttachmentUri(host.editState.profilePicUri)
            } else {
                host.editState.isTakePhoto = true
                host.handleAttachmentUri(host.editState.profilePicUri)
            }
        }
    }
}
