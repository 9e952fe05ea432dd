/*
 * Only a RESULT_OK result clears the presenter's stored subscription details and calls
 * fetchDetails(true); other result codes leave the details as they are.
 */
package modules.subscription.details

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ReloadResultListener(val fragment: SubscriptionDetailsFragment): ActivityResultCallback<ActivityResult>{
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.presenter.subscriptionDetails = null
            fragment.presenter.fetchDetails(true)
        }
    }

}
