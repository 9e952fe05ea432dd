/*
 * Handles the result of an edit screen for SubscriptionItemDetailsActivity. On RESULT_OK with
 * data, it replaces the presenter's plan or addon with the returned object. It carries over the
 * old plan's addons and image_id, or the old addon's plans. It then refreshes the view and marks
 * changes. A cancelled result, or one without data, changes nothing.
 */
package modules.product.details

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import modules.subscription.model.Addon
import modules.subscription.model.Plan

class PlanAddonResultCallback (private val activity: SubscriptionItemDetailsActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                if (activity.mPstr.module == "plans") {
                    // The cast throws if the extra is missing or is not a Plan.
                    val addonsObj = it.getSerializableExtra("detailsObj") as Plan
                    val addons = activity.mPstr.plan?.addons
                    // The old values are read before the next line replaces the plan, which would
                    // otherwise lose them.
                    val imageId = activity.mPstr.plan?.image_id
                    activity.mPstr.plan = addonsObj
                    activity.mPstr.plan?.image_id = imageId
                    activity.mPstr.plan?.addons = addons
                } else {
                    val plans = activity.mPstr.addon?.plans
                    val addonsObj = it.getSerializableExtra("detailsObj") as Addon
                    activity.mPstr.addon = addonsObj
                    activity.mPstr.addon?.plans = plans
                }
                activity.refreshView()
                activity.changesMade = true
            }
        }
    }
}
