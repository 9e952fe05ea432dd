package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A tax specification value (what kind of tax a tax is) with its display text. */
class TaxSpecificValues : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var valueFormatted: String = ""

    override fun toString(): String = valueFormatted
}
