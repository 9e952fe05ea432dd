/*
 * Shows one related-records list inside a details screen, chosen by the "type" argument, and keeps
 * it in step with the pages opened from it. DetailsListPresenter fetches pages and hands them to
 * onItemsLoaded, which builds a fresh DetailsRecyclerViewAdapter and sets the footer paging labels
 * from the presenter's pageContext. Lists can also arrive ready-made through the activity-scoped
 * ItemDetailsViewModel, whose events refresh the list and whose dispatch calls carry row actions
 * such as deletes back to the owning screen. When an opened details page reports changes, the
 * updated record is read once from shared preferences and swapped into the matching row; otherwise
 * the parent screen is asked to refresh.
 */
package com.zoho.invoice.modules.common.details.subModules

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.AsyncRunner
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.DetailsActionClickListener
import com.zoho.invoice.common.barcodeScan.HelpActionClickListener
import com.zoho.invoice.handler.common.localDataStore.LocalDataStoreHelper
import com.zoho.invoice.handler.common.localDataStore.UiState
import com.zoho.invoice.model.inventory.adapter.DetailsRecyclerViewAdapter
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.list.LateFeeInvoiceList
import com.zoho.invoice.model.list.ReceiveBaseList
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PurchaseOrderList
import com.zoho.invoice.model.list.transaction.RetainerInvoiceList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.transaction.DebitNote
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.transactions.refund.model.RefundDetails
import com.zoho.invoice.util.BottomSheetShowListener
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.ModuleNavigationHelper
import com.zoho.invoice.util.applyInsetsPadding
import com.zoho.invoice.util.buildSkuLabel
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.invoice.util.isValid
import com.zoho.zsm.R
import dialog.BundleKeys
import databinding.BottomSheetHeaderBinding
import databinding.DialogAssociatedTagLineItemBinding
import app.databinding.ListHeaderBinding
import app.databinding.ProgressLayoutBinding
import app.databinding.TabbedListBinding
import app.navigation.ModuleNavigator
import paymentviewmodel.ItemDetailsViewModel
import submodule.SerializableTypeToken
import java.io.Serializable
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The presenter is created and attached in onViewCreated, so every use of
 * mDetailsSubModulePresenter, including the listeners below, must come after that call.
 */
class DetailsSubModuleFragment : BaseFragment(), SubModuleView, DetailsRecyclerViewAdapter.OnListItemClicked {

    /**
     * Holds paging state (pageNumber, perPage, pageContext), the request type and query string,
     * and persistedRequestCode, which stays -1 until a changed result is waiting to be applied.
     */
    lateinit var mDetailsSubModulePresenter: DetailsListPresenter
    /**
     * The rows currently shown; it is replaced wholesale by each loaded page or view-model list,
     * and edited in place by applyUpdate.
     */
    private var items: ArrayList<Any>? = null
    /**
     * Chooses the empty-state image and text, the adapter's row layout, the refresh rules and
     * where a tapped row navigates; it is read from the "type" argument and switched between
     * item_bundles and item_boxes by the tab listener.
     */
    private var subModuleType: String = ""
    /**
     * Warehouse locations for the filter spinner; spinner position n maps to entry n - 1 because
     * position 0 means no location filter.
     */
    private var filterList: ArrayList<Any>? = null
    private var binding: TabbedListBinding? = null
    /**
     * Extra values passed to every adapter; for shipment_package_list, refreshList overwrites them
     * with just the presenter's source filter.
     */
    private var additionalValues : HashMap<String, Any?>? = null

