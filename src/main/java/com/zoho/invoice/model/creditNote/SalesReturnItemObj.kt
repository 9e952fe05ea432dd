package com.zoho.invoice.model.creditNote

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing the sales return items a credit note can credit. */
class SalesReturnItemObj : Serializable {
    @SerializedName("salesreturn_items")
    var salesreturn_items: ArrayList<SalesReturnItems>? = null
}
