package com.zoho.invoice.clientapi.invoices

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A payment gateway the organization has set up; name is its key ("stripe", "zoho_payments" ...).
 */
class Gateway : Serializable {
    @SerializedName("gateway_name")
    var name: String? = null

    @SerializedName("gateway_name_formatted")
    var nameFormatted: String? = null

    /** "asynchronous" for a gateway that confirms a charge later (the card charge leaves those out). */
    @SerializedName("payment_type")
    var paymentType: String? = null
}
