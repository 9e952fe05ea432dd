/*
 * Resets the owner's timer view when a launched activity returns RESULT_OK; cancelled or any other
 * result leaves the timer display as it is.
 */
package modules.dashboard.presentation

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

internal class ActivityResultHandler(
    private val owner: DashboardProjectSummaryHolder
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            owner.resetTimerView()
        }
    }
}
