/*
 * Holds one serial number that Gson parses, with its status and storage, and exposes a single ID
 * that is either the location or the warehouse. getWarehouseLocationID shares the
 * LocationKeyHelper flag with BatchDetails, so the first lookup in either class fixes the choice
 * for both.
 */
package com.zoho.invoice.model.items.inventoryTracking

import com.google.gson.annotations.SerializedName
import com.stripe.android.LocationCheck
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper

import java.io.Serializable

class SerialNumberDetails : Serializable {

    @SerializedName("serialnumber")
    var serialnumber: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("warehouse_id")
    private var warehouse_id: String? = null

    @SerializedName("storage_id")
    var storage_id: String? = null

    @SerializedName("storage_name")
    var storage_name: String? = null

    @SerializedName("location_id")
    private var location_id: String? = null
    fun getWarehouseLocationID(): String? {
        LocationKeyHelper.locationEnabled = LocationKeyHelper.locationEnabled
            ?: LocationCheck.isLocationEnabled(InvoiceUtil.instance)
        // When the flag is false or null, warehouse_id is returned.
        return if (LocationKeyHelper.locationEnabled == true) location_id else warehouse_id
    }
}
