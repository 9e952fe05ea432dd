package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment method code (Mexican edition) with its display text. */
class PaymentMethods : Serializable {
    @SerializedName("code")
    var code: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    override fun toString(): String = value_formatted ?: ""
}
