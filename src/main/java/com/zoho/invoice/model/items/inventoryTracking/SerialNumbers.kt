package com.zoho.invoice.model.items.inventoryTracking

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import java.io.Serializable

/** The response of an item's serial numbers list, with its paging. */
class SerialNumbers : Serializable {
    @SerializedName("serial_numbers")
    var serial_numbers: ArrayList<SerialNumberDetails>? = null

    @SerializedName("page_context")
    var page_context: PageContext? = null
}
