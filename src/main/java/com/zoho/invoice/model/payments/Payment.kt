package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of a payment's details request. */
class Payment : Serializable {
    @SerializedName("payment")
    var payment: PaymentDetails? = null
}
