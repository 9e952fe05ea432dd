package com.zoho.invoice.model.creditNote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An item of a sales return that a credit note credits: how much was received back and how much is
 * credited without being received, and the invoice lines the quantity may be credited against.
 * quantity_errored_items lists what the server could not map.
 */
class SalesReturnItems : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("sku")
    var sku: String? = null

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("quantity")
    var quantity: Double? = null

    @SerializedName("quantity_received")
    var quantity_received: Double? = null

    @SerializedName("non_receive_quantity")
    var non_receive_quantity: Double? = null

    @SerializedName("quantity_errored_items")
    var quantity_errored_items: ArrayList<SalesReturnInvoiceLineItem>? = null

    @SerializedName("invoice_line_items")
    var invoice_line_items: ArrayList<SalesReturnInvoiceLineItem>? = null

    /** An invoice line the returned quantity can be credited against. */
    class SalesReturnInvoiceLineItem : Serializable {
        @SerializedName("invoice_number")
        var invoice_number: String? = null

        @SerializedName("quantity")
        var quantity: Double? = null

        @SerializedName("rate_formatted")
        var rate_formatted: String? = null

        @SerializedName("item_total_formatted")
        var item_total_formatted: String? = null

        @SerializedName("quantity_available_for_credit")
        var quantity_available_for_credit: Double = 0.0

        @SerializedName("quantity_credited")
        var quantity_credited: Double = 0.0

        @SerializedName("unit")
        var unit: String? = null
    }
}
