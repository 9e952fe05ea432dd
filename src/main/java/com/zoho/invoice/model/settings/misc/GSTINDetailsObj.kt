package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response of a GSTIN lookup: the registered business behind the number. */
class GSTINDetailsObj : Serializable {
    @SerializedName("gstin_data")
    var gstin_data: GSTINDetails? = null

    /** The legal (business) name and the trade name a GSTIN is registered under. */
    class GSTINDetails : Serializable {
        @SerializedName("business_name")
        var business_name: String? = null

        @SerializedName("trade_name")
        var trade_name: String? = null
    }
}
