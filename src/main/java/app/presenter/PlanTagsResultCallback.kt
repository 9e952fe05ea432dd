package app.presenter

import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import dialog.BundleKeys
import modules.product.create.CreatePlanActivity

/**
 * Listener for handling the result from a launched tag activity for a plan.
 *
 * This callback receives the result from an activity launched to manage
 * or select tags for a plan and stores the returned tags on the plan.
 */
@Suppress("UNCHECKED_CAST")
class PlanTagsResultCallback(val activity: CreatePlanActivity) : ActivityResultCallback<ActivityResult> {
    /**
     * Invoked when the activity for result receives data.
     *
     * @param result The final resulting data from this launcher.
     */
    override fun onActivityResult(result: ActivityResult) {
        // Results that are cancelled or have no data leave the current tags unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                activity.presenter.lineItemEditPage?.plan?.apply {
                    // From API 33 the typed getSerializableExtra is used; the older call is
                    // deprecated there.
                    tags =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializableExtra(BundleKeys.TAGS, ArrayList::class.java) as ArrayList<SelectedReportingTag>?
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializableExtra(BundleKeys.TAGS) as? ArrayList<SelectedReportingTag>
                    }
                }
            }
        }
    }

}
