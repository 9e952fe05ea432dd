/*
 * Marks tax_preference_onboarding as checked on the fragment whenever the launched screen returns,
 * whatever its result code.
 */
package modules.gettingstarted

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class BelreRaResultCallback(private val fragment: GettingStartedFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.onTaskChecked("tax_preference_onboarding")
    }
}
