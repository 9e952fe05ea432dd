package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A reference invoice type (what a credit or debit note refers to) with its display text. */
class ReferenceInvoiceType : Serializable {
    @SerializedName("reference_invoice_type")
    var reference_invoice_type: String? = null

    @SerializedName("reference_invoice_type_formatted")
    var reference_invoice_type_formatted: String? = null

    override fun toString(): String = reference_invoice_type_formatted ?: ""
}
