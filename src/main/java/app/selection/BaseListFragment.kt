/*
 * Shows a selectable list of stored records, such as bills, unbilled expenses or addresses, for
 * the entity type given in the fragment arguments. It reads the local database first and asks the
 * server only when nothing is stored. onViewCreated reads the arguments, creates the database and
 * async query helpers, sets up the RecyclerView and then runs queryItems(""). queryItems uses
 * buildQueryParams and either shows the cursor through showCursorData or calls fetchRemoteList,
 * and async query results come back through onQueryComplete, which rebuilds the adapter.
 * mIsRequestOngoing gates pagination: it is set before a load-more request and cleared only when
 * updateViewState runs with isLoading false.
 */
package app.selection

import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.list.DividerItemDecoration
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ClickActionListener
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import app.databinding.SearchResultsBinding
import database.DatabaseAccessor

class BaseListFragment: BaseFragment(), AsyncQueryHandler.QueryCompleteListener {

    /**
     * Holds views only between onCreateView and onDestroyView, so every view access goes through
     * null-safe calls.
     */
    var _binding: SearchResultsBinding? = null
    /**
     * The entity type string picks the branch in every when and if below, and an unmatched value
     * leaves queries and requests empty.
     */
    var mEntityType: String? = null
    var mContactId: String? = null
    /**
     * Ids already chosen by the caller; list queries exclude them through a NOT IN clause.
     */
    var mSelectedIds: ArrayList<String>? = null
    var dbAccessor: DatabaseAccessor? = null
    var queryHandler: AsyncQueryHandler? = null
    var mAdapter: TransactionListAdapter? = null
    /**
     * Updated on every scroll and restored by showCursorData after the adapter is replaced.
     */
    var mFirstVisiblePosition = 0
    /**
     * Set true before a load-more request and reset in updateViewState(isLoading = false), so only
     * one page request runs at a time.
     */
    var mIsRequestOngoing = false

