package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Recent transfers to the same vendor account, shown as a warning before another transfer: those
 * made within thresholdInMinutes.
 */
class PaymentHistoryData : Serializable {
    @SerializedName("threshold_in_minutes")
    var thresholdInMinutes: String? = null

    @SerializedName("payments")
    var payments: ArrayList<PaymentHistoryEntry>? = null

    class PaymentHistoryEntry : Serializable {
        @SerializedName("payment_number")
        var paymentNumber: String? = null

        @SerializedName("created_time")
        var createdTime: String? = null

        @SerializedName("amount")
        var amount: String? = null

        @SerializedName("payment_status")
        var paymentStatus: String? = null

        @SerializedName("transfer_type_formatted")
        var formattedTransferType: String? = null
    }
}
