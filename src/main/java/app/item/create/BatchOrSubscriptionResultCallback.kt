/*
 * Routes one activity result by the type code. Code 0 passes the result extras to an item-create
 * fragment under the batches key. Any other code opens subscription details on an add-subscription
 * activity.
 */
package app.item.create

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.invoice.modules.item.create.common.ItemCreateFragment
import modules.subscription.create.AddSubscriptionActivity
import modules.subscription.model.SubscriptionDetails

/**
 * target must match type: an ItemCreateFragment for 0 and an AddSubscriptionActivity otherwise, or
 * the cast fails.
 */
class BatchOrSubscriptionResultCallback(private val target: Any, private val type: Int): ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when(type) {
            0 -> {
                val fragment = target as ItemCreateFragment
                fragment.handleResultExtras(result.data?.extras, "batches")
            }
            else -> {
                val activity = target as AddSubscriptionActivity
                // Results that are not RESULT_OK are ignored here, unlike type 0, which forwards
                // the extras, possibly null, whatever the result code.
                if (result.resultCode == Activity.RESULT_OK) {
                    result.data?.let { data ->
                        activity.openSubscriptionDetails(data.getSerializableExtra("detailsObj") as SubscriptionDetails)
                    }
                }
            }
        }


    }
}
