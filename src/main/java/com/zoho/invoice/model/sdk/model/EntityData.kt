package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The totals of one aging summary. */
class EntityData : Serializable {
    @SerializedName("total_formatted")
    var total_formatted: String? = null
}
