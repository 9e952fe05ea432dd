/*
 * Handles the result of the attachment picker. On success with returned data, it clears the
 * take-photo flag and passes the data URI to attachFile. When no data comes back it shows an error
 * toast, and cancelled results are ignored.
 */
package app.subscription.ui

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.zsm.R

class AttachmentResultCallback(
    val fragment: SubscriptionTermFragment
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(it: ActivityResult) {
        if (it.resultCode == Activity.RESULT_OK) {
            if (it.data != null) {
                fragment.mPstr.isTakePhoto = false
                fragment.attachFile(it.data?.data)
            } else {
                Toast.makeText(
                    fragment.mActivity,
                    fragment.getString(R.string.zsm_attach_file_common_error), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
