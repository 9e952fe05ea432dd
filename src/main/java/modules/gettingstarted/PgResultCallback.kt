/*
 * Marks pgOnboarding as checked on the fragment each time the launched screen returns, whatever
 * result it carries.
 */
package modules.gettingstarted

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PgResultCallback(private val fragment: GettingStartedFragment) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fragment.onTaskChecked("pgOnboarding")
    }
}
