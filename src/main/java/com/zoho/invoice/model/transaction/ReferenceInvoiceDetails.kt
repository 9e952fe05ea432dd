package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The invoice a transaction (a debit note or a credit note, for example) refers to. */
class ReferenceInvoiceDetails : Serializable {
    @SerializedName("reference_invoice_id")
    var reference_invoice_id: String? = null

    @SerializedName("reference_invoice_number")
    var reference_invoice_number: String? = null
}
