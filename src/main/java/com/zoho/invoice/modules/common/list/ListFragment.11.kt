package com.zoho.invoice.modules.common.list

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import database.DatabaseAccessor
import databinding.ListFragmentBinding
import attachments2.AttachmentHandler
import attachments2.AttachmentHelper
import dialog.AppFlags
import entity.EntityUtils
import kotlinx.coroutines.launch
import tooltip.TooltipHandler
import util.FeatureAccess

@AndroidEntryPoint
class ListFragment: ListFragmentBase(), ListScreenView, ListCursorAdapter.CursorAdapterListener,
    AttachmentHandler.AttachmentUploaderListener, ListCursorAdapter.CursorAdapterSelectionListener,
    ListCursorAdapter.CursorAdapterClickListener, TooltipHandler.TooltipListener, AttachmentHelper.AttachmentCallback,
    ListCursorAdapter.CursorAdapterSortListener {

    lateinit var mListPresenter: ListPresenter
    var adapter: BundleViewModel? = null
    var cursorAdapter: ListCursorAdapter? = null
    var activityResultHandler: AttachmentHandler? = null
    var hasPendingRefresh: Boolean = false
    var binding: ListFragmentBinding? = null
    var composeView: ComposeView? = null
    val scrollListener = ScrollListener(this)
    val clickListener = ListViewClickListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The entity saved in the instance state is copied into the arguments so the presenter
        // built below gets the same entity after recreation. This must run before the presenter is
        // created.
        savedInstanceState?.let {
            val entity = it.getString("entity")
            if (!entity.isNullOrEmpty()){
                arguments = arguments ?: Bundle()
                arguments?.putString("entity", entity)
            }
        }

        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val zohoInvoiceAPIController = ZIApiController(mActivity.applicationContext)
        val prefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val asyncQueryHandler = AsyncQueryHandler(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("UserPrefs", FragmentActivity.MODE_PRIVATE)
        mListPresenter = ListPresenter(arguments, databaseAccessor, zohoInvoiceAPIController, prefs, asyncQueryHandler, sharedPreferences)
        mListPresenter.attachView(this)
        val appliedCriteria = mListPresenter.mFilterCriteria
        var criteriaApplied = false
        if (appliedCriteria != null){
            // Each of the five default filter positions (0 to 4) is compared with the applied
            // criteria. Every match updates the position, so if several match, the highest index
            // wins.
            for (i in 0..4){
                if (appliedCriteria == EntityUtils.getFilterOrDefault(mActivity, i, mListPresenter.entity)?.second){
                    mListPresenter.updateLastViewedFilterPosition(i)
                    criteriaApplied = true
                }
            }

            // Custom filters are searched only when no default position matched. A match records
            // that filter and sets the position to the slot after the defaults.
            if (!criteriaApplied){
                mListPresenter.filterList?.forEach {
                    val filterCriteria = Pair(it.key ?: "", it.value ?: "")
                    if (appliedCriteria == it.value){
                        mListPresenter.updateSelectedFilter(filterCriteria)
                        // Both sides are fixed strings, so the same position is always chosen
                        // here.
                        mListPresenter.updateLastViewedFilterPosition(if ("com.zoho.zsm" == "com.zoho.invoice") 5 else 4)
                    }
                }
            }
        }
        restoreFilterAndSortState()
        updateEmptyView(false)
        // A details container means the two-pane layout. The fragment then marks a pending refresh
        // and shares the activity-scoped BundleViewModel with the details pane.
        if (((mActivity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container)) != null) {
            hasPendingRefresh = true
            adapter = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        }
        // A retained cursor adapter is reattached as is. Otherwise a placeholder adapter is shown
        // until the cursor adapter is set.
        if (cursorAdapter == null){
            binding?.recyclerView?.adapter = ListFragmentAdapter(this)
        }else {
            binding?.recyclerView?.adapter = cursorAdapter
        }
        // Saved values are read only after the presenter exists, because they are applied to it.
        mListPresenter.getSavedInstanceValue(savedInstanceState)
        binding?.recyclerView?.setHasFixedSize(true)
        if (mListPresenter.entity == "notifications"){
            binding?.recyclerView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.dashboard_background_color))
        }else {
            addListDecoration(mListPresenter.entity)
        }
        if (mListPresenter.entity == "announcements") binding?.recyclerView?.setItemViewCacheSize(10)
        binding?.recyclerView?.addOnScrollListener(scrollListener)
        setupFilterHeader(false)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.black_text_color)
        binding?.swipeRefreshLayout?.setOnRefreshListener(ListRefreshListener(this@ListFragment))
        binding?.swipeRefreshLayout?.setPullActionListener(ListSwipeChildScrollCheck(this))
        // Billing promotion banner for admins on the users and projects lists
        val entity = mListPresenter.entity
        // The first condition compares two fixed strings, so the outcome of this branch does not
        // change at run time.
        if ("com.zoho.zsm" == "com.zoho.invoice" &&
            InvoiceUtil.getUserRole(mActivity).startsWith("Admin", true) && !PreferenceUtil.isPaidPlan(mActivity) &&
            (entity == "users" || entity == "projects")) {
            if(entity == "users"){
                getBillingPromotionBinding()?.messageText?.text = getString(R.string.zohoinvoice_billing_promotion_create_custom_roles)
            }else{
                getBillingPromotionBinding()?.messageText?.text = getString(R.string.line_separator_placeholder,
                    getString(R.string.zohoinvoice_billing_promotion_do_more_with), getString(R.string.zohoinvoice_android_common_projects))
            }
            val layoutParams = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // This raises the add button above the banner: 16dp from the end edge and 110dp from
            // the bottom.
            layoutParams.setMargins(0,0, CompanyUtil.dpToPx(16F),CompanyUtil.dpToPx(110F))
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            binding?.addButton?.layoutParams = layoutParams
            // The entity is kept on the action button as its tag.
            getBillingPromotionBinding()?.actionButton?.tag = entity
            getBillingPromotionBinding()?.bannerLayout?.visibility = View.VISIBLE
        } else {
            getBillingPromotionBinding()?.bannerLayout?.visibility = View.GONE
        }
        hideEmptyState()
        if ("com.zoho.zsm" == "com.zoho.vikra.seller" || "com.zoho.zsm" == "com.zoho.commerce"){
            binding?.recyclerView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.transparent))
            binding?.listContainer?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
            binding?.toolbarLayout?.toolbar?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
            binding?.contentLayout?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.zv_list_bg_color))
            if (mListPresenter.entity == "salesorder") {
                binding?.toolbarLayout?.toolbar?.navigationIcon = null
            }
        }
        binding?.addButton?.setOnClickListener(clickListener)
        binding?.sortOrderButton?.setOnClickListener(View.OnClickListener {
            mListPresenter.toggleSortOrder()
        })
        if(mListPresenter.entity == "invoices"){
            binding?.extendedFab?.setOnClickListener { clickListener.onClick(it) }
        }
        binding?.filterLayout?.filterSpinner?.setOnClickListener(SpinnerFilterClickListener(this))
        binding?.refreshButton?.setOnClickListener {
            binding?.swipeRefreshLayout?.isRefreshing = true
            var shouldUndoApplied = false
            if (mListPresenter.entity == "expenses") {
                // 24*60*60*1000 = 86,400,000 ms, which is one day. The info message is shown only
                // if the unreimbursed undo happened less than a day ago.
                shouldUndoApplied = System.currentTimeMillis() - mListPresenter.getLongValue(SharedPreferencesConstants.EXPENSE_UNREIMBURSED_UNDONE_TIMESTAMP) < 24*60*60*1000
                // Outside the matching flavor, the unreimbursed filter must also be applied for
                // the message to show.
                shouldUndoApplied = if("com.zoho.zsm" == "com.zoho.invoice"){ shouldUndoApplied } else{ shouldUndoApplied && mListPresenter.isUnreimbursedFilterApplied() }
            }
            // Page 1 reloads the list from the start. The swipe spinner already signals loading,
            // so the page loader is not shown.
            mListPresenter.getList(1, showInfoMessage = shouldUndoApplied , showPageLoading = false)
        }
        binding?.rootLayout?.findViewById<AppCompatImageView>(R.id.sort_icon)?.setOnClickListener(View.OnClickListener {
            mListPresenter.toggleSortOrder()
        })
        binding?.offerLayout?.upgradeButton?.setOnClickListener(View.OnClickListener {
            DashboardUtil.startBillingActivity(requireContext())
        })
        binding?.offerLayout?.closeButton?.setOnClickListener(View.OnClickListener {
            binding?.drawerLayout?.closeDrawer(GravityCompat.END)
        })
        binding?.offerLayout?.viewOfferButton?.setOnClickListener(View.OnClickListener {
            binding?.offerLayout?.offerText?.text = DashboardUtil.getSeasonalOfferText(requireContext())
            binding?.offerLayout?.offerText?.queryHint = DashboardUtil.getActualOfferText(requireContext())
            binding?.offerLayout?.closeButton?.setVisibility(View.GONE)
            binding?.offerLayout?.offerDetails?.visibility = View.VISIBLE
        })
        if ("com.zoho.zsm" == "com.zoho.invoice"){
            // show the secondary filters popup menu
            binding?.rootLayout?.findViewById<RobotoBoldTextView>(R.id.filter_down_icon)?.setOnClickListener {
                binding?.filterPopup?.root?.visibility = View.VISIBLE
            }
        } else {
            binding?.rootLayout?.findViewById<AppCompatImageView>(R.id.filter_down_icon)?.setOnClickListener {
                binding?.filterPopup?.root?.visibility = View.VISIBLE
            }
        }
        // A view holds only one click listener, so the listener set on this button further down
        // replaces this one.
        binding?.searchLayout?.searchBar?.searchButton?.setOnClickListener(View.OnClickListener {
            binding?.offerLayout?.closeButton?.setVisibility(View.VISIBLE)
            binding?.offerLayout?.offerDetails?.visibility = View.GONE
            binding?.offerLayout?.viewOfferButton?.visibility = View.VISIBLE
            (mActivity as? ListActivityBase)?.openDrawer()
        })

        getBillingPromotionBinding()?.actionButton?.setOnClickListener {
            (mActivity as? MainNavigationActivity)?.updateNavigationItemSelected(R.id.nav_item_settings)
            DashboardUtil.startSettingsActivity(requireContext(), "organization_preferences")
        }

        val args = arguments
        // The back-press callback is added only when arguments exist and do not ask to skip it.
        // Because it is bound to viewLifecycleOwner, it is removed when the view is destroyed.
        if (args != null && !args.getBoolean("skip_back_press_handling", false)) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ListBackPressedCallback(this))
        }
        // This listener is bound to the fragment lifecycle, unlike the ones further down, which
        // are bound to the view lifecycle.
        childFragmentManager.setFragmentResultListener("_list_fragment", this) { resultKey, args ->
            //When there's a list item update, this gets executed
            when (args.getString("fragmentaction")) {
                "Add to invoice" -> {
                    val intentAction = Intent(requireContext(), CreateInvoiceActivity::class.java)
                    intentAction.putExtra("from_bills", true)
                    intentAction.putExtra("vendor_id", mListPresenter.selectedVendorId)
                    // The line items are wrapped in an ArrayList so the list overload of putExtra
                    // accepts them.
                    intentAction.putExtra("line_items_from_bills", ArrayList(mListPresenter.markAsInvoiceLineItem))
                    intentAction.putExtra("bill_ids", mListPresenter.markAsInvoiceBillId)
                    if (!mListPresenter.nativeCurrencyCode.isNullOrEmpty()) {
                        intentAction.putExtra("foreign_currency_id", mListPresenter.selectedForeignCurrencyId)
                        intentAction.putExtra("exchange_rate", mListPresenter.selectedExchangeRate)
                    }
                    // When task IDs exist they are sent as well, and the invoice is no longer
                    // treated as coming from bills.
                    if (!mListPresenter.concatIDs.isNullOrEmpty()) {
                        intentAction.putExtra("from_bills", false)
                        intentAction.putExtra("task_ids", mListPresenter.concatIDs)
                    }
                    startActivity(intentAction)
                    // Action mode is closed after the invoice screen starts.
                    exitActionMode("")
                }
                "Delete" -> {
                    // The spinner runs while the delete is in progress.
                    binding?.swipeRefreshLayout?.isRefreshing = true
                    mListPresenter.deleteEntity(mListPresenter.concatIDs)
                    AnalyticsUtil.logAnalyticsEventCommon(mListPresenter.sharedPreferences, AnalyticsEvents.DELETE, mListPresenter.entity)
                }
            }
            // This runs for every result, including unknown actions, so action mode always ends.
            mListPresenter.removeActionMode()
        }
        binding?.searchLayout?.searchBar?.searchButton?.setOnClickListener {
            binding?.searchLayout?.searchBar?.searchButton?.setText(R.string.zohoinvoice_android_common_search_all_contacts)
            // With the contact tabs hidden, this leaves search and restores the header, the
            // refresh button and the FAB. With the tabs visible, it hides the tabs and selects the
            // first tab.
            if (binding?.contactTabsLayout?.root?.visibility != View.VISIBLE) {
                closeSearchView()
                binding?.searchLayout?.root?.visibility = View.GONE
                binding?.headerLayout?.visibility = View.VISIBLE
                binding?.refreshButton?.visibility = View.VISIBLE
                // Expenses with a custom view enabled also get the sort button and the filter row
                // back.
                if (!(mListPresenter.entity == "expenses" && PreferenceUtil.isModuleCustomViewEnabled(Module.having(mListPresenter.entity)))) {
                    binding?.extendedFab?.show()
                } else {
                    binding?.sortOrderButton?.visibility = View.VISIBLE
                    binding?.filterLayout?.root?.visibility = View.VISIBLE
                    binding?.extendedFab?.show()
                }
            } else {
                binding?.contactTabsLayout?.root?.visibility = View.GONE
                // The stored tab position is used only when it is within the size of the tab list.
                if (mListPresenter.contactsTabPosition != null && (binding?.contactTabsLayout?.mTabsList?.size ?: 0) > mListPresenter.contactsTabPosition) {
                    (binding?.contactTabsLayout?.mTabsList?.get(mListPresenter.contactsTabPosition as Int) as TabLayout?)?.getTabAt(0)?.select()
                }
            }
        }

        childFragmentManager.setFragmentResultListener("resultOk", this) { resultKey, args ->
            //When there's a item created, this gets executed
            if(binding?.addButton?.visibleOrInvisible == true) {
                binding?.addButton?.hide()
            }

            val selectedId = args.getString("createitem")
            val linkPayment = args.getBoolean("link_payment", false)

            // An empty related module means the created item belongs to this list.
            when (args.getString("relativeModule")) {
                "" -> mListPresenter.onCreateActionFinished(requireActivity(), selectedId, linkPayment)
                // Client script results reload the selected columns without saving them.
                Constants.CLIENT_SCRIPTS -> {
                    mListPresenter.updateSelectedColumns(null,null,name = null,
                        rearrange = false, resetDefaultColumns = false,isPredefined = false,selectWithoutSaving=true)
                }
                else -> {
                    // In landscape two-pane mode the list is refreshed. Otherwise only contacts
                    // reset the cursor adapter.
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && hasPendingRefresh)
                        // When updating a line item in transaction, relative module is the modified module. To avoid both entity and related module refreshing lists
                        refreshOrShowOffline()
                    else if (mListPresenter.entity == "contacts")
                        setCursorAdapter()
                }
            }
        }

        binding?.filterPopup?.outsideArea?.setOnClickListener(View.OnClickListener{
            binding?.filterPopup?.root?.visibility = View.GONE
        })
        binding?.filterPopup?.closeButton?.setOnClickListener (View.OnClickListener{
            binding?.filterPopup?.root?.visibility = View.GONE
        })

        // These listeners are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed.
        childFragmentManager.setFragmentResultListener("list_more_options_result", viewLifecycleOwner) { requestKey, bundle ->
            (requireActivity() as BaseActivity).handleProductDetailsMenuEvent(requestKey, bundle)
        }

        childFragmentManager.setFragmentResultListener("list_column_customization_saved", viewLifecycleOwner) { requestKey, bundle ->
            setupPrefSelectedColumns(bundle)
        }

        // The voice banner is set up only for invoices and only for users matching the Indian
        // English check.
        if (mListPresenter.entity == "invoices" && FeatureAccess.isIndianEnglishUser(requireContext())){
            getVoiceFeatureManager().initialize()
            getVoiceFeatureManager().loadBannerState()
            composeView = ComposeView(requireContext()).apply {
                // The composition is disposed with the view tree's lifecycle, not with the window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            // The compose view is added to the root layout before content is set, so it is
            // attached to the view tree.
            composeView?.let { binding?.rootLayout?.addView(it) }
            composeView?.setContent {
                val showVoiceCommandPromoBanner = getVoiceFeatureManager().shouldShowPromoBanner()
                val isBannerVisible by getVoiceFeatureManager().isBannerVisible()
                val isTooltipVisible by getVoiceFeatureManager().isTooltipVisible().collectAsState()
                val isSpeechInitialized by getVoiceFeatureManager().isSpeechInitialized()

                if (showVoiceCommandPromoBanner) {
                    // This value is only toggled on click, to trigger the press effect. It is
                    // remembered across recompositions.
                    var performPressEffect  by remember { mutableStateOf(false) }
                    ShowVoiceCommandPromoBanner(isMuted = isSpeechInitialized, isBannerVisible = isBannerVisible,
                        onDismiss = {getVoiceFeatureManager().dismissVoiceCommandPromoBanner(mListPresenter.entity)},
                        onTranscriptClick = {getVoiceFeatureManager()
                            .onTranscriptClick(mListPresenter.entity)},
                        onTooltipDismiss = { getVoiceFeatureManager().onTooltipDismiss(mListPresenter.entity) },
                        isTooltipVisible = isTooltipVisible,
                        onClick = {performPressEffect = !performPressEffect})
                }
            }
            binding?.voiceBannerLayout?.settingsButton?.setOnClickListener {
                findNavController().navigate(R.id.settings_graph,
                    Bundle().apply { putString("fragment_type", "org_settings") })
            }
            // The coroutine is bound to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                setupVoiceCommandPromoBanner(this@ListFragment)
            }
        }

        // A null saved state means this is the first creation, not a recreation.
        val isFirstLoad = savedInstanceState == null
        if (mListPresenter.checkPageContext()) {
            // With no cursor adapter, the list is reloaded. An existing one is kept, and the empty
            // state is shown if it has no rows.
            if (cursorAdapter == null) {
                reloadList()
            } else {
                setRefreshing(false)
                if (cursorAdapter?.isEmpty() == true) {
                    updateListState(true, false)
                }
            }
        } else {
            // Outside the page context, the saved filter position is applied instead.
            applyFilterPosition(mListPresenter.selectedFilterPosition)
        }
        // A network refresh happens only on first load in page context. It is skipped for
        // organization, and for announcements that are already loaded.
        if (isFirstLoad &&
            mListPresenter.checkPageContext() &&
            !(mListPresenter.entity == "announcements" && AppFlags.isAnnouncementsLoaded) &&
            mListPresenter.entity != "organization"
        ) {
            // This flag is cleared before the refresh so the progress bar stays visible until the
            // refresh handles it.
            mListPresenter.canHideProgressBar = false
            refreshOrShowOffline()
        } else {
            // After recreation with items still selected, the list content view is toggled off.
            if (!isFirstLoad && mListPresenter.isSelectedIDsNotEmpty())
                toggleListContent(false)
        }

        if (savedInstanceState != null) {
            // The attachment upload state is restored only for inbox, and only if a handler was
            // saved.
            if (mListPresenter.entity == "inbox" && savedInstanceState.getBoolean("is_upload_attachment_handler_initialized", false)) {
                setAttachmentLoading()
                activityResultHandler?.restoreInstanceState(savedInstanceState)
            }
        }

        setupTaxAutomation()

        // When no entity argument is given, "customers" is tracked.
        EntityUtils.trackScreenView(arguments?.getString("entity") ?: "customers")

    }

}
