package com.zoho.invoice.model.payments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment mode (cash, cheque, bank transfer ...). Recording a payment also carries its
 * description, reference number and the account the money is deposited to.
 */
class PaymentMode : Serializable {
    @SerializedName("payment_mode_id")
    var paymentModeID: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("is_default")
    var isDefault: Boolean = false

    @SerializedName("description")
    var description: String? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("deposit_to_account_id")
    var depositToAccountID: String? = null

    override fun toString(): String = name ?: ""
}
