package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An online payment gateway set up for the organisation, and whether it is offered by default. */
class PaymentGateway : Serializable {
    @SerializedName("gateway_name")
    var gateway_name: String? = null

    @SerializedName("gateway_name_formatted")
    var gateway_name_formatted: String? = null

    /** The gateway's extra setting (the PayPal account e-mail, for example). */
    @SerializedName("additional_field1")
    var additional_field1: String? = null

    @SerializedName("currency_id")
    var currency_id: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    /** The gateway a transaction's edit page names as the preferred one of its kind. */
    @SerializedName("is_prefered_gateway")
    var is_prefered_gateway: Boolean = false
}
