package app.dialogs

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** The viewer of a record's file has closed: the record's pages show again. */
class AttachmentDetails(private val fragment: CustomRecordDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.updateViewVisibility(false, true)
    }
}
