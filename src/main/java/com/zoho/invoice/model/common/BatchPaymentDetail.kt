package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One part of a split payment: how it was paid, the account it is deposited to and the amount. */
class BatchPaymentDetail(
    @SerializedName("payment_mode")
    var paymentMode: String? = null,
    @SerializedName("account_id")
    var accountId: String? = null,
    @SerializedName("amount")
    var amount: String? = null,
) : Serializable
