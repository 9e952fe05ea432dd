/*
 * Relays a successful child result upward. On RESULT_OK with data, it copies the detailsObj extra
 * into a new intent, sets that as the host activity's RESULT_OK result and finishes the activity.
 * Cancelled or data-less results do nothing, so the edit screen stays open.
 */
package app.subscription.ui

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import modules.subscription.create.EditSubscriptionFragment
import modules.subscription.model.SubscriptionDetails

/**
 * ActivityResultCallback that passes the returned subscription details back
 * as the activity's result, then finishes the activity.
 */
class SubscriptionDetailsResultCallback(
    private val fragment: EditSubscriptionFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val resultData: Intent? = result.data
            resultData?.let {
                val details = it.getSerializableExtra("detailsObj") as SubscriptionDetails
                val returnIntent = Intent()
                returnIntent.putExtra("detailsObj", details)
                // The result is set before finish so that the caller receives the details.
                fragment.getMActivity().setResult(Activity.RESULT_OK, returnIntent)
                fragment.getActivity()?.finish()
            }
        }
    }
}
