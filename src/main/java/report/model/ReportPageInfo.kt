/*
 * Holds the paging and sort state that a report reply carries, filled in by Gson from the
 * snake_case keys. Only perPage, hasMorePage and page can be read from outside, and none of the
 * fields can be set from outside.
 */
package report.model

import com.google.gson.annotations.SerializedName

class ReportPageInfo {
    @SerializedName("per_page")
    var perPage: Int? = null
        private set
    @SerializedName("sort_column")
    private var sortColumn: String? = null
    @SerializedName("applied_filter")
    private var appliedFilter: String? = null
    /**
     * This stays false when the key is missing, so a reply without it reads as having no further
     * page.
     */
    @SerializedName("has_more_page")
    var hasMorePage = false
        private set

    @SerializedName("last_modified_time")
    private var lastModifiedTime: String? = null
    @SerializedName("page")
    var page: Int? = null
        private set

    @SerializedName("report_name")
    private var reportName: String? = null
    @SerializedName("sort_order")
    private var sortOrder: String? = null
}
