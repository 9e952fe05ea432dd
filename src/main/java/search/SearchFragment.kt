/*
 * Runs the search screen for one entity. The user types a query, scans a barcode, or builds an
 * advanced query in a bottom sheet, and the screen lists recent searches or cloud results in a
 * RecyclerView. The fragment owns a SearchPresenter created in onViewCreated. It writes the search
 * text and criteria into the presenter and asks it for data, then receives cursors and empty or
 * error states through its SearchViewCallback overrides. Paging comes from the scroll listener
 * while the presenter's hasMore is true. A tapped row is routed by entity to a pane, editor or
 * details screen. The binding exists only between onCreateView and onDestroyView, so all view
 * access is null-safe.
 */
package search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.SearchHistoryList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.common.list.ActivityDialogHandler
import com.zoho.invoice.modules.common.list.ActivityResultCallbackHandler
import com.zoho.invoice.modules.common.list.ActivityResultHandler
import com.zoho.invoice.modules.common.list.EntityMoreActionFragment
import com.zoho.invoice.modules.common.list.FilterSheetAndEWayBillClickListener
import com.zoho.invoice.modules.common.list.CreateFabAndCopyLinkClickListener
import com.zoho.invoice.modules.common.list.ListCursorAdapter
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.common.list.ToolbarClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.CreationClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.DeferredViewAction
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.modules.settings.organizationProfile.ClickDispatcher
import com.zoho.invoice.modules.settings.organizationProfile.PortalClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.FragmentActionCallback
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import dialog.BundleKeys
import database.DatabaseAccessor
import search.FragmentSearchBinding
import entity.EntityUtils
import insets.WindowInsetsHelper
import kotlin.jvm.internal.Ref
import app.navigation.ModuleNavigator
import paymentlinks.PaymentLinkDetailsFragment
import records.RecordDetails

