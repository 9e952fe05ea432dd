package com.zoho.invoice.model.items.inventoryTracking

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** The response of an item's batches list, with its paging. */
class Batches : Serializable {
    @SerializedName("batches")
    var batches: ArrayList<BatchDetails>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
