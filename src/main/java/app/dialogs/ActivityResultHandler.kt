package app.dialogs

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/** A screen opened from the record details came back changed: the list behind is told to reload. */
class ActivityResultHandler(private val fragment: CustomRecordDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.activity?.setResult(Activity.RESULT_OK, Intent().putExtra("is_changes_made", true))
        }
    }
}
