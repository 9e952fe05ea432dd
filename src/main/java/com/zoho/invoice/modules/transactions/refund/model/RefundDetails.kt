/*
 * Holds one refund as Gson reads it from the server's JSON, filling each field from the key in its
 * SerializedName. Keys absent from the response leave their field null, and the class is
 * Serializable.
 */
package com.zoho.invoice.modules.transactions.refund.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A refund of a payment, credit note or vendor credit: when, how and from which account. */
class RefundDetails : Serializable {

    @SerializedName("refund_id")
    var refund_id: String? = null

    @SerializedName("date")
    var date: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("refund_mode")
    var refund_mode: String? = null

    @SerializedName("refund_mode_formatted")
    var refund_mode_formatted: String? = null

    /**
     * The amount is kept as text, while amount_fcy below is read as a number, so a non-numeric
     * amount_fcy makes Gson fail the whole parse.
     */
    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("amount_fcy")
    var amount_fcy: Double? = null

    @SerializedName("amount_fcy_formatted")
    var amount_fcy_formatted: String? = null

    @SerializedName("from_account_id")
    var from_account_id: String? = null

    @SerializedName("currency_id")
    var currency_id: String? = null

    @SerializedName("currency_code")
    var currency_code: String? = null

    @SerializedName("exchange_rate")
    var exchange_rate: String? = null

    @SerializedName("reference_number")
    var reference_number: String? = null

    @SerializedName("description")
    var description: String? = null
}
