package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One row of a transaction's tax summary: a tax, the amount it applies to and the tax amount. */
class TaxSummaryDetails : Serializable {
    @SerializedName("tax_name")
    var taxName: String? = null

    @SerializedName("taxable_amount_formatted")
    var taxableAmountFormatted: String? = null

    @SerializedName("tax_amount_formatted")
    var taxAmountFormatted: String? = null
}
