package search

import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.common.list.ListPresenter
import com.zoho.invoice.modules.common.list.ListSortDetails
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor

/**
 * Runs the search screen of a list: the recent searches of the list's module, and searches by text
 * (or by the advance-search criteria) against the module's list API, page by page. Results are
 * stored by the response dispatcher (a searched list's page in its own table, other modules' in
 * their list table) and read back from there.
 *
 * The bundle is the one the list's search action builds: "sub_module" names the searched list,
 * "entity_name" its title, "sub_entity" a custom module, "isFromBarcode" a search started by a
 * barcode scan and "list_sort_detials" the list's sort.
 */
class SearchPresenter(
    bundle: Bundle?,
    dataBaseAccessor: DatabaseAccessor,
    apiRequestController: ZIApiController,
    sharedPreferences: SharedPreferences,
    asyncQueryHandler: AsyncQueryHandler,
) : BasePresenter<SearchViewCallback>(), ListCursorAdapter.OnHasMorePageListener, ApiResponseListener,
    AsyncQueryHandler.QueryCompleteListener {

    var entity: String = bundle?.getString("sub_module") ?: ""
    var moduleName: String? = bundle?.getString("entity_name")
    var subEntity: String? = bundle?.getString("sub_entity")

    /** The custom module whose records are searched, handed on to the screens a result opens. */
    val subModule: String? get() = subEntity

    var sortDetails: ListSortDetails? = bundle?.serializableSort()

    /** "search_history" while the recent searches are shown, "search" once results are. */
    var searchType = "search_history"

    var searchParam = ""

    /** The advance-search query ("&field=value..."), used instead of searchParam while set. */
    var advanceSearchQuery = ""

    var criteriaText: CharSequence = ""
    var hasMore = false
    var isFromBarcode: Boolean = bundle?.getBoolean("isFromBarcode", false) ?: false
    var isBarcodeScanning = false

    /** The name the search results' page context (and a searched list's page, its table) is stored under. */
    val searchEntity: String get() = SEARCH_TABLES[entity] ?: entity

    private val asyncHandler = asyncQueryHandler

    init {
        mDataBaseAccessor = dataBaseAccessor
        mAPIRequestController = apiRequestController
        mSharedPreference = sharedPreferences
        mAPIRequestController.setNetworkCallback(this)
        asyncHandler.setQueryListener(this)
    }

    /** An advance search: its query replaces the search text until the next text search. */
    fun updateSearchParam(query: String) {
        advanceSearchQuery = query
    }

    /** A search is about to run: results are shown from now on, and a text search is remembered. */
    fun updateSearchState() {
        searchType = "search"
        if (advanceSearchQuery.isEmpty() && searchParam.isNotBlank()) {
            mDataBaseAccessor.updateObjectArrayInDB("search_history", arrayListOf(searchParam), entity, null)
        }
    }

    /** Shows the module's recent searches; an empty search text also ends an advance search. */
    fun getRecentSearchFromCloud() {
        searchType = "search_history"
        if (searchParam.isEmpty()) advanceSearchQuery = ""
        asyncHandler.startAsyncQuery(
            ProviderContracts.SearchHistoryTable.CONTENT_URI, null, "companyID=? AND module=?",
            arrayOf(CompanyUtil.getCurrentCompayID(), entity), "last_modified_time DESC", TOKEN_HISTORY
        )
    }

    /** Requests the first page of results, or the next one when isLoadMoreData. */
    fun getDataFromCloud(isLoadMoreData: Boolean) {
        val moduleId = ListPresenter.getModuleIdForEntity(entity) ?: return
        val filter = HashMap<String, Any?>()
        filter["is_search"] = true
        filter["entity"] = entity
        filter["sub_module"] = subEntity
        if (advanceSearchQuery.isEmpty()) filter["search_text"] = searchParam
        filter["sort_column"] = sortDetails?.sortColumn
        filter["sort_order"] = sortDetails?.sortOrder
        mAPIRequestController.PAGE_NUMBER = if (isLoadMoreData) mDataBaseAccessor.getLoadMorePage(searchEntity) else 1
        mAPIRequestController.sendListGETRequest(
            moduleId, "&formatneeded=true$advanceSearchQuery", filter,
            if (entity == "custom_modules_records") subEntity ?: "" else ""
        )
    }

    override fun hasMorePage(): Boolean = hasMore

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode == ListPresenter.getModuleIdForEntity(entity)) {
            hasMore = mDataBaseAccessor.hasMorePage(searchEntity)
            asyncHandler.startAsyncQuery(resultUri(), null, "companyID=?", arrayOf(CompanyUtil.getCurrentCompayID()), "offset_value ASC", TOKEN_RESULTS)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val error = response as? ResponseHolder
        mView?.handleNetworkError(error?.errorCode ?: 0, error?.message)
    }

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        val view = mView ?: return
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            view.showEmptyState(token == TOKEN_RESULTS)
        } else if (token == TOKEN_HISTORY) {
            view.showSearchHistory(cursor)
        } else {
            view.showCursorResults(cursor)
        }
    }

    /** The table the dispatcher writes this module's search results to. */
    private fun resultUri(): Uri? = SEARCH_TABLES[entity]?.let(ProviderContracts::uriFor) ?: when (entity) {
        "vendors" -> ProviderContracts.Vendors.CONTENT_URI
        "product" -> ProviderContracts.Products.CONTENT_URI
        "vendor_credits" -> ProviderContracts.VendorCredits.CONTENT_URI
        "manual_journals" -> ProviderContracts.ManualJournals.CONTENT_URI
        "projects" -> ProviderContracts.Projects.CONTENT_URI
        "time_entries" -> ProviderContracts.TimeEntries.CONTENT_URI
        "custom_modules_records" -> ProviderContracts.CustomModuleRecords.CONTENT_URI
        "all_files" -> ProviderContracts.AllFiles.CONTENT_URI
        "inbox" -> ProviderContracts.Inbox.CONTENT_URI
        else -> null
    }

    companion object {
        const val TOKEN_RESULTS = 1
        const val TOKEN_HISTORY = 2

        /** A searched list's own table (the names ListPresenter gives), where the dispatcher writes the search's page, so the list keeps its rows. */
        private val SEARCH_TABLES = mapOf("subscription" to "subscription_search", "customers" to "customer_search", "invoices" to "invoice_search",
            "estimates" to "estimate_search", "credit_notes" to "credit_note_search", "payments_received" to "payments_received_search",
            "recurring_invoices" to "recurring_invoice_search", "retainer_invoices" to "retainer_invoice_search", "sales_receipt" to "sales_receipt_search",
            "delivery_challan" to "delivery_challan_search", "expenses" to "expense_search", "items" to "item_search", "payment_links" to "payment_links_search")

        @Suppress("DEPRECATION")
        private fun Bundle.serializableSort(): ListSortDetails? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable("list_sort_detials", ListSortDetails::class.java)
            else getSerializable("list_sort_detials") as? ListSortDetails
    }
}
