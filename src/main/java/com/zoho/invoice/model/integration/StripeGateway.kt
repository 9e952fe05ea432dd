package com.zoho.invoice.model.integration

import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * What the Stripe connect page hands back to the app after the user authorises (or refuses) the
 * gateway: the OAuth state and code, or the error, sent on to the server to finish the set-up.
 */
class StripeGateway : Serializable {
    var state: String? = null
    var code: String? = null
    var gateway_name: String? = null
    var error: String? = null
    var error_description: String? = null

    @Throws(JSONException::class)
    fun constructJsonString(): String = JSONObject().apply {
        put("state", state)
        put("code", code)
        put("gateway_name", gateway_name)
        error?.let { put("error", it) }
        error_description?.let { put("error_description", it) }
    }.toString()
}
