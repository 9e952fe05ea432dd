package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.Details
import java.io.Serializable

/** A late fee invoice raised on an overdue invoice, as the invoice's late fee list shows it. */
class LateFeeInvoiceList() : Serializable {
    @SerializedName("invoice_id")
    var lateFeeId: String? = null

    @SerializedName("invoice_number")
    var lateFeeNumber: String? = null

    @SerializedName("status")
    var lateFeeStatus: String? = null

    @SerializedName("status_formatted")
    var lateFeeStatusFormatted: String? = null

    @SerializedName("total_formatted")
    var lateFeeAmountFormatted: String? = null

    @SerializedName("date_formatted")
    var lateFeeDateFormatted: String? = null

    /** The row of a late fee invoice just loaded or updated. */
    constructor(details: Details) : this() {
        lateFeeId = details.invoice_id
        lateFeeNumber = details.invoice_number
        lateFeeStatus = details.status
        lateFeeStatusFormatted = details.status_formatted
        lateFeeAmountFormatted = details.total_formatted
        lateFeeDateFormatted = details.date_formatted
    }
}
