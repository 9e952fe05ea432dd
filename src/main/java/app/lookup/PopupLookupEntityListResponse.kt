package app.lookup

import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import approval.ApprovalError

/**
 * Rows are kept as a raw JsonArray because their fields vary by entity; headerContext describes
 * columns, and every property stays null when its key is absent.
 */
data class PopupLookupEntityListResponse(
    /**
     * The actual collection of popup lookup item objects for the current page.
     * Maps to the "data" key, or alternatively "entitylist" or "module_records", in the API response.
     */
    @SerializedName(alternate = arrayOf("entitylist", "module_records"), value = "data")
    val data: JsonArray? = null,


    @SerializedName(value= "header_context")
    val headerContext: List<LookupHeader>? = null,

    /**
     * The paging metadata for the current page of results.
     */
    @SerializedName("page_context")
    val pageContext: PageContext? = null
): ApprovalError()
