/*
 * Asks the fragment to reload its details only when the launched activity returns RESULT_OK; other
 * result codes are ignored.
 */
package modules.subscription.details

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ResultReloadListener(val fragment: SubscriptionDetailsFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            fragment.reloadDetails()
        }
    }
}
