package com.zoho.invoice.model.transaction

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A delivery challan type (job work, supply on approval ...) with its display text. */
class ChallanType : Serializable {
    @SerializedName("challan_type")
    var challan_type: String? = null

    @SerializedName("challan_type_formatted")
    var challan_type_formatted: String? = null

    override fun toString(): String = challan_type_formatted ?: ""
}
