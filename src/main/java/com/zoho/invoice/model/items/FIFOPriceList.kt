package com.zoho.invoice.model.items

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of the FIFO price request: one entry per requested item. */
class FIFOPriceList : Serializable {
    @SerializedName("items")
    var items: ArrayList<FIFOPriceDetails>? = null
}
