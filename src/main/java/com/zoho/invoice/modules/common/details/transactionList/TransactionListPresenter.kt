package com.zoho.invoice.modules.common.details.transactionList

import android.database.Cursor
import android.os.Bundle
import billing.EntityAssociations
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BasePresenter
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.common.TransactionListDetails
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.APIUtil
import database.DatabaseAccessor
import org.json.JSONObject

/**
 * Loads the transactions of one module (invoices, estimates ...) linked to a customer or an item:
 * a page at a time from the server (request 33, which the response handler stores in the
 * associated-transactions table under [getModuleKey]), then from that table for the list.
 */
class TransactionListPresenter(
    bundle: Bundle?,
    mApiRequestController: ZIApiController,
    mQueryHandler: AsyncQueryHandler,
    mDatabaseAccessor: DatabaseAccessor
) : BasePresenter<TransactionListView>(), ApiResponseListener, AsyncQueryHandler.QueryCompleteListener,
    DetailsRecyclerViewAdapter.hasMorePage {

    private val queryHandler = mQueryHandler

    /** "customer", "vendor" or "items": whose transactions are listed. */
    var type: String? = null
    var contactId: String? = null
    var customerName: String? = null
    var canBeSold = false
    var canBePurchased = false
    var trackInventory = false
    private var perPage = 20

    /** The module shown, the value of the selected entry of [filterOptions]. */
    var module: String? = null

    /** True when the arguments named the module to show. */
    var restored = false
    var refreshPending = false

    var filterOptions: ArrayList<TransactionListDetails>? = null

    /** Sort and status of each entry of [filterOptions], at the same index. */
    var filters: ArrayList<TransactionListDetails>? = null

    var sortColumn: String? = null
    var sortOrder: String? = null
    var selectedStatusName: String? = null
    var selectedStatusCode: String? = null

    private var pageContext: PageContext? = null

    /** Selecting an entry shows its module with the sort and status kept for it. */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            filterOptions?.getOrNull(value)?.let { module = it.value }
            filters?.getOrNull(value)?.let {
                sortColumn = it.defaultSortColumn
                sortOrder = it.defaultSortOrder
                selectedStatusName = it.defaultStatus
                selectedStatusCode = it.statusValue
            }
            pageContext = null
        }

    init {
        mAPIRequestController = mApiRequestController
        mDataBaseAccessor = mDatabaseAccessor
        mAPIRequestController.setNetworkCallback(this)
        queryHandler.setQueryListener(this)
        type = bundle?.getString("type")
        contactId = bundle?.getString("entity_id")
        customerName = bundle?.getString("contact_name")
        perPage = bundle?.getInt("per_page", 20)?.takeIf { it > 0 } ?: 20
        canBeSold = bundle?.getBoolean("can_be_sold") ?: false
        canBePurchased = bundle?.getBoolean("can_be_purchased") ?: false
        trackInventory = bundle?.getBoolean("track_inventory") ?: false
        module = bundle?.getString("module")
        restored = module != null
    }

    /** The key the rows and the page context of the shown module are stored under. */
    fun getModuleKey(): String = EntityAssociations.associationType(module, type ?: "")

    /** Shows the stored rows of the shown module. */
    fun startAsyncQuery() {
        // A customer's subscriptions are stored apart (621); rows of a customer are kept under its cust_id.
        queryHandler.startAsyncQuery(
            if (getModuleKey() == "customer_associated_subscriptions") ProviderContracts.CustomerSubscriptionsTable.CONTENT_URI
            else ProviderContracts.AssociatedTransactions.CONTENT_URI, null,
            if (type == "items") "companyID=? AND entity=? AND item_id=?" else "companyID=? AND entity=? AND cust_id=?",
            arrayOf(CompanyUtil.getCompanyId() ?: "", getModuleKey(), contactId ?: ""),
            "offset_value"
        )
    }

    /** Fetches the first page again, replacing the stored rows. */
    fun reload() {
        pageContext = null
        sendTransactionChangeGETRequest(false)
    }

    /**
     * Requests a page of the shown module's transactions of this customer or item: the next page
     * when [isLoadMore], else the first one, which replaces the stored rows.
     */
    fun sendTransactionChangeGETRequest(isLoadMore: Boolean) {
        val page = if (isLoadMore) (pageContext?.page ?: 0) + 1 else 1
        val params = StringBuilder(getAdditionalValues())
        params.append("&page=").append(page).append("&per_page=").append(perPage)
        mAPIRequestController.sendGETRequest(
            // A customer's transactions are answered as its associated entities (621), an item's as 33.
            if (type == "customer") 621 else 33,
            additionalParams = params.toString(),
            dataHash = hashMapOf("module" to module, "entity_id" to contactId, "is_refresh" to !isLoadMore),
            module = APIUtil.getApiPathForModule(module)
        )
        if (!isLoadMore) mView?.setRefreshing(true)
    }

    /** The query of the shown list: the customer or item, its sort and its status filter. */
    fun getAdditionalValues(): String {
        val params = StringBuilder()
        params.append(if (type == "items") "&item_id=" else "&customer_id=").append(contactId ?: "")
        sortColumn?.takeIf { it.isNotEmpty() }?.let { params.append("&sort_column=").append(it) }
        sortOrder?.takeIf { it.isNotEmpty() }?.let { params.append("&sort_order=").append(if (it == "ascending") "A" else "D") }
        selectedStatusCode?.takeIf { it.isNotEmpty() }?.let { params.append("&filter_by=Status.").append(it.replaceFirstChar { c -> c.uppercase() }) }
        return params.toString()
    }

    override fun hasMorePage(): Boolean = pageContext?.has_more_page() == true

    override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
        if (requestCode == 33 || requestCode == 621) {
            val json = (response as? ResponseHolder)?.jsonString
            val pageJson = json?.let { runCatching { JSONObject(it).optJSONObject("page_context") }.getOrNull() }
            pageContext = pageJson?.let { BaseAppDelegate.gson.fromJson(it.toString(), PageContext::class.java) }
            pageContext?.let { mView?.loadPage(it) }
            mView?.setRefreshing(false)
            startAsyncQuery()
        } else if (requestCode == 620) {
            // The count answer (response_option=2): the total of the page context.
            val json = (response as? ResponseHolder)?.jsonString
            val total = json?.let { runCatching { JSONObject(it).optJSONObject("page_context")?.optInt("total") }.getOrNull() }
            mView?.showTotalCount(total ?: 0)
        }
    }

    override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
        val holder = response as? ResponseHolder
        mView?.setRefreshing(false)
        mView?.showEmptyState()
        holder?.let { mView?.handleNetworkError(it.errorCode, it.message ?: "") }
    }

    override fun onQueryComplete(token: Int, cookie: Any?, cursor: Cursor?) {
        mView?.showProgressBar(false)
        mView?.showTransactions(cursor)
    }
}
