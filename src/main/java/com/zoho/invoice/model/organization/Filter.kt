package com.zoho.invoice.model.organization

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.list.SortDetails
import java.io.Serializable

/**
 * A view (filter) of a module's list: a default status filter or a custom view, with the message
 * shown when it has no records. A header label row only heads a group of views.
 */
class Filter : Serializable {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("key")
    var key: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("customview_id")
    var customview_id: String? = null

    @SerializedName("empty_msg")
    var empty_msg: String? = null

    @SerializedName("is_favorite")
    var is_favorite: Boolean = false

    @SerializedName("is_default")
    var is_default: Boolean = false

    @SerializedName("is_createby_me")
    var is_createby_me: Boolean = false

    @SerializedName("is_sharedwith_me")
    var is_sharedwith_me: Boolean = false

    var is_header_label: Boolean = false

    /** The list's columns; those marked sortable give the sort options of the module. */
    @SerializedName("header_and_sort_columns")
    var header_and_sort_columns: ArrayList<SortDetails>? = null

    override fun toString(): String = title ?: ""
}
