/*
 * Shows a paged, cursor-backed list for one entity type and takes its data from
 * ExceptionListPresenter, which calls back through the ExceptionListView methods such as
 * setCursorData, showEmptyState, onLoadComplete and setRefreshing. onCreateView must run first to
 * build the binding; onViewCreated then creates the presenter, attaches this view and starts the
 * first fetch. Scrolling down to the end raises the loading flag and requests the next page, and
 * onLoadComplete lowers it again. onDestroyView detaches the presenter and drops the binding,
 * which is why every view access goes through the nullable binding.
 */
package exceptionlist

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import androidx.core.os.bundleOf
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.common.list.DividerItemDecoration
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.ui.ZISwipeRefreshLayout
import com.zoho.zsm.R
import database.DatabaseAccessor
import databinding.EmptyListBinding
import exceptionlist.ExceptionListBinding
import databinding.LoadingSpinnerBinding
import app.databinding.ToolbarLabelBinding
import entity.EntityUtils
import app.payvia.listeners.BankAccountResultListener
import app.payvia.listeners.MultiActionClickListener
import modules.dashboard.presentation.FilterResultListener
import app.navigation.ModuleNavigator

class ExceptionListFragment : BaseFragment(), ExceptionListView, ListCursorAdapter.OnListItemClickListener {
    /**
     * Assigned in onViewCreated, so the scroll listener and the view callbacks must not run before
     * that.
     */
    lateinit var presenter: ExceptionListPresenter
    var binding: ExceptionListBinding? = null
    private var adapter: ListCursorAdapter? = null
    /**
     * Holds the cursor the list is showing, so it can be closed once a newer one replaces it.
     */
    private var currentCursor: Cursor? = null
    /**
     * Set to true when a scroll triggers a page fetch and cleared in onLoadComplete, so one fetch
     * runs at a time.
     */
    private var loading = false

    // Loads the next page once the end of the list scrolls into view
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Thumbnails are requested only when scrolling stops, not on every scroll frame.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                EntityUtils.loadThumbnails(presenter.entity, binding?.recycler)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val visibleItemCount = binding?.recycler?.layoutManager?.childCount ?: 0
            val totalItemCount = binding?.recycler?.layoutManager?.itemCount ?: 0
            val firstVisibleItem =
                (binding?.recycler?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Fires only on downward scrolls when no fetch is running. For example, first visible
            // 20 plus 10 visible equals 30 out of 30 items, so it fires. Offline, loading stays
            // false, so the next scroll can try again.
            if (dy > 0 && !loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
                if (CompanyUtil.isNetworkAvailable(mActivity)) {
                    loading = true
                    fetchData(true)
                } else {
                    showNoNetworkError()
                }
            }
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        binding?.swipeRefresh?.setRefreshing(isRefreshing)
    }

    /**
     * Each call builds a new adapter around the new cursor instead of swapping the cursor into the
     * old one.
     */
    override fun setCursorData(cursor: Cursor) {
        binding?.emptyLayout?.root?.visibility = View.GONE
        binding?.recycler?.visibility = View.VISIBLE
        val oldCursor = currentCursor
        // The scroll position is saved only when an adapter already exists. After the first load
        // or a loadMore (which nulls the adapter), the list starts at the top.
        val scrollState = if (adapter != null) binding?.recycler?.layoutManager?.onSaveInstanceState() else null
        adapter = ListCursorAdapter(mActivity.applicationContext, cursor, presenter.entity, arrayListOf(), true)
        adapter?.setListItemClickListener(this)
        adapter?.setHasMorePage(presenter)
        binding?.recycler?.adapter = adapter
        if (scrollState != null) binding?.recycler?.layoutManager?.onRestoreInstanceState(scrollState)
        currentCursor = cursor
        // The old cursor is closed only after the new adapter is installed, and never when the
        // same cursor is passed in again, since that would close the data now on screen.
        if (oldCursor != null && oldCursor !== cursor && !oldCursor.isClosed) oldCursor.close()
    }

    override fun showEmptyState() {
        binding?.recycler?.visibility = View.GONE
        binding?.emptyLayout?.root?.visibility = View.VISIBLE
        binding?.emptyLayout?.icon?.setImageResource(EntityUtils.getEmptyStateIcon(presenter.entity))
        // Any entity other than customers or items shows the recurring-invoice message.
        binding?.emptyLayout?.message?.text = getString(
            when (presenter.entity) {
                "recurring_invoices" -> R.string.zb_no_recurring_invoice
                "customers" -> R.string.zb_no_customers
                "items" -> R.string.zb_no_items
                else -> R.string.zb_no_recurring_invoice
            }
        )
        binding?.emptyLayout?.progress?.visibility = View.GONE
    }

    override fun handleNetworkError(code: Int, message: String?) {
        mActivity.handleNetworkError(code, message)
    }

    override fun onSelectionChanged() {

    }

