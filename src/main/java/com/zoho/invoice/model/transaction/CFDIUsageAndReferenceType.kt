package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A CFDI usage or reference type code of the Mexican edition, with its display text. */
class CFDIUsageAndReferenceType : Serializable {
    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_formatted")
    var value_formatted: String? = null

    override fun toString(): String = value_formatted ?: ""

    /** The tax regimes this use or reference type is offered for. */
    @SerializedName("supported_tax_regimes")
    var supported_tax_regimes: List<String>? = null
}
