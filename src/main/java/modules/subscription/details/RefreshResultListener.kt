/*
 * On RESULT_OK from a launched activity, clears the presenter's stored subscription details and
 * calls fetchDetails(true); any other result code changes nothing.
 */
package modules.subscription.details

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class RefreshResultListener(val fragment : SubscriptionDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.presenter.subscriptionDetails = null
            fragment.presenter.fetchDetails(true)
        }
    }

}
