package com.zoho.invoice.model.items.inventoryTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The serial numbers that match a scanned or searched serial number. */
class SerialNumberList : Serializable {
    @SerializedName("results")
    var results: ArrayList<SerialNumberDetails>? = null
}
