package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The response of saving or fetching one transaction. The record comes under its module's key
 * (invoice, estimate ...), which is read into transaction.
 */
class TransactionObj : Serializable {
    @SerializedName(value = "transaction", alternate = ["invoice", "estimate", "salesorder", "purchaseorder", "bill", "creditnote", "vendor_credit", "deliverychallan", "recurring_invoice", "retainerinvoice"])
    var transaction: Details? = null
}
