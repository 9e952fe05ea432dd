/*
 * Serializable search filter whose fields Gson maps from snake_case JSON keys; every field is
 * nullable and defaults to null, so absent keys stay null.
 */
package com.zoho.finance.core.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchCriteria(
    @SerializedName("column_name")
    val columnName: String? = null,
    @SerializedName("column_name_formatted")
    val columnNameFormatted: String? = null,
    @SerializedName("search_text")
    val searchText: String? = null,
    @SerializedName("search_text_formatted")
    val searchTextFormatted: String? = null,
    @SerializedName("comparator")
    val comparator: String? = null
) : Serializable
