package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the recent fund transfers request. */
class PaymentHistoryInfo : Serializable {
    @SerializedName("data")
    var data: PaymentHistoryData? = null
}
