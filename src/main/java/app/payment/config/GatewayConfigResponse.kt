/*
 * Wraps the gateway settings under the JSON data key; stays null when that key is absent.
 */
package app.payment.config

import com.google.gson.annotations.SerializedName

class GatewayConfigResponse {
    @SerializedName("data")
    @JvmField
    var data: GatewayConfig? = null
}
