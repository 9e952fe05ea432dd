package com.zoho.invoice.model.items.inventoryTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The batches that match a scanned or searched batch number. */
class BatchList : Serializable {
    @SerializedName("results")
    var results: ArrayList<BatchDetails>? = null
}
