/*
 * Handles the result of the gateway details screen: only a successful result with data carrying
 * updateDisplay makes the fragment's progress listener reload, receiving the gateway name and the
 * stripe change flag.
 */
package app.paymentgateway

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class GatewayUpdateCallback(
    private val fragment: PaymentGatewayListFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // A missing updateDisplay extra means no refresh, so a successful result on its own
            // changes nothing.
            val isDisplayRefresh = data.getBooleanExtra("updateDisplay", false)
            if (isDisplayRefresh) {
                val extras = Bundle()
                extras.putString("paymentGatewayName", result.data?.getStringExtra("paymentGatewayName") ?: "")
                extras.putBoolean("is_stripe_configuration_changed", result.data?.getBooleanExtra("is_stripe_configuration_changed", false) == true)
                (fragment.mBasePaymentGatewayListInterface as ProgressListener).onDataLoaded(extras)
            }
        }
    }
}
