/*
 * Receives the result of a launched activity and, on success with isConfigured set, passes the
 * gateway name to the fragment's progress listener through onDataLoaded; for the gateway named
 * stripe it also sets a change flag in the extras and stores a preference.
 */
package app.paymentgateway

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zoho.finance.util.putPreference

class GatewayConfiguredCallback(
    private val fragment: PaymentGatewayListFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or a missing extra both count as not configured, because the
            // comparison with true turns null into false.
            val isConfigured = result.data?.getBooleanExtra("isConfigured", false) == true
            if (isConfigured) {
                val extras = Bundle()
                val gateway = result.data?.getStringExtra("paymentGatewayName") ?: ""
                extras.putString("paymentGatewayName", result.data?.getStringExtra("paymentGatewayName") ?: "")
                if (gateway == "stripe") {
                    extras.putBoolean("is_stripe_configuration_changed", true)
                    fragment.presenter?.let { it.mSharedPreference.putPreference("is_stripe_gateway_configured", true) }
                }
                (fragment.mBasePaymentGatewayListInterface as ProgressListener).onDataLoaded(extras)
            }
        }
    }
}
