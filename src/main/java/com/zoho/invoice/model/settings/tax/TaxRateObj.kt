/*
 * Wraps the rate list one level down, matching a response whose data object holds a tax_rates
 * array.
 */
package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing the TDS/TCS rates. */
class TaxRateObj : Serializable {
    @SerializedName("data")
    var data: TaxRates? = null

    class TaxRates : Serializable {
        @SerializedName("tax_rates")
        var tax_rates: ArrayList<TaxRateDetails>? = null
    }
}
