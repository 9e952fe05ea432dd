/*
 * Stores the Stripe terminal state reported by request 685 in the ServicePrefs preferences: the
 * device count and the first device's terminal id. Errors and other request codes are ignored, so
 * earlier stored values stay as they were.
 */
package teldedor

import android.content.Context
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.modules.paymentgateways.model.StripTerminalLocationResponse

class TeldeDorResponseHandler(private val context: Context) : ApiResponseListener {

    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        // No action needed on error
    }

    override fun notifySuccessResponse(integer: Int?, response: Any?) {
        when (integer) {
            685 -> {
                val jsonString = (response as ResponseHolder).jsonString
                val terminalLocationResponse = BaseAppDelegate.gson.fromJson(
                    jsonString,
                    StripTerminalLocationResponse::class.java
                )
                // The count is written whenever the devices list is present, even at zero; a null
                // list writes nothing here.
                val device = terminalLocationResponse.devices?.size
                if (device != null) {
                    val isStripeConfiguredTerminal = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    SharedPreferencesUtil.putPreference(isStripeConfiguredTerminal, "is_stripe_gateway_terminal_count", device)
                }

                val stripeDeviceId = terminalLocationResponse.devices?.firstOrNull()
                stripeDeviceId?.let {
                    if (it.terminalId.isNullOrEmpty().not()) {
                        val editor = context.getSharedPreferences("ServicePrefs",Context.MODE_PRIVATE).edit()
                        editor.putString("stripe_configured_device_id", it.terminalId)
                        editor.apply()
                        // Returning skips the clearing below, so a usable terminal id keeps both
                        // the id and the count.
                        return
                    }
                }
                // Reached with no devices or a blank first terminal id, and both keys are removed.
                // Example: devices = [] writes a count of 0 above, firstOrNull gives null, and
                // both keys end up removed.
                val editor = context.getSharedPreferences("ServicePrefs",Context.MODE_PRIVATE).edit()
                editor.remove("stripe_configured_device_id")
                editor.remove("is_stripe_gateway_terminal_count")
                editor.apply()
            }
        }
    }
}
