/*
 * Handles the result of a file-picking activity. On success with data, it sets isTakePhoto to
 * false and passes the returned Uri to handleAttachmentUri. A success without data shows a short
 * error toast, and a cancelled result is ignored.
 */
package app.subscription.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.zsm.R
import modules.subscription.create.EditSubscriptionFragment

class AttachFileResultCallback(val host: EditSubscriptionFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                host.editState.isTakePhoto = false
                val data: Intent? = result.data
                val uri: Uri? = data?.data
                host.handleAttachmentUri(uri)
            } else {
                Toast.makeText(host.mActivity,
                    host.getString(R.string.zsm_attach_file_common_error), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
