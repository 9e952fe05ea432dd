package com.zoho.invoice.modules.common.list

import java.io.Serializable

/** The sort a list shows: the column's key, its display name and the order ("ascending"/"descending"). */
data class ListSortDetails(
    var sortColumn: String? = null,
    var sortColumnName: String? = null,
    var sortOrder: String? = null
) : Serializable
