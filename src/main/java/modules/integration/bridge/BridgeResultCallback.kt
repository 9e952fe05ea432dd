/*
 * Relays the outcome of a launched creation flow back to whoever started the bridge screen. Each
 * handled result code logs an analytics event, builds a reply intent and finishes the activity. OK
 * forwards entity_id as RECORD_ID, cancel returns an empty intent, and code 2 forwards the ERROR
 * text.
 */
package modules.integration.bridge

import android.app.Activity
import com.zoho.finance.util.AnalyticsTracker
import modules.integration.ExternalAppBridgeActivity

class BridgeResultCallback(private val activity: ExternalAppBridgeActivity) : androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    override fun onActivityResult(result: androidx.activity.result.ActivityResult) {
        // Any result code other than these three is ignored, so the activity stays open.
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                AnalyticsTracker.trackEvent("create_success", "external_app_bridge")

                // A missing data intent or extra yields a null RECORD_ID.
                val entityId = result.data?.getStringExtra("entity_id")
                val resultIntent = android.content.Intent().apply {
                    putExtra("RECORD_ID", entityId)
                }
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }
            Activity.RESULT_CANCELED -> {
                AnalyticsTracker.trackEvent("create_cancelled", "external_app_bridge")

                activity.setResult(Activity.RESULT_CANCELED, android.content.Intent())
                activity.finish()
            }
            // Result code 2 carries an error message
            2 -> {
                AnalyticsTracker.trackEvent("create_error", "external_app_bridge")

                val error = result.data?.getStringExtra("ERROR")
                val resultIntent = android.content.Intent().apply {
                    putExtra("ERROR", error)
                }
                activity.setResult(2, resultIntent)
                activity.finish()
            }
        }
    }
}
