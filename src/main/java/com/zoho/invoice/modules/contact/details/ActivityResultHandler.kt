/*
 * Handles the result of an activity launched for result, in one of two ways picked by the type
 * code. With type 0 the receiver is the comment history sheet, and an OK result that reports
 * changes asks the parent fragment's ItemDetailsViewModel to refresh. With any other type the
 * receiver is the bridge activity, which passes the returned entity id back to its own caller and
 * finishes. Results other than RESULT_OK are ignored.
 */
package com.zoho.invoice.modules.contact.details

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.viewModels
import com.zoho.finance.util.AnalyticsTracker
import modules.integration.ExternalAppBridgeActivity
import paymentviewmodel.ItemDetailsViewModel

// type 0: receiver is a ContactHistoryBottomSheetFragment, otherwise an ExternalAppBridgeActivity
class ActivityResultHandler(val receiver: Any, val type: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if the receiver does not match the type, so
                // callers must pair them correctly.
                val fragment = receiver as ContactHistoryBottomSheetFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null && data.getBooleanExtra("is_changes_made", false)) {
                        fragment.parentFragment?.let {
                            // viewModels on the parent fragment gets the view model scoped to that
                            // parent. If there is no parent fragment, nothing is refreshed.
                            val viewModel: ItemDetailsViewModel by it.viewModels()
                            viewModel.dispatch("refresh_details", "")
                        }
                    }
                }
            }
            else -> {
                val activity = receiver as ExternalAppBridgeActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    AnalyticsTracker.trackEvent("view_success", "external_app_bridge")
                    // This is null when the result has no data or no id, and the null is still
                    // sent on as RECORD_ID.
                    val entityId = result.data?.getStringExtra("entity_id")
                    val resultIntent = Intent().apply {
                        putExtra("RECORD_ID", entityId)
                    }
                    // The result must be set before finish so that the caller receives it.
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                    activity.finish()
                }
            }
        }
    }
}
