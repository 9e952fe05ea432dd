package com.zoho.invoice.model.indirectTds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An indirect TDS rate (id, name and percentage) that a transaction can withhold. */
class IndirectTDSDetails : Serializable {
    @SerializedName(alternate = ["tax_id"], value = "id")
    var id: String? = null

    @SerializedName(alternate = ["tax_name"], value = "text")
    var text: String? = null

    @SerializedName(alternate = ["tax_percentage"], value = "percentage")
    var percentage: String? = null

    override fun toString(): String = text ?: ""
}
