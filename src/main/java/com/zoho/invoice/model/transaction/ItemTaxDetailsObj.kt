package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the tax engine's request for a transaction's rows. */
class ItemTaxDetailsObj : Serializable {
    @SerializedName("item_taxes_details")
    var item_taxes_details: ItemTaxDetails? = null
}
