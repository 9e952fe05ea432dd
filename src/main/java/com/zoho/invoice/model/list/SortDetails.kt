package com.zoho.invoice.model.list

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A column a module's list can be sorted by: its label (key) and the column name sent (value). */
class SortDetails : Serializable {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("is_sortable")
    var is_sortable: Boolean = false

    override fun toString(): String = key ?: ""
}
