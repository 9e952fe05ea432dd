package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the transaction email page request. */
class TransactionEmailObj : Serializable {
    @SerializedName("data")
    var data: TransactionEmailDetails? = null
}
