package com.zoho.finance.model.autocomplete

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import report.model.ReportPageInfo

/** One page of autocomplete suggestions and the page's context (has more pages, page, per page). */
class AutocompleteList : Serializable {
    @SerializedName("results")
    var results: ArrayList<AutocompleteObject> = ArrayList()

    @SerializedName("page_context")
    var pageContext: ReportPageInfo = ReportPageInfo()
}
