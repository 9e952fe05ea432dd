package app.lookup

import com.google.gson.annotations.SerializedName
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.finance.module.custommodule.creation.model.LookupAutocompleteObject
import approval.ApprovalError

/**
 * Gson reads the list from "results" or any of the alternate keys, so one class serves several
 * response shapes; if several appear, the last one parsed wins.
 */
data class LookupAutocompleteResponse(

    @SerializedName(alternate = arrayOf("entitylist", "module_records", "data", "result"), value = "results")
    val results: List<LookupAutocompleteObject>? = null,

    /**
     * The paging metadata for the current page of results, or null if not present.
     */
    @SerializedName("page_context")
    val pageContext: PageContext? = null
): ApprovalError()
