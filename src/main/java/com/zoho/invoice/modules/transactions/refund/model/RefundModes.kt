package com.zoho.invoice.modules.transactions.refund.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A way a refund can be paid (cash, bank transfer ...); is_default marks the preselected one. */
class RefundModes : Serializable {

    @SerializedName("payment_mode_id")
    var payment_mode_id: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_default")
    var is_default: Boolean = false
}
