package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One TDS (or CIS) deduction of a transaction: its name, rate and amount. */
class TDSSummaryDetails : Serializable {
    @SerializedName("tds_name")
    var tds_name: String? = null

    @SerializedName("tds_percentage")
    var tds_percentage: Double? = null

    @SerializedName("tds_amount")
    var tds_amount: String? = null

    @SerializedName("tds_amount_formatted")
    var tds_amount_formatted: String? = null
}