    /**
     * Scroll listener to trigger pagination when reaching the end of the list
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            
            // Each count falls back to 0 when the binding or layout manager is gone, so a
            // destroyed view never meets the threshold below unless the list is empty.
            val visibleItemCount = _binding?.recyclerView?.layoutManager?.childCount ?: 0
            val totalItemCount = _binding?.recyclerView?.layoutManager?.itemCount ?: 0
            val layoutManager = _binding?.recyclerView?.layoutManager as? LinearLayoutManager
            val firstVisibleItemPos = layoutManager?.findFirstVisibleItemPosition() ?: 0
            
            mFirstVisiblePosition = firstVisibleItemPos
            
            // If reaching the end of list and we're scrolling down
            if (dy > 0 && !mIsRequestOngoing) {
                // With 10 rows visible, the first at position 40 and 50 in total, 10 + 40 >= 50
                // fires a page request.
                if ((visibleItemCount + firstVisibleItemPos) >= totalItemCount) {
                    if (CompanyUtil.isNetworkAvailable(mActivity)) {
                        mIsRequestOngoing = true
                        fetchRemoteList(isLoadMore = true)
                    } else {
                        // The flag stays false here, so the next downward scroll at the end tries
                        // again.
                        Toast.makeText(mActivity, getString(R.string.common_networkError_serverconnect), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Builds the exclusion string for SQL NOT IN clauses
     * Format: ('id1','id2',...)
     */
    fun buildExcludedIdsList(): String {
        // For ids a and b'c this yields ('a','b''c'); an empty or null list yields (), which
        // callers avoid by checking the size first.
        val sb = StringBuilder("(")
        mSelectedIds?.forEachIndexed { index, id ->
            // Quotes are doubled so an id cannot end the SQL literal early
            sb.append("'${id?.replace("'", "''")}'")
            // A comma goes after every id except the last.
            if (index < (mSelectedIds?.size ?: 0) - 1) {
                sb.append(",")
            }
        }
        sb.append(")")
        return sb.toString()
    }

    /**
     * Routes list or address fetches based on context
     */
    fun fetchRemoteList(isLoadMore: Boolean) {
        // Responses from this controller reach the fragment through the QueryResponseListener that
        // wraps it.
        val controller = ZIApiController(mActivity, QueryResponseListener(this))

        when (mEntityType) {
            "dispatcher_address" -> {
                // A load-more request takes its page from dbAccessor, or 1 when that gives null; a
                // fresh load always starts at page 1.
                val pageNo = if (isLoadMore) dbAccessor?.getLoadMorePage(mEntityType) ?: 1 else 1
                controller.PAGE_NUMBER = pageNo
                controller.sendListGETRequest(18, "")
            }
            "contact_unbilled_expenses" -> {
                val reportName = "&customer_id=$mContactId&status=unbilled&formatneeded=true"
                val params = HashMap<String, String?>().apply { put("&customer_id=", mContactId) }
                val pageNo = if (isLoadMore) dbAccessor?.getLoadMorePage(mEntityType) ?: 1 else 1
                controller.PAGE_NUMBER = pageNo
                controller.sendListGETRequest(491, reportName, params)
            }
            "contact_address" -> {
                // With no contact id, this branch sends no request.
                mContactId?.let {
                    val params = HashMap<String, String?>().apply { put("contact_id", it) }
                    controller.sendGETRequest(426, it, dataHash = params)
                }
            }
        }

        // Only first loads switch to the loading view; load-more requests keep the current list on
        // screen.
        if (!isLoadMore) {
            updateViewState(isLoading = true, isEmpty = false)
        }
    }

    /**
     * Loads matching rows from the local database, falling back to the server
     */
    fun queryItems(constraintText: String) {
        val qMap = buildQueryParams(constraintText)
        // Missing keys fall back to an empty array or string, so a null entity type queries with
        // no selection.
        val args = qMap["selectionArgs"] as? Array<String> ?: arrayOf()
        val cursor = dbAccessor?.getCursor(mEntityType ?: "", (qMap["selection"] as? String) ?: "", args, (qMap["orderby"] as? String) ?: "")
        
        // A cursor with rows passes to the new adapter and is not closed here.
        if ((cursor?.count ?: 0) > 0) {
            showCursorData(cursor)
        } else {
            // An empty cursor is closed before the choice between the server and the empty state.
            cursor?.close()
            if (constraintText.isBlank()) {
                // Nothing stored locally, so fetch from the server
                fetchRemoteList(isLoadMore = false)
            } else {
                // Filter applied but no local results matched
                updateViewState(isLoading = false, isEmpty = true)
            }
        }
    }

    /**
     * Builds the content URI, selection, selection arguments and sort order for the current entity
     */
    fun buildQueryParams(constraintText: String): HashMap<String, Any> {
        val companyId = CompanyUtil.getCompanyId()
        val qMap = HashMap<String, Any>()
        // A null entity type returns an empty map, which queryItems turns into empty selection and
        // order.
        val entityType = mEntityType ?: return qMap

        when (entityType) {
            "pms_applied_bills" -> {
                qMap["URI"] = ProviderContracts.PmsAppliedBills.CONTENT_URI
                qMap["orderby"] = "_id ASC"
                // NOT IN is added only when ids exist, so the clause never becomes NOT IN ().
                if ((mSelectedIds?.size ?: 0) > 0) {
                    qMap["selection"] = "companyID=? AND bill_id NOT IN ${buildExcludedIdsList()}"
                } else {
                    qMap["selection"] = "companyID=?"
                }
                // A null company id is bound as an empty string.
                qMap["selectionArgs"] = arrayOf(companyId ?: "")
            }
            "contact_unbilled_expenses" -> {
                qMap["URI"] = ProviderContracts.UnbilledExpenses.CONTENT_URI
                qMap["orderby"] = "_id ASC"
                val customerIdVal = mContactId ?: ""
                if ((mSelectedIds?.size ?: 0) > 0) {
                    qMap["selection"] = "companyID=? AND customer_id=? AND expense_id NOT IN ${buildExcludedIdsList()}"
                } else {
                    qMap["selection"] = "companyID=? AND customer_id=?"
                }
                qMap["selectionArgs"] = arrayOf(companyId, customerIdVal)
            }
            "contact_unbilled_bills" -> {
                qMap["URI"] = ProviderContracts.UnbilledBills.CONTENT_URI
                qMap["orderby"] = "_id ASC"
                val customerIdVal = mContactId ?: ""
                if ((mSelectedIds?.size ?: 0) > 0) {
                    qMap["selection"] = "companyID=? AND customer_id=? AND bill_id NOT IN ${buildExcludedIdsList()}"
                } else {
                    qMap["selection"] = "companyID=? AND customer_id=?"
                }
                qMap["selectionArgs"] = arrayOf(companyId, customerIdVal)
            }
            "delivery_address" -> {
                qMap["URI"] = ProviderContracts.DeliveryAddresses.CONTENT_URI
                qMap["orderby"] = "_id ASC"
                if (constraintText.isBlank()) {
                    qMap["selection"] = "companyID=?"
                    qMap["selectionArgs"] = arrayOf(companyId)
                } else {
                    // Search text pune becomes %pune%, bound to all nine LIKE placeholders after
                    // the company id, which gives ten arguments for ten question marks.
                    val searchPattern = "%$constraintText%"
                    qMap["selection"] = "companyID=? AND (attention LIKE ? OR " +
                            "address LIKE ? OR street2 LIKE ? OR " +
                            "city LIKE ? OR state LIKE ? OR " +
                            "country LIKE ? OR zip LIKE ? OR " +
                            "phone LIKE ? OR fax LIKE ? )"
                    qMap["selectionArgs"] = arrayOf(
                        companyId, searchPattern, searchPattern, searchPattern,
                        searchPattern, searchPattern, searchPattern, searchPattern,
                        searchPattern, searchPattern
                    )
                }
            }
            "contact_address", "dispatcher_address" -> {
                qMap["URI"] = ProviderContracts.ContactAddresses.CONTENT_URI
                qMap["orderby"] = "_id ASC"
                // Both address types read one table; the blank query filters by contact id, while
                // the search query filters by company only.
                if (constraintText.isBlank()) {
                    qMap["selection"] = "companyID=? AND contact_id=?"
                    val contactIdVal = mContactId ?: ""
                    qMap["selectionArgs"] = arrayOf(companyId, contactIdVal)
                } else {
                    val searchPattern = "%$constraintText%"
                    qMap["selection"] = "companyID=? AND (attention LIKE ? OR " +
                            "address LIKE ? OR street2 LIKE ? OR " +
                            "city LIKE ? OR state LIKE ? OR " +
                            "country LIKE ? OR zip LIKE ? OR " +
                            "phone LIKE ? OR fax LIKE ? )"
                    qMap["selectionArgs"] = arrayOf(
                        companyId, searchPattern, searchPattern, searchPattern,
                        searchPattern, searchPattern, searchPattern, searchPattern,
                        searchPattern, searchPattern
                    )
                }
            }
        }
        return qMap
    }

    /**
     * Commits the selection back to parent controllers
     */
    fun returnSelectedAddress(item: Any?) {
        // Address types send the item cast to Address, which is null when the item is some other
        // type; other entity types send an empty bundle under the same key.
        if (mEntityType == "delivery_address" || mEntityType == "contact_address" || mEntityType == "dispatcher_address") {
            val bundle = Bundle().apply {
                putSerializable("selected_address", item as? Address)
            }
            parentFragmentManager.setFragmentResult("base_list", bundle)
        } else {
            parentFragmentManager.setFragmentResult("base_list", Bundle())
        }
    }

    fun updateViewState(isLoading: Boolean, isEmpty: Boolean) {
        // The loading view reuses the empty-state layout and hides the list, the no-results layout
        // and the search bar.
        if (isLoading) {
            _binding?.emptyBinding?.root?.visibility = View.VISIBLE
            _binding?.recyclerView?.visibility = View.GONE
            _binding?.rootLayout?.visibility = View.GONE
            _binding?.searchLayout?.visibility = View.GONE
        } else {
            // Any non-loading state clears the request flag, which opens the way for the next page
            // request.
            mIsRequestOngoing = false
            _binding?.emptyBinding?.root?.visibility = View.GONE
            // The search bar is shown only for the two address types that register search
            // listeners in onViewCreated.
            _binding?.searchLayout?.visibility = if (mEntityType == "delivery_address" || mEntityType == "contact_address") View.VISIBLE else View.GONE
            
            // An empty result shows rootLayout in place of the list.
            if (isEmpty) {
                _binding?.recyclerView?.visibility = View.GONE
                _binding?.rootLayout?.visibility = View.VISIBLE
            } else {
                _binding?.recyclerView?.visibility = View.VISIBLE
                _binding?.rootLayout?.visibility = View.GONE
            }
        }
    }

    fun showCursorData(cursor: Cursor?) {
        // Reuse existing selected ids
        val selectedIds = mAdapter?.selectedIds
        mAdapter = TransactionListAdapter(mActivity, cursor, mEntityType, selectedIds, mSelectedIds)
        // The adapter uses this fragment as its presenter.
        mAdapter?.presenter = this
        _binding?.recyclerView?.adapter = mAdapter
        (_binding?.recyclerView?.layoutManager)?.scrollToPosition(mFirstVisiblePosition)
        updateViewState(isLoading = false, isEmpty = false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = SearchResultsBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks then find no views, and their null-safe calls do nothing.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Keys entity, contact_id and selected_entity_ids configure the whole screen; if
            // arguments are missing, all three stay null.
            mEntityType = it.getString("entity")
            mContactId = it.getString("contact_id")
            mSelectedIds = it.getStringArrayList("selected_entity_ids")
        }

        // The helpers take the application context, which outlives this fragment's views.
        dbAccessor = DatabaseAccessor(mActivity.applicationContext)
        // Async query results return to onQueryComplete through this listener.
        queryHandler = AsyncQueryHandler(mActivity.applicationContext).apply {
            queryListener = this@BaseListFragment
        }

        // Setup RecyclerView
        _binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, 0, 28, false))
            
            // Pagination for unbilled expenses and dispatcher addresses
            if (mEntityType == "contact_unbilled_expenses" || mEntityType == "dispatcher_address") {
                // Only these two types have paged server lists, so only they get the load-more
                // listener.
                addOnScrollListener(scrollListener)
            }
        }

        // Search is only offered for delivery and contact addresses
        _binding?.searchText?.setText("")
        // Search, the clear watcher and the icon action are wired only for delivery and contact
        // addresses.
        if (mEntityType == "delivery_address" || mEntityType == "contact_address") {
            _binding?.searchText?.setOnEditorActionListener(SearchEditorActionListener(this))
            _binding?.searchText?.addTextChangedListener(ClearIconWatcher(this))
            _binding?.iconView?.setOnClickListener(ClickActionListener(this, 1))
        }

        // Initial load without search text
        queryItems("")
    }

    /**
     * The first two parameters are ignored; the cursor replaces the list through showCursorData.
     */
    override fun onQueryComplete(acquireExecutionTime: Int, qHandler: Any?, data: Cursor?) {
        showCursorData(data)
    }
}
