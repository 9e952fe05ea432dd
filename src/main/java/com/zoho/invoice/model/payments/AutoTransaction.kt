package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The online charge a payment was recorded from: the gateway that took it. */
class AutoTransaction : Serializable {
    @SerializedName("payment_gateway")
    var payment_gateway: String? = null
}
