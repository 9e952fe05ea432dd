package com.zoho.invoice.model.settings.misc

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A GST reason (why a credit or debit note is issued) with its display text. */
class GSTReason : Serializable {
    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("reason_formatted")
    var reason_formatted: String? = null

    override fun toString(): String = reason_formatted ?: ""
}
