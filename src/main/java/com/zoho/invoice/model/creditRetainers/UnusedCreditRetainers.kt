package com.zoho.invoice.model.creditRetainers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A response that wraps the transactions open for applying credits. */
class UnusedCreditRetainers : Serializable {
    @SerializedName("data")
    var creditRetainers: CreditRetainers? = null
}
