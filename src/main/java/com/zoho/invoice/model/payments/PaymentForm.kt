package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A payment form code of the Mexican edition, with its display text. */
class PaymentForm : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    override fun toString(): String = value_formatted ?: ""
}
