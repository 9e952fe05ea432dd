package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How much of a quoted line is invoiced already (progress invoicing): the quoted total, the balance
 * left to invoice, and the amount this invoice held when it was opened.
 */
class ProgressInvoiceDetails : Serializable {
    @SerializedName("quote_item_total")
    var quoteItemTotal: Double? = null

    @SerializedName("balance_amount")
    var balanceAmount: Double? = null

    @SerializedName("original_invoiced_amount")
    var originalInvoicedAmount: String? = null

    /** Whether this invoice's share is entered as a percentage of the quoted total or as an amount. */
    @SerializedName("invoiced_type")
    var invoicedType: String? = null

    /** The quantity of the quoted line that this invoice bills (its amount is rate times this). */
    @SerializedName("invoice_quantity")
    var invoiceQuantity: Double? = null
}
