/*
 * Tracks whether a Stripe terminal device is configured and reacts to Stripe gateway API responses
 * by updating shared preferences and pushing numbered states to the attached view. The constructor
 * installs the controller and preferences into the base presenter and registers itself as the
 * network callback, so every response for that controller arrives here. The stored device id
 * drives the Compose flag isDeviceConfigured, and a 685 response can chain a 686 request that
 * later clears that id.
 */
package app.stripe.setup

import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.SharedPreferencesUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.paymentgateways.model.StripTerminalLocationResponse
import com.zoho.zsm.R
import si.StripeErrorResponse

class StripeGatewayState(
    mAPIController: ZIApiController,
    mSharedPreferences: SharedPreferences
) : BasePresenter<StripeGatewayView>(), ApiResponseListener {
    val isDeviceConfigured = mutableStateOf(false)

    /**
     * The fields must be assigned before the callback is registered and the flag refreshed, since
     * refreshDeviceConfigured reads mSharedPreference.
     */
    init {
        mAPIRequestController = mAPIController
        mSharedPreference = mSharedPreferences
        mAPIRequestController.setNetworkCallback(this)
        refreshDeviceConfigured()
    }

    fun refreshDeviceConfigured() {
        // A missing key yields the default empty string, so an unconfigured store reads as false.
        val deviceId = mSharedPreference.getString("stripe_configured_device_id", "") as String
        isDeviceConfigured.value = deviceId.isNotEmpty()
    }

    override fun notifyErrorResponse(integer: Int?, o: Any?, requestTag: String) {
        mView?.setState(2, null)
        mView?.setState(4, o)
    }

    override fun notifySuccessResponse(integer: Int?, o: Any?) {
        // Any object other than a ResponseHolder makes this cast throw; request codes not matched
        // below are ignored.
        val resourceHolder = o as ResponseHolder
        when (integer) {
            37 -> {
                val responseObj = mAPIRequestController.getResultObjfromJson(
                    resourceHolder.jsonString,
                    StripeErrorResponse::class.java
                )
                mView?.setState(2, null)
                mView?.setState(3, responseObj.details)
            }

            243 -> {
                mView?.setState(2, null)
                // Clear every stored Stripe gateway setting
                val edit = mSharedPreference.edit()
                // These keys are reset in one editor and saved asynchronously by apply, after
                // which state 5 is sent.
                edit.putBoolean("stripe_status", false)
                edit.putBoolean("is_stripe_gateway_configured", false)
                edit.putInt("is_stripe_gateway_terminal_count", 0)
                edit.putString("stripe_configured_device_id", "")
                edit.apply()
                mView?.setState(5, null)
            }

            685 -> {
                val response = mAPIRequestController.getResultObjfromJson(
                    resourceHolder.jsonString,
                    StripTerminalLocationResponse::class.java
                )
                // A null or empty device list ends the flow with only state 2.
                if (response.devices?.isNotEmpty() == true) {
                    // Follow up with request 686 for the first device
                    val deviceId = response.devices?.get(0)?.device_id
                    if (deviceId != null) {
                        // State 2 is not set here; the 686 branch sets it when that response
                        // arrives.
                        ApiRequestHelper.sendRequest(
                            mAPIRequestController,
                            686,
                            deviceId
                        )
                    } else {
                        mView?.setState(2, null)
                        mView?.setState(6, R.string.zb_unable_to_fetch_location_details)
                    }
                } else
                    mView?.setState(2, null)
            }

            686 -> {
                mView?.setState(2, null)
                // One terminal fewer: lower the stored count and forget the configured device
                val count = mSharedPreference.getInt("is_stripe_gateway_terminal_count", 0)
                // For example, a stored count of 3 is written back as 2.
                SharedPreferencesUtil.putPreference(
                    mSharedPreference,
                    "is_stripe_gateway_terminal_count",
                    count - 1
                )
                mSharedPreference.edit().putString("stripe_configured_device_id", "").apply()
                // Re-reading the now empty id flips isDeviceConfigured to false for observers.
                refreshDeviceConfigured()
            }
        }
    }

}
