package com.zoho.invoice.model.common

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain id and text pair (states, industries, time zones, recurrence frequencies ...).
 * headerLabel marks a row that only heads a group in a spinner.
 */
class CommonDetails : Serializable {
    @SerializedName("id")
    var id: String? = null

    @SerializedName("text")
    var text: String? = null

    var headerLabel: Boolean = false

    override fun toString(): String = text ?: ""
}
