/*
 * Marks item_onboarding as checked on the fragment each time the launched screen returns, ignoring
 * the result code and data.
 */
package modules.gettingstarted

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ItemResultCallback(private val fragment: GettingStartedFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.onTaskChecked("item_onboarding")
    }
}
