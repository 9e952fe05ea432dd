package modules.gettingstarted

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * Refreshes the fragment's completed-task display when the launched screen returns, ignoring the
 * result code and data.
 */
class RefreshResultCallback(private val fragment: GettingStartedFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.showCompletedTasks()
    }
}
