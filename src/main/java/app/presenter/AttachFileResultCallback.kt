/*
 * Handles the file-picker result for a line-item create screen. When the result is OK and carries
 * an Intent, it clears the take-photo flag and uploads the returned URI. When the result is OK but
 * has no Intent, it shows an error toast instead.
 */
package app.presenter

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.zsm.R
import modules.product.create.BaseSubscriptionLineItemCreateActivity

class AttachFileResultCallback(val activity: BaseSubscriptionLineItemCreateActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any other result code, such as a cancelled pick, is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                activity.presenter.isTakePhoto = false
                activity.uploadAttachment(result.data?.data)
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.zsm_attach_file_common_error),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