class SearchFragment : BaseFragment(), SearchViewCallback, ListCursorAdapter.OnListItemClickListener,
    ListCursorAdapter.OnMoreActionClickListener {

    /**
     * Behavior of the advanced-search sheet, assigned in onViewCreated; hideAdvanceSearch,
     * showAdvanceSearch and the sheet callback must not run before that, because reading an
     * unassigned lateinit throws.
     */
    lateinit var mAdvanceSearchBottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Set in onCreateView and nulled in onDestroyView, so every view update after the view is gone
     * becomes a no-op.
     */
    var binding: FragmentSearchBinding? = null
    /**
     * Adapter for the rows now shown; set to null when a new search starts, and rebuilt for each
     * cursor the presenter delivers.
     */
    var adapter: ListCursorAdapter? = null
    /**
     * Built in onViewCreated and read by the scroll listener, the callbacks and the click
     * handlers, so all of them depend on view creation having run.
     */
    lateinit var mSearchPresenter: SearchPresenter
    /**
     * Created lazily by initBarcodeScanner, including on restore when the saved state says the
     * handler had been initialized.
     */
    var barcodeScanHandler: BarcodeScanHandler? = null
    /**
     * Sent back to the calling activity as the "is_changes_made" extra by finishWithResult.
     */
    var changesMade = false

    /**
     * Built only for creatable entities in onViewCreated; while it is null, advanced search and
     * barcode results aimed at a sheet field do nothing.
     */
    var listManager: ActivityDialogHandler? = null

    /**
     * Position recorded during paging; showCursorResults scrolls back to it after swapping in the
     * adapter for the next page, so the list does not jump to the top.
     */
    var firstVisibleItem: Int = 0
    /**
     * In the scroll listener this works as an in-flight guard. It is set true when a next-page
     * request is sent and reset in showCursorResults while more pages remain, so further scroll
     * events send no duplicate request.
     */
    var fromBarcode = false

    val emptyListBinding get() = binding?.emptyListLayout

    /**
     * Tapping the dimmed overlay closes the sheet; the listener is attached only while the sheet
     * is half or fully expanded.
     */
    val advanceSearchClickListener = View.OnClickListener { hideAdvanceSearch() }

    /**
     * Activity-result launchers are registered in property initializers because AndroidX requires
     * registration before the fragment is created.
     */
    val barcodeResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BarcodeResultCallback(this))

    val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Thumbnails are loaded only once scrolling stops, not on every scrolled frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EntityUtils.loadThumbnails(mSearchPresenter.entity, binding?.searchList)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Next-page check: with 10 children visible, first visible position 40 and 50
                // items in total, 10 + 40 >= 50, so the next page is requested. This happens only
                // on downward scrolls (dy > 0) and only when no request is already pending.
                if (mSearchPresenter.hasMore) {
                    val visibleItemCount = binding?.searchList?.layoutManager?.childCount ?: 0
                    val totalItemCount = binding?.searchList?.layoutManager?.itemCount ?: 0
                    firstVisibleItem =
                        (binding?.searchList?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (dy > 0 && !fromBarcode) {
                        if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                            // When offline, a snackbar is shown and the guard stays false, so a
                            // later scroll can try again.
                            if (CompanyUtil.isConnected(mActivity).not()) {
                                showNetworkErrorSnackbar()
                                return
                            }
                            fromBarcode = true
                            // Passes true here, while a fresh search passes false.
                            mSearchPresenter.getDataFromCloud(true)
                        }
                    }
                }
            }
        }

    val detailsResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this)
    )

    val absences = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallbackHandler(this)
    )

    /**
     * Leaves criteria mode and turns paging off so the scroll listener stops requesting pages,
     * then returns to the recent-search list with the keyboard open.
     */
    fun exitAdvanceSearch() {
        mSearchPresenter.hasMore = false
        setSearchCriteriaVisible(false)
        clearSearchAndShowKeyboard()
    }

    /**
     * Empties both the field and the presenter's searchParam, then requests recent searches; the
     * adapter is dropped so the old results are not reused.
     */
    fun clearSearchAndShowKeyboard() {
        binding?.searchText?.text?.clear()
        adapter = null
        mSearchPresenter.searchParam = ""
        mSearchPresenter.getRecentSearchFromCloud()
        mActivity.showKeyboard(binding?.searchText)
    }

    /**
     * Shows a cursor of search results. While more pages exist, the plain adapter is used with its
     * load-more state and the earlier scroll position is restored. Once the last page is in, a
     * ConcatAdapter appends an ActionAdapter after the rows, but only for creatable entities.
     */
    override fun showCursorResults(cursor: Cursor) {
        binding?.listRoot?.visibility = View.VISIBLE
        emptyListBinding?.root?.visibility = View.GONE
        binding?.searchRecentSearchTitle?.visibility = View.GONE

        val itemDecoration = EntityUtils.getItemDecoration(
            0,
            mActivity,
            mSearchPresenter.entity,
            { false }
        )
        // A returned decoration replaces the existing ones: all existing decorations are removed
        // from the last index down, so the remaining indices stay valid while removing, and the
        // returned one, if any, is added.
        binding?.searchList?.run {
            if (this.itemDecorationCount > 0) {
                for (i in this.itemDecorationCount - 1 downTo 0) {
                    this.removeItemDecorationAt(i)
                }
            }
        }
        if (itemDecoration != null) {
            binding?.searchList?.addItemDecoration(itemDecoration)
        }

        // A new adapter is built for every cursor, and the click and more-action listeners are
        // registered on it again.
        adapter = null
        adapter = ListCursorAdapter(mActivity.applicationContext, cursor, mSearchPresenter.entity, arrayListOf(), true).also { adapter ->
            adapter.setListItemClickListener(this)
            adapter.setMoreActionClickListener(this)
        }

        binding?.searchList?.addOnScrollListener(scrollListener)

        if (mSearchPresenter.hasMore) {
            // Results have arrived, so the paging guard is released for the next page.
            fromBarcode = false
            adapter?.setHasMorePage(mSearchPresenter)
            binding?.searchList?.adapter = adapter
            binding?.searchList?.layoutManager?.scrollToPosition(firstVisibleItem)
        } else {
            val actionAdapter = if (EntityUtils.isCreatableEntity(mSearchPresenter.entity)) {
                ActionAdapter(FragmentActionCallback(this, 2))
            } else {
                null
            }
            binding?.searchList?.adapter = ConcatAdapter(adapter, actionAdapter)
        }

        // Posted so the runnable runs after the list has laid out the new adapter.
        binding?.searchList?.post(SearchListRunnable(this))

        // Hiding the spinner also shows the clear button again when the search field has text.
        setLoadingVisible(false)
    }

    fun hideAdvanceSearch() {
        // Hiding also triggers bottomSheetCallback, which makes the overlay unclickable again.
        mAdvanceSearchBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * The handler is created once and reused, but its result listener is replaced on every call.
     */
    fun initBarcodeScanner() {
        if (barcodeScanHandler == null) {
            barcodeScanHandler = BarcodeScanHandler(this, barcodeResultLauncher, null)
        }
        barcodeScanHandler?.resultListener = (object : BarcodeScanHandler.BarcodeResultListener {
            override fun onBarcodeResult(barcode: String?, dialogEntity: String) {
                // A blank or null barcode is ignored, but the analytics event below is still sent.
                if (barcode != null && barcode.isNotBlank()) {
                    // A blank dialogEntity or "sku_scan" means the scan came from the search bar:
                    // the code becomes the query and is submitted at once. Any other value names
                    // an advanced-search field, and the code is written into that field's
                    // edit_text_value box.
                    if (dialogEntity.isBlank() || dialogEntity == "sku_scan") {
                        mSearchPresenter.isFromBarcode = true
                        // The scan has finished, so the restore logic in onViewCreated will not
                        // launch another scan.
                        mSearchPresenter.isBarcodeScanning = false
                        binding?.searchText?.setText(barcode)
                        submitSearchText()
                    } else {
                        listManager?.run {
                            getFieldIdFor(dialogEntity)?.let { uci ->
                                val itemId = getContainer(false)
                                    .findViewById<LinearLayout>(uci)
                                    .findViewById<EditText>(R.id.edit_text_value)
                                itemId.setText(barcode)
                            }
                        }
                    }
                }
                AnalyticsTracker.trackEvent("item_list_search", "barcode_scan")
            }
        })
    }

    fun showAdvanceSearch() {
        // Clears the sheet's current selection before the sheet opens at 90% of the available
        // height.
        listManager?.clearSelection()
        mAdvanceSearchBottomSheetBehavior.halfExpandedRatio = .9f
        mAdvanceSearchBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    /**
     * Builds and runs an advanced search, but only when listManager exists. With fromIntent, the
     * param and criteria text come from the fragment arguments. Otherwise they are collected from
     * the sheet's fields, and an empty or invalid form gives a blank param. A blank param changes
     * nothing and leaves the sheet open.
     */
    fun performAdvanceSearch(fromIntent: Boolean) {
        listManager?.let { manager ->
            val (searchParam, criteria) =
                if (fromIntent) {
                    val searchCriteria = arguments?.getCharSequence("search_criteria", "") ?: ""
                    val param = arguments?.getString("search_param", "") ?: ""
                    // The criteria stay a SpannableStringBuilder so their styling survives; a
                    // plain char sequence is wrapped in one.
                    param to (searchCriteria as? SpannableStringBuilder ?: SpannableStringBuilder(searchCriteria))
                } else {
                    val query = StringBuilder()
                    val criteriaBuilder = SpannableStringBuilder()
                    // A mutable box, so either appendCriteria call can mark the form invalid.
                    val isInvalid = Ref.BooleanRef()
                    // Standard fields first, then custom fields
                    manager.appendCriteria(query, criteriaBuilder, isInvalid, false)
                    manager.appendCriteria(query, criteriaBuilder, isInvalid, true)
                    // No field filled in at all: a dialog asks for a parameter, and the search is
                    // marked invalid so it is not run.
                    if (query.isBlank()) {
                        isInvalid.element = true
                        DialogUtils.showMessageDialog(manager.context, R.string.zb_enter_advance_search_parameter)
                    }
                    if (isInvalid.element) {
                        "" to criteriaBuilder
                    } else {
                        // Drops the trailing separator of the criteria text
                        query.toString() to criteriaBuilder.delete(criteriaBuilder.length - 7, criteriaBuilder.length)
                    }
                }

            if (searchParam.isNotBlank()) {
                mSearchPresenter.run {
                    // Criteria, paging and the search state are all set in the presenter before
                    // the first request goes out.
                    criteriaText = criteria
                    hasMore = true
                    updateSearchParam(searchParam)
                    updateSearchState()
                    getDataFromCloud(false)
                }
                setLoadingVisible(true)
                EntityUtils.trackSearch(mSearchPresenter.entity, "advance_search")
                // The criteria row replaces the search header, and the sheet is closed.
                setSearchCriteriaVisible(true)
                hideAdvanceSearch()
            }
        }
    }

    /**
     * Starts a typed search. The spinner comes on and hides the clear button, the field text
     * becomes the presenter's searchParam, and the adapter is dropped. The first page is then
     * requested and the keyboard hidden. Barcode results and recent-search taps also end up here.
     */
    fun submitSearchText() {
        setLoadingVisible(true)
        mSearchPresenter.searchParam = binding?.searchText?.text.toString()
        adapter = null
        mSearchPresenter.updateSearchState()
        mSearchPresenter.getDataFromCloud(false)
        mActivity.hideKeyboard(binding?.searchText)
    }

    /**
     * Ends the host activity with RESULT_OK, reporting whether anything changed.
     */
    fun finishWithResult() {
        val intent = Intent()
        intent.putExtra("is_changes_made", changesMade)
        mActivity.setResult(Activity.RESULT_OK, intent)
        mActivity.finish()
    }

    /**
     * initBarcodeScanner must run first because it creates the handler. The scanning flag lets a
     * recreated fragment know a scan is already running.
     */
    fun startBarcodeScan(dialogEntity: String) {
        initBarcodeScanner()
        barcodeScanHandler?.entityName = dialogEntity
        barcodeScanHandler?.startBarcodeScan()
        mSearchPresenter.isBarcodeScanning = true
    }

    /**
     * Toggles criteria mode: the toolbar, criteria row and divider are swapped with the search
     * header. The criteria text is loaded from the presenter or cleared.
     */
    fun setSearchCriteriaVisible(value: Boolean) {
        if (value) {
            binding?.searchToolBar?.toolbar?.visibility = View.VISIBLE
            binding?.searchCriteriaLayout?.root?.visibility = View.VISIBLE
            binding?.searchCriteriaLayout?.searchCriteriaLayout?.visibility = View.VISIBLE
            binding?.toolbarDivider?.visibility = View.VISIBLE
            binding?.searchCriteriaLayout?.searchCriteria?.text = mSearchPresenter.criteriaText
            binding?.searchHeader?.visibility = View.GONE
        } else {
            binding?.searchToolBar?.toolbar?.visibility = View.GONE
            binding?.searchCriteriaLayout?.root?.visibility = View.GONE
            binding?.searchCriteriaLayout?.searchCriteriaLayout?.visibility = View.GONE
            binding?.toolbarDivider?.visibility = View.GONE
            binding?.searchCriteriaLayout?.searchCriteria?.text = ""
            binding?.searchHeader?.visibility = View.VISIBLE
        }
    }

    /**
     * Handles a row's more-action menu. For time entries, positions 1 to 4 send presenter API
     * requests, and positions 1 and 2 also pass the entry id. For customers, the row is passed as
     * SOURCE to an EntityMoreActionFragment bottom sheet. Every other module and position is
     * ignored.
     */
    override fun moreActionClicked(module: String, data: Any, position: Int?, selectedView: View?) {
        when (module) {
            "time_entries" -> {
                val timesheet = data as Timesheet
                val timeEntryId = timesheet.timeEntryID
                when (position) {
                    1, 2 -> {
                        mSearchPresenter.mAPIRequestController.sendRequest(
                            66,
                            timeEntryId ?: ""
                        )
                    }
                    3 -> {
                        mSearchPresenter.mAPIRequestController.sendRequest(
                            436
                        )
                    }
                    4 -> {
                        mSearchPresenter.mAPIRequestController.sendRequest(
                            67
                        )
                    }
                }
            }
            "customers" -> {
                val bundle = Bundle().also {
                    it.putSerializable(BundleKeys.SOURCE, data as CustomersList)
                }
                val bottomSheetDialogFragment = EntityMoreActionFragment().apply {
                    arguments = bundle
                }
                bottomSheetDialogFragment.show(childFragmentManager, "bottomSheetTag")
            }
        }
    }

    override fun showNetworkErrorSnackbar() {
        Snackbar.make(binding?.coordinatorLayout as View, getString(R.string.common_networkError_serverconnect), Snackbar.LENGTH_SHORT).show()
    }

    /**
     * Hides the list and shows the empty layout with the entity's icon; the message depends on
     * whether a search was run. While hasMore is true the action button is hidden and unwired.
     * Otherwise it is shown and wired to a ToolbarClickListener.
     */
    override fun showEmptyState(isSearch: Boolean) {
        binding?.listRoot?.visibility = View.GONE
        emptyListBinding?.root?.visibility = View.VISIBLE
        if (mSearchPresenter.hasMore) {
            emptyListBinding?.run {
                icon.setImageResource(EntityUtils.getEmptyStateIcon(mSearchPresenter.entity))
                message.text = if (isSearch) {
                    getString(R.string.zohoinvoice_android_search_noresult)
                } else {
                    getString(R.string.zohoinvoice_android_empty_recent_search)
                }
                action.visibility = View.GONE
                action.setOnClickListener(null)
            }
        } else {
            emptyListBinding?.run {
                icon.setImageResource(EntityUtils.getEmptyStateIcon(mSearchPresenter.entity))
                message.text = if (isSearch) {
                    this@SearchFragment.context?.getString(R.string.zohoinvoice_android_search_noresult)
                } else {
                    this@SearchFragment.context?.getString(R.string.zohoinvoice_android_empty_recent_search)
                }
                action.visibility = View.VISIBLE
                action.setOnClickListener(ToolbarClickListener(this@SearchFragment, 2))
            }
        }
        setLoadingVisible(false)
    }

    /**
     * Shows recent searches. Decorations are removed and none are added. The adapter uses the
     * "search_history" type and only a row click listener, so no more-action menu or paging
     * applies here.
     */
    override fun showSearchHistory(cursor: Cursor) {
        binding?.listRoot?.visibility = View.VISIBLE
        emptyListBinding?.root?.visibility = View.GONE
        binding?.searchRecentSearchTitle?.visibility = View.VISIBLE
        binding?.searchList?.run {
            if (this.itemDecorationCount > 0) {
                for (i in this.itemDecorationCount - 1 downTo 0) {
                    this.removeItemDecorationAt(i)
                }
            }
        }
        adapter = null
        adapter = ListCursorAdapter(mActivity, cursor, "search_history", arrayListOf(), true).also {
            it.setListItemClickListener(this)
        }
        binding?.searchList?.adapter = adapter
        setLoadingVisible(false)
    }

    override fun onListItemClicked(data: Any) {
        // A recent-search row simply runs its text as a new search.
        if (mSearchPresenter.searchType == "search_history") {
            val searchHistoryClicked: SearchHistoryList = data as SearchHistoryList
            binding?.searchText?.setText(searchHistoryClicked.searchText)
            EntityUtils.trackSearch(mSearchPresenter.entity, "search_history")
            submitSearchText()
            return
        }
        // Rows without an entity id are ignored. The checks below run in order, and each handled
        // entity returns, so earlier branches take precedence.
        val entityId = EntityUtils.getEntityId(data, mSearchPresenter.entity) ?: return
        val bundle = bundleOf("entity_id" to entityId)
        bundle.putString("entity", mSearchPresenter.entity)
        if (mSearchPresenter.entity == "items") {
            val item = data as? ItemsList
            // Combo products open as composite items rather than plain items.
            if (item != null && item.is_combo_product()) {
                bundle.putString("entity", "composite_items")
            }
        }
        if (mSearchPresenter.entity == "folders") {
            bundle.putString("entity", "folder_files")
            // Folders open their file list in a pane rather than a details screen.
            ModuleNavigator.openModuleInPane(bundle, "folder_files", mActivity)
            return
        }
        if (mSearchPresenter.entity == "projects") {
            Intent(mActivity, ProjectDetailsActivity::class.java).let { intent ->
                intent.putExtra("project_id", entityId)
                startActivity(intent)
            }
            return
        }
        if (mSearchPresenter.entity == "time_entries") {
            val intent = Intent(mActivity, LogTimeActivity::class.java)
            intent.putExtra("TimeSheet", data as Timesheet)
            startActivity(intent)
            return
        }
        if (mSearchPresenter.entity == "manual_journals") {
            bundle.putString("prefix", APIUtil.getApiPathForModule("manual_journals"))
            bundle.putInt("max_attachments_count", AttachmentHelper.getAttachmentLimitForModule(mActivity, "manual_journals"))
            bundle.putString("attachment_folder_name", AttachmentUtil.getFolderName(null, 27, null, false))
            ModuleNavigator.openDetailsModule(mActivity, mSearchPresenter.entity, bundle, null)
            return
        }
        if (mSearchPresenter.entity == "all_purchase_requests" || mSearchPresenter.entity == "my_purchase_requests") {
            bundle.putString("src", "from_purchase_request_list")
            bundle.putBoolean("isFragmentCall", true)
            ModuleNavigator.openModuleInPane(bundle, mSearchPresenter.entity, mActivity)
            return
        }
        // In the Germany version only taxes marked editable open the editor; in every other
        // version all taxes do. A non-editable German tax falls through: it does nothing in
        // two-pane mode and opens DetailsActivity otherwise.
        if (mSearchPresenter.entity == "tax") {
            val version = PreferenceUtil.getAppVersion(mActivity)
            val editableTax = data as? Tax
            // For Germany only editable taxes are opened for editing
            if ((version == Version.germany && editableTax != null && editableTax.is_editable())
                || PreferenceUtil.getAppVersion(mActivity) != Version.germany
            ) {
                val intent = Intent(mActivity, CreateTransactionActivity::class.java)
                val tax = data as? Tax
                // Tax groups open the group editor; everything else opens the single-tax editor.
                bundle.putString("entity", if (tax?.tax_type == "tax_group") "tax_group" else "tax")
                intent.putExtras(bundle)
                startActivity(intent)
                return
            }
        }
        if (mSearchPresenter.entity == "tax_exemption" || mSearchPresenter.entity == "tax_authority") {
            val intent = Intent(mActivity, CreateTransactionActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            return
        }
        if (listOf("inbox", "all_files", "folder_files").contains(mSearchPresenter.entity)) {
            // Document rows must be Documents instances; the cast throws for any other type.
            val documentBundle = EntityUtils.createDocumentBundle(
                entityId,
                mSearchPresenter.entity,
                data as Documents,
                mActivity,
                PreferenceUtil.getEstimateTitle(PreferenceUtil.getOrgSettings(mActivity))
            )
            ModuleNavigator.openDetailsModuleWithDefaults(
                mActivity,
                mSearchPresenter.entity,
                documentBundle,
                null,
                detailsResultLauncher,
                20
            )
            return
        }
        val activity = mActivity as? MainNavigationActivity
        // Two-pane layout: details are shown beside the list
        if (activity?.findViewById<FrameLayout>(R.id.details_container) != null) {
            // Two-pane routing. Expenses and payment links reload the details fragment already in
            // the container, and custom module records open through the navigator. Any entity not
            // listed returns without opening anything.
            when (mSearchPresenter.entity) {
                "expenses" -> {
                    val fragment = fragmentManager?.findFragmentById(R.id.details_container) as? ExpenseDetailsFragment
                    fragment?.loadExpense(entityId, false, null, false)
                    return
                }
                "custom_modules_records" -> {
                    bundle.putString("sub_module", mSearchPresenter.subModule)
                    bundle.putString("record_name", (data as? RecordDetails)?.getRecordName())
                    ModuleNavigator.openDetailsModule(mActivity, mSearchPresenter.entity, bundle, null)
                    return
                }
                "folder_files", "all_files", "inbox" -> {
                }
                "payment_links" -> {
                    val fragment = fragmentManager?.findFragmentById(R.id.details_container) as? PaymentLinkDetailsFragment
                    bundle.putString("contact_id", (data as? PaymentLinksList)?.customer_id)
                    fragment?.setArgumentsAndLoad(bundle)
                    return
                }
                else -> return
            }
            val documentBundle = EntityUtils.createDocumentBundle(
                entityId,
                mSearchPresenter.entity,
                null,
                mActivity,
                PreferenceUtil.getEstimateTitle(PreferenceUtil.getOrgSettings(mActivity))
            )
            ModuleNavigator.openDetailsModuleWithDefaults(mActivity, mSearchPresenter.entity, documentBundle, null, null, 52)
            return
        }
        // Single-pane routing. Expenses switch to ExpenseDetailsActivity, and packages get request
        // code 89 so their result comes back. Every other entity uses startActivity.
        var intent = Intent(mActivity, DetailsActivity::class.java)
        val requestCode: Int? = when (mSearchPresenter.entity) {
            "expenses" -> {
                intent = Intent(mActivity, ExpenseDetailsActivity::class.java)
                intent.putExtra(BundleKeys.EXPENSE_ID, entityId)
                null
            }
            "custom_modules_records" -> {
                intent.putExtra("sub_module", mSearchPresenter.subModule)
                intent.putExtra("record_name", (data as? RecordDetails)?.getRecordName())
                null
            }
            "packages" -> 89
            "payment_links" -> {
                // Added to the bundle before it is copied into the intent below.
                bundle.putString("contact_id", (data as? PaymentLinksList)?.customer_id)
                null
            }
            else -> null
        }
        intent.putExtras(bundle)
        // Compares the build's application id; true only in the invoice app
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            val invoice = data as? InvoiceList
            bundle.putString("status", invoice?.status)
            bundle.putString("invoiceNumber", invoice?.invoice_number)
            bundle.putString("balanceDue", invoice?.balance_formatted)
            bundle.putString("totalAmount", invoice?.total_formatted)
            bundle.putString("customerName", invoice?.contact_name)
            ModuleNavigator.openDetailsModuleWithDefaults(mActivity, mSearchPresenter.entity, bundle, null, null, 52)
            return
        }
        intent.putExtras(bundle)
        if (requestCode == null) {
            startActivity(intent)
            return
        }
        startActivityForResult(intent, requestCode)
    }

    /**
     * Saving is skipped when the presenter was never created, because reading an unassigned
     * lateinit throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this@SearchFragment::mSearchPresenter.isInitialized) {
            outState.putBoolean("isBarcodeScanning", mSearchPresenter.isBarcodeScanning)
            outState.putBoolean("isFromBarcode", mSearchPresenter.isFromBarcode)
            barcodeScanHandler?.run { saveState(outState) }
        }
    }

    /**
     * While loading, the clear button is hidden. Afterwards it is shown again only if the field
     * has text; with blank text its visibility stays as it was.
     */
    fun setLoadingVisible(value: Boolean) {
        binding?.run {
            listLoadingSpinner.root.visibility = if (value) View.VISIBLE else View.GONE
            when (value) {
                true -> searchClear.visibility = View.GONE
                else -> if (searchText.text.isNullOrBlank().not()) {
                    searchClear.visibility = View.VISIBLE
                }
            }
        }
    }

    fun updateSortIcon() {
        // Only "ascending" picks the ascending icon; a null sortDetails or any other order shows
        // the descending icon.
        binding?.sortLayout?.setImageDrawable(ContextCompat.getDrawable(mActivity, if (mSearchPresenter.sortDetails?.sortOrder == "ascending") R.drawable.ic_zb_sort_asc else R.drawable.ic_zb_sort_desc))
    }

    /**
     * Removes the advanced-search keys, so a later onViewCreated does not rerun the search held in
     * the arguments.
     */
    fun clearSearchArguments() {
        arguments?.run {
            remove("is_advance_search")
            remove("search_criteria")
            remove("search_param")
        }
    }

    override fun onSelectionChanged() {

    }

    /**
     * The order matters here. The presenter comes first because nearly every later step reads it.
     * The barcode state is restored before the startup branch reads it, and the advanced search
     * from the arguments runs last, after listManager exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the arguments, a database accessor, the API controller, the
        // "ServicePrefs" preferences and a query handler, all built on the application context,
        // and is attached to this fragment as its view.
        mSearchPresenter = SearchPresenter(arguments, DatabaseAccessor(mActivity.applicationContext), ZIApiController(mActivity.applicationContext), mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE), AsyncQueryHandler(mActivity.applicationContext)).also { presenter ->
            presenter.attachView(this)
        }
        savedInstanceState?.run {
            // The handler is rebuilt only if it existed when the state was saved, and it then
            // restores its own saved values.
            if (getBoolean("is_barcode_scan_handler_initialized", false)) {
                initBarcodeScanner()
                barcodeScanHandler?.restoreState(this)
            }
            mSearchPresenter.isBarcodeScanning = getBoolean("isBarcodeScanning")
            mSearchPresenter.isFromBarcode = getBoolean("isFromBarcode")
        }
        binding?.searchToolBar?.title?.text = EntityUtils.getEntityTitle(mSearchPresenter.entity, PreferenceUtil.getAppVersion(mActivity), mActivity, mSearchPresenter.moduleName)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, SearchBackPressedCallback(this))

        binding?.searchToolBar?.toolbar?.run {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(CreateFabAndCopyLinkClickListener(2, this@SearchFragment))
        }
        mSearchPresenter.run {
            // A barcode-started search with no scan running launches an SKU scan. Otherwise recent
            // searches load, unless the arguments ask for an advanced search, which is run at the
            // end of this method instead.
            when {
                isFromBarcode && isBarcodeScanning.not() -> startBarcodeScan("sku_scan")
                this@SearchFragment.arguments?.getBoolean("is_advance_search", false) != true -> getRecentSearchFromCloud()
            }
        }
        // Compares the build's application id; true only in the seller and commerce apps
        if ("com.zoho.zsm" == "com.zoho.vikra.seller" || "com.zoho.zsm" == "com.zoho.commerce") {
            binding?.root?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
            binding?.searchRoot?.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.zb_white))
            binding?.searchList?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
            binding?.filterDivider?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zb_line_separator_color))
            binding?.listLoadingSpinner?.root?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
            binding?.emptyListLayout?.root?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
        }
        binding?.barcodeScanner?.setScannerVisibility(EntityUtils.isBarcodeScanEnabled(mActivity, mSearchPresenter.entity))
        // The advanced-search icon shows only for creatable entities, and the sort icon only for
        // record entities.
        binding?.advanceSearchIconLayout?.visibility = if (EntityUtils.isCreatableEntity(mSearchPresenter.entity)) { View.VISIBLE } else { View.GONE }
        binding?.sortLayout?.visibility = if (EntityUtils.isRecordEntity(mSearchPresenter.entity)) { View.VISIBLE } else { View.GONE }
        binding?.searchList?.setHasFixedSize(true)
        // Creates a vertical Layout Manager
        binding?.searchList?.layoutManager = LinearLayoutManager(context)
        updateSortIcon()
        // The advanced-search sheet is filled only for creatable entities. Both containers are
        // emptied before the filters are added again by index, so views are not duplicated when
        // the view is recreated.
        if (EntityUtils.isCreatableEntity(mSearchPresenter.entity)) {
            binding?.advanceSheetBottomSheet?.advanceSearchTitleLayout?.label?.text = getString(R.string.zohoinvoice_android_search_text)
            listManager = binding?.let { searchBinding ->
                ActivityDialogHandler(
                    mSearchPresenter.entity,
                    mActivity,
                    searchBinding.advanceSheetBottomSheet.advanceSearchItemBodyLayout,
                    mSearchPresenter.subModule
                )
            }

            listManager?.setListener(this)

            listManager?.run {
                getContainer(false).removeAllViews()
                getContainer(true).removeAllViews()

                filters.forEachIndexed { index, filter ->
                    addFilter(filter, index, false)
                }
            }
            binding?.advanceSheetBottomSheet?.root?.post(DeferredViewAction(this, 1))
        }

        // The sheet starts hidden and may be hidden by dragging. This behavior must exist before
        // the sheet callback is set below.
        binding?.let {
            mAdvanceSearchBottomSheetBehavior = BottomSheetBehavior.from<View>(it.advanceSheetBottomSheet.root)
            mAdvanceSearchBottomSheetBehavior.isHideable = true
            mAdvanceSearchBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding?.searchText?.addTextChangedListener(SearchTextWatcher(this))
        binding?.searchText?.setOnEditorActionListener(SearchEditorActionListener(this))
        binding?.searchText?.setOnKeyListener(SearchKeyListener(this))
        binding?.searchClear?.setOnClickListener(PeriodEndInfoClickListener(this, 4))
        // Back callbacks run most recent first, so this advanced-search callback is asked before
        // the SearchBackPressedCallback registered earlier.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, AdvanceSearchBackPressedCallback(this))
        binding?.barcodeScanner?.setOnClickListener(MultiActionClickListener(this, 5))
        binding?.searchBackIcon?.setOnClickListener(FilterSheetAndEWayBillClickListener(this, 3))
        mAdvanceSearchBottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback)
        binding?.advanceSheetBottomSheet?.advanceSearchTitleLayout?.backButton?.setOnClickListener(ExpenseMenuClickListener(this, 4))
        binding?.advanceSheetBottomSheet?.advanceSearchTitleLayout?.label?.setOnClickListener(ClickDispatcher(this, 4))
        binding?.searchCriteriaLayout?.changeSearchCriteria?.setOnClickListener(PortalClickListener(this, 2))
        binding?.searchCriteriaLayout?.closeSearch?.setOnClickListener(com.stripe.cots.activity.ActivityClickListener(this, 4))
        binding?.advanceSearchIconLayout?.setOnClickListener(ToolbarClickListener(this, 3))
        binding?.sortLayout?.setOnClickListener(CreationClickListener(this, 4))

        // Results that child fragments post under "_list_fragment" are handled by
        // SearchFragmentResultListener.
        childFragmentManager.setFragmentResultListener("_list_fragment", this, SearchFragmentResultListener(this))
        mActivity.showKeyboard(binding?.searchText)
        // Runs last because performAdvanceSearch does nothing until listManager has been built
        // above.
        if (arguments?.getBoolean("is_advance_search", false) == true) {
            performAdvanceSearch(true)
        }
    }

    /**
     * Inflates the binding and sets up insets. The sheet's bottom padding follows the keyboard
     * inset, so its fields stay visible while typing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSearchBinding.inflate(inflater).also {
            WindowInsetsHelper.applyInsets(it.searchRecentSearchTitle, 5, false)
            ViewCompat.setOnApplyWindowInsetsListener(it.advanceSheetBottomSheet.root) { sheet, insets ->
                // The sheet's fields stay above the keyboard.
                sheet.setPadding(sheet.paddingLeft, sheet.paddingTop, sheet.paddingRight, insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom)
                insets
            }
            WindowInsetsHelper.applyInsets(mActivity, it.advanceSheetBottomSheet.root, null)
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is detached while the reference is kept. Later calls still reach it, but
        // view updates are dropped because the binding is null.
        mSearchPresenter.detachView()
        binding = null
    }

    /**
     * Dims the list behind the advanced-search sheet in step with the sheet's position, and makes
     * the overlay tappable only while the sheet is open.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // An offset of 0 is the collapsed position; when the sheet reaches it, focus is
            // cleared and the keyboard hidden.
            if (slideOffset == 0.0f) {
                KeyboardUtils.clearFocusAndHideKeyboard(mActivity, null)
            }
            binding?.listScreenOverlay?.root?.visibility = View.VISIBLE
            // The overlay's opacity tracks the sheet, going from clear when collapsed to opaque
            // when fully expanded at offset 1.
            binding?.listScreenOverlay?.root?.alpha = slideOffset
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                // Once the sheet is closed the overlay stops taking taps, so the list underneath
                // is usable again.
                BottomSheetBehavior.STATE_HIDDEN,
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding?.listScreenOverlay?.root?.setOnClickListener(null)
                    binding?.listScreenOverlay?.root?.isClickable = false
                }
                BottomSheetBehavior.STATE_HALF_EXPANDED,
                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding?.listScreenOverlay?.root?.run { setOnClickListener(advanceSearchClickListener) }
                }
            }
        }
    }
}
