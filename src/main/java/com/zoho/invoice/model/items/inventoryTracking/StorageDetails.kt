package com.zoho.invoice.model.items.inventoryTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The quantity (or the serial numbers) of a line item or batch put into (in) or taken out of (out)
 * one storage (bin) of a location.
 */
class StorageDetails : Serializable {
    @SerializedName("storage_id")
    var storage_id: String? = null

    @SerializedName("storage_name")
    var storage_name: String? = null

    @SerializedName("in_quantity")
    var in_quantity: Double? = null

    @SerializedName("out_quantity")
    var out_quantity: Double? = null

    @SerializedName("storage_in_id")
    var storage_in_id: String? = null

    @SerializedName("storage_out_id")
    var storage_out_id: String? = null

    @SerializedName("serial_numbers")
    var serial_numbers: ArrayList<String>? = null

    /** The out quantity for a stock-out document, the in quantity otherwise. */
    fun getQuantity(isStockOut: Boolean): Double? = if (isStockOut) out_quantity else in_quantity

    fun setQuantity(quantity: Double?, isStockOut: Boolean) {
        if (isStockOut) out_quantity = quantity else in_quantity = quantity
    }
}
