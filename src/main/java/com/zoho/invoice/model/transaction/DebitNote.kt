package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A debit note raised on an invoice, as the invoice's debit note list shows it. */
class DebitNote() : Serializable {
    @SerializedName("debit_note_id")
    var debit_note_id: String? = null

    @SerializedName("debit_note_number")
    var debit_note_number: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("status_formatted")
    var status_formatted: String? = null

    @SerializedName("date_formatted")
    var date_formatted: String? = null

    @SerializedName("total_formatted")
    var total_formatted: String? = null

    @SerializedName("balance_formatted")
    var balance_formatted: String? = null

    /** The row of a debit note just loaded or updated; a debit note comes back in the invoice fields. */
    constructor(details: Details) : this() {
        debit_note_id = details.invoice_id
        debit_note_number = details.invoice_number
        status = details.status
        status_formatted = details.status_formatted
        date_formatted = details.date_formatted
        total_formatted = details.total_formatted
        balance_formatted = details.balance_formatted
    }
}
