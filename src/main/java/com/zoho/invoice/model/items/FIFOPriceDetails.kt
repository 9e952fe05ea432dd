package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The first-in-first-out cost price of an item, as the FIFO price request answers it per item. */
class FIFOPriceDetails : Serializable {
    @SerializedName("item_id")
    var item_id: String? = null
}
