package com.zoho.invoice.model.settings.tax

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A tax regime or a tax factor of the Mexican edition: its code, display text and, for a regime,
 * the kinds of contact it applies to.
 */
class TaxRegimeTaxFactor : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var valueFormatted: String = ""

    @SerializedName("supported_entities")
    var supportedEntities: String? = null

    override fun toString(): String = valueFormatted
}
