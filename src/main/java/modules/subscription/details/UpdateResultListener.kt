/*
 * When the launched activity returns RESULT_OK, the presenter's stored details are cleared and
 * fetchDetails(true) is called; any other result leaves them untouched.
 */
package modules.subscription.details

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class UpdateResultListener(val fragment: SubscriptionDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.presenter.subscriptionDetails = null
            fragment.presenter.fetchDetails(true)
        }
    }
}
