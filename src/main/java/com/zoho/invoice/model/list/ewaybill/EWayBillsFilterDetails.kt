package com.zoho.invoice.model.list.ewaybill

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The number of e-way bills in one status (filter_type), as stored by ProviderBatchWriter.writeEWayBillFilters. */
class EWayBillsFilterDetails : Serializable {

    @SerializedName("filter_type")
    var filter_type: String? = null

    @SerializedName("count")
    var count: Int = 0
}
