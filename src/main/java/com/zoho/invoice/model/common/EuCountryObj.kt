package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The response listing the EU countries (or emirates) a transaction's place of supply may be. */
class EuCountryObj : Serializable {
    @SerializedName("results")
    var results: ArrayList<Emirates>? = null
}
