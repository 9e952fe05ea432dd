package app.dialogs

import androidx.activity.result.ActivityResultCallback
import com.zoho.zsm.R

/** The storage access asked for a record's file: granted, the file action runs again; refused, the user is told. */
class PermissionResultHandler(private val fragment: CustomRecordDetailsFragment) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (result.isNotEmpty() && result.values.all { it }) {
            fragment.initAttachmentHelper()
        } else {
            fragment.showToast(fragment.getString(R.string.storage_permission_not_granted))
        }
    }
}
