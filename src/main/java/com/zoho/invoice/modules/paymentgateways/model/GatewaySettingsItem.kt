package com.zoho.invoice.modules.paymentgateways.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment gateway the organisation's edition offers (a tab of the gateways screen), with the gateways grouped under it. */
class GatewaySettingsItem : Serializable {
    @SerializedName("gateway_name")
    var gateway_name: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("sub_gateways")
    var subGateway: ArrayList<GatewaySettingsItem>? = null
}