    /**
     * Nothing happens when no id can be read from the clicked object.
     */
    override fun onListItemClicked(listObject: Any) {
        EntityUtils.getEntityId(listObject, presenter.entity)?.let { id ->
            val bundle = bundleOf("entity_id" to id).apply {
                putString("entity", presenter.entity)
                // The exception_list flag is forwarded only if the fragment's own arguments
                // contain it.
                arguments?.let {
                    if (it.containsKey("exception_list")) {
                        putBoolean("exception_list", it.getBoolean("exception_list"))
                    }
                }
            }
            // These three entities open their details module; every other entity opens its module.
            if (presenter.entity == "recurring_invoices" || presenter.entity == "customers" || presenter.entity == "items")
                ModuleNavigator.openDetailsModule(mActivity, presenter.entity, bundle)
            else
                ModuleNavigator.openModule(mActivity, presenter.entity, bundle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_exception_list, container, false)
        // Binds every required child view; fails with the name of the first one missing
        var missingId = R.id.exception_list_empty_layout
        val emptyView = ViewBindings.findChildViewById<View>(view, R.id.exception_list_empty_layout)
        if (emptyView != null) {
            val emptyLayout = EmptyListBinding.bind(emptyView)
            // missingId is advanced before each lookup, so when the exception is thrown it names
            // the view whose lookup failed.
            missingId = R.id.exception_list_loading_spinner
            val spinnerView = ViewBindings.findChildViewById<View>(view, R.id.exception_list_loading_spinner)
            if (spinnerView != null) {
                val loadingSpinner = LoadingSpinnerBinding.bind(spinnerView)
                missingId = R.id.exception_list_recycler
                val recycler = ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.exception_list_recycler)
                if (recycler != null) {
                    missingId = R.id.exception_list_swipe_refresh_layout
                    val swipeRefresh =
                        ViewBindings.findChildViewById<ZISwipeRefreshLayout>(view, R.id.exception_list_swipe_refresh_layout)
                    if (swipeRefresh != null) {
                        missingId = R.id.exception_list_tool_bar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.exception_list_tool_bar)
                        if (toolbarView != null) {
                            val toolbarLayout = ToolbarLabelBinding.bind(toolbarView)
                            missingId = R.id.toolbar_divider
                            // The divider is only checked for presence; it is not kept in the
                            // binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.toolbar_divider) != null) {
                                // The root layout is assumed to be a LinearLayout.
                                val root = view as LinearLayout
                                binding = ExceptionListBinding(
                                    root, emptyLayout, loadingSpinner, recycler, swipeRefresh, toolbarLayout
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        presenter = ExceptionListPresenter(
            args,
            DatabaseAccessor(mActivity.applicationContext),
            ZIApiController(mActivity.applicationContext),
            mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            AsyncQueryHandler(mActivity.applicationContext)
        )

        // The view is attached before any fetch, so presenter callbacks have a target.
        presenter.attachView(this)
        binding?.toolbarLayout?.label?.text = getString(R.string.zb_update_tax_information)
        binding?.toolbarLayout?.toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
        binding?.toolbarLayout?.toolbar?.setNavigationOnClickListener(MultiActionClickListener(
            1, this)
        )
        binding?.recycler?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, 0, 28, false))
            addOnScrollListener(scrollListener)
        }

        binding?.swipeRefresh?.setColorSchemeResources(R.color.black_text_color)
        binding?.swipeRefresh?.setOnRefreshListener(BankAccountResultListener(this))
        // Listens for a "resultOk" result from child fragments.
        childFragmentManager.setFragmentResultListener("resultOk", this, FilterResultListener(this, 1))

        // A fresh start loads normally. A restore with more pages pending goes through loadMore,
        // which nulls the adapter first.
        if (savedInstanceState == null) {
            fetchData(false)
        } else {
            if (presenter.hasMorePage()) {
                loadMore()
            } else {
                fetchData(false)
            }
        }
    }

    /**
     * Nulling the adapter stops the next setCursorData from restoring the old scroll position. The
     * swipe indicator, not the full spinner, shows progress here.
     */
    fun loadMore() {
        if (CompanyUtil.isNetworkAvailable(mActivity)) {
            adapter = null
            presenter.mView?.setRefreshing(true)
            presenter.getDataFromCloud(false)
        } else {
            // Offline, any refresh indicator is stopped before the error appears.
            setRefreshing(false)
            showNoNetworkError()
        }
    }

    /**
     * Ends both indicators and re-enables paging from the scroll listener.
     */
    override fun onLoadComplete() {
        loading = false
        binding?.loadingSpinner?.root?.visibility = View.GONE
        setRefreshing(false)
    }

    /**
     * fromCloud is passed straight to the presenter: scroll paging passes true, and the initial or
     * restored load passes false.
     */
    private fun fetchData(fromCloud: Boolean){
        if (CompanyUtil.isNetworkAvailable(mActivity)) {
            // The full-screen spinner is skipped for scroll-triggered page loads, where loading is
            // already true.
            if (!loading)
                binding?.loadingSpinner?.root?.visibility = View.VISIBLE
            presenter.getDataFromCloud(fromCloud)
        } else {
            showNoNetworkError()
        }
    }

    private fun showNoNetworkError() {
        setRefreshing(false)
        binding?.loadingSpinner?.root?.visibility = View.GONE
        // The snackbar is shown only while the binding still exists.
        binding?.root?.let { Snackbar.make(it, R.string.common_networkError_serverconnect, Snackbar.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached before the binding is cleared, so later presenter callbacks
        // find no view rather than touching the cleared views.
        presenter.detachView()
        binding = null
    }
}
