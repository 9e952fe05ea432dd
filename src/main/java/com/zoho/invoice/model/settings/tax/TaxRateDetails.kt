package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A statutory TDS/TCS rate a tax can be based on: its section name, type and percentage. */
class TaxRateDetails : Serializable {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("tax_specific_type")
    var tax_specific_type: String? = null

    @SerializedName("tax_percentage")
    var tax_percentage: Double? = null
}
