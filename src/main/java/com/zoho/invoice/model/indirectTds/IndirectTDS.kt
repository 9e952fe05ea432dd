package com.zoho.invoice.model.indirectTds

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing the indirect TDS taxes a transaction may carry. */
class IndirectTDS : Serializable {
    @SerializedName("results")
    var results: ArrayList<IndirectTDSDetails>? = null
}
