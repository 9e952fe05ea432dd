/*
 * Shows, inside a parent details screen, the transactions linked to one customer or item, one
 * module at a time, with the module picked from a spinner. onViewCreated creates a
 * TransactionListPresenter from the fragment arguments and attaches this view. It then fills
 * filterOptions (spinner titles) and filters (per-module sort and status state) from feature
 * access or item linkability, and restores the module and index from saved state. Loading runs
 * through loadTransactions: a page context already stored for company, module and entity means a
 * local query; otherwise a network request goes out, and results come back through the
 * TransactionListView overrides. The presenter's selectedIndex, module, filters and selected
 * status are shared by the spinner, status sheet and header, and the binding is only set between
 * onCreateView and onDestroyView.
 */
package com.zoho.invoice.modules.common.details.transactionList

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.EmptyStateBinding
import app.databinding.ProgressLayoutBinding
import app.databinding.SelectableItemBinding
import app.databinding.TransactionFilterSpinnerBinding
import app.navigation.ModuleNavigator
import billing.EntityAssociations
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.Customer
import com.zoho.invoice.common.barcodeScan.UploadClickListener
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.common.StatusDetails
import com.zoho.invoice.model.common.TransactionListDetails
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.modules.common.list.DividerItemDecoration
import com.zoho.invoice.ui.ZISwipeRefreshLayout
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import paymentviewmodel.ItemDetailsViewModel
import util.FeatureAccess
import insets.WindowInsetsHelper

/**
 * The suppression covers the deprecated framework calls used below, such as
 * Fragment.onActivityResult and Bundle.getSerializable. The fragment is the presenter's view, the
 * list adapter's click target and the sort sheet's click target.
 */
@Suppress("DEPRECATION")
class TransactionListFragment : BaseFragment(), TransactionListView, DetailsRecyclerViewAdapter.OnListItemClicked, SortOptionsSheet.OnViewClickListener {
    /**
     * Set at the end of onCreateView and cleared in onDestroyView, so every use goes through safe
     * calls and does nothing once the view is gone.
     */
    var binding: SelectableItemBinding? = null
    /**
     * Created in onViewCreated, not in the constructor; code that can run earlier, such as
     * onSaveInstanceState, must check isInitialized first.
     */
    lateinit var mPresenter: TransactionListPresenter
    /**
     * Cursor adapter built by the last showTransactions call; null means no data has been shown
     * yet. refreshList clears it, onResume re-queries only when it is set, and onViewCreated
     * installs a placeholder adapter while it is null.
     */
    var adapter: DetailsRecyclerViewAdapter? = null
    /**
     * Updated on every scroll so that showTransactions can scroll the freshly created adapter back
     * to where the user was when a new page arrived.
     */
    var firstVisiblePosition: Int = 0
    /**
     * Guard against stacking next-page requests. It is set when a next-page request starts and
     * cleared in showTransactions and setRefreshing(false); while set, loadTransactions does not
     * swap the list for the full-screen progress bar.
     */
    var loadingMore: Boolean = false
    var listener: SortOptionsSheet? = null
    /**
     * Scoped to the parent fragment, so the dispatches from this fragment reach the same ViewModel
     * instance the parent details screen uses.
     */
    val viewModel: ItemDetailsViewModel by viewModels({ requireParentFragment() })

