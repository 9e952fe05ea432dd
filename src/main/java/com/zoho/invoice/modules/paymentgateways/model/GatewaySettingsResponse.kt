package com.zoho.invoice.modules.paymentgateways.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The answer to the payment gateway settings request (243): the gateways offered and the ones configured. */
class GatewaySettingsResponse : Serializable {
    @SerializedName("gateway_settings")
    var gatewaySettings: ArrayList<GatewaySettingsItem>? = null

    @SerializedName("payment_gateways")
    var paymentGateways: ArrayList<ConfiguredGateway>? = null

    class ConfiguredGateway : Serializable {
        @SerializedName("gateway_name")
        var gatewayName: String? = null
    }
}