    /**
     * Scoped to the activity, so this fragment shares lists and events with the details screen
     * that hosts it.
     */
    private val itemDetailsViewModel: ItemDetailsViewModel by viewModels({ requireActivity() })
    /**
     * Handles taps on the "next page" label set up in onItemsLoaded.
     */
    private val nextClickListener = DetailsActionClickListener(this, 1)
    /**
     * Handles taps on the "previous page" label set up in onItemsLoaded.
     */
    private val previousClickListener = HelpActionClickListener(1,this)
    private val filterSpinnerListener = object : AdapterView.OnItemSelectedListener{
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The query string is rebuilt from the original argument on every selection, so
            // location filters never pile up across selections.
            mDetailsSubModulePresenter.queryString = arguments?.getSerializable("additional_param") as? String
            if (position > 0) {
                // For example, position 2 appends the locationId of filterList[1] under the key
                // returned by LocationKeyHelper.
                mDetailsSubModulePresenter.queryString += "&${LocationKeyHelper.getLocationKey()}=${(filterList?.get(position - 1) as? WarehouseLocation)?.locationId}"
            }
            // A new filter changes the result set, so paging restarts at the first page before
            // fetching again.
            mDetailsSubModulePresenter.pageNumber = 1
            mDetailsSubModulePresenter.fetchList()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tab 0 loads request type 548 as item_bundles; any other tab loads 551 as item_boxes,
            // which also changes the empty text and makes the rows unselectable when they load.
            if (tab.position == 0){
                mDetailsSubModulePresenter.requestType = 548
                subModuleType = "item_bundles"
            }else{
                mDetailsSubModulePresenter.requestType = 551
                subModuleType = "item_boxes"
            }
            // Switching tabs starts again from page 1 of the new list.
            mDetailsSubModulePresenter.pageNumber = 1
            mDetailsSubModulePresenter.fetchList()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }

    }

    // Replaces the matching list entry with the updated details persisted for the given request code
    private fun applyUpdate(requestCode: Int, data: Any?) {
        // Each branch expects every entry in items to be the row type named in its cast, finds the
        // row whose id matches the updated Details, replaces it and rebuilds the adapter; if no
        // row matches, the list is left as it is but is still redrawn.
        when (requestCode) {
            51 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        // takeIf turns the -1 returned by indexOfFirst into null, so nothing is
                        // replaced when the record is not in this page.
                        indexOfFirst { (it as BillsList).bill_id == details.bill_id }.takeIf { it != -1 }?.let {
                            set(it, BillsList(details))
                        }
                    }
                    refreshList()
                }
            }
            48 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        indexOfFirst { (it as PurchaseOrderList).purchaseorder_id == details.purchaseorder_id }.takeIf { it != -1 }?.let {
                            set(it, PurchaseOrderList(details, true))
                        }
                    }
                    refreshList()
                }
            }
            // Codes 49, 80 and 75 all treat rows as InvoiceList but update them in different ways,
            // as shown below.
            49, 80, 75 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        val index = indexOfFirst { (it as InvoiceList).invoice_id == details.invoice_id }
                        if (index != -1) {
                            // Code 80 changes only the invoice number on the existing row and
                            // keeps the rest of its fields.
                            if (requestCode == 80) {
                                (this[index] as InvoiceList).invoice_number = details.invoice_number
                            } else {
                                val invoiceList = InvoiceList(details)
                                // Code 75 builds a new row but keeps the old row's
                                // amount_applied_formatted, which the Details object is not used
                                // for.
                                if (requestCode == 75) {
                                    invoiceList.amount_applied_formatted = (getOrNull(index) as InvoiceList?)?.amount_applied_formatted
                                }
                                set(index, invoiceList)
                            }
                        }
                    }
                    refreshList()
                }
            }
            50 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        indexOfFirst { (it as SalesOrderList).salesorder_id == details.salesorder_id }.takeIf { it != -1 }?.let {
                            set(it, SalesOrderList(details, true))
                        }
                    }
                    refreshList()
                }
            }
            76 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        indexOfFirst { (it as RetainerInvoiceList).rendaro_id == details.rendaro_id}.takeIf { it != -1 }?.let {
                            set(it, RetainerInvoiceList(details, true))
                        }
                    }
                    refreshList()
                }
            }
            78 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        // This branch looks up the DebitNote row by comparing its debit_note_id
                        // with the invoice_id of the Details.
                        indexOfFirst { (it as DebitNote).debit_note_id == details.invoice_id }.takeIf { it != -1 }?.let {
                            set(it, DebitNote(details))
                        }
                    }
                    refreshList()
                }
            }
            // These codes carry no row replacement; the existing items are simply redrawn.
            91, 92 -> {
                refreshList()
            }
            101 -> {
                val details = data as? Details
                if (details != null) {
                    items?.apply {
                        indexOfFirst { (it as LateFeeInvoiceList).lateFeeId == details.invoice_id }.takeIf { it != -1 }?.let {
                            set(it, LateFeeInvoiceList(details))
                        }
                    }
                    refreshList()
                }
            }
            else -> refreshDetails()
        }
    }

    /**
     * Rebuilds the whole adapter instead of notifying changes, so every call re-binds all rows;
     * the defaults redraw the current items with rows that can be tapped.
     */
    private fun updateList(
        items: ArrayList<Any>? = this.items,
        selectionMode: Boolean = true,
        isListClickable: Boolean = true
    ) {
        // An empty list and a null list are handled the same way.
        if ((items?.size ?: 0) == 0) {
            // Lists that can be tapped show an empty-state image and message chosen by
            // subModuleType; lists that cannot be tapped simply hide both the list and the empty
            // state.
            if (isListClickable) {
                binding?.recyclerView?.visibility = View.GONE
                binding?.headerBinding?.rootLayout?.visibility = View.VISIBLE
                binding?.headerBinding?.emptyImage?.setImageResource(getEmptyImage(subModuleType))
                binding?.headerBinding?.emptyText?.text = getEmptyText(subModuleType)
            } else {
                binding?.recyclerView?.visibility = View.GONE
                binding?.headerBinding?.rootLayout?.visibility = View.GONE
            }
        } else {
            // Only in selection mode does the adapter get this fragment as its click listener, so
            // rows built with selectionMode = false never reach onListItemClicked.
            if (selectionMode) {
                // The unchecked cast passes the map through as it is, null included.
                val detailsRecyclerViewAdapter = DetailsRecyclerViewAdapter(items, subModuleType, mActivity, additionalValues as HashMap<String, Any>?)
                detailsRecyclerViewAdapter.setListItemClickListener(this)
                binding?.recyclerView?.adapter = detailsRecyclerViewAdapter
            } else {
                binding?.recyclerView?.adapter = DetailsRecyclerViewAdapter(items, subModuleType, mActivity, additionalValues as HashMap<String, Any>?)
            }
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.headerBinding?.rootLayout?.visibility = View.GONE
        }
    }

    /**
     * Maps a list type to its empty-state drawable; receives share one image, subscription
     * invoices share the invoice image, and any unknown type gets the common image.
     */
    private fun getEmptyImage(type: String): Int {
        return when (type) {
            "sales_return_receives", "purchase_receives" -> R.drawable.ic_zb_empty_state_receives
            "sales_returns" -> R.drawable.ic_zb_empty_state_sales_return
            "vendor_payments" -> R.drawable.ic_zb_empty_state_payment_made
            "subscription_invoices", "invoices" -> R.drawable.ic_zb_empty_state_invoices
            "credit_notes" -> R.drawable.ic_credit_note_empty_state
            "picklist" -> R.drawable.ic_zb_empty_state_picklist
            "bills" -> R.drawable.ic_zb_empty_state_bills
            "packages" -> R.drawable.ic_zb_empty_state_packages
            "payments" -> R.drawable.ic_zb_empty_state_payment_received
            "salesorder" -> R.drawable.ic_zb_empty_state_salesorder
            "purchase_order" -> R.drawable.ic_zb_empty_state_purchase_order
            else -> R.drawable.ic_common_empty_state
        }
    }

    /**
     * Maps a list type to its empty-state message, falling back to the generic list-empty text for
     * types not listed.
     */
    private fun getEmptyText(type: String): String {
        return when (type) {
            "sales_return_receives" -> getString(R.string.zb_sales_receives_empty_message)
            "item_boxes" -> getString(R.string.zb_item_boxes_empty_message)
            "item_batch_details" -> getString(R.string.zb_item_batches_empty_message)
            "purchase_receives" -> getString(R.string.zb_receives_empty_message)
            "subscription_plans" -> getString(R.string.zb_no_plans)
            "vendor_payments" -> getString(R.string.zb_no_payments_made_so_far)
            "subscription_coupons" -> getString(R.string.zb_no_coupons)
            "item_bundles" -> getString(R.string.zb_item_assembly_empty_message)
            "subscription_invoices", "invoices" -> getString(R.string.zb_no_invoices)
            "credit_notes" -> getString(R.string.zb_credit_note_empty_message)
            "subscription_addons" -> getString(R.string.zb_no_addons)
            "item_serial_numbers" -> getString(R.string.zb_serial_number_empty_message)
            "bills" -> getString(R.string.zb_bill_empty_message)
            "packages" -> getString(R.string.zb_no_packages_found)
            "payments" -> getString(R.string.zb_no_payments_received_so_far)
            "purchase_order" -> getString(R.string.zohoinvoice_android_po_empty)
            else -> getString(R.string.list_empty_message)
        }
    }

    /**
     * Called by the presenter with each fetched page; the page replaces the previous items instead
     * of being appended.
     */
    override fun onItemsLoaded(itemsList: ArrayList<Any>?) {
        items = itemsList
        when(subModuleType) {
            "item_boxes", "item_serial_numbers" -> {
                updateList(itemsList, selectionMode = false)
            }
            else -> {
                updateList(itemsList)
            }
        }
        // A result from an opened details page may have been saved before this page arrived, so it
        // is applied now that there are rows to update.
        if (items != null) {
            getPersistedDetails()
        }
        // The paging footer is updated only when the page has rows, so it keeps its earlier state
        // after an empty page.
        if ((itemsList?.size ?: 0) > 0) {
            mDetailsSubModulePresenter.pageContext?.apply {
                val currentPage = page
                // The footer is hidden only on a single-page result; for example page 1 with
                // has_more_page true, or page 3 with has_more_page false, keeps it visible.
                if ((!has_more_page) && (page <= 1)) {
                    binding?.layoutFooter?.visibility = View.GONE
                } else {
                    binding?.layoutFooter?.visibility = View.VISIBLE
                }
                // With a per-page size of 3 the next label reads "show more"; otherwise it names
                // the next page, for example "2" when on page 1.
                if (has_more_page) {
                    binding?.labelTitle?.visibility = View.VISIBLE
                    if (mDetailsSubModulePresenter.perPage == 3) {
                        binding?.labelTitle?.text = getString(R.string.show_more)
                    } else {
                        binding?.labelTitle?.text = getString(R.string.page_number, (currentPage + 1).toString())
                    }
                } else {
                    binding?.labelTitle?.visibility = View.GONE
                }
                // The previous label names the page before this one, so on page 3 it shows "2"; on
                // page 1 it is hidden.
                if (page > 1) {
                    binding?.labelCount?.visibility = View.VISIBLE
                    binding?.labelCount?.text = getString(R.string.page_number, (currentPage - 1).toString())
                } else {
                    binding?.labelCount?.visibility = View.GONE
                }
                // Listeners are re-set on every load; they are the same instances each time, so
                // nothing accumulates.
                binding?.labelTitle?.setOnClickListener(nextClickListener)
                binding?.labelCount?.setOnClickListener(previousClickListener)
            }
        }
    }

    /**
     * Redraws the current items with the row rules that fit subModuleType, without fetching again.
     */
    private fun refreshList() {
        when (subModuleType) {
            "bundle_services_item", "stock_count_error_item_list" -> {
                updateList(selectionMode = false)
            }
            "items" -> {
                updateList(isListClickable = false)
            }
            "shipment_package_list" -> {
                // The adapter for shipment packages is told where the list came from through
                // additionalValues, which replaces any values from the arguments.
                additionalValues = hashMapOf<String, Any?>("source" to mDetailsSubModulePresenter.extraFilter)
                // Rows can be tapped unless the source filter equals "packages".
                updateList(selectionMode = mDetailsSubModulePresenter.extraFilter != "packages")
            }
            else -> {
                updateList()
            }
        }
    }

    override fun handleNetworkError(
        errorCode: Int?,
        errorMessage: String?
    ) {
        mActivity.handleNetworkError(errorCode!!, errorMessage)
    }

    /**
     * Child pages report changes through the "is_changes_made" extra; results without it leave the
     * list untouched.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data?.getBooleanExtra("is_changes_made", false) == true) {
            val sharedPrefs = mActivity.getSharedPreferences("local_data_store_prefs", Context.MODE_PRIVATE)
            // If the child saved its updated record, that record is swapped into the list; without
            // it, the whole parent screen is refreshed instead.
            if (sharedPrefs.contains("updatedDetails")) {
                // The request code is kept on the presenter so the update can still be applied
                // later in onItemsLoaded if no rows have loaded yet.
                mDetailsSubModulePresenter.persistedRequestCode = requestCode
                if (items != null) {
                    getPersistedDetails()
                }
            } else {
                refreshDetails()
            }
        }
    }

    /**
     * Does nothing unless a request code is pending, so repeated calls from onItemsLoaded do not
     * re-read the stored record.
     */
    private fun getPersistedDetails() {
        if (mDetailsSubModulePresenter.persistedRequestCode > 0) {
            // Captured into a local because the presenter field is reset to -1 before the
            // background block reads it.
            val requestCode = mDetailsSubModulePresenter.persistedRequestCode
            val type = SerializableTypeToken().type
            val sharedPrefs = mActivity.getSharedPreferences("local_data_store_prefs", Context.MODE_PRIVATE)
            val key = "updatedDetails"
            // The read and JSON parse run inside AsyncRunner, and each UI step switches to
            // Dispatchers.Main; both the progress indicator and the list are touched only there.
            AsyncRunner.execute {
                withContext(Dispatchers.Main) { showHideProgressDialog(true) }
                val result: UiState<Any?> = try {
                    val jsonString = sharedPrefs.getString(key, null)
                    // A stored string that fails isValid is treated as an error, which leads to a
                    // full refresh rather than a row update.
                    if (jsonString.isValid()) {
                        UiState.Success(BaseAppDelegate.gson.fromJson<Any>(jsonString, type))
                    } else {
                        UiState.Error
                    }
                } catch (e: Exception) {
                    if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                        AppticsNonFatals.record(e, null)
                    }
                    UiState.Error
                }
                // On success the parsed record is passed to applyUpdate with the captured request
                // code; on error the parent screen is refreshed, so a bad or missing record is
                // never silently ignored.
                withContext(Dispatchers.Main) {
                    when (result) {
                        is UiState.Loading -> showHideProgressDialog(true)
                        is UiState.Success<*> -> {
                            (result.data)?.let { newDetails -> applyUpdate(requestCode, newDetails) }
                            // The progress indicator is hidden here only; on the error path it is
                            // left to the refresh dispatched to the view model.
                            showHideProgressDialog(false)
                        }
                        is UiState.Error -> refreshDetails()
                    }
                }
                // The persisted details are read only once
                LocalDataStoreHelper.removeSpecificKey(sharedPrefs, key)
            }
            // Cleared at once, so a page that loads while the read is still running does not start
            // a second read.
            mDetailsSubModulePresenter.persistedRequestCode = -1
        }
    }

    /**
     * Asks the shared view model to reload the owning details screen; this fragment does not fetch
     * the list itself here.
     */
    private fun refreshDetails() {
        itemDetailsViewModel.dispatch("refresh_details", "")
    }

    /**
     * Builds TabbedListBinding by hand from the inflated layout, looking up each child by id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.details_list_view, container, false)
        // Any expected child that is absent makes view creation fail at once with the resource
        // name of the missing id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val emptyTextLayoutId = ViewBindings.findChildViewById<View>(view, R.id.empty_text_layout) ?: missingView(R.id.empty_text_layout)
        val emptyTextLayout: ListHeaderBinding = ListHeaderBinding.bind(emptyTextLayoutId)

        val filterSpinnerId = ViewBindings.findChildViewById<Spinner>(view, R.id.filter_spinner) ?: missingView(R.id.filter_spinner)
        val filterSpinnerLayoutId = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filter_spinner_layout) ?: missingView(R.id.filter_spinner_layout)
        val listId = ViewBindings.findChildViewById<LinearLayout>(view, R.id.list) ?: missingView(R.id.list)
        val recyclerViewId = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list_recycler_view) ?: missingView(R.id.list_recycler_view)
        val nextId = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.next) ?: missingView(R.id.next)
        val paginationLayoutId = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pagination_layout) ?: missingView(R.id.pagination_layout)
        val previousId = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.previous) ?: missingView(R.id.previous)
        val toolbarBindingId = ViewBindings.findChildViewById<View>(view, R.id.progress_bar) ?: missingView(R.id.progress_bar)
        val toolbarBinding: ProgressLayoutBinding = ProgressLayoutBinding.bind(toolbarBindingId)
        // root_layout is only checked for presence and is not stored in the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.root_layout) ?: missingView(R.id.root_layout)

        val scrollRoot = view as NestedScrollView
        val spinnerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.spinner_layout) ?: missingView(R.id.spinner_layout)
        val spinnerTitleRes = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.spinner_title) ?: missingView(R.id.spinner_title)
        val tabRes = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab) ?: missingView(R.id.tab)
        val tabLayoutRes = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tab_layout) ?: missingView(R.id.tab_layout)
        // The NestedScrollView root becomes scrollRoot, which onViewCreated pads for system
        // insets.
        binding = TabbedListBinding(scrollRoot, emptyTextLayout, filterSpinnerId, filterSpinnerLayoutId, listId, recyclerViewId, nextId, paginationLayoutId, previousId, toolbarBinding, spinnerLayout, spinnerTitleRes,tabRes,tabLayoutRes)
        return scrollRoot
    }

    /**
     * The presenter is detached before the view goes away so that late network callbacks do not
     * reach a destroyed view.
     */
    override fun onDestroyView() {
        mDetailsSubModulePresenter.detachView()
        super.onDestroyView()
        // Cleared after super so that later callbacks, which all use binding?., become no-ops.
        binding = null
    }

    /**
     * Opens the details page for the tapped row; a String row is taken as the entity id, and each
     * list type picks the reference code and module name passed to ModuleNavigator.
     */
    override fun onListItemClicked(obj: Any?) {
        val extras = Bundle()
        var referenceId = 0
        // Assigned in every branch, including the fallback empty value, so the compiler can prove
        // it is set before use.
        val referenceType : String
        (obj as? String)?.let { entityId -> extras.putString("entity_id", entityId) }
        // The reference code chosen here comes back as the request code in onActivityResult, which
        // applyUpdate uses to pick how to patch the list.
        when (subModuleType) {
            "vendor_payments" -> {
                referenceId = 77
                referenceType = "payments_made"
            }
            "purchase_order" -> {
                referenceId = 48
                referenceType = "purchase_order"
            }
            "purchase_receives" -> {
                referenceId = 93
                referenceType = "purchase_receives"
            }
            "salesorder" -> {
                referenceId = 50
                referenceType = "salesorder"
            }
            "sales_returns" -> {
                referenceId = 92
                referenceType = "sales_return"
            }
            "picklist" -> {
                referenceId = 91
                referenceType = "picklist"
            }
            "bills" -> {
                referenceId = 51
                referenceType = "bills"
            }
            "retainer_invoices" -> {
                referenceId = 76
                referenceType = "retainer_invoices"
            }
            "payments" -> {
                referenceId = 77
                referenceType = "payments_received"
            }
            "credit_notes" -> {
                referenceId = 56
                referenceType = "credit_notes"
            }
            "invoices" -> {
                referenceId = 49
                referenceType = "invoices"
            }
            "credited_bills" -> {
                referenceId = 81
                referenceType = "bills"
            }
            "credited_invoices" -> {
                referenceId = 80
                referenceType = "invoices"
            }
            "applied_invoices" -> {
                referenceId = 75
                referenceType = "invoices"
            }
            "payment_associated_invoices" -> {
                AnalyticsTracker.trackEvent("to_invoice_details", "Payment_Received")
                referenceId = 73
                referenceType = "invoices"
            }
            "payment_associated_bills" -> {
                AnalyticsTracker.trackEvent("to_bill_details", "Payment_Made")
                referenceId = 74
                referenceType = "bills"
            }
            "sales_return_receives" -> {
                referenceId = 93
                referenceType = "sales_return_receive"
            }
            "credits_applied" -> {
                referenceId = 56
                referenceType = "credit_notes"
            }
            "vendor_credits_applied" -> {
                referenceId = 57
                referenceType = "vendor_credits"
            }
            "item_bundles" -> {
                referenceId = 87
                referenceType = "assembly"
            }
            "adjustment_line_items", "transfer_order_line_items" -> {
                referenceId = 82
                // Line-item rows are objects, not ids, so the entity id comes from item_id and the
                // target is composite_items when is_combo_product is true.
                val lineItem = (obj as? LineItem)
                extras.putString("entity_id", lineItem?.item_id)
                referenceType = if (lineItem?.is_combo_product == true) {
                    "composite_items"
                } else {
                    "items"
                }
            }
            "items" -> {
                referenceId = 82
                referenceType = "items"
            }
            "subscription_addons" -> {
                // Subscription rows also pass the whole row object as detailsObj when it is
                // Serializable, plus the product_id from this fragment's arguments when there is
                // one.
                if (obj is Serializable) {
                    extras.putSerializable("detailsObj", obj)
                }
                arguments?.getString("product_id")?.let { extras.putString("product_id", it) }
                referenceId = 96
                referenceType = "addons"
            }
            "subscription_coupons" -> {
                if (obj is Serializable) {
                    extras.putSerializable("detailsObj", obj)
                }
                arguments?.getString("product_id")?.let { extras.putString("product_id", it) }
                referenceId = 97
                referenceType = "coupons"
            }
            "subscription_plans" -> {
                if (obj is Serializable) {
                    extras.putSerializable("detailsObj", obj)
                }
                arguments?.getString("product_id")?.let { extras.putString("product_id", it) }
                referenceId = 95
                referenceType = "plans"
            }
            "subscription_invoices" -> {
                referenceId = 49
                referenceType = "invoices"
            }
            "packages" -> {
                referenceId = 89
                referenceType = "packages"
            }
            "debit_notes" -> {
                referenceId = 78
                referenceType = "invoices"
            }
            "late_fee" -> {
                referenceId = 101
                referenceType = "invoices"
            }
            "shipment_package_list" -> {
                referenceId = 99
                referenceType = "packages"
                extras.putString("source", "shipment")
            }
            else -> referenceType = ""
        }
        // Navigation happens only when some extra was added and referenceType passes isValid; for
        // example, a bills row that is not a String adds nothing, so a tap on it does nothing.
        if (extras.isEmpty.not() && referenceType.isValid()) {
            ModuleNavigator.openDetailsModuleWithDefaults(this, referenceType, extras, referenceId)
        }
    }

    /**
     * Handles action buttons inside rows; the actionId picks the action and item carries the row
     * object or its id.
     */
    override fun onViewClick(actionId: Int, item: Any?) {
        // A null item ends the call before any action is chosen.
        item ?: return
        when (actionId) {
            // Shows the tapped line item's name, SKU label and tag options in a bottom sheet,
            // hiding the name when it is blank and the SKU line when its label is empty.
            10 -> {
                (item as? LineItem)?.let { lineItem ->
                    val tagsView = LayoutInflater.from(mActivity).inflate(R.layout.associated_tags_layout, null, false)
                    fun missingView(id: Int): Nothing =
                        throw NullPointerException("Missing required view with ID: " + tagsView.resources.getResourceName(id))

                    ViewBindings.findChildViewById<LinearLayout>(tagsView, R.id.item_details_layout) ?: missingView(R.id.item_details_layout)
                    val itemName = ViewBindings.findChildViewById<RobotoMediumTextView>(tagsView, R.id.item_name) ?: missingView(R.id.item_name)
                    val skuView = ViewBindings.findChildViewById<RobotoRegularTextView>(tagsView, R.id.sku) ?: missingView(R.id.sku)
                    val tags = ViewBindings.findChildViewById<LinearLayout>(tagsView, R.id.tags) ?: missingView(R.id.tags)
                    val rootLayout = tagsView as LinearLayout
                    val titleLayout = ViewBindings.findChildViewById<View>(tagsView, R.id.title_layout) ?: missingView(R.id.title_layout)
                    val headerBinding = BottomSheetHeaderBinding.bind(titleLayout)

                    lineItem.name?.takeIf { it.isNotBlank() }?.let {
                        itemName.visibility = View.VISIBLE
                        itemName.text = lineItem.name
                    } ?: run { itemName.visibility = View.GONE }

                    val sku = buildSkuLabel(mActivity, lineItem.sku)
                    if (sku.length == 0) {
                        skuView.visibility = View.GONE
                    } else {
                        skuView.visibility = View.VISIBLE
                        skuView.text = sku
                    }

                    // The tag container is emptied before adding one row per tag, so each tag
                    // appears once.
                    tags.removeAllViews()
                    lineItem.tags?.forEach {
                        val associatedTagLineItemBinding =
                            DialogAssociatedTagLineItemBinding.inflate(
                                LayoutInflater.from(mActivity),
                                tags,
                                false
                            )
                        associatedTagLineItemBinding.tagName.text = it.tagName + ":   "
                        associatedTagLineItemBinding.associatedOption.text = it.tagOptionName
                        tags.addView(associatedTagLineItemBinding.root)
                    }
                    // BottomSheetShowListener is set before show() so it is in place when the
                    // sheet first appears.
                    val bottomSheetDialog = BottomSheetDialog(mActivity, getBottomSheetThemeRes(mActivity))
                    bottomSheetDialog.setOnShowListener(BottomSheetShowListener(bottomSheetDialog, mActivity))

                    headerBinding.titleText.text = mActivity.getString(R.string.associated_tags)
                    headerBinding.closeButton.setOnClickListener { bottomSheetDialog.dismiss() }
                    bottomSheetDialog.setContentView(rootLayout)
                    bottomSheetDialog.show()
                }
            }

            // Opens inventory tracking details for a line item; the quantity shown depends on the
            // action, for example 14 passes the plain quantity and 16 the formatted transfer
            // quantity.
            13, 14, 15, 16 -> {
                val tracking = item as? LineItem
                val quantity = when (actionId) {
                    13 -> tracking?.quantity_adjusted_formatted?.toString()
                    14 -> tracking?.quantity?.toString()
                    15 -> tracking?.total_quantity_consumed?.toString()
                    16 -> tracking?.quantity_transfer_formatted
                    else -> null
                }

                // If a tracking fragment with this tag is already visible, the tap is ignored so a
                // second copy is not opened.
                val fragment = childFragmentManager.findFragmentByTag("tracking_details_fragment")
                if (fragment?.isVisible == true) return
                val extras = Bundle().apply {
                    this@apply.putSerializable(BundleKeys.ITEM, tracking)
                    this@apply.putString("total_quantity", quantity)
                    this@apply.putString("location_name", tracking?.warehouseLocationName)
                    // The module name is derived from the list type; any type other than the two
                    // listed gets an empty value.
                    this@apply.putString(
                        "module",
                        when (subModuleType) {
                            "bundle_goods_item" -> "assembly"
                            "transfer_order_line_items" -> "transfer_orders"
                            else -> ""
                        }
                    )
                }
                // The screen is built by ModuleNavigationHelper from the extras under the
                // "inventory_tracking_details" key.
                ModuleNavigationHelper.createModuleFragment(extras, "inventory_tracking_details")
            }

            // Opens the batch information screen for the tapped BatchDetails, skipped when a batch
            // fragment with this tag is already visible.
            19 -> {
                val batchDetails = item as? BatchDetails
                val fragment = childFragmentManager.findFragmentByTag("batch_information_fragment")
                if (fragment?.isVisible == true) return
                val extras = Bundle().apply {
                    this@apply.putSerializable("batch_details", batchDetails)
                }
                ModuleNavigationHelper.createModuleFragment(extras, "batches")
            }

            // Action 5 converts the receive to a bill and 6 deletes it; both are dispatched to the
            // view model with the receive id.
            5, 6 -> {
                val receiveId = (item as? ReceiveBaseList)?.receive_id
                val eventType = when (actionId) {
                    5 -> "convert_receive_to_bill"
                    6 -> "delete_receive"
                    else -> null
                }

                // A missing or blank receive id sends no event.
                receiveId?.takeIf { it.isNotBlank() }?.let {
                    eventType?.let { eventTypeStr -> itemDetailsViewModel.dispatch(eventTypeStr, it) }
                }
            }
            // Action 8 edits and 9 deletes a refund, dispatched with the refund id; a blank id is
            // ignored.
            8, 9 -> {
                val refundDetails = item as? RefundDetails
                val refundId = refundDetails?.refund_id
                val eventType = when (actionId) {
                    8 -> "edit_refund"
                    9 -> "delete_refund"
                    else -> null
                }

                refundId?.takeIf { it.isNotBlank() }?.let {
                    eventType?.let { eventTypeStr -> itemDetailsViewModel.dispatch(eventTypeStr, it) }
                }
            }
            // The remaining actions receive the row's id as a String and dispatch a named event
            // for the owning screen to carry out; a non-String or blank item sends nothing.
            73 -> {
                (item as? String)?.takeIf { it.isNotBlank() }?.let {
                    itemDetailsViewModel.dispatch("mark_as_bundled", it)
                }
            }
            62 -> {
                (item as? String)?.takeIf { it.isNotBlank() }?.let {
                    itemDetailsViewModel.dispatch("delete_bundle", it)
                }
            }

            70 -> {
                (item as? String)?.takeIf { it.isNotBlank() }?.let {
                    itemDetailsViewModel.dispatch(
                        "delete_applied_vendor_credit_amount", it
                    )
                }
            }
            72 -> {
                (item as? String)?.takeIf { it.isNotBlank() }?.let {
                    itemDetailsViewModel.dispatch(
                        "delete_applied_credit_amount",  it)
                }
            }
            71 -> {
                (item as? String)?.takeIf { it.isNotBlank() }?.let {
                    itemDetailsViewModel.dispatch(
                        "delete_applied_invoice_amount",
                        it
                    )
                }
            }
            69 -> {
                (item as? String)?.takeIf { it.isNotBlank() }?.let {
                    itemDetailsViewModel.dispatch(
                        "delete_applied_bill_amount",
                        it
                    )
                }
            }
        }
    }

    /**
     * Reads the arguments, sets up and attaches the presenter, then wires the view-model lists and
     * events; the presenter must exist before any listener or load callback uses it.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Only a fragment that is the root of a view pager pads its bottom for the navigation bar
        // and display cutout.
        val isViewPagerRoot = arguments?.getBoolean("is_view_pager_root", false) == true
        if (isViewPagerRoot) {
            binding?.scrollRoot?.let {
                it.applyInsetsPadding(paddingBottomMask = WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
            }
        }

        val typeArguments = arguments
        // Uses the typed getSerializable on API 33 and above and the deprecated form below it; a
        // missing "type" argument, or no arguments at all, fails the non-null cast and throws.
        subModuleType = (if (typeArguments == null) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            typeArguments.getSerializable("type", String::class.java)
        } else {
            @Suppress("DEPRECATION")
            typeArguments.getSerializable("type") as? String
        }) as String

        // Both values are optional; a missing or wrongly typed argument leaves them null.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        filterList = arguments?.getSerializable("filterList") as? ArrayList<Any>
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        additionalValues = arguments?.getSerializable("additional_values") as? HashMap<String, Any?>

        val presenterArguments = arguments
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        // A new presenter is made on each view creation, so paging and pending state do not
        // survive a view being rebuilt.
        mDetailsSubModulePresenter = DetailsListPresenter()
        // Defaults are set first, then overwritten by any matching argument below.
        mDetailsSubModulePresenter.perPage = 50
        mDetailsSubModulePresenter.searchText = ""
        mDetailsSubModulePresenter.pageNumber = 1
        // -1 marks that no changed record is waiting to be applied.
        mDetailsSubModulePresenter.persistedRequestCode = -1
        mDetailsSubModulePresenter.mAPIRequestController = apiRequestController
        // The presenter is its own network callback, so API responses reach it and it reports back
        // through this fragment's SubModuleView methods.
        mDetailsSubModulePresenter.mAPIRequestController.setNetworkCallback(mDetailsSubModulePresenter)
        // The 549 fallback applies only when the fragment has no arguments.
        mDetailsSubModulePresenter.requestType = presenterArguments?.getInt("entity") ?: 549
        presenterArguments?.getString("entity_id")
        // When arguments exist, the per-page size is always taken from "per_page", replacing the
        // 50 set above.
        presenterArguments?.let { mDetailsSubModulePresenter.perPage = it.getInt("per_page") }
        presenterArguments?.getString(BundleKeys.SEARCH_TEXT)?.let { searchText -> mDetailsSubModulePresenter.searchText = searchText }
        presenterArguments?.getString("additional_param")?.let { queryString -> mDetailsSubModulePresenter.queryString = queryString }
        presenterArguments?.getString("source")?.let {
            mDetailsSubModulePresenter.extraFilter = it
        }

        // Attached before any list is pushed in, so the presenter has a view for its callbacks.
        mDetailsSubModulePresenter.attachView(this)
        // A list handed on through the view model under this type (a transaction's line items) is shown as it is;
        // a page that keeps the list in its own view model (a payment's invoices, its refunds) hands it through that.
        @Suppress("UNCHECKED_CAST")
        ((itemDetailsViewModel.items[subModuleType] ?: parentFragment?.let { ViewModelProvider(it)[ItemDetailsViewModel::class.java] }?.items?.get(subModuleType)) as? ArrayList<Any>)?.let { items = it; refreshList() }

        // A details screen hands the tab its list through the view model, by type
        // (ProductDetailsFragment.createListBundle); each new list of this type is shown.
        itemDetailsViewModel.eventLiveData.observe(viewLifecycleOwner) {
            // Events for other list types are ignored; a list stored under this type replaces the
            // current items and is redrawn.
            if (itemDetailsViewModel.items.containsKey(subModuleType)) {
                @Suppress("UNCHECKED_CAST")
                items = itemDetailsViewModel.items[subModuleType] as ArrayList<Any>?
                refreshList()
            }
        }

        // Mirrors the view model's loading state in this fragment's progress bar; any other state
        // is left alone.
        itemDetailsViewModel.dataLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Loading -> showHideProgressDialog(true)
                is UiState.Success<*> -> {
                    showHideProgressDialog(false)
                }
                is UiState.Error -> showHideProgressDialog(false)
                else -> {}
            }
        }
    }

    /**
     * The progress bar and the bottom layout are shown in turn, never both at once.
     */
    override fun showHideProgressDialog(showProgress: Boolean) {
        if (showProgress) {
            binding?.toolbarBinding?.root?.visibility = View.VISIBLE
            binding?.layoutBottom?.visibility = View.GONE
        } else {
            binding?.toolbarBinding?.root?.visibility = View.GONE
            binding?.layoutBottom?.visibility = View.VISIBLE
        }
    }
}