    /**
     * Endless-scroll trigger: asks the presenter for the next page when the user scrolls down to
     * the end of what is loaded.
     */
    val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Counts come from the layout manager; a missing binding yields 0 for both.
            val visibleItemCount: Int = binding?.emptyBinding?.recyclerView?.layoutManager?.childCount ?: 0
            val totalItemCount: Int = binding?.emptyBinding?.recyclerView?.layoutManager?.itemCount ?: 0
            val layoutManager: RecyclerView.LayoutManager? = binding?.emptyBinding?.recyclerView?.layoutManager
            // Precondition: the layout manager is the LinearLayoutManager that onViewCreated
            // installs.
            firstVisiblePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Fires only on downward scrolls, when no page request is pending and the last loaded
            // row is on screen. Example: 10 visible children with the first at position 40 and 50
            // items in total gives 10 + 40 = 50 >= 50, so the next page is requested.
            if (dy > 0 && !loadingMore &&  visibleItemCount + firstVisiblePosition >= totalItemCount) {
                // When offline, loadingMore stays false, so each further downward scroll at the
                // end retries and shows the toast again.
                if (CompanyUtil.isNetworkAvailable(mActivity)) {
                    loadingMore = true
                    // true is passed only here, for a next page; loadTransactions passes false for
                    // a first load.
                    mPresenter.sendTransactionChangeGETRequest(true)
                } else {
                    showNetworkUnavailable()
                }
            }
        }
    }

    /**
     * Reacts to a new spinner choice. onViewCreated clears the spinner's listener before restoring
     * the selection, so restoring the saved index does not run this handler.
     */
    val filterSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // The index is stored first because the header and onStatusChanged read filters and
            // filterOptions at selectedIndex.
            mPresenter.selectedIndex = position
            // A visible header loading spinner from an earlier count request is hidden, since that
            // count belonged to the previous choice.
            if(binding?.progressBar?.visibility == View.VISIBLE){
                setFilterLayoutVisible(false)
            }
            // Resets the footer count text and the sort and status icons for the newly chosen
            // module.
            updateHeaderVisibility()
            with(mPresenter) {
                // The Boolean passed on is true when the local database already holds a page
                // context for this company, module and contact. The empty-string fallbacks keep
                // every selection argument non-null.
                loadTransactions(mDataBaseAccessor.checkPageContextBasedOnEntityAndSubEntity("companyID=? AND module=? AND entity_id=?", arrayOf<String>(CompanyUtil.getCompanyId() ?: "", getModuleKey(), contactId ?: "")))
            }
            // Tells the parent's ViewModel which module is now shown; an unset module is sent as
            // an empty string.
            viewModel.dispatch("on_filter_change", mPresenter.module ?: "")

        }
        override fun onNothingSelected(parent: AdapterView<*>) {
        }

    }

    /**
     * Replaces the adapter with a new one over the given cursor every time, and picks the empty
     * state or restores the scroll position depending on the row count.
     */
    override fun showTransactions(cursor: Cursor?) {
        // Any pending next-page request counts as answered once a cursor arrives.
        loadingMore = false
        // The association type is derived from the module and entity type; a missing type is
        // treated as "customer".
        adapter = DetailsRecyclerViewAdapter(mActivity.applicationContext, cursor, EntityAssociations.associationType(mPresenter.module, mPresenter.type ?: "customer"))
        binding?.emptyBinding?.recyclerView?.adapter = adapter
        adapter?.setListItemClickListener(this)
        adapter?.setHasMorePage(mPresenter)
        // A null cursor gives a null count, which is not 0, so it takes the else branch and hides
        // the empty layout.
        if (cursor?.count == 0) {
            binding?.emptyBinding?.emptyLayout?.visibility = View.VISIBLE
            // The empty-state message is picked per module. "shipment", a null module and unknown
            // modules get an empty message, and "estimates" builds its text from the user's
            // configured estimate label.
            binding?.emptyBinding?.emptyText?.text = when (mPresenter.module) {
                "shipment" -> ""
                "payment_links" -> context?.getString(R.string.zb_no_customer_payment_link)
                "delivery_challan" -> context?.getString(R.string.zb_no_delivery_challan)
                "packages" -> context?.getString(R.string.zb_rep_nodata)
                "sales_receipt" -> context?.getString(R.string.zb_sales_receipt_empty_list)
                "payments_received" -> context?.getString(R.string.zb_no_customer_payment)
                "invoices" -> context?.getString(R.string.zb_no_invoices)
                "credit_notes" -> context?.getString(R.string.zb_no_credits)
                "retainer_invoices" -> context?.getString(R.string.zb_no_retainers)
                "salesorder" -> context?.getString(R.string.zb_no_so)
                "estimates" -> context?.let { it.getString(R.string.zb_estimate_empty_message, PreferenceUtil.getEstimateLabel(it)) }
                "projects" -> context?.getString(R.string.zb_no_projects)
                "recurring_invoices" -> context?.getString(R.string.zb_no_recurring_invoice)
                "expenses" -> context?.getString(R.string.zb_no_expenses)
                "manual_journals" -> context?.getString(R.string.zb_no_journals)
                "subscription" -> context?.getString(R.string.zb_no_subscriptions)
                "bills" -> context?.getString(R.string.zb_no_bills)
                null -> ""
                else -> ""
            }
            // Picked per module like the message. Modules without a listed drawable, "shipment"
            // among them, fall to the else branch with resource 0.
            binding?.emptyBinding?.emptyImage?.setImageResource(when (mPresenter.module) {
                "payment_links" -> R.drawable.ic_empty_payment_link
                "delivery_challan" -> R.drawable.ic_zb_empty_state_delivery_challan
                "sales_receipt" -> R.drawable.ic_zb_empty_state_sales_receipt
                "payments_received" -> R.drawable.ic_zb_empty_state_payment_received
                "invoices" -> R.drawable.ic_zb_empty_state_invoices
                "credit_notes" -> R.drawable.ic_credit_note_empty_state
                "retainer_invoices" -> R.drawable.ic_zb_empty_state_invoices
                "salesorder" -> R.drawable.ic_zb_empty_state_salesorder
                "estimates" -> R.drawable.ic_estimate_empty_state
                "packages" -> R.drawable.ic_zb_empty_state_packages
                "projects" -> R.drawable.ic_projects_empty_state
                "recurring_invoices" -> R.drawable.ic_zb_empty_state_invoices
                "expenses" -> R.drawable.ic_expense_empty_state
                "manual_journals" -> R.drawable.ic_manual_journals_empty_state
                "subscription" -> R.drawable.ic_zb_empty_state_invoices
                "bills" -> R.drawable.ic_zb_empty_state_bills
                else -> 0
            })
        } else {
            binding?.emptyBinding?.emptyLayout?.visibility = View.GONE
            // Because a new adapter has just been set, this returns the list to the position saved
            // by the scroll listener instead of the top.
            binding?.emptyBinding?.recyclerView?.layoutManager?.scrollToPosition(firstVisiblePosition)
        }
    }

    /**
     * Footer falls back to the bare "total count" label with no value, and the header loading
     * spinner is hidden if it is still showing.
     */
    override fun showEmptyState() {
        binding?.secondaryText?.visibility = View.GONE
        binding?.primaryText?.text = getString(R.string.zb_total_count)
        if (binding?.progressBar?.visibility == View.VISIBLE) {
            binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Item capability flags copied from the presenter. They are passed to
     * EntityAssociations.canLinkTransaction to decide which transaction modules an item can be
     * linked to.
     */
    fun getAdditionalValues(): HashMap<String, Boolean> {
        return hashMapOf(
            "can_be_sold" to mPresenter.canBeSold,
            "can_be_purchased" to mPresenter.canBePurchased,
            "track_inventory" to mPresenter.trackInventory
        )
    }

    /**
     * Builds the per-module sort and status state, presenter.filters, for the current entity type.
     * Entries are added under the same checks and in the same order as filterOptions in
     * onViewCreated, so filters[i] always describes spinner entry i. A new module must be added to
     * both lists at the same position.
     */
    fun buildTransactionFilters() {
        // With no context the filters become null, and later lookups by index then find nothing.
        mPresenter.filters = context?.let {
            val type = mPresenter.type
            val values = getAdditionalValues()
            val list = arrayListOf<TransactionListDetails>()
            // Only "customer" and "items" add entries; any other type, or a null type, leaves the
            // list empty.
            when (type) {
                "customer" -> {
                    with(EntityAssociations) {
                        if (FeatureAccess.canUseModule(it, "subscription")) {
                            // Each entry gets the module's default sort order and then the "All"
                            // status from zb_all, which is the status that makes
                            // updateHeaderVisibility show the footer count.
                            list.add(TransactionListDetails().apply { applySortOrder("subscription", "subscription") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "invoices")) {
                            list.add(TransactionListDetails().apply { applySortOrder("invoices", "invoices") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "payments_received")) {
                            list.add(TransactionListDetails().apply { applySortOrder("payments_received", "payments_received") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "payment_links")) {
                            list.add(TransactionListDetails().apply { applySortOrder("payment_links", "payment_links") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "estimates")) {
                            list.add(TransactionListDetails().apply { applySortOrder("estimates", "estimates") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "retainer_invoices")) {
                            list.add(TransactionListDetails().apply { applySortOrder("retainer_invoices", "retainer_invoices") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "salesorder")) {
                            list.add(TransactionListDetails().apply { applySortOrder("salesorder", "salesorder") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "packages")) {
                            list.add(TransactionListDetails().apply { applySortOrder("packages", "packages") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "shipment")) {
                            list.add(TransactionListDetails().apply { applySortOrder("shipment", "shipment") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "delivery_challan")) {
                            list.add(TransactionListDetails().apply { applySortOrder("delivery_challan", "delivery_challan") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "recurring_invoices")) {
                            list.add(TransactionListDetails().apply { applySortOrder("recurring_invoices", "recurring_invoices") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "expenses")) {
                            list.add(TransactionListDetails().apply { applySortOrder("expenses", "expenses") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "projects")) {
                            list.add(TransactionListDetails().apply { applySortOrder("projects", "projects") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "manual_journals")) {
                            list.add(TransactionListDetails().apply { applySortOrder("manual_journals", "manual_journals") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "bills")) {
                            list.add(TransactionListDetails().apply { applySortOrder("bills", "bills") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "credit_notes")) {
                            list.add(TransactionListDetails().apply { applySortOrder("credit_notes", "credit_notes") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (FeatureAccess.canUseModule(it, "sales_receipt")) {
                            list.add(TransactionListDetails().apply { applySortOrder("sales_receipt", "sales_receipt") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                    }
                }
                "items" -> {
                    with(EntityAssociations) {
                        if (canLinkTransaction(it, "estimates", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("estimates", "estimates") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "salesorder", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("salesorder", "salesorder") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "invoices", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("invoices", "invoices") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "delivery_challan", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("delivery_challan", "delivery_challan") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "credit_notes", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("credit_notes", "credit_notes") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "recurring_invoices", values)) {
                            // For items, recurring invoices set the sort order and date column
                            // directly, with the date field chosen from the entity type, instead
                            // of going through applySortOrder.
                            list.add( TransactionListDetails().apply {
                                defaultSortOrder = sortOrderFor("recurring_invoices")
                                defaultSortColumn = dateFieldFor("recurring_invoices", type)
                            }.apply { setStatusFromResource(it, R.string.zb_all)
                            })
                        }
                        if (canLinkTransaction(it, "sales_receipt", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("sales_receipt", "sales_receipt") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "purchase_order", values)) {
                            list.add( TransactionListDetails().apply { applySortOrder("purchase_order", "purchase_order") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "bills", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("bills", "bills") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "vendor_credits", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("vendor_credits", "vendor_credits") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "transfer_orders", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("transfer_orders", "transfer_orders") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                        if (canLinkTransaction(it, "inventory_adjustments", values)) {
                            list.add(TransactionListDetails().apply { applySortOrder("inventory_adjustments", "inventory_adjustments") }.apply { setStatusFromResource(it, R.string.zb_all) })
                        }
                    }
                }
            }
            list
        }
        // A rebuilt filter list always starts at the first spinner entry.
        mPresenter.selectedIndex = 0
    }

    /**
     * Pull-to-refresh path. The flag is cleared and the local query restarted first, so cached
     * rows stay on screen. Only when online is the adapter dropped and a full reload requested;
     * offline, the refresh indicator is stopped and the full progress bar hidden through
     * setRefreshing(false).
     */
    fun refreshList() {
        mPresenter.refreshPending = false
        mPresenter.startAsyncQuery()
        if (CompanyUtil.isNetworkAvailable(mActivity)) {
            adapter = null
            mPresenter.reload()
        } else {
            showNetworkUnavailable()
            setRefreshing(false)
        }
    }

    /**
     * Falls back to the first spinner option's module (null when there are no options) and
     * rebuilds the filters, which also resets selectedIndex to 0.
     */
    fun resetModule() {
        mPresenter.module = mPresenter.filterOptions?.get(0)?.value
        buildTransactionFilters()
    }

    /** The footer's total of the shown list, once the count request answers. */
    override fun showTotalCount(total: Int) {
        setFilterLayoutVisible(false)
        binding?.secondaryText?.text = total.toString()
        binding?.secondaryText?.visibility = View.VISIBLE
    }

    /**
     * Only toggles the header loading spinner between VISIBLE and GONE; the list area has its own
     * progress view, handled by showProgressBar.
     */
    fun setFilterLayoutVisible(filterLayoutVisible: Boolean) {
        binding?.progressBar?.visibility = if (filterLayoutVisible) View.VISIBLE else View.GONE
    }

    /**
     * With a stored page context, refresh=true goes through refreshList (local query plus network
     * reload) and refresh=false only re-queries the local database. Without one, a first-page
     * request is sent, and the full progress bar is shown unless a next-page request is already
     * pending.
     */
    fun loadTransactions(refresh: Boolean) {
        // Same page-context check as in the spinner handler, keyed on company id, the presenter's
        // module key and the contact id, with empty strings for missing values.
        if (mPresenter.mDataBaseAccessor.checkPageContextBasedOnEntityAndSubEntity("companyID=? AND module=? AND entity_id=?", arrayOf<String>(CompanyUtil.getCompanyId() ?: "", mPresenter.getModuleKey(), mPresenter.contactId ?: ""))) {
            if (refresh) {
                refreshList()
            } else mPresenter.startAsyncQuery()
        } else {
            if(!loadingMore){
                showProgressBar(true)
            }
            mPresenter.sendTransactionChangeGETRequest(false)
        }
    }

    /** Tells that the list cannot load because the device is offline. */
    fun showNetworkUnavailable() {
        Toast.makeText(mActivity, R.string.zohoinvoice_android_common_networkErrorTitle, Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the exact value "ascending" shows the ascending icon; any other value, null included,
     * shows the descending one.
     */
    fun updateSortIcon() {
        val iconId = if (mPresenter.sortOrder == "ascending") {
            R.drawable.ic_zb_sort_asc
        } else {
            R.drawable.ic_zb_sort_desc
        }
        binding?.checkIcon?.setImageDrawable(ContextCompat.getDrawable(mActivity, iconId))
    }

    /**
     * Network errors from the presenter are handed to the hosting activity's own handler with the
     * same code and message.
     */
    override fun handleNetworkError(i: Int, message: String) {
        mActivity.handleNetworkError(i, message)
    }

    /**
     * Refreshes the header for the current module and status. The footer count shows only when the
     * selected status name equals the localized "All" text, ignoring case; a null name compares
     * false and hides it. The count value is cleared here and filled again later by showTotalCount
     * or loadPage.
     */
    fun updateHeaderVisibility() {
        binding?.footerLayout?.visibility = if (mPresenter.selectedStatusName.equals(getString(R.string.zb_all), true)) View.VISIBLE else View.GONE
        binding?.primaryText?.text = getString(R.string.zb_total_count)
        binding?.secondaryText?.text = ""
        // The sort icon shows for the listed modules and, because && binds tighter than ||, for
        // "salesorder" only when the entity type is "items". Example: salesorder on a customer
        // hides the sort icon, while the next line still shows the status arrow.
        binding?.checkIcon?.visibility = if (mPresenter.module in arrayOf("delivery_challan", "inventory_adjustments","sales_receipt", "projects", "purchase_order", "credit_notes", "bills", "estimates", "retainer_invoices", "recurring_invoices", "transfer_orders", "invoices", "payments_received" , "shipment", "manual_journals", "payments_made", "expenses","vendor_credits", "payment_links") || mPresenter.module == "salesorder" && mPresenter.type == "items") View.VISIBLE else View.GONE
        // The status arrow uses a separate list: "packages" gets the arrow but no sort icon, while
        // "payments_received", "manual_journals", "payments_made" and "payment_links" get the sort
        // icon but no arrow.
        binding?.arrowIcon?.visibility = if (mPresenter.module in arrayOf("expenses","bills" ,"delivery_challan","inventory_adjustments", "sales_receipt", "projects", "purchase_order", "credit_notes", "retainer_invoices", "recurring_invoices", "transfer_orders", "invoices", "packages", "salesorder", "estimates", "shipment", "vendor_credits")) View.VISIBLE else View.GONE
        updateSortIcon()
    }

    /**
     * Applies a status picked from the status sheet. The name and code are written both to the
     * presenter and to the current module's filter entry, so the choice is still there when the
     * user switches back to that module. The list is then reloaded and the header updated.
     */
    override fun onStatusChanged(statusDetails: StatusDetails?) {
        with(mPresenter) {
            // Read once so that both filter writes target the same entry.
            val index = selectedIndex
            // A null StatusDetails sets both name and code to null, and updateHeaderVisibility
            // then hides the footer.
            selectedStatusName = statusDetails?.display_name
            filters?.get(index)?.defaultStatus = selectedStatusName
            selectedStatusCode = statusDetails?.status_code
            filters?.get(index)?.statusValue = selectedStatusCode
            reload()
        }
        // Runs after reload so the footer follows the new status name.
        updateHeaderVisibility()
    }

    /**
     * Request code 34 matches the code onListItemClicked uses for every module except
     * "manual_journals", which uses 0 and so is never handled here.
     */
    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        // Only results that report changes are acted on.
        if (i2 == Activity.RESULT_OK && intent?.extras?.getBoolean("is_changes_made") == true) {
            when (i) {
                34 -> {
                    // For customers and vendors the parent details screen is asked to refresh,
                    // through the shared ViewModel; for items this list reloads itself.
                    if(mPresenter.type != "items"){
                        viewModel.dispatch("refresh_details", "")
                    }else{
                        refreshList()
                    }
                }
            }
        }
    }

    /**
     * Inflates the layout and binds it by hand. Every required view is looked up in a fixed order,
     * and i always holds the id of the view being looked up, so a missing view raises a
     * NullPointerException that names it. Views inside list_view are searched under that child,
     * the others under the root. On success the binding is set and the inflated root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val inflate: View = inflater.inflate(R.layout.transaction_list_fragment, viewGroup, false)
        var i = R.id.filter_layout
        // The labelled run block lets return@onCreateView leave only this block after the binding
        // is built, skipping both throws below.
        run onCreateView@{
            // filter_layout only has to exist; it is not kept in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.filter_layout) != null) {
                i = R.id.filter_spinner_transaction
                val findChildViewById: View? =
                    ViewBindings.findChildViewById<View>(
                        inflate,
                        R.id.filter_spinner_transaction
                    )
                if (findChildViewById != null) {
                    val spinnerBinding =
                        TransactionFilterSpinnerBinding.bind(findChildViewById)
                    i = R.id.list_header_layout
                    val linearLayout: LinearLayout? =
                        ViewBindings.findChildViewById<LinearLayout>(
                            inflate,
                            R.id.list_header_layout
                        )
                    if (linearLayout != null) {
                        i = R.id.list_view
                        val findChildViewById2: View? =
                            ViewBindings.findChildViewById<View>(
                                inflate,
                                R.id.list_view
                            )
                        // Once list_view is found, the next seven lookups up to
                        // swipe_refresh_layout search inside it instead of the root.
                        if (findChildViewById2 != null) {
                            i = R.id.empty_image
                            val imageView: ImageView? =
                                ViewBindings.findChildViewById<ImageView>(findChildViewById2, i)
                            if (imageView != null) {
                                i = R.id.empty_layout
                                val linearLayout2: LinearLayout? =
                                    ViewBindings.findChildViewById<LinearLayout>(findChildViewById2, i)
                                if (linearLayout2 != null) {
                                    i = R.id.emptytext
                                    val robotoRegularTextView: RobotoRegularTextView? =
                                        ViewBindings.findChildViewById<RobotoRegularTextView>(
                                            findChildViewById2,
                                            i
                                        )
                                    if (robotoRegularTextView != null) {
                                        i = R.id.progress_bar
                                        val findChildViewById3: View? =
                                            ViewBindings.findChildViewById<View>(findChildViewById2, i)
                                        if (findChildViewById3 != null) {
                                            val progressBarBinding: ProgressLayoutBinding =
                                                ProgressLayoutBinding.bind(findChildViewById3)
                                            i = R.id.recycler_view
                                            val recyclerView: RecyclerView? =
                                                ViewBindings.findChildViewById<RecyclerView>(findChildViewById2, i)
                                            if (recyclerView != null) {
                                                i = R.id.swipe_refresh_layout
                                                val zISwipeRefreshLayout: ZISwipeRefreshLayout? =
                                                    ViewBindings.findChildViewById<ZISwipeRefreshLayout>(
                                                        findChildViewById2,
                                                        i
                                                    )
                                                if (zISwipeRefreshLayout != null) {
                                                    i = R.id.loading_spinner
                                                    // From loading_spinner on, the lookups go back to
                                                    // the root view.
                                                    val progressBar: ProgressBar? =
                                                        ViewBindings.findChildViewById<ProgressBar>(
                                                            inflate,
                                                            i
                                                        )
                                                    if (progressBar != null) {
                                                        i = R.id.sort_icon
                                                        val appCompatImageView: AppCompatImageView? =
                                                            ViewBindings.findChildViewById<AppCompatImageView>(
                                                                inflate,
                                                                i
                                                            )
                                                        if (appCompatImageView != null) {
                                                            i = R.id.status_icon
                                                            val appCompatImageView2: AppCompatImageView? =
                                                                ViewBindings.findChildViewById<AppCompatImageView>(
                                                                    inflate,
                                                                    i
                                                                )
                                                            if (appCompatImageView2 != null) {
                                                                i = R.id.total_count_layout
                                                                val linearLayout3: LinearLayout? =
                                                                    ViewBindings.findChildViewById<LinearLayout>(
                                                                        inflate,
                                                                        i
                                                                    )
                                                                if (linearLayout3 != null) {
                                                                    i = R.id.transaction_count
                                                                    val robotoMediumTextView: RobotoMediumTextView? =
                                                                        ViewBindings.findChildViewById<RobotoMediumTextView>(
                                                                            inflate,
                                                                            i
                                                                        )
                                                                    if (robotoMediumTextView != null) {
                                                                        i = R.id.transaction_count_value
                                                                        val robotoMediumTextView2: RobotoMediumTextView? =
                                                                            ViewBindings.findChildViewById<RobotoMediumTextView>(
                                                                                inflate,
                                                                                i
                                                                            )
                                                                        if (robotoMediumTextView2 != null) {
                                                                            // The root must be a LinearLayout and list_view a
                                                                            // FrameLayout, or these casts throw a
                                                                            // ClassCastException.
                                                                            binding =
                                                                                SelectableItemBinding(
                                                                                    inflate as LinearLayout,
                                                                                    spinnerBinding,
                                                                                    linearLayout,
                                                                                    EmptyStateBinding(
                                                                                        findChildViewById2 as FrameLayout,
                                                                                        imageView,
                                                                                        linearLayout2,
                                                                                        robotoRegularTextView,
                                                                                        progressBarBinding,
                                                                                        recyclerView,
                                                                                        zISwipeRefreshLayout
                                                                                    ),
                                                                                    progressBar,
                                                                                    appCompatImageView,
                                                                                    appCompatImageView2,
                                                                                    linearLayout3,
                                                                                    robotoMediumTextView,
                                                                                    robotoMediumTextView2
                                                                            )
                                                                            return@onCreateView
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached when any view from empty_image through
                            // transaction_count_value is missing; i names the view that failed.
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    findChildViewById2.resources.getResourceName(
                                        i
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // Reached when filter_layout, filter_spinner_transaction, list_header_layout or
            // list_view is missing.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        i
                    )
                )
            )
        }
        return inflate
    }

    /**
     * The presenter is detached first, then the binding is cleared, then the base class runs.
     */
    override fun onDestroyView() {
        mPresenter.detachView()
        binding = null
        super.onDestroyView()
    }

    /**
     * Opens the tapped transaction's details screen. The item is expected to be the entity id
     * String; anything else is stored as a null id. The source tag is derived from the entity
     * type: "customer" and "vendor" have their own values, and every other type is treated as an
     * item detail.
     */
    override fun onListItemClicked(any: Any?) {
        val bundle = Bundle()
        bundle.putString("entity_id", any as? String)
        bundle.putString("source", if(mPresenter.type == "customer") "from_contact_details" else if(mPresenter.type == "vendor") "from_vendor_details" else "from_item_detail")
        bundle.putString("contact_id", mPresenter.contactId)
        // The request code decides whether onActivityResult acts on the result: 34 for most
        // modules, 0 for "manual_journals".
        var requestCode: Int
        when (mPresenter.module) {
            "payments_received" -> {
                bundle.putBoolean("isFromCustomerDetails", true)
                requestCode = 34
            }
            "expenses" -> {
                // Expense details receive a Customer built from the presenter's type, contact id
                // and customer name instead of only the ids.
                val customer = Customer()
                customer.type = mPresenter.type
                customer.id = mPresenter.contactId
                customer.customerName = mPresenter.customerName
                bundle.putSerializable("customer", customer)
                requestCode = 34
            }
            "manual_journals" -> {
                requestCode = 0
            }
            else -> {
                requestCode = 34
            }
        }
        // Navigation happens only for a non-null module that StringUtils.isSupportedModule
        // accepts.
        if (!bundle.isEmpty && StringUtils.isSupportedModule(mPresenter.module)) {
            mPresenter.module?.let {
                ModuleNavigator.openDetailsModuleWithDefaults(
                    this,
                    it,
                    bundle,
                    requestCode
                )
            }
        }
    }

    /**
     * Re-queries local data only if a list was shown before, so a first resume does not start a
     * second query next to the one from onViewCreated. The current module is always dispatched to
     * the parent.
     */
    override fun onResume() {
        if (adapter != null) {
            mPresenter.startAsyncQuery()
        }
        viewModel.dispatch("on_filter_change", mPresenter.module ?: "")
        super.onResume()
    }

    /**
     * Saves filters, module and contact id. onViewCreated restores them only when the saved
     * contact id equals the presenter's contact id.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (this::mPresenter.isInitialized) {
            mPresenter.filters.let { outState.putSerializable("filters", it) }
            outState.putString("module", mPresenter.module)
            outState.putString("contact_id", mPresenter.contactId)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewClick(type: Int, data: Any?) {
    }

    /**
     * Setup order: insets, presenter, spinner options, restored or rebuilt filters, adapter,
     * header, spinner, list and refresh views, first load, then click and result listeners.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Navigation-bar and display-cutout insets are applied as margins to the content layout
        // without a top inset; the list and empty layout get their own inset handling.
        binding?.contentLayout?.let {
            WindowInsetsHelper.applyInsets(
                view = it,
                types = intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()),
                applyMargins = true,
                addTopInset = false
            )
        }
        binding?.emptyBinding?.let { emptyBinding ->
            emptyBinding.recyclerView.let { WindowInsetsHelper.applyInsets(it, false) }
            emptyBinding.emptyLayout.let { WindowInsetsHelper.applyInsets(it, false) }
        }
        // A new presenter is built from the fragment arguments every time the view is created,
        // with its own API controller, query handler and database accessor on the application
        // context.
        mPresenter = TransactionListPresenter(
            bundle = arguments,
            mApiRequestController = ZIApiController(mActivity.applicationContext),
            mQueryHandler = AsyncQueryHandler(mActivity.applicationContext),
            mDatabaseAccessor = DatabaseAccessor(mActivity.applicationContext))
        // Attached before any load so the view callbacks have a target.
        mPresenter.attachView(this)
        // Spinner entries: one titled option per module the entity can show
        mPresenter.filterOptions = context?.let {
            // A missing type becomes "", which matches neither branch and leaves the options
            // empty.
            val type = mPresenter.type ?: ""
            val values = getAdditionalValues()
            val list = arrayListOf<TransactionListDetails>()
            when (type) {
                "customer" -> {
                    if (FeatureAccess.canUseModule(it, "subscription")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_Subscription); value = "subscription" })
                    }
                    if (FeatureAccess.canUseModule(it, "invoices")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_Invoice); value = "invoices" })
                    }
                    if (FeatureAccess.canUseModule(it, "payments_received")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_rep_custpayments); value = "payments_received" })
                    }
                    if (FeatureAccess.canUseModule(it, "payment_links")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zohoinvoice_payment_link); value = "payment_links" })
                    }
                    if (FeatureAccess.canUseModule(it, "estimates")) {
                        list.add(TransactionListDetails().apply { title = PreferenceUtil.getEstimateTitle(it); value = "estimates" })
                    }
                    if (FeatureAccess.canUseModule(it, "retainer_invoices")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_retainer_invoice); value = "retainer_invoices" })
                    }
                    if (FeatureAccess.canUseModule(it, "salesorder")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_so); value = "salesorder" })
                    }
                    if (FeatureAccess.canUseModule(it, "packages")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_package); value = "packages" })
                    }
                    if (FeatureAccess.canUseModule(it, "shipment")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_shipment); value = "shipment" })
                    }
                    if (FeatureAccess.canUseModule(it, "delivery_challan")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_delivery_challan); value = "delivery_challan" })
                    }
                    if (FeatureAccess.canUseModule(it, "recurring_invoices")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_recurring_invoice); value = "recurring_invoices" })
                    }
                    if (FeatureAccess.canUseModule(it, "expenses")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.expenses); value = "expenses" })
                    }
                    if (FeatureAccess.canUseModule(it, "projects")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zohoinvoice_android_project_projectDetails_proj_name_label); value = "projects" })
                    }
                    if (FeatureAccess.canUseModule(it, "manual_journals")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_journal_title); value = "manual_journals" })
                    }
                    if (FeatureAccess.canUseModule(it, "bills")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.bills_title); value = "bills" })
                    }
                    if (FeatureAccess.canUseModule(it, "credit_notes")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_cn); value = "credit_notes" })
                    }
                    if (FeatureAccess.canUseModule(it, "sales_receipt")) {
                        list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_sales_receipts); value = "sales_receipt" })
                    }
                }
                "items" -> {
                    with(EntityAssociations) {
                        if (canLinkTransaction(it, "estimates", values)) {
                            list.add(TransactionListDetails().apply { title = PreferenceUtil.getEstimateLabel(it); value = "estimates" })
                        }
                        if (canLinkTransaction(it, "salesorder", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_so); value = "salesorder" })
                        }
                        if (canLinkTransaction(it, "invoices", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_Invoice); value = "invoices" })
                        }
                        if (canLinkTransaction(it, "delivery_challan", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.delivery_challans); value = "delivery_challan" })
                        }
                        if (canLinkTransaction(it, "credit_notes", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_common_cn); value = "credit_notes" })
                        }
                        if (canLinkTransaction(it, "recurring_invoices", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_recinv_title); value = "recurring_invoices" })
                        }
                        if (canLinkTransaction(it, "sales_receipt", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_sales_receipt); value = "sales_receipt" })
                        }
                        if (canLinkTransaction(it, "purchase_order", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.po_title); value = "purchase_order" })
                        }
                        if (canLinkTransaction(it, "bills", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.bills_title); value = "bills" })
                        }
                        if (canLinkTransaction(it, "vendor_credits", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.nav_vendorcredits); value = "vendor_credits" })
                        }
                        if (canLinkTransaction(it, "transfer_orders", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_transfer_orders); value = "transfer_orders" })
                        }
                        if (canLinkTransaction(it, "inventory_adjustments", values)) {
                            list.add(TransactionListDetails().apply { title = it.getString(R.string.zb_inventory_adjustments); value = "inventory_adjustments" })
                        }
                    }
                }
            }
            list
        }
        // No saved state means filters are built fresh. Saved state for the same contact restores
        // the filters; saved state for a different contact rebuilds them only when
        // mPresenter.restored is true.
        if (bundle == null) buildTransactionFilters() else if (bundle.getString("contact_id") == mPresenter.contactId) {
            // The checked cast yields null if the saved value is not an ArrayList.
            mPresenter.filters = bundle.getSerializable("filters") as? ArrayList<TransactionListDetails>
            // Saved filters no longer match the available modules
            if(mPresenter.type == "items" && mPresenter.filters?.size != mPresenter.filterOptions?.size){
                resetModule()
            } else {
                mPresenter.module = bundle.getString("module")
                // The index is the position of the saved module among the options. Example:
                // options [estimates, salesorder, invoices] with saved module "invoices" give 2; a
                // module not found gives -1, which takeIf turns into null and then 0.
                mPresenter.selectedIndex = mPresenter.filterOptions?.indexOfFirst { it.value == mPresenter.module }?.takeIf { it >= 0 } ?: 0
            }
        } else {
            if (mPresenter.restored) resetModule()
        }
        // Until showTransactions supplies a cursor adapter, a placeholder TransactionListAdapter
        // fills the list.
        if(adapter == null){
            binding?.emptyBinding?.recyclerView?.adapter = TransactionListAdapter(this)
        }else{
            binding?.emptyBinding?.recyclerView?.adapter = adapter
        }
        // Runs before the spinner is set up, so the icons and footer match the restored module.
        updateHeaderVisibility()
        // Spinner labels are the option titles in option order, which is also the order of
        // filters.
        mPresenter.filterOptions?.map { it.title.toString() }?.let {
            binding?.headerBinding?.spinner?.adapter = FilterSpinnerAdapter(ArrayList(it), this, mActivity)
        }
        // Clearing the listener before setSelection keeps the restored selection from running
        // filterSelectedListener; SpinnerListenerSetter is posted to run afterwards on the
        // spinner's message queue.
        binding?.headerBinding?.spinner?.onItemSelectedListener = null;
        binding?.headerBinding?.spinner?.setSelection(mPresenter.selectedIndex)
        binding?.headerBinding?.spinner?.post(SpinnerListenerSetter(this))
        binding?.emptyBinding?.recyclerView?.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(mActivity)
        // The scroll listener casts the layout manager to LinearLayoutManager, so this must remain
        // a LinearLayoutManager.
        binding?.emptyBinding?.recyclerView?.layoutManager = linearLayoutManager
        binding?.emptyBinding?.recyclerView?.addItemDecoration(
            DividerItemDecoration(
                mActivity, 0, 30,
                false
            )
        )
        // Enables the next-page requests from scrollListener.
        binding?.emptyBinding?.recyclerView?.addOnScrollListener(scrollListener)
        binding?.emptyBinding?.swipeRefreshLayout?.setColorSchemeResources(android.R.color.holo_red_dark, R.color.accepted_fill, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark)
        // Pull-to-refresh is handled by TransactionListActionHandler, and SwipeChildScrollChecker
        // is the swipe layout's pull-action listener.
        binding?.emptyBinding?.swipeRefreshLayout?.setOnRefreshListener(TransactionListActionHandler(this))
        binding?.emptyBinding?.swipeRefreshLayout?.pullActionListener = SwipeChildScrollChecker(this)
        // A fresh creation refreshes from the network when a page context exists; a recreation
        // from saved state only re-queries local data.
        loadTransactions(bundle == null)
        binding?.footerLayout?.setOnClickListener(UploadClickListener(1, this));
        binding?.arrowIcon?.setOnClickListener(DispatchingClickListener(this, 0))
        binding?.checkIcon?.setOnClickListener(SheetClickListener(0, this))
        // Sort choices come back as a fragment result under "_list_fragment" on the child fragment
        // manager and are handled by TransactionSortResultListener.
        childFragmentManager.setFragmentResultListener("_list_fragment", this, TransactionSortResultListener(this))
    }

    /**
     * Swaps the list for the full progress view and back. Hiding it does not bring back the empty
     * layout; showTransactions decides that from the row count.
     */
    override fun showProgressBar(progressBarVisible: Boolean) {
        if(progressBarVisible){
            binding?.emptyBinding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.emptyBinding?.recyclerView?.visibility = View.GONE
            binding?.emptyBinding?.emptyLayout?.visibility = View.GONE
        }else{
            binding?.emptyBinding?.progressBar?.root?.visibility = View.GONE
            binding?.emptyBinding?.recyclerView?.visibility = View.VISIBLE
        }
    }

    /**
     * Stopping the refresh also ends any pending next-page state and shows the list again, so the
     * offline path in refreshList leaves no spinner behind.
     */
    override fun setRefreshing(refreshing: Boolean) {
        if(refreshing){
            binding?.emptyBinding?.swipeRefreshLayout?.isRefreshing = true
        }else{
            binding?.emptyBinding?.swipeRefreshLayout?.isRefreshing = false
            loadingMore = false
            showProgressBar(false)
        }
    }

    /**
     * Fills the footer from the page context only while the header loading spinner is still
     * showing, that is, while a count is still pending. Example: a total of 42 gives the label
     * text plus ": " and a value of "42".
     */
    override fun loadPage(pageContext: PageContext) {
        if(binding?.progressBar?.visibility == View.VISIBLE){
            setFilterLayoutVisible(false)
            binding?.primaryText?.text = SpannableStringBuilder().append(getString(R.string.zb_total_count)).append(": ").also {
                binding?.secondaryText?.visibility = View.VISIBLE
                binding?.secondaryText?.text = pageContext.total.toString()
            }
        }
    }

    internal class TextViewHolder {
        var textView: TextView? = null
    }

    companion object {

    }
}
