/*
 * Marks org_profile_onboarding as checked on the fragment whenever the launched screen returns,
 * with the result code ignored.
 */
package modules.gettingstarted

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class OrgProfileResultCallback(private val fragment: GettingStartedFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.onTaskChecked("org_profile_onboarding")
    }
}
