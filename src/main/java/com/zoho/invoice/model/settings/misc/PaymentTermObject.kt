package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of creating a payment term: the term as saved. */
class PaymentTermObject : Serializable {
    @SerializedName("payment_terms")
    var payment_terms: PaymentTerm? = null
}
