/*
 * Drives one list screen whose record type is chosen by mListPresenter.entity, so the same code
 * serves invoices, expenses, receipt inbox, e-way bills, users, notifications and more.
 * onViewCreated builds a ListPresenter from the arguments, a database accessor, the API controller
 * and two preference files, then attaches this fragment as its view. The presenter queries stored
 * rows and hands back a cursor in onCursorLoaded, which builds a ListCursorAdapter and calls
 * updateListState to pick the list, empty or offline layout. Row taps, action buttons and
 * more-menus come back through the adapter listener interfaces, and selected IDs held by the
 * presenter switch the screen into multi-select with a bottom bar. Most methods read
 * mListPresenter, so it must be set in onViewCreated before any of them run, and detachView in
 * onDestroyView ends that link.
 */
package com.zoho.invoice.modules.common.list

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.genai.ModelStatus
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.handler.InvalidEntitiesHandler
import com.zoho.invoice.ui.voiceInput.VoicePoweredFeatureManager
import com.zoho.invoice.ui.voiceInput.VoiceInputState
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.invoice.viewmodel.MultiSelectViewModel
import android.widget.Toast
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ListFragmentFilterTabsBinding
import databinding.ListFragmentBinding
import databinding.ListFragmentBannerLayoutBinding
import attachments2.AttachmentHelper
import entity.EntityUtils
import tooltip.ToolTipHandler
import javax.inject.Inject
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import kotlinx.coroutines.launch
import util.FeatureAccess
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.common.barcodeScan.MultiActionClickListener
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.AnalyticsUtil
import com.zoho.invoice.util.AnalyticsEvents
import databinding.ActionLimitWarningLayoutBinding
import app.databinding.SubFabBinding
import app.payments.flow.FlowControllerHolder
import constants.Constants
import androidx.appcompat.widget.AppCompatImageView
import attachments2.AttachmentHelper.AttachmentCallback
import com.zoho.invoice.util.FabAnimationUtil
import android.content.Context
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.core.view.size
import com.zoho.invoice.model.list.ewaybill.EWayBillsFilterDetails
import tooltip.TooltipContent
import tooltip.TooltipTarget
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.model.list.ewaybill.EWayBillFilterDetails
import com.zoho.modules.invoice.InvoiceModuleEvents
import app.dialogs2.PrintHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import android.app.Activity.RESULT_OK
import android.database.Cursor
import android.view.Menu
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import attachments2.AttachmentHandler
import com.zoho.invoice.model.announcements.AnnouncementDetails
import com.zoho.invoice.model.list.CustomersList
import com.zoho.invoice.model.list.ReceiptInboxList
import com.zoho.invoice.model.list.ewaybill.EWayBillsList
import com.zoho.invoice.model.list.transaction.SalesOrderList
import com.zoho.invoice.model.timeTracking.Timesheet
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.exception.InvalidEntitiesType
import com.zoho.invoice.util.InvoiceUtil
import app.databinding.CardButtonBinding
import databinding.EwaybillMoreOptionsBinding
import app.navigation.ModuleNavigator
import dialog.BundleKeys
import permissions.PermissionChecker
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.common.view.ExpenseActivity
import com.zoho.invoice.ui.bills.PayViaICICIActivity
import app.expense.prefill.ExpensePrefill
import app.transactions.InvalidTransactionAction
import android.app.Activity
import attachments.AttachmentCallbacks
import com.zoho.invoice.handler.common.NotificationHandler
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.list.FoldersList
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.EstimateList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Documents
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.ui.CreateProjectUserActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsFragment
import com.zoho.invoice.ui.LogTimeActivity
import com.zoho.invoice.ui.ProjectDetailsActivity
import com.zoho.invoice.util.APIUtil
import records.RecordDetails
import notifications.Notification
import paymentlinks.PaymentLinkDetailsFragment
import android.content.res.Configuration
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.zoho.finance.views.RobotoBoldTextView
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.AsyncQueryHandler
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import database.DatabaseAccessor
import dialog.AppFlags
import android.provider.Settings
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.expenses.MileageType
import com.zoho.invoice.modules.common.create.SearchListActivity
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.CreateEWayBillActivity
import com.zoho.invoice.ui.CreateManualJournalsActivity
import com.zoho.invoice.ui.CreateProjectActivity
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.util.SnackbarUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.invoice.util.getThemePrimaryColorRes
import com.zoho.invoice.util.getThemePrimaryDarkColorRes
import com.zoho.util.DemoDataUtil
import app.dialogs2.EInvoiceUtils
import modules.product.create.CreateProductActivity
import modules.subscription.create.AddSubscriptionActivity
import app.databinding.ReceiptScanBannerBinding

/**
 * Acts as the presenter's ListScreenView and as every callback target of ListCursorAdapter, the
 * tooltip handler and the attachment helpers, so one instance receives all row, status,
 * more-action and upload events. Hilt injects voiceFeatureManager before the view is created.
 */
@AndroidEntryPoint
class ListFragment : ListFragmentBase(), ListScreenView, ListCursorAdapter.OnListItemClickListener, AttachmentHandler.UploaderListener, ListCursorAdapter.OnListActionClickListener, ListCursorAdapter.OnMoreActionClickListener, ToolTipHandler.ActionListener, AttachmentHelper.AttachmentCallback, ListCursorAdapter.OnStatusClickListener {

    /**
     * Created in onViewCreated; any member that reads it earlier throws
     * UninitializedPropertyAccessException, which is why onSaveInstanceState checks isInitialized
     * first.
     */
    lateinit var mListPresenter: ListPresenter
    /**
     * Activity-scoped BundleViewModel, set only when the host activity has a details_container
     * pane. onListItemClicked posts the row's bundle into its bundleLiveData so the pane beside
     * the list can load that record.
     */
    var adapter: BundleViewModel? = null
    /**
     * Null until the first cursor arrives. onResume reloads only when it is non-null, and
     * refreshOrShowOffline and setCursorAdapter set it back to null so the next onCursorLoaded
     * builds a fresh adapter.
     */
    var cursorAdapter: ListCursorAdapter? = null

    /**
     * First visible row, written on every scroll event. updateListState scrolls back to it after a
     * non-refresh reload; it stays null until the user has scrolled at least once.
     */
    var savedScrollPosition: Int? = null

    /**
     * Guards the scroll listener from asking for another cloud refresh while one is running; set
     * when the end of the list is reached online and cleared only by setRefreshing(false). While
     * true, refreshList also skips turning on the progress bar.
     */
    var isFilterLoaded: Boolean = false
    /**
     * Entity whose create buttons were last inflated into expandedMenuCreate;
     * populateFilterButtons compares it with the current entity and rebuilds the sub-buttons when
     * the two differ.
     */
    var lastEntity: String? = null

    /**
     * Created lazily by setupAttachmentHandler the first time an upload action runs. Results for
     * request codes 42 to 46 and permission results for 42 and 43 go to it; while null, those
     * results are ignored.
     */
    var activityResultHandler: AttachmentHandler? = null

    /**
     * True when the host has a details pane. Row taps then load the record into that pane instead
     * of starting a details activity, and in landscape a created or edited related record triggers
     * a full refresh.
     */
    var hasPendingRefresh = false
    /**
     * Inflated in onCreateView. Almost every access is null-safe, but showLimitWarning
     * dereferences it with !!, so that method needs a live view.
     */
    @JvmField var binding: ListFragmentBinding? = null
    /**
     * Snackbar shown by scrollToTop; its dismiss callback sets this back to null, and
     * dismissSnackbars closes it on scroll or when the selection is cleared.
     */
    var tooltipSnackbar: Snackbar? = null

    /**
     * Holds the indefinite limit-warning snackbar from showLimitWarning. Because it never times
     * out, dismissSnackbars closes it on scrolling and on clearSelection.
     */
    var snackbar: Snackbar? = null

    /**
     * Handles preview and other non-print PDF actions in showAlertDialog; when it is null those
     * actions do nothing.
     */
    @JvmField
    var pdfHandler: AttachmentHelper? = null

    /**
     * Set by setupTaxAutomation only for entities that support tax automation. onResume asks its
     * view model to fetch invalid transactions again, and onDestroyView clears that state.
     */
    var taxAutomationHandler: InvalidEntitiesHandler? = null

    /**
     * Injected by Hilt; onViewCreated initialises it only for the invoices list, while
     * onDestroyView always reads its download job.
     */
    @Inject
    lateinit var voiceFeatureManager: VoicePoweredFeatureManager

    /**
     * Hosts the Compose voice-command promo banner for the invoices list; stays null for every
     * other entity, and onDestroyView removes it from the view tree and drops the reference.
     */
    var composeView: ComposeView? = null
    /**
     * Fragment-scoped view model handed to InvoiceModuleEvents in bottomBarHandling so bulk
     * actions on the selected rows can run through it.
     */
    val multiSelectViewModel: MultiSelectViewModel by viewModels()
    val listFragmentVM by lazy { getAIContextVM() }

    /**
     * Read by updateVoiceInputButton each time the create button or the selection changes.
     */
    var voiceInputState = VoiceInputState()
    val isSearchActive: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Launchers are registered in property initialisers because registerForActivityResult must be
     * called before the fragment is created; registering later throws IllegalStateException.
     */
    val notesInput: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), NotesInputResultCallback(this, 0))

    /**
     * Registered at construction like the other launchers; its result goes to
     * CurrencySpinnerResultCallback with this fragment.
     */
    val currencySpinner: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CurrencySpinnerResultCallback(this, 0))

    /**
     * Shows a dialog with an empty title, the inbox empty message and an OK button that has no
     * listener, so tapping it only closes the dialog.
     */
    override fun resetListState() {
        DialogUtils.showDialogWithPlaceholder(mActivity, "", resources.getString(R.string.inbox_empty_message), R.string.zohoinvoice_android_common_ok, null)
    }

    /**
     * Used by back press and after a fragment result starts an invoice from bills. Snackbars and
     * the progress bar are closed every time, but the selection work below runs only when
     * something is selected.
     */
    fun clearSelection() {
        dismissSnackbars()
        binding?.progressBar?.root?.visibility = View.GONE
        // onSelectionChanged sees an empty selection and returns the screen to the normal list
        // through toggleListContent(true); the full redraw then removes the selected look from
        // every row.
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            mListPresenter.clearSelectedIDs()
            onSelectionChanged()
            cursorAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Drives thumbnail loading and pagination for the RecyclerView; onViewCreated attaches it.
     */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Thumbnails load only once scrolling stops, so rows passing by during a fling do not
            // start image loads.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                EntityUtils.loadThumbnails(mListPresenter.entity, binding?.recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Both counts fall back to 0 when the binding or layout manager is missing, which
            // keeps the end-of-list test below false.
            val visibleItemCount = binding?.recyclerView?.layoutManager?.childCount ?: 0
            val totalItemCount = binding?.recyclerView?.layoutManager?.itemCount ?: 0
            // The layout manager set in onCursorLoaded is a LinearLayoutManager, so the cast gives
            // the first visible position that updateListState later restores.
            savedScrollPosition =
                (binding?.recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Any scroll closes the limit warning and the selection snackbar.
            dismissSnackbars()
            // Load the next page once the end of the list is reached while scrolling down
            if (dy > 0) {
                if (!isFilterLoaded) {
                    // End of list means first visible position plus visible rows reaches the
                    // total. Example: 10 rows visible starting at position 40 with 50 items gives
                    // 50 >= 50, so the next page is requested.
                    if (visibleItemCount + (savedScrollPosition ?: 0) >= totalItemCount) {
                        // Online, isFilterLoaded is set before refreshList so further scroll
                        // events skip this block until setRefreshing(false) clears it; the early
                        // return keeps loadNextPage from also running.
                        if (CompanyUtil.isNetworkConnected(mActivity)) {
                            isFilterLoaded = true
                            refreshList(false)
                            return
                        }
                        // Reached only offline: the stored rows are queried again instead of
                        // calling the server.
                        loadNextPage()
                    }
                }
            }
        }
    }
    /**
     * Shared by the add button and, for invoices, the extended FAB, so both open the same create
     * flow.
     */
    val clickListener: ListClickListener = ListClickListener(this, 0)

    /**
     * Also exposed as searchLauncher; openSearch starts the search activity through it and
     * ChangesResultCallback handles what comes back.
     */
    val countryVersion: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangesResultCallback(this))
    val attachmentsFragment: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ChangesIntentResultCallback(this))
    val apiController: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCodeChangesCallback(this))
    /**
     * Used for the receipt-inbox expense form started from onListActionClicked;
     * ListActivityResultCallback receives its result.
     */
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ListActivityResultCallback(this))

    companion object {
        @JvmStatic
        fun updateVoiceBanner(fragment: ListFragment, state: VoiceInputState) {
            // True while voice input is turned on but the model cannot be used yet, which keeps
            // the banner up regardless of the dismissed flag.
            val isUnavailableButEnabled =
                state.isVoiceEnabled && state.modelStatus != ModelStatus.Available
            // The dismissible banner only counts while voice input is disabled
            val isBannerDismissed =
                if (!state.isVoiceEnabled) fragment.voiceFeatureManager.isVoiceCommandBannerDismissed() else true
            val shouldShowBanner =
                (state.modelStatus == ModelStatus.Available || state.modelStatus == ModelStatus.Downloadable
                        || state.modelStatus == ModelStatus.Downloading) &&
                        (isUnavailableButEnabled || !isBannerDismissed)

            // The banner lives in the currencySpinner binding's container, so this toggles that
            // container's visibility.
            fragment.binding?.currencySpinner?.container?.visibility =
                if (shouldShowBanner) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun ListFragmentFilterTabsBinding?.tabViewsAt(index: Int): Pair<TextView?, View?> = when (index) {
            1 -> this?.tab1Label to this?.tab1Count
            2 -> this?.tab2Label to this?.tab2Count
            3 -> this?.tab3Label to this?.tab3Count
            4 -> this?.tab4Label to this?.tab4Count
            else -> null to null
        }
    }

    /**
     * Builds the toolbar title, back navigation and action menu for the current entity, then
     * starts the receipt-inbox onboarding when it applies. It runs again from setupFilterHeader,
     * setEnableSearchOption and scrollToTop, so everything it adds is rebuilt from scratch each
     * time.
     */
    private fun setupToolbar() {
        // In the invoice-ID build the toolbar is hidden for announcements and notifications, which
        // show no title bar.
        if(BuildConfig.APPLICATION_ID == "com.zoho.invoice"){
            binding?.toolbarLayout?.toolbar?.visibility = if(mListPresenter.entity == "announcements" || mListPresenter.entity == "notifications") View.GONE else View.VISIBLE
        }
        binding?.toolbarLayout?.let {
            val toolbar = it.toolbar
            // The no-ripple toolbar theme is applied to the toolbar's context before the title and
            // menu are set up.
            toolbar.context.setTheme(R.style.ZBToolbarTheme_NoRipple)
            val ctx = mActivity
            val entity = mListPresenter.entity
            // The title becomes a two-entry switcher (expenses and receipt inbox) only when the
            // entity is one of those two, the receipt_inbox module is usable and the build's
            // application ID matches the one checked here.
            val isRiChipEligible = (entity == "expenses" || entity == "receipt_inbox")
                    && FeatureAccess.canUseModule(ctx, "receipt_inbox")
                    && BuildConfig.APPLICATION_ID == "com.zoho.books"

            // Outside the switcher case the plain title is the entity title, or an empty string
            // when EntityUtils returns none.
            val titleModel: ListItemModel = if (!isRiChipEligible) {
                val title = EntityUtils.getEntityTitle(entity, PreferenceUtil.getVersion(ctx), ctx, mListPresenter.entityName)
                ListItemModel.TitleItem(title ?: "")
            } else {
                // Each switcher entry falls back to its raw key when no localised title exists.
                val expenseTitle = EntityUtils.getEntityTitle("expenses", PreferenceUtil.getVersion(ctx), ctx, null) ?: "expenses"
                val riTitle = EntityUtils.getEntityTitle("receipt_inbox", PreferenceUtil.getVersion(ctx), ctx, null) ?: "receipt_inbox"
                ListItemModel.ViewSwitcherItem(listOf(Pair("expenses", expenseTitle), Pair("receipt_inbox", riTitle)))
            }

            when (titleModel) {
                is ListItemModel.ViewSwitcherItem -> {
                    // The visible text is the title of the entry whose key equals the current
                    // entity, or empty if none matches.
                    val entityId = titleModel.items.find { (id, _) -> id == mListPresenter.entity }?.second.orEmpty()
                    it.titleText.text = entityId
                    it.titleDropdownArrow.visibility = View.VISIBLE
                    // Tapping the title opens the switcher handled by ViewSwitcherClickListener,
                    // which gets the header binding and both entries.
                    it.titleLayout.setOnClickListener(ViewSwitcherClickListener(this, it, titleModel))
                    it.titleLayout.isClickable = true
                }
                is ListItemModel.TitleItem -> {
                    it.titleText.text = titleModel.text
                    it.titleDropdownArrow.visibility = View.GONE
                    // Clearing the listener matters because setupToolbar reruns; a switcher
                    // listener left from an earlier entity would otherwise stay active.
                    it.titleLayout.setOnClickListener(null)
                    it.titleLayout.isClickable = false
                }
            }
            // Record entities get the navigation set up by setupToolbarNavigation alone; every
            // other entity then receives the back icon and the back/image-picker click handler.
            setupToolbarNavigation(toolbar, EntityUtils.isRecordEntity(mListPresenter.entity))
            if (!EntityUtils.isRecordEntity(mListPresenter.entity)) {
                toolbar.navigationIcon = ContextCompat.getDrawable(mActivity, R.drawable.ic_zb_back)
                toolbar.setNavigationOnClickListener(BackAndImagePickerClickListener(0,this))
            }
            val menu = toolbar.menu
            // The menu is cleared first because setupToolbar runs repeatedly, and adding without
            // clearing would stack duplicate items.
            menu.clear()

            // Menu item IDs are 0 sort, 1 search, 2 barcode scan and 3 more;
            // ListMenuItemClickListener tells them apart by these IDs, and updateSortIcon changes
            // the icon of item 0, so the sort item must stay first.
            if (isCustomFilterEntity()) {
                menu.add(0, 0, 0, getString(R.string.zb_sort))?.setIcon(R.drawable.ic_zb_sort_desc)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }

            // Search appears only for the entities in this set.
            if (mListPresenter.entity in setOf("items", "invoices", "customers", "estimates", "credit_notes", "manual_journals", "payments_received", "all_files", "expenses", "custom_modules_records", "delivery_challan", "recurring_invoices", "subscription", "retainer_invoices", "time_entries", "projects", "sales_receipt", "vendors", "vendor_credits", "payment_links", "inbox")) {
                menu.add(0, 1, 0, getString(R.string.zb_search_hint))?.setIcon(R.drawable.ic_zb_list_search)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            // Barcode scan is offered outside the invoice-ID build and only when EntityUtils
            // enables it for this entity.
            if (BuildConfig.APPLICATION_ID != "com.zoho.invoice" && EntityUtils.isBarcodeScanEnabled(mActivity, mListPresenter.entity)) {
                menu.add(0, 2, 0, getString(R.string.zohoinvoice_android_barcode_text))?.setIcon(R.drawable.ic_zb_list_barcode_scan)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            // The more menu is left out for the listed entities and in the invoice-ID build.
            if (BuildConfig.APPLICATION_ID != "com.zoho.invoice" && mListPresenter.entity !in setOf("tax_authority", "custom_modules_records", "folder_files", "moveorders", "folders", "tax_group", "tax", "users", "receipt_inbox", "announcements","currency","tax_exemption","organization","notifications", "eway_bills", "putaways")) {
                menu.add(0, 3, 0, getString(R.string.zb_more_info))?.setIcon(R.drawable.ic_zb_list_more)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
            // One listener receives every menu item added above.
            toolbar.setOnMenuItemClickListener(ListMenuItemClickListener(this))
        }

        // RI onboarding
        val ri = CardTransitionState()
            .takeIf {
                mListPresenter.entity == "expenses" &&
                        FeatureAccess.canUseModule(mActivity, "receipt_inbox")
            }

        // The onboarding state exists only for the expenses list with receipt_inbox access; takeIf
        // yields null otherwise, so this block is skipped.
        ri?.let { riState ->
            if (!mListPresenter.isOnboardingShown("is_receipt_inbox_onboarding_shown")) {
                // Without a receipt-inbox title the onboarding is abandoned before any view is
                // changed.
                val riTitle = EntityUtils.getEntityTitle(
                    "receipt_inbox", PreferenceUtil.getVersion(mActivity), mActivity, mListPresenter.entityName
                ) ?: return@let
                // Title and body string resources for the onboarding balloon.
                val gradientItems = Pair(R.string.ri_onboarding_balloon_title, R.string.ri_onboarding_balloon_body)
                // The original title text, background and four paddings are captured here so
                // OnboardingDismissAction can put the title back exactly as it was.
                var originalText: CharSequence? = null
                var originalBackground: Drawable? = null
                var originalPaddingStart = 0
                var originalPaddingTop = 0
                var originalPaddingEnd = 0
                var originalPaddingBottom = 0
                var riGradientDrawable: GradientPillDrawable? = null
                // Restyles the title as a highlighted pill: the receipt-inbox title replaces the
                // current text and the background becomes a gradient border.
                binding?.toolbarLayout?.let { headerBinding ->
                    val title = headerBinding.titleLayout
                    val chevron = headerBinding.titleText
                    originalText = chevron.text
                    chevron.text = riTitle
                    originalBackground = title.background
                    originalPaddingStart = title.paddingStart
                    originalPaddingTop = title.paddingTop
                    originalPaddingEnd = title.paddingEnd
                    originalPaddingBottom = title.paddingBottom
                    // Five colour stops with the first colour repeated at 1.0 make the gradient
                    // end where it starts, so the border shows no seam as it turns. Positions 0,
                    // 0.25, 0.5, 0.75 and 1.0 space the stops evenly.
                    val accentGradient = GradientPillDrawable(
                        cornerRadius = resources.getDimension(R.dimen.ri_pill_corner_radius),
                        strokeWidth = resources.getDimension(R.dimen.ri_pill_border_width),
                        colors = intArrayOf(
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_1),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_2),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_3),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_4),
                            ContextCompat.getColor(mActivity, R.color.ri_pill_gradient_1)
                        ),
                        positions = floatArrayOf(0.0f, 0.25f, 0.50f, 0.75f, 1.00f)
                    )
                    // Kept outside the let block so the state object and the animation can reach
                    // the same drawable.
                    riGradientDrawable = accentGradient
                    // White fill with a slightly smaller corner radius that sits inside the
                    // gradient.
                    val surfaceFill = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(ContextCompat.getColor(mActivity, R.color.white))
                        cornerRadius = resources.getDimension(R.dimen.ri_pill_inner_corner_radius)
                    }
                    // Insetting the white layer by the border width on every side leaves only a
                    // ring of the gradient visible; with a 2 px width the ring is 2 px wide.
                    val strokeInset = resources.getDimensionPixelSize(R.dimen.ri_pill_border_width)
                    val highlightBackground = LayerDrawable(arrayOf(accentGradient, surfaceFill)).apply {
                        setLayerInset(1, strokeInset, strokeInset, strokeInset, strokeInset)
                    }
                    title.background = highlightBackground
                    // Pill padding replaces the original padding, which is restored on dismiss.
                    title.setPaddingRelative(
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_horizontal_start),
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_vertical),
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_horizontal_end),
                        resources.getDimensionPixelSize(R.dimen.ri_pill_padding_vertical)
                    )
                }

                // If the binding was null no drawable was created, so the return leaves the title
                // untouched and shows no balloon.
                val state = PillHighlightState(
                    originalBg = originalBackground,
                    originalPadStart = originalPaddingStart,
                    originalPadTop = originalPaddingTop,
                    originalPadEnd = originalPaddingEnd,
                    originalPadBottom = originalPaddingBottom,
                    rotatingBorder = riGradientDrawable ?: return@let
                )
                // Used for the overlay cutout so the dimmed overlay leaves a rounded hole matching
                // the pill's corners.
                val pillCornerRadius = resources.getDimension(R.dimen.ri_pill_corner_radius)
                // The balloon takes 88% of the screen width with its arrow centred on the anchor.
                // The corner radius is divided by the display density because getDimension returns
                // pixels while setCornerRadius takes dp. A tap on the balloon dismisses it, a tap
                // on the overlay does not, and the view lifecycle owner ties its dismissal to this
                // view.
                val balloon = Balloon.Builder(mActivity)
                    .setWidthRatio(0.88f)
                    .setLayout(R.layout.list_onboarding_tooltip)
                    .setArrowSize(18)
                    .setHeight(BalloonSizeSpec.WRAP)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setPadding(12)
                    .setArrowPosition(0.5f)
                    .setCornerRadius(resources.getDimension(R.dimen.ri_onboarding_balloon_corner_radius) / resources.displayMetrics.density)
                    .setBackgroundColorResource(R.color.white)
                    .setArrowColorResource(R.color.white)
                    .setBalloonAnimation(BalloonAnimation.ELASTIC)
                    .setIsVisibleOverlay(true)
                    .setOverlayColorResource(R.color.screen_overlay_color)
                    .setOverlayShape(BalloonOverlayRoundRect(pillCornerRadius, pillCornerRadius))
                    .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                    .setDismissWhenShowAgain(true)
                    .setDismissWhenClicked(true)
                    .setDismissWhenOverlayClicked(false)
                    .setLifecycleOwner(viewLifecycleOwner)
                    .build()
                // Both texts are set on the custom layout after build, since the layout is
                // inflated by the builder.
                balloon.getContentView().findViewById<TextView>(R.id.list_onboarding_balloon_title).setText(gradientItems.first)
                balloon.getContentView().findViewById<TextView>(R.id.list_onboarding_balloon_body).setText(gradientItems.second)
                // Launched in the view lifecycle scope, so destroying the view cancels the job,
                // and the finally block of startOnboardingAnimations stops the border animator.
                val animJob = viewLifecycleOwner.lifecycleScope.launch {
                    startOnboardingAnimations(
                        title = binding?.toolbarLayout?.titleLayout ?: return@launch,
                        lifecycleOwner = this@ListFragment,
                        balloon = balloon,
                        gradientDrawable = state.rotatingBorder
                    )
                }
                // Receives the animation job and the saved pill state, so dismissing the balloon
                // can cancel the job and restore title, background and padding. A null anchor or
                // title abandons the setup before the listener is attached.
                val dismissAction = OnboardingDismissAction(
                    onboardingAnimationJob = animJob,
                    fragment = this@ListFragment,
                    anchor = binding?.toolbarLayout?.titleLayout ?: return@let,
                    titleView = binding?.toolbarLayout?.titleText ?: return@let,
                    originalTitle = originalText ?: "",
                    pillState = state,
                    target = riState
                )
                // Without this listener the border would keep turning after the balloon is gone
                // until the view is destroyed.
                balloon.setOnBalloonDismissListener(dismissAction)
            }
        }
    }
    var listHelper: ListFragmentHelper? = null

    val isLoadingState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * True only for the inventory_counting list when the stored count string converts to true
     * through getBooleanOrDefault (default true) and the current filter value is "Status.All" or
     * "counting". A null count gives false, and any exception is recorded as a non-fatal and also
     * gives false.
     */
    fun isCountingInventoryFilter(): Boolean {
        try {
            if (mListPresenter.entity == "inventory_counting") {
                val noOfItems = mListPresenter.noOfItemsNeedToCount?.let { StringUtils.getBooleanOrDefault(it, true) } ?: false
                // getSortOrder returns the (label, value) pair of the selected filter position;
                // only the value is compared.
                val statusFilter = getSortOrder()
                val isStatusCondition = statusFilter != null && statusFilter.second in arrayOf("Status.All", "counting")

                if (noOfItems && isStatusCondition) {
                    return true
                }
            }
        } catch (e: Exception) {
            // The exception is reported only when the app delegate exists and has non-fatal
            // reporting enabled; the method still returns false.
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
            }
        }
        return false
    }

    /**
     * The tooltip handler calls this when the user skips; the presenter records it.
     */
    override fun onToolTipSkipped() {
        mListPresenter.onToolTipSkipClicked()
    }

    /**
     * Decides whether the invoice-ID build shows its filter bar. Being opened from the recent
     * transaction view or a last chosen position of 5 returns true at once. A real filter value
     * other than the two All values returns false. Otherwise it returns true when any filter in
     * getShowListFilters is missing from the tab values. Example: tabs hold Status.All,
     * Status.Draft and Status.Sent, and the show list holds Status.All and Status.Paid, so Paid is
     * missing and the result is true.
     */
    fun hasUnappliedFilters(sortOrderPosition: Int): Boolean {
        if (arguments?.getBoolean("isFromRecentTransactionView") == true || mListPresenter.getLastSelectedFilterPosition(mListPresenter.selectedFilterPosition) == 5) return true
        // Reads the filter value stored for the given position; null or empty values fall through
        // to the tab comparison.
        val filterValue = EntityUtils.getFilterOrDefault(mActivity, sortOrderPosition, mListPresenter.entity)?.second
        if (filterValue != null && StringUtils.hasValue(filterValue) && filterValue != "Status.All" && filterValue != "PaymentType.All") return false
        val criteriaList = arrayListOf<String>()
        val filterArray = mListPresenter.getShowListFilters()
        // Collects the value of each tab from 1 to the entity's span count, using an empty string
        // for tabs with no filter.
        for (spanCount in 1..EntityUtils.getSpanCount(mListPresenter.entity)) {
            val filter = EntityUtils.getFilterOrDefault(mActivity, spanCount, mListPresenter.entity)?.second ?: ""
            criteriaList.add(filter)
        }
        var isDataAvailableInFilters = false
        // Stops at the first shown filter that no tab covers.
        for (element in filterArray) {
            if (!criteriaList.contains(element)) {
                isDataAvailableInFilters = true
                break
            }
        }
        return isDataAvailableInFilters
    }

    /**
     * Sets the empty-screen panel and the create buttons together. updateListState passes true
     * when the list is empty and false when it has rows, and onViewCreated passes false on start.
     */
    fun updateEmptyView(hasData: Boolean) {
        // A disabled entity shows neither the create buttons nor the empty-screen panel.
        if (EntityUtils.isEntityEnabled(mActivity, mListPresenter.entity, mListPresenter.subEntity)) {
            // Entities with create items keep the create buttons and hide the panel; only an empty
            // list with no create items shows the panel.
            val createMenuItems = EntityUtils.getCreateMenuItems(mActivity, mListPresenter.entity)
            if (hasData && createMenuItems.isNullOrEmpty()) {
                // Compares this app's package with the Invoice app's package.
                if ("com.zoho.zsm" == "com.zoho.invoice") {
                    if (mListPresenter.selectedFilterPosition == 1) {
                        binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.VISIBLE
                        populateFilterButtons(false)
                    } else {
                        binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.GONE
                        populateFilterButtons(true)
                    }
                } else {
                    binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.VISIBLE
                    populateFilterButtons(false)
                }
            } else {
                // Rows present, or create items available: the panel hides and
                // populateFilterButtons(true) shows the create button.
                binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.GONE
                populateFilterButtons(true)
            }
        } else {
            // Hiding the create buttons here also hides the secondary FAB.
            populateFilterButtons(false)
            binding?.emptyView?.linearLayoutEmptyScreen?.visibility = View.GONE
        }
    }

    /**
     * Shows the e-way bill action sheet for one action type and bill. Only a select-e-way-bills
     * result for a cancel action is handled, and it starts multi-select.
     */
    fun showEWayBillActionSheet(actionType: String, entityId: String?) {
        FlowControllerHolder().apply {
            this@apply.actionType = actionType
            this@apply.entityId = entityId
            listener = {
                when (it) {
                    // Any other result from the sheet is ignored.
                    EWayBillActionsBottomSheetFragment.ACTION_SELECT_E_WAY_BILLS -> {
                        // A long press at position -1 with isChecked true enters selection mode
                        // without picking a particular row, so the user can then choose the bills
                        // to cancel.
                        if (actionType == Constants.CANCEL) {
                            mListPresenter.onListItemLongPressed(-1, isChecked = true)
                        }
                    }
                }
            }
            // The tag lets the child fragment manager find the open sheet.
            show(this@ListFragment.childFragmentManager, "e_way_bill_action_bottom_sheet_fragment")
        }
    }

    /**
     * Opens the e-way bill filter sheet seeded with the current period, type and status; all three
     * are null before any filter exists.
     */
    fun showEWayBillFilterSheet() {
        // Values kept by the presenter, also saved in onSaveInstanceState under
        // eWayBillFilterDetails.
        val filterValues = mListPresenter.eWayBillsFilterValues

        val filterBottomSheetFragment = EWayBillFilterFragment()
        filterBottomSheetFragment.apply {
            val period = filterValues?.transactionPeriodValue
            val transactionType = filterValues?.transactionTypeValue
            val status = filterValues?.transactionStatusValue
            val filterBottomSheetFragment = EWayBillFilterFragment()
            val bundle = Bundle()
            bundle.putString("period", period)
            bundle.putString("type", transactionType)
            bundle.putString("status", status)
            filterBottomSheetFragment.arguments = bundle
            filterBottomSheetFragment.show(this@ListFragment.childFragmentManager, "bottomSheetTag")
        }
    }

    /**
     * true shows the create FAB and builds its sub-buttons; false hides both FABs. The buttons are
     * built only while the create overlay is closed and nothing is selected.
     */
    fun populateFilterButtons(isVisible: Boolean) {
        if (isVisible) {
            // An open create overlay or an active selection leaves the buttons as they are, though
            // the voice button is still re-evaluated.
            if (!isLoadingIndicatorVisible() && !mListPresenter.isSelectedIDsNotEmpty()) {
                binding?.fabCreate?.show()
                val noOfSelectedItems = mListPresenter.entity
                val sameEntities = lastEntity == noOfSelectedItems
                // Sub-buttons are rebuilt when none exist yet or the entity changed since the last
                // build, so switching lists never shows the previous list's create options.
                if ((binding?.expandedMenuCreate?.childCount ?: 0) == 0 || !sameEntities) {
                    // An overlay left open from the previous entity is closed before its buttons
                    // are replaced.
                    if (!sameEntities && isLoadingIndicatorVisible()) showLoadingIndicator(false)

                    // Old sub-buttons go before the new ones are added.
                    binding?.expandedMenuCreate?.removeAllViews()

                    // Each create item is a triple whose second part is the label and third the
                    // icon; the whole triple goes to the click listeners.
                    EntityUtils.getCreateMenuItems(mActivity, noOfSelectedItems)?.forEachIndexed { position, fabItems ->
                        val fabSubActionBinding = SubFabBinding.inflate(LayoutInflater.from(context))
                        fabSubActionBinding.apply {
                            moduleName.text = fabItems.second
                            subFab.setImageResource(fabItems.third)
                            // Both the button and its label get a 30 px top margin, spacing the
                            // stacked sub-buttons.
                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                setMargins(0, 30, 0, 0)
                            }

                            subFab.layoutParams = params
                            moduleName.layoutParams = params

                            // Colours follow the item's position: red, green, blue, yellow, teal
                            // and purple for 0 to 5, and red again from 6 on.
                            val colorResId = when (position) {
                                0 -> R.color.fab_bg_red_color
                                1 -> R.color.fab_bg_green_color
                                2 -> R.color.fab_bg_blue_color
                                3 -> R.color.fab_bg_yellow_color
                                4 -> R.color.fab_bg_teal_color
                                5 -> R.color.fab_bg_purple_color
                                else -> R.color.fab_bg_red_color
                            }

                            subFab.backgroundTintList = ContextCompat.getColorStateList(mActivity, colorResId)

                            // The root view's ID equals its position, which lets the removeView
                            // below find and replace an earlier view at that position.
                            root.id = position

                            // Tapping the label and tapping the small button go to different
                            // listeners, each given the same item triple.
                            root.findViewById<RobotoRegularTextView>(R.id.module_name)?.setOnClickListener(FabClickListener(this@ListFragment, fabItems))
                            root.findViewById<FloatingActionButton>(R.id.sub_fab)?.setOnClickListener(FabDetailsClickListener(this@ListFragment, fabItems))
                        }
                        // Any exception while swapping the view is only reported, and the loop
                        // goes on with the remaining items.
                        try {
                            binding?.expandedMenuCreate?.let { it.removeView(it.findViewById(position)) }
                            binding?.expandedMenuCreate?.addView(fabSubActionBinding.root, position)
                        } catch (e: Exception) {
                            val appDelegate = BaseAppDelegate.instance
                            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                                SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                            }
                        }
                    }
                    // Recorded after the loop so the next call can tell whether a rebuild is
                    // needed.
                    lastEntity = noOfSelectedItems

                    // With sub-buttons present the create overlay is closed and the container
                    // shown; with none the container is hidden.
                    if ((binding?.expandedMenuCreate?.childCount ?: 0) > 0) {
                        showLoadingIndicator(false)
                        binding?.expandedMenuCreate?.visibility = View.VISIBLE
                    } else {
                        binding?.expandedMenuCreate?.visibility = View.GONE
                    }
                }
            }
            // The voice button depends on the same selection state, so it is updated whenever the
            // create buttons may appear.
            updateVoiceInputButton()
        } else {
            // The secondary FAB hides together with the main one.
            binding?.fabCreate?.hide()
            binding?.secondaryFab?.hide()
        }
    }

    /**
     * Opens the filter list sheet with the currently selected filter, the entity and sub module,
     * and the filter values now shown in tabs 1 to 4.
     */
    fun showFilterBottomSheet() {
        val filterArray = arrayListOf<String>()
        // Positions without a stored filter are skipped, so the list may hold fewer than four
        // values.
        for (index in 1..4) {
            EntityUtils.getFilterOrDefault(
                mActivity,
                index,
                mListPresenter.entity
            )?.second?.let { filterArray.add(it) }
        }
        // Null before any filter is chosen, in which case both key and value go into the bundle as
        // null.
        val selectedFilterValue = getSortOrder()
        val filterListFragment = FilterListFragment()
        val bundle = Bundle()
        bundle.putString(
            "selectedFilterKey",
            selectedFilterValue?.first
        )
        bundle.putString(
            "selectedFilterValue",
            selectedFilterValue?.second
        )
        bundle.putString("entity", mListPresenter.entity)
        bundle.putString("sub_module", mListPresenter.subEntity)
        bundle.putStringArrayList(
            "currentlyShownFilterList",
            filterArray
        )
        // The filter sheet sends its choice back through the child fragment manager's result
        // listener.
        filterListFragment.arguments = bundle
        filterListFragment.show(childFragmentManager, "bottomSheetTag")
    }

    /**
     * Shows an indefinite snackbar with the warning and a close button above the bottom
     * navigation, and keeps it in snackbar so scrolling or clearing the selection closes it. It
     * dereferences binding with !!, so it must be called while the view exists.
     */
    fun showLimitWarning(warningText: String?) {
        val activity = mActivity
        val snackBarView = binding!!.root
        val bottomNavigationView = binding!!.listLayout.bottomNavigationView

        // The snackbar's own text is left empty because the custom layout added below shows the
        // warning.
        val mSnackbar = Snackbar.make(
            snackBarView,
            "",
            BaseTransientBottomBar.LENGTH_INDEFINITE
        )
        // The snackbar view is a ViewGroup, so the custom warning layout can be added into it.
        val snackBarLayout = mSnackbar.view as ViewGroup

        val actionLimitWarningBinding = ActionLimitWarningLayoutBinding.inflate(activity.layoutInflater)

        actionLimitWarningBinding.apply {
            limitExceedWarningText.text = warningText
            closeWarning.setOnClickListener(MultiActionClickListener(mSnackbar, 4))
        }

        // Added after the text and close click are set; the dark rectangle background replaces the
        // default snackbar look.
        snackBarLayout.addView(actionLimitWarningBinding.root)
        snackBarLayout.setBackgroundResource(R.drawable.ic_zb_black_filled_rectangle)
        // Anchoring keeps the snackbar above the bottom navigation instead of covering it.
        mSnackbar.setAnchorView(bottomNavigationView)
        mSnackbar.show()

        // Stored only after show so dismissSnackbars can find it.
        snackbar = mSnackbar
    }

    /**
     * Opens the count sheet with the entity, the selected filter pair and the auto_fetch_count
     * flag.
     */
    fun showAutoFetchCountSheet(autoFetchMode: Boolean) {
        val billedToCountFragment = InvoiceListFragment()
        val sortOrder = getSortOrder()
        val bundle = Bundle()
        bundle.putString("entity", mListPresenter.entity)
        bundle.putString("selectedFilterKey", sortOrder?.first)
        bundle.putString("selectedFilterValue", sortOrder?.second)
        // The flag is passed as given; the sheet decides what auto-fetch mode means.
        bundle.putBoolean("auto_fetch_count", autoFetchMode)
        billedToCountFragment.arguments = bundle
        billedToCountFragment.show(childFragmentManager, "bottomSheetTag")
    }

    /**
     * Shows the notification-permission banner on the notifications list when the app is online,
     * notifications are turned off and the device runs API 33 or newer. Every other case hides it.
     */
    fun updateNotificationBanner(isOnline: Boolean) {
        // setSelectionMode passes false while the progress bar shows, so the banner also hides
        // during loading.
        if (isOnline && mListPresenter.entity == "notifications") {
            val notificationManager = NotificationManagerCompat.from(mActivity)
            val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
            // On API 33 and newer, notification posting needs the runtime permission, and this
            // banner appears only when posting is disabled on such a device.
            if (!areNotificationsEnabled && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                binding?.notificationBanner?.root?.visibility = View.VISIBLE
                binding?.notificationBanner?.innerNotificationBannerLayout?.root?.background =
                    ContextCompat.getDrawable(mActivity,
                        R.drawable.notification_list_alert_banner_bg_line
                    )
                // The enable-notifications button inside the banner is hidden, leaving only the
                // banner message.
                binding?.notificationBanner?.innerNotificationBannerLayout?.notificationBannerEnableNotifications?.visibility = View.GONE
            } else {
                binding?.notificationBanner?.root?.visibility = View.GONE
            }
        } else {
            binding?.notificationBanner?.root?.visibility = View.GONE
        }
    }

    /** A record of the list was changed in another screen: the list is loaded again (or the offline state shown). */
    fun onChangesMade() {
        refreshOrShowOffline()
    }

    /**
     * Re-runs the presenter's local query; the resulting cursor comes back in onCursorLoaded.
     */
    fun reloadList() {
        mListPresenter.startAsyncQuery()
    }

    /**
     * Restores the selected filter position and sort details from saved preferences, and sets the
     * filter criteria if none exist. selectedFilterPosition is set first because getSortOrder,
     * used at the end, reads it.
     */
    fun restoreFilterAndSortState() {
        // Packages pick a tab from the sub entity: packages_shipped gives 3, packages_not_shipped
        // gives 2, and any other sub entity uses the last saved position.
        mListPresenter.selectedFilterPosition = if (mListPresenter.entity == "packages") {
            when (mListPresenter.subEntity) {
                "packages_shipped" -> 3
                "packages_not_shipped" -> 2
                else -> mListPresenter.getLastSelectedFilterPosition(EntityUtils.getListLayoutType(mListPresenter.entity))
            }
        } else {
            // The invoice-ID build passes -1 as layout type when reading the last position.
            val listLayoutType = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") -1
            else EntityUtils.getListLayoutType(mListPresenter.entity)
            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" &&
                arguments?.getBoolean("isFromRecentTransactionView") == true
            ) {
                // Select the "All" tab, falling back to the first tab
                (1..EntityUtils.getSpanCount(mListPresenter.entity)).firstOrNull { position ->
                    val filterId = EntityUtils.getFilterOrDefault(mActivity, position, mListPresenter.entity)?.second
                    filterId == "PaymentType.All" || filterId == "Status.All"
                } ?: 1
            } else {
                mListPresenter.getLastSelectedFilterPosition(listLayoutType)
            }
        }

        // Sort
        mListPresenter.sortDetails = ListSortDetails().apply {
            // Sort column and order come from the last saved choice, falling back to the entity
            // defaults and then to an empty string.
            sortColumn = mListPresenter.getLastSelectedSortColumn(EntityUtils.getSortField(mListPresenter.entity) ?: "")
            // Order strings are compared with "ascending" in updateSortIcon; any other value shows
            // the descending icon.
            sortOrder = mListPresenter.getLastSelectedSortOrder(EntityUtils.getSortOrder(mListPresenter.entity) ?: "")
            // The display name is the key of the first sort entry whose value equals the column,
            // or empty when none matches.
            sortColumnName = mListPresenter.getSortList()?.filter { it.value == this.sortColumn }?.getOrNull(0)?.key ?: ""
        }
        // Criteria already set, for example from arguments, are kept; otherwise transaction
        // entities use the selected tab's filter value and others get null.
        if (mListPresenter.mFilterCriteria == null) {
            mListPresenter.mFilterCriteria =
                if (EntityUtils.isTransactionEntity(mListPresenter.entity)) getSortOrder()?.second else null
        }
    }

    /**
     * Marks the selected tab with medium typeface, theme colour and its indicator view, and resets
     * the rest. It also records which tab holds the All filter, updates the count banner and, in
     * the invoice-ID build, re-marks the All tab when position 5 is selected.
     */
    fun highlightFilterTab(selectedPosition: Int) {
        val filterTabs = binding?.filterTabs
        val entity = mListPresenter.entity
        (1..4).forEach { position ->
            val subEntityId = EntityUtils.getFilterForType(position, mActivity, entity) { mListPresenter.getSelectedFilter(Pair("", "")) }?.second
            (filterTabs?.let { it.tabViewsAt(position).first } as TextView?)?.typeface =
                if (position == selectedPosition) CompanyUtil.getRobotoMediumTypeface(mActivity)
                else CompanyUtil.getRobotoRegularTypeface(mActivity)
            (filterTabs?.let { it.tabViewsAt(position).first } as TextView?)?.apply {
                // Selected tab text uses the primary theme colour and the others the primary text
                // colour.
                setTextColor(
                    if (selectedPosition == position) ContextCompat.getColor(mActivity, R.color.primary_theme_color)
                    else ContextCompat.getColor(mActivity, R.color.zb_primary_text)
                )
            }
            (filterTabs?.let { it.tabViewsAt(position).second } as View?)?.apply {
                // The count view under each tab acts as a selection indicator, visible only under
                // the selected tab.
                visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
            }
            // allFilterPosition ends on the last tab whose filter is an All value; it is used
            // below when position 5 is selected.
            when (subEntityId) {
                "Status.All", "PaymentType.All" -> mListPresenter.allFilterPosition = position
            }
        }
        // The count banner depends on the selected filter, so it is refreshed after every
        // highlight.
        updateCountBanner()
        // Position 4 outside the invoice-ID build is the custom filter slot, whose label is the
        // selected filter's name.
        if (selectedPosition == 4 && BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            binding?.filterTabs?.customViewText?.text = getSortOrder()?.first
        }

        if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
            // Scroll to the selected filter tab position
            binding?.filterTabs?.tabScrollView?.apply {
                post(ScrollViewLayoutRunnable(this@ListFragment, this, selectedPosition))
            }
        }

        // Position 5 matches no tab in the loop, so the All tab gets its indicator and colour back
        // to show that the list is still within All.
        if (selectedPosition == 5 && BuildConfig.APPLICATION_ID == "com.zoho.invoice")
            binding?.filterTabs?.let { it.tabViewsAt(mListPresenter.allFilterPosition) }?.apply {
                (second as View?)?.visibility = View.VISIBLE
                (first as TextView?)?.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_theme_color))
            }
    }

    /**
     * Passes whether inventory_counting is usable, so the presenter can decide on the tooltip
     * preference.
     */
    override fun updateToolTipPreference() {
        mListPresenter.checkAndUpdateToolTipPreference(FeatureAccess.canUseModule(mActivity, "inventory_counting"))
    }

    /**
     * true restores the normal header with toolbar, filter tabs and pull-to-refresh; false shows
     * the title bar and disables refresh. Visible rows are then rebound so they match the new
     * mode, and the bottom bar is refreshed.
     */
    fun setEnableSearchOption(isEnableSearch: Boolean) {
        // Toolbar, filter tabs and title bar swap visibility, so exactly one header style shows.
        binding?.toolbarLayout?.toolbar?.visibility = if (isEnableSearch) View.VISIBLE else View.GONE
        binding?.filterTabs?.rootLayout?.visibility = if (isEnableSearch) View.VISIBLE else View.GONE
        binding?.titleBar?.rootLayout?.visibility = if (isEnableSearch) View.GONE else View.VISIBLE

        val lightBgColor = if (isEnableSearch) R.color.zb_list_header_bg else R.color.white
        val backgroundColor = ContextCompat.getColor(mActivity, lightBgColor)
        binding?.headerContainer?.setBackgroundColor(backgroundColor)
        binding?.let { listBinding ->
            listBinding.recyclerView.run {
                if (isEnableSearch) {
                    setupToolbar()
                    // The divider decoration is added once, and only when there is more than one
                    // row.
                    if (itemDecorationCount == 0 && (cursorAdapter?.itemCount ?: 0) > 1) {
                        addListDecoration(mListPresenter.entity)
                    }
                    // Pull-to-refresh is enabled only in the normal header mode.
                    binding?.refreshLayout?.isEnabled = true
                } else {
                    listBinding.titleBar.titleText.text = EntityUtils.getEntityTitle(
                        mListPresenter.entity,
                        PreferenceUtil.getPackageName(mActivity),
                        mActivity,
                        mListPresenter.entityName
                    )
                    // In title-bar mode refresh is off and the title action view is shown.
                    binding?.refreshLayout?.isEnabled = false
                    binding?.titleBar?.titleActionView?.visibility = View.VISIBLE
                }

                // Falls back to positions 0 and 5 when the layout manager is not a
                // LinearLayoutManager.
                val layoutManager = layoutManager as? LinearLayoutManager
                val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
                // Five rows past the last visible one are included so rows about to scroll in are
                // rebound as well. Example: first 3 and last 12 rebind positions 3 to 17.
                val lastVisiblePosition = (layoutManager?.findLastVisibleItemPosition() ?: 0) + 5

                for (position in firstVisiblePosition..lastVisiblePosition)
                    cursorAdapter?.notifyItemChanged(position)
            }
        }

        // 250 ms expand or collapse; the invoice-ID build animates the filter header layout and
        // other builds the filter tabs.
        val animationDuration = 250L
        val searchLayout = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") binding?.filterHeaderLayout?.rootLayout
        else binding?.filterTabs?.rootLayout

        // Opening the header also hides the billing banner and clears the content padding.
        if (isEnableSearch) {
            FabAnimationUtil.expandView(searchLayout, duration = animationDuration)
            binding?.listHeaderView?.visibility = View.VISIBLE
            binding?.bannerLayout?.rootLayout?.visibility = View.GONE
            binding?.contentLayout?.setPaddingRelative(0, 0, 0, 0)
        } else {
            FabAnimationUtil.collapseView(searchLayout, duration = animationDuration)
            binding?.listHeaderView?.visibility = View.GONE
        }

        // Runs last so the selection bar reflects the mode just applied.
        bottomBarHandling()
    }

    /**
     * Shows the ascending icon only when the sort order is exactly "ascending"; null or any other
     * value shows descending.
     */
    fun updateSortIcon() {
        // Null sort details count as descending.
        val isAscSort = mListPresenter.sortDetails?.sortOrder == "ascending"

        // Custom filter entities keep sort in the toolbar menu, where setupToolbar made it item 0;
        // others use the sort_icon view in the header.
        if (isCustomFilterEntity())
            binding?.toolbarLayout?.toolbar?.menu?.getItem(0)?.setIcon(
                if (isAscSort) R.drawable.ic_zb_sort_asc
                else R.drawable.ic_zb_sort_desc
            )
        else
            binding?.rootLayout?.findViewById<AppCompatImageView?>(R.id.sort_icon)?.apply {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        if (isAscSort) R.drawable.ic_zb_sort_asc
                        else R.drawable.ic_zb_sort_desc,
                    )
                )
            }
    }

    /**
     * Only "pending_approval" gets its own label; every other status is labelled as approved.
     */
    override fun getFilterLabel(status: String): String =
        if (status == "pending_approval") getString(R.string.zb_entity_status_pending_approval)
        else getString(R.string.zb_entity_status_approved)

    /**
     * Creates the tooltip handler once and keeps it on the presenter with this fragment as
     * listener, so skip and preference callbacks return here. onDestroyView dismisses and releases
     * it.
     */
    fun showTooltip(anchorViewId: Int, rootViews: ArrayList<TooltipTarget>) {
        // Later calls reuse the same handler instead of stacking new ones.
        if (mListPresenter.tooltipHandler == null) {
            mListPresenter.tooltipHandler = ToolTipHandler(mActivity).apply { listener = this@ListFragment }
        }
        mListPresenter.tooltipHandler?.show(anchorViewId, rootViews)
    }

    /**
     * Handles only the print and download e-way bill actions, passing the print type and
     * associated invoice stored on the presenter; any other name is ignored.
     */
    override fun performEWayBillAction(entity: String) {
        when (entity) {
            "print_e_way_bill", "download_e_way_bill" -> {
                mListPresenter.handleEWayBillAction(entity, mListPresenter.eWayBillPrintType, mListPresenter.eWayBillAssociateInvoice)
            }
        }
    }

    /**
     * The count banner shows only while isCountingInventoryFilter holds, and a tap on it goes to
     * ListActionClickListener.
     */
    private fun updateCountBanner() {
        // The same check drives both the visibility and whether the text and click are bound.
        val isVisible = isCountingInventoryFilter()
        binding?.listCountBanner?.apply {
            root.isVisible = isVisible
            if (isVisible) {
                // Shows the stored count exactly as the presenter holds it.
                itemsCount.text = mListPresenter.noOfItemsNeedToCount.toString()
                root.setOnClickListener(ListActionClickListener(this@ListFragment, 0))
            }
        }
    }

    /**
     * Chooses between the list and the empty state, sets the empty texts, icon and button,
     * restores scroll, and queues the list guide tooltip. isEmpty selects the empty layout and
     * isNetworkError picks the network error message for it. For e-way bills the filter header
     * labels are refreshed first.
     */
    private fun updateListState(isEmpty: Boolean, isNetworkError: Boolean) {
        // Filter keys map to display labels through parallel key and label arrays at the same
        // index.
        if(mListPresenter.entity == "eway_bills"){
            val filterStatus = resources.getStringArray(R.array.date_ranges_keys)
            val eWayBillDateRange = mListPresenter.eWayBillsFilterValues
            var filter = eWayBillDateRange?.transactionPeriodValue?:""
            // An unknown key gives -1, and -1 or 0 both fall to index 0, so the first label shows.
            // Example: an empty period key is not found, giving -1, which shows the first date
            // range.
            var selectedIndex = filterStatus.indexOf(filter)
            if(selectedIndex <= 0){
                selectedIndex = 0
            }
            // The label array must match the key array's order and length, since the index found
            // in one selects from the other.
            binding?.settingsLayout?.dateRange?.text = mActivity.resources.getStringArray(R.array.date_ranges)[selectedIndex]

            val filterStatusTransactionType = resources.getStringArray(R.array.transaction_type_key)
            val eWayBillTransactionType = mListPresenter.eWayBillsFilterValues
            var filters = eWayBillTransactionType?.transactionTypeValue?:""
            // Same key-to-label lookup as the period, for the transaction type.
            var selectedTransactionTypeIndex = filterStatusTransactionType.indexOf(filters)
            if(selectedTransactionTypeIndex <= 0){
                selectedTransactionTypeIndex = 0
            }
            binding?.settingsLayout?.transactionType?.text = mActivity.resources.getStringArray(R.array.transaction_type)[selectedTransactionTypeIndex]

            val ewayBillStatus = mListPresenter.getEwayBillStatusList()
            val filterStatusValue = if(ewayBillStatus != null) {
                val filterTransactionStatus = ArrayList<EWayBillsFilterDetails>()
                for (filter in ewayBillStatus){
                    if(filter.filter_type == mListPresenter.eWayBillsFilterValues?.transactionStatusValue?:""){
                        filterTransactionStatus.add(filter)
                    }
                }
                filterTransactionStatus.getOrNull(0)?.count?:0
            }else 0

            val filterTransactionStatus = resources.getStringArray(R.array.e_way_bills_status_key)
            val eWayBillTransactionStatus = mListPresenter.eWayBillsFilterValues
            var filterup = eWayBillTransactionStatus?.transactionStatusValue?:""
            var selectedTransactionStatusIndex = filterTransactionStatus.indexOf(filterup)
            if(selectedTransactionStatusIndex <= 0){
                selectedTransactionStatusIndex = 0
            }
            binding?.settingsLayout?.ewayBillStatus?.text = resources.getStringArray((R.array.e_way_bills_status))[selectedTransactionStatusIndex]
            binding?.settingsLayout?.settingsHeader?.visibility = View.VISIBLE
            // Tapping the period, type and status opens the e-way bill filter.
            binding?.settingsLayout?.root?.setOnClickListener(FilterOrInfoClickListener(this, 0))
        }

        // Empty: the list is hidden and the empty view shown, with either the network error or the
        // entity's empty message.
        if (isEmpty) {
            binding?.listView?.visibility = View.GONE
            binding?.emptylayout?.emptyview?.visibility = View.VISIBLE
            // Network error hides both receipt banners and shows the server connection message
            // with its icon.
            if (isNetworkError) {
                binding?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
                binding?.emptylayout?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
                binding?.emptylayout?.emptytext?.text = (getString(R.string.common_networkError_serverconnect))
                binding?.emptylayout?.emptyicon?.setImageResource(R.drawable.ic_network_error)
            } else {
                binding?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
                // The centred receipt scan banner appears inside the empty view; the top banner is
                // hidden so only one shows.
                bindReceiptScanBanner(binding?.emptylayout?.receiptScanBanner, true)
                // A presenter message takes precedence over the default empty text.
                binding?.emptylayout?.emptytext?.text = (mListPresenter.getListEmptyStateMessage()?:getString(R.string.list_empty_message))
                // Passing true may show the empty-screen panel and hide the create buttons when
                // the entity has no create items.
                updateEmptyView(true)
                binding?.emptylayout?.emptyicon?.setImageResource(EntityUtils.getEmptyStateIcon(mListPresenter.entity))
                // The empty-state button label names the create action of the entity; entities not
                // listed get the generic add-now label.
                binding?.emptylayout?.emptyBtn?.setText(
                    when (mListPresenter.entity) {
                        "invoices" -> mActivity.getString(R.string.zb_invoice_newInv)
                        "estimates" -> mActivity.getString(R.string.zb_new_entity, PreferenceUtil.getEntityName(mActivity))
                        "inbox" -> mActivity.getString(R.string.zb_inv_uploadodocument)
                        "sales_receipt" -> mActivity.getString(R.string.zb_new_sales_receipt)
                        "payments_received" -> mActivity.getString(R.string.zohoinvoice_android_invoice_payments_add)
                        "credit_notes" -> mActivity.getString(R.string.zb_android_common_add_creditnote)
                        "retainer_invoices" -> mActivity.getString(R.string.zohoinvoice_android_retainer_invoice_new)
                        "projects" -> mActivity.getString(R.string.zohoinvoice_android_project_add_title)
                        "time_entries" -> mActivity.getString(R.string.zohoinvoice_android_logTime_title_addLog)
                        "expenses" -> mActivity.getString(R.string.zohoinvoice_android_customer_menu_recordexpense)
                        "items" -> mActivity.getString(R.string.new_item)
                        "item_groups" -> mActivity.getString(R.string.new_item)
                        "custom_modules_records" -> mActivity.getString(R.string.zohoinvoice_android_common_add_now)
                        "customers" -> mActivity.getString(R.string.zohoinvoice_android_customer_new)
                        "delivery_challan" -> mActivity.getString(R.string.zohoinvoice_android_dc_new)
                        "manual_journals" -> mActivity.getString(R.string.zohoinvoice_android_manualjournals_addtitle)
                        "vendors" -> mActivity.getString(R.string.zohoinvoice_android_new_vendor)
                        "vendor_credits" -> mActivity.getString(R.string.add_vendorcredits)
                        "recurring_invoices" -> mActivity.getString(R.string.zb_invoice_newInv)
                        "tax" -> mActivity.getString(R.string.new_tax)
                        "tax_authority" -> mActivity.getString(R.string.zb_new_tax_authority)
                        "tax_exemption" -> mActivity.getString(R.string.new_tax_exemption)
                        "eway_bills" -> mActivity.getString(R.string.new_e_way_bills)
                        "payment_links" -> mActivity.getString(R.string.zohoinvoice_new_payment_link)
                        else -> mActivity.getString(R.string.zohoinvoice_android_common_add_now)
                    }
                )
            }
            // The click listener is set in both the error and normal empty cases.
            binding?.emptylayout?.emptyBtn?.setOnClickListener(AddCurrencyAndTimezoneClickListener(0, this))
            // The empty view fills its parent.
            val mainLayoutParams: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            // A negative top margin equal to the bottom button's height pulls the empty view up by
            // that amount; before the button is measured the height is 0 and nothing moves.
            mainLayoutParams.setMargins(0, -(binding?.mainBottomButton?.height?:0), 0, 0)
            binding?.emptylayout?.emptyview?.layoutParams = mainLayoutParams
        } else {
            binding?.listView?.visibility = View.VISIBLE
            binding?.emptylayout?.emptyview?.visibility = View.GONE
            binding?.emptylayout?.receiptScanBanner?.noDataContactLayout?.visibility = View.GONE
            // Scroll is restored only after a non-refresh reload with a saved position; a pull
            // refresh starts at the top.
            if (!mListPresenter.mIsRefresh && savedScrollPosition != null) {
                var scrollPositionToUse = savedScrollPosition!!
                if(mListPresenter.isSelectedIDsNotEmpty() && mListPresenter.isPaginationExecutedManually) {
                    // Shift one row down while rows are selected after a manual pagination
                    scrollPositionToUse++
                }

                // Scroll to the saved position
                binding?.listView?.layoutManager?.scrollToPosition(scrollPositionToUse)

                // Repeat the scroll from a posted runnable after a manual pagination
                if(mListPresenter.isPaginationExecutedManually) {
                    binding?.listView?.post(ScrollToItemRunnable(this, scrollPositionToUse))
                }
            }
            // Queued after the layout so ListScrollRunnable sees the laid-out rows.
            binding?.listView?.post(ListScrollRunnable(this))
            // With rows present, the empty-screen panel hides and the create buttons may show.
            updateEmptyView(false)
            updateCountBanner()
        }
        // Show the list guide tooltips until they are marked as shown
        val prefs = context?.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Without a context the preference file cannot be read, and the return below ends the
        // method there.
        val hasShownTooltip = prefs?.getBoolean("is_list_guide_tooltip_shown", false)

        // A null value means no preference file was read, so no tooltip is attempted.
        hasShownTooltip?: return
        if (!hasShownTooltip) {
            val targets = arrayListOf<TooltipTarget>()
            // The count banner target is added only while that banner is visible and its tooltip
            // has not yet been shown.
            if (isCountingInventoryFilter() && !mListPresenter.isCountBannerToolTipShown()) {
                val tooltipTarget = TooltipTarget()
                tooltipTarget.anchorView = binding?.listCountBanner?.root as View
                tooltipTarget.content = TooltipContent(
                    "",
                    getString(R.string.zb_pending_items_to_be_counted_tooltip_msg)
                )
                // The handler marks prefKey true once the tip is seen and sends trackingName.
                tooltipTarget.prefKey = "is_count_banner_tooltip_shown"
                tooltipTarget.trackingName = "count_banner_tooltip_shown"
                targets.add(tooltipTarget)
            }
            // Called even when no target was added; the handler receives the list as built.
            showTooltip(R.color.screen_overlay_color, targets)
        }
    }

    /**
     * Shows nothing itself: it posts a fragment result to the parent under
     * tabFragmentsResultListener with entity mark_announcement_as_read, and the parent's listener
     * acts on it.
     */
    override fun showEmptyState() {
        val resultBundle = androidx.core.os.bundleOf(
            "entity" to
            "mark_announcement_as_read"
        )
        // The parent fragment manager delivers the result to its listener registered under that
        // key.
        parentFragmentManager.setFragmentResult(
            "tabFragmentsResultListener",
            resultBundle
        )
    }

    /**
     * Rebinds the top receipt scan banner, left-aligned, so its count is current while the list
     * has rows.
     */
    override fun hideEmptyState() {
        bindReceiptScanBanner(binding?.receiptScanBanner, false)
    }

    /**
     * Shows or hides the loading progress dialog; nothing happens while the fragment has no
     * activity.
     */
    override fun setSearchEnabled(shouldEnable: Boolean) {

        activity?.let {
            DialogUtils.showProgressDialog(
                it,
                shouldEnable,
                R.string.zohoinvoice_android_common_loding_message,
                false
            )
        }

    }
    @JvmField
    var isLoaded = false

    /**
     * print_pdf goes to the default print flow; every other action goes to pdfHandler, with
     * preview turned on only for preview_pdf.
     */
    override fun showAlertDialog(fileName: String?, fileUri: String, action: String) {
        if (action == "print_pdf") {
            PrintHelper.printPdfDefault(mActivity, fileName, fileUri)
        } else {
            pdfHandler?.handlePdfAction(fileName, fileUri, action == "preview_pdf")
        }
    }

    /**
     * true shows the progress bar and hides the notification banner; false hides the progress bar
     * and re-checks the banner as online.
     */
    override fun setSelectionMode(selectionMode: Boolean) {
        binding?.progressBar?.root?.visibility = if (selectionMode) View.VISIBLE else View.GONE
        updateNotificationBanner(!selectionMode)
    }

    /**
     * Switches between the list's normal state (true) and multi-selection (false): the selection bar
     * with its count shows and the create button hides while rows are selected.
     */
    fun toggleListContent(showList: Boolean) {
        binding?.bottomBar?.root?.visibility = if (showList) View.GONE else View.VISIBLE
        if (showList) {
            binding?.fabCreate?.show()
        } else {
            binding?.fabCreate?.hide()
            bottomBarHandling()
        }
        // Every row is rebound so the selected look matches the new state.
        cursorAdapter?.notifyDataSetChanged()
    }

    /** The billing promotion banner shown above the list. */
    fun getBillingPromotionBinding(): ListFragmentBannerLayoutBinding? = binding?.bannerLayout

    override fun showMultiSelectTooltip() {
        mListPresenter.onMultiSelectToolTipShown()
    }

    /**
     * Empty selection returns to the normal list; the first selected row opens the selection bar
     * and logs one analytics event; each further row only updates the bar. Example: picking a
     * first row toggles the layout, picking a second updates the count to 2.
     */
    override fun onSelectionChanged() {
        mListPresenter.let {
            if (!it.isSelectedIDsNotEmpty()) {
                // This branch also shows the create FAB again.
                toggleListContent(true)
            } else if (it.getSelectedIDSize() == 1) {
                // Reached when the selection grows from zero to one.
                toggleListContent(false)
                AnalyticsTracker.trackEvent("on_multi_select_item_click", "multi_selection_action")
            } else {
                // Counts above one only need the bar contents refreshed.
                bottomBarHandling()
            }
        }
        // The voice button is hidden while anything is selected and returns when the selection is
        // cleared.
        updateVoiceInputButton()
    }

    /**
     * The decoration reserves bottom space for the FAB and receives a lambda instead of a value,
     * so the current hasMorePage result is read whenever it is evaluated.
     */
    fun addListDecoration(entityName: String?) {
        // When EntityUtils returns no decoration for the entity, nothing is added.
        EntityUtils.getItemDecoration(
            resources.getDimensionPixelSize(R.dimen.zb_list_fab_bottom_padding),
            mActivity.applicationContext,
            entityName,
            { mListPresenter.hasMorePage() }
        )?.let {
            binding?.recyclerView?.addItemDecoration(it)
        }
    }

    /**
     * A bulk [action] finished: the handled rows take their new state, and only [remainingIds]
     * stay selected.
     */
    fun onMultiSelectActionCompleted(action: String, remainingIds: ArrayList<String>) {
        // Handled IDs must be computed before selectedIDs is replaced. Example: selected a, b and
        // c with c remaining gives handled a and b, and c stays selected.
        val handledIds = ArrayList(mListPresenter.selectedIDs.filter { it !in remainingIds })
        // The presenter updates the handled rows with the action's result.
        mListPresenter.applyMultiSelectApprovalResult(action, handledIds)
        // A copy is stored, so later changes to the caller's list do not affect the selection.
        mListPresenter.selectedIDs = ArrayList(remainingIds)
        onSelectionChanged()
        cursorAdapter?.notifyDataSetChanged()
    }

    /**
     * Shows the failure message as a long toast; the selection is left as it was.
     */
    fun onMultiSelectActionFailed(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * With a selection, builds InvoiceModuleEvents over the inset layout with the selected IDs,
     * the view model, completion and failure callbacks, the approval actions and a clear-selection
     * callback, then shows the selected count. With no selection it does nothing.
     */
    fun bottomBarHandling() {
        // An empty selection leaves the bar and its count untouched.
        if (mListPresenter.isSelectedIDsNotEmpty()) {
            InvoiceModuleEvents(
                mActivity,
                binding?.insetLayout,
                mListPresenter.selectedIDs,
                multiSelectViewModel,
                this::onMultiSelectActionCompleted,
                this::onMultiSelectActionFailed,
                mListPresenter.getMultiSelectApprovalActions(), this::onApprovalActionClicked,
                mListPresenter::clearSelectedIDs
            )
            // The count string gets the selection size as text.
            binding?.bottomBar?.selectedCount?.text = mActivity.getString(
                R.string.zb_total_selected,
                mListPresenter.getSelectedIDSize().toString()
            )
        }
    }

    /**
     * True for entities that are tracked but not transactions; these keep sort in the toolbar menu
     * and have no filter tabs.
     */
    fun isCustomFilterEntity(): Boolean {
        return mListPresenter.let {
            !EntityUtils.isTransactionEntity(it.entity) && EntityUtils.isTrackedEntity(it.entity)
        }
    }

    /**
     * Sets up the header for the current entity: toolbar or hidden header, sort icon, filter tabs
     * with their labels and clicks, and default e-way bill filters. animate chooses an animated
     * expand or collapse over an instant visibility change.
     */
    fun setupFilterHeader(animate: Boolean) {
        val animDuration = 250L
        // A hide_list_header argument hides the header and its divider, and the toolbar is then
        // not set up here.
        if (arguments != null && arguments?.getBoolean("hide_list_header", false) == true) {
            binding?.listHeader?.let { it.visibility = View.GONE }
            binding?.headerDivider?.let { it.visibility = View.GONE }
        } else {
            // Rebuilds title, menu and onboarding each time the header is set up.
            setupToolbar()
        }

        when {
            // Products never show the sort icon.
            mListPresenter.entity == "product" -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)
                    ?.let { it.visibility = View.GONE }
            }

            // The sort icon lives in the toolbar menu for these entities, so only its icon is
            // updated.
            isCustomFilterEntity() -> {
                updateSortIcon()
            }

            // Purchase request approvals also hide the sort icon.
            mListPresenter.entity == "my_purchase_request_approvals" -> {
                binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)
                    ?.let {
                        it.visibility = View.GONE
                    }
            }

            else -> {
                // All other entities show the header sort icon and set it from the current order.
                binding?.root?.findViewById<AppCompatImageView>(R.id.sort_icon)
                    ?.let {
                        it.visibility = View.VISIBLE
                    }
                updateSortIcon()
            }
        }

        // Only transaction entities have filter tabs; others collapse or hide them.
        if (EntityUtils.isTransactionEntity(mListPresenter.entity)) {
            // The animated path runs when the header changes while the screen is visible;
            // onViewCreated calls this with false.
            if (animate) {
                FabAnimationUtil.expandView(binding?.filterTabs?.root, duration = animDuration)
            } else {
                binding?.filterTabs?.root?.visibility = View.VISIBLE
            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                mActivity.findViewById<View>(R.id.filter_layout).visibility =
                    if (mListPresenter.entity != "product") View.VISIBLE else View.GONE
            } else {
                // The down arrow for more filters shows when there are more non-header filters
                // than tabs. Example: six filters with a span of 3 show it; three filters do not.
                val filterListSize = mListPresenter.getFilterList()?.filter { !it.is_header_label }?.size ?: 0
                // Products never show the arrow, whatever the filter count.
                val showDownIcon = mListPresenter.entity != "product" && filterListSize > EntityUtils.getSpanCount(
                    mListPresenter.entity
                )
                binding?.root?.findViewById<AppCompatImageView>(R.id.filter_down_icon)
                    ?.visibility = if (showDownIcon) View.VISIBLE else View.GONE
                binding?.root?.findViewById<View>(R.id.view)?.visibility =
                    if (showDownIcon) View.VISIBLE else View.GONE
            }

            if (BuildConfig.APPLICATION_ID != "com.zoho.invoice") {
                binding?.filterTabs?.let {
                    // The first visible tab is 5 minus the span count, which gets a 7 dp start
                    // margin. Example: span 3 makes tabs 2, 3 and 4 visible, so tab 2 gets the
                    // margin.
                    it.tabViewsAt(5 - EntityUtils.getSpanCount(mListPresenter.entity)).first?.let { tab ->
                        tab.layoutParams = (tab.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            marginStart = CompanyUtil.dpToPx(7.0f)
                        }
                    }
                }
            }

            // Each of the four tabs gets its label, visibility and click listener.
            for (i in 1..4) {
                if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                    binding?.filterTabs?.let { it.tabViewsAt(i).first }?.let { textView ->
                        textView.text =
                            EntityUtils.getFilterOrDefault(mActivity, i, mListPresenter.entity)?.first
                        // In the invoice-ID build a tab shows only when its filter value is in the
                        // shown filter list.
                        textView.visibility =
                            if (mListPresenter.getShowListFilters().contains(EntityUtils.getFilterOrDefault(mActivity, i, mListPresenter.entity)?.second)) View.VISIBLE else View.GONE
                        // With no position selected yet (-1), the first visible tab becomes the
                        // selected one.
                        if (textView.visibility == View.VISIBLE && mListPresenter.selectedFilterPosition == -1) {
                            mListPresenter.selectedFilterPosition = i
                        }
                    }
                } else {
                    binding?.filterTabs?.let { it.tabViewsAt(i).first }?.let { textView ->
                        textView.text = EntityUtils.getFilterForType(
                            i,
                            mActivity,
                            mListPresenter.entity,
                            { mListPresenter.getSelectedFilter(Pair("", "")) }
                        )?.first
                        // A tab shows when span minus 4 plus its index is above 0. Example: span 2
                        // shows tabs 3 and 4, so visible tabs are always the last ones.
                        textView.visibility =
                            if (EntityUtils.getSpanCount(mListPresenter.entity) - 4 + i > 0) View.VISIBLE else View.GONE
                    }
                }
                // Each tab's listener receives the tab view and its position.
                binding?.filterTabs?.let { it.tabViewsAt(i).first }?.let {
                    it.setOnClickListener(
                        FilterTabClickListener(
                            this,
                            it,
                            i
                        )
                    )
                }

            }

            if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
                // The filter bar shows only when hasUnappliedFilters holds for the selected
                // position.
                binding?.filterBar?.let { bar ->
                    bar.filterLayout.visibility =
                        if (hasUnappliedFilters(mListPresenter.selectedFilterPosition)) View.VISIBLE else View.GONE
                    bar.filterReset.apply {
                        // Position 5 is a filter outside the tabs: its name is shown, it is
                        // applied again, and the reset button becomes visible.
                        if (mListPresenter.selectedFilterPosition == 5) {
                            bar.filterValue.text = mListPresenter.getSelectedFilter("" to "").first
                            // Applying triggers getFilterData, so this reloads the list with the
                            // chosen filter.
                            applyFilterPosition(mListPresenter.selectedFilterPosition)
                            visibility = View.VISIBLE
                        }
                        setOnClickListener(FilterResetClickListener(bar, this@ListFragment))
                    }
                }

            }
            // Runs after the tab loop, which may have just chosen the selected position.
            highlightFilterTab(mListPresenter.selectedFilterPosition)

        } else {
            // Non-transaction entities have no tabs, so the tab row is collapsed or hidden.
            if (animate) {
                FabAnimationUtil.collapseView(binding?.filterTabs?.root, duration = animDuration)
            } else {
                binding?.filterTabs?.root?.visibility = View.GONE
            }
        }

        // E-way bills get default filters only when none exist, for example after restored state,
        // and the criteria are always rebuilt from position 0.
        if (mListPresenter.entity == "eway_bills") {
            Calendar.getInstance().let {
                // Today's date formatted as yyyy-MM-dd serves as both from and to date.
                val (fromDate, toDate) = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.getDefault()
                ).format(it.timeInMillis).let { date ->
                    date to date
                }

                // Defaults use the first key of the period, transaction type and status arrays.
                if (mListPresenter.eWayBillsFilterValues == null) {
                    mListPresenter.eWayBillsFilterValues = EWayBillFilterDetails(
                        mActivity.resources.getStringArray(R.array.date_ranges_keys)[0],
                        mActivity.resources.getStringArray(R.array.transaction_type_key)[0],
                        mActivity.resources.getStringArray(R.array.e_way_bills_status_key)[0],
                        fromDate,
                        toDate
                    )
                }
                // Rebuilds the filter criteria from the e-way bill values with position 0.
                mListPresenter.updateFilterCriteria(0)
            }
        }
    }

	val viewModel: CardButtonBinding by lazy { CardButtonBinding.inflate(layoutInflater) }

	/**
	 * Passes the code and message straight to the activity's handler.
	 */
	override fun handleNetworkError(errorCode: Int, message: String?) {
		mActivity.handleNetworkError(errorCode, message)
	}

	/**
	 * Passes the flag straight to FabAnimationUtil.hideFab on the FAB layout; callers pass false
	 * to close the create overlay, as back press does.
	 */
	fun showLoadingIndicator(show: Boolean) {
		FabAnimationUtil.hideFab(mActivity, binding?.fabLayout, show)
		updateVoiceInputButton()
	}

	/** The create button's menu is open: its overlay shows, until showLoadingIndicator (FabAnimationUtil.hideFab) closes it. */
	fun isLoadingIndicatorVisible(): Boolean = binding?.fabLayout?.findViewById<View>(R.id.fab_overlay)?.visibility == View.VISIBLE

	/** Rows are selected, so the list acts on a selection rather than on single rows. */
	fun isMultiSelectMode(): Boolean = mListPresenter.isSelectedIDsNotEmpty()

	/** Offline, the rows already stored are read again (the next page comes once online). */
	fun loadNextPage() {
		mListPresenter.startAsyncQuery()
	}

	/** Offline the list shows its empty state with the network error, as refreshList does. */
	fun showOfflineMode() {
		updateListState(true, true)
	}

	/**
	 * An upload is running (as after uploadDocumentToCloud): the progress dialog shows, and list
	 * reloads keep it until the upload answers.
	 */
	fun setAttachmentLoading() {
		// The flag is set before the dialog shows, so reloads that run meanwhile keep the dialog
		// up.
		mListPresenter.canHideProgressBar = false
		setSearchEnabled(true)
	}

	/** Reads the stored rows again into a new adapter (onCursorLoaded builds it). */
	fun setCursorAdapter() {
		cursorAdapter = null
		mListPresenter.startAsyncQuery()
	}

	/**
	 * The receipt inbox onboarding: the highlighted title's border turns (BorderAnimationRunnable)
	 * and the balloon shows below the title, until the job is cancelled (OnboardingDismissAction),
	 * which stops the border.
	 */
	suspend fun startOnboardingAnimations(
		title: View,
		lifecycleOwner: androidx.lifecycle.LifecycleOwner,
		balloon: Balloon,
		gradientDrawable: GradientPillDrawable,
	) {
		// The runnable creates the animator later on the UI thread; the shared reference lets the
		// finally block cancel whatever animator it stored, and it stays null if the runnable
		// never ran.
		val animatorRef = kotlin.jvm.internal.Ref.ObjectRef<android.animation.ValueAnimator>()
		// Posted to the title so the animation starts after the title is laid out.
		title.post(BorderAnimationRunnable(animatorRef, gradientDrawable))
		// The balloon is shown only when the lifecycle is at least STARTED; otherwise only the
		// border animates.
		if (lifecycleOwner.lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
			balloon.showAlignBottom(title)
		}
		try {
			kotlinx.coroutines.awaitCancellation()
		} finally {
			// Runs on cancellation from either the dismiss action or the view's scope ending, so
			// the border animator never outlives the onboarding.
			animatorRef.element?.cancel()
		}
	}

	/**
	 * Builds a new layout manager and adapter for every cursor, wires the row listeners, and then
	 * shows the list or the empty state. A null cursor counts as non-empty, since its count
	 * comparison gives false.
	 */
	override fun onCursorLoaded(cursor: Cursor?, selectedIDs: ArrayList<String>) {
		// A fresh LinearLayoutManager each time; the scroll listener casts to this type.
		val linearLayoutManager = LinearLayoutManager(context)
		binding?.recyclerView?.layoutManager = linearLayoutManager
		cursorAdapter = ListCursorAdapter(mActivity.applicationContext, cursor, mListPresenter.entity, selectedIDs)
		binding?.recyclerView?.adapter = cursorAdapter
		// refreshList adds 75 dp bottom padding while rows are selected; the padding is cleared
		// once the new data are in place.
		if (mListPresenter.isSelectedIDsNotEmpty()) {
			binding?.listLayout?.setPaddingRelative(0, 0, 0, 0)
		}
		cursorAdapter?.setListItemClickListener(this)
		cursorAdapter?.setHasMorePage(mListPresenter)
		cursorAdapter?.setStatusClickListener(this)
		// Only users and receipt inbox rows get the action button callback.
		if (mListPresenter.entity == "users" || mListPresenter.entity == "receipt_inbox") {
			cursorAdapter?.setListActionClickListener(this)
		}
		cursorAdapter?.setMoreActionClickListener(this)

		// Called before updateListState so anything that needs the adapter is ready when the
		// layout is chosen.
		onListAdapterSet()
		var showServerError = false
		// Receipt inbox shows a server error instead of the empty message only when its fetch
		// failed and the cursor has no rows.
		if (mListPresenter.entity == "receipt_inbox") {
			showServerError = mListPresenter.receiptInboxListFetchFailed && cursor?.count == 0
		}
		// A null cursor gives false here, so the list layout shows.
		updateListState(cursor?.count == 0, showServerError)
		if ("com.zoho.zsm" != "com.zoho.invoice" && mListPresenter.checkIsMultiSelectToolTipNotShown() && mListPresenter.entity == "invoices" && (cursor == null || cursor.count != 0)) {
			binding?.recyclerView?.post(MultiSelectTooltipRunnable(this))
		}

	}

	/**
	 * Each snackbar is dismissed only while it is showing.
	 */
	fun dismissSnackbars() {
		if (tooltipSnackbar?.isShown == true) {
			tooltipSnackbar?.dismiss()
		}
		if (snackbar?.isShown == true) {
			snackbar?.dismiss()
		}
	}

	/**
	 * Offline, the list shows the empty state with the network error. Online, it shows loading and
	 * asks the presenter for data from the server.
	 */
	fun refreshList(forceRefresh: Boolean) {
		// Uses InvoiceUtil's check while refreshOrShowOffline uses CompanyUtil's, so both paths
		// have their own offline handling.
		if (!InvoiceUtil.isNetworkConnected(mActivity.applicationContext)) {
			updateListState(true, true)
		} else {
			// A scroll-triggered load or a forced refresh skips the progress bar.
			if (!isFilterLoaded && !forceRefresh) {
				setSelectionMode(true)
			}
			// 75 dp of bottom padding keeps the last rows above the selection bar while rows are
			// selected; onCursorLoaded removes it again.
			if (mListPresenter.isSelectedIDsNotEmpty()) {
				binding?.listLayout?.setPaddingRelative(0, 0, 0, CompanyUtil.dpToPx(75f))
			}
			// The result comes back through onCursorLoaded and setRefreshing(false).
			mListPresenter.getDataFromCloud(true)
		}
	}

	/**
	 * Handles the more button of a row per module. The data type must match the module (Timesheet,
	 * EWayBillsList, CustomersList), since several branches use hard casts that throw otherwise.
	 */
	override fun moreActionClicked(module: String, data: Any, type: Int?, view: View?) {
		when (module) {
			"receipt_inbox" -> {
				val receiptInbox = data as? ReceiptInboxList
				// A row without a document ID, or with no anchor view, shows no menu.
				val receiptInboxId = receiptInbox?.documentId.takeIf { it.isNullOrEmpty().not() }
					?: return
				if (view == null) return
				val popup = PopupMenu(mActivity, view)
				val prefs = PreferenceUtil.getPreferences(mActivity)
				// Delete is offered only when PreferenceUtil.isEnabled holds for the preferences;
				// with no items the popup is not shown at all.
				if (PreferenceUtil.isEnabled(prefs)) {
					popup.menu.add(Menu.NONE, R.id.ri_delete, Menu.NONE, getString(R.string.zohoinvoice_android_common_items_msg))
				}
				if (popup.menu.size() == 0) return
				// The listener receives the document ID so it can delete that receipt.
				popup.setOnMenuItemClickListener(DeleteItemMenuListener(this, receiptInboxId))
				popup.show()
			}
			"announcements" -> {
				// Type 2 is the secondary learn-more button; any other type counts as the main
				// announcement click, and the analytics event is named the same way.
				val action = if (type == 2) "learn_more_click" else "announcement_click"
				AnalyticsTracker.trackEvent(action, "announcements")

				val announcement = data as? AnnouncementDetails
				// A missing URL becomes an empty string, which is still passed to
				// openUrlInBrowser.
				val url = if (type == 2) {
					announcement?.secondaryCTAURL?.trim() ?: ""
				} else {
					announcement?.primaryCTAURL?.trim() ?: ""
				}
				InvoiceUtil.openUrlInBrowser(mActivity, url)
				// Only unread announcements are marked read; an empty ID is sent when the
				// announcement has none.
				if (announcement != null && announcement.isUnread == true) {
					mListPresenter.markAnnouncementAsRead(announcement.announcementId ?: "")
				}
			}
			"time_entries" -> {
				// The timesheet action runs on the presenter and the progress bar shows until it
				// finishes.
				mListPresenter.performTimeSheetAction((data as Timesheet).timeEntryID, type)
				setSelectionMode(true)
			}
			"eway_bills" -> {
				val eway_item = data as EWayBillsList
				// ID and number are stored on the presenter first, because print and download
				// later read them through performEWayBillAction.
				mListPresenter.eWayBillId = eway_item.ewaybill_id
				mListPresenter.eWayBillNumber = eway_item.ewaybill_number
				val binding = EwaybillMoreOptionsBinding.inflate(LayoutInflater.from(mActivity))
				// A focusable popup, so a touch outside closes it; it drops down from the tapped
				// view.
				val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
				popupWindow.elevation = 10f
				popupWindow.showAsDropDown(view)
				// Each option's listener receives the popup so it can close it along with the row.
				binding.printOption.setOnClickListener(EWayBillPrintListener(popupWindow, this, eway_item))
				binding.downloadOption.setOnClickListener(EWayBillDownloadClickListener(popupWindow, this, eway_item))
			}
			"customers" -> {
				// The customer row is passed as a serializable source to the more-action sheet.
				var bundle = Bundle()
				bundle.putSerializable(BundleKeys.source, data as CustomersList)
				var bottomSheetFragment = EntityMoreActionFragment()
				bottomSheetFragment.arguments = bundle
				bottomSheetFragment.show(childFragmentManager, "bottomSheetTag")
			}
			"salesorder" -> {
				var bundle = Bundle()
				bundle.putSerializable(BundleKeys.source, data as SalesOrderList)
				val fragmentManager: FragmentManager = childFragmentManager
			}
		}
	}

	/**
	 * Checks the invoice permission through PermissionChecker.
	 */
	override fun isApprover(): Boolean {
		return PermissionChecker.checkPermission(mActivity, "invoice")
	}

	/**
	 * Opens uploaded bills in the pane with bills as parent module; handleBackPressed uses that
	 * parent to return to bills.
	 */
	override fun openUploadedBills() {
		val bundle = Bundle()
		bundle.putString("entity", "uploaded_bills")
		bundle.putString("parent_module", "bills")

		// Opens in the module pane with the uploaded_bills key.
		ModuleNavigator.openModuleInPane(bundle, "uploaded_bills", mActivity)
	}

	/**
	 * Sets up the tax automation banner when the presenter supports it and the entity is one of
	 * the seven listed; any other entity returns with no handler created.
	 */
	fun setupTaxAutomation() {
		// Entities outside this list keep taxAutomationHandler null, so onResume and onDestroyView
		// skip it.
		if (!mListPresenter.isTaxAutomationSupported() || !(mListPresenter.entity in arrayListOf("customers", "items", "invoices", "credit_notes", "salesorder", "estimates", "recurring_invoices"))){
			return
		}
		// Maps the entity key to the InvalidEntitiesType the handler uses for its query
		// parameters.
		val entityType = when (mListPresenter.entity) {
			"items" -> {
				InvalidEntitiesType.ITEM
			}

			"invoices" -> {
				InvalidEntitiesType.INVOICE
			}

			"credit_notes" -> {
				InvalidEntitiesType.CREDIT_NOTE
			}

			"estimates" -> {
				InvalidEntitiesType.ESTIMATE
			}

			"salesorder" -> {
				InvalidEntitiesType.SALES_ORDER
			}

			"recurring_invoices" -> {
				InvalidEntitiesType.RECURRING_INVOICE
			}

			"customers" -> {
				InvalidEntitiesType.CONTACT
			}

			else -> {
				InvalidEntitiesType.NONE
			}
		}
		// The banner's View opens the list's records whose tax automation failed (the exception list).
		taxAutomationHandler = InvalidEntitiesHandler(this, binding?.taxAutomationView, entityType, {
			ModuleNavigator.openModuleInPane(bundleOf("entity" to mListPresenter.entity, "exception_list" to true, BundleKeys.FILTER_CRITERIA to "Status.TaxException"), mListPresenter.entity, mActivity)
		})
	}

	/**
	 * Handles results started through the deprecated startActivityForResult, by request code.
	 * Codes 42 to 46 go to the attachment handler; the rest refresh the list when the result shows
	 * a change.
	 */
	@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when (requestCode) {
			// Request codes 42 and 43 pass the FAB layout so the handler can continue the
			// attachment request there.
			42, 43 -> {
				activityResultHandler?.handleRequest(requestCode, binding?.fabLayout)
			}

			// Code 44 is a camera result, 45 a gallery pick with its data, 46 a file pick.
			44 -> {
				activityResultHandler?.handleCameraResult(resultCode)
			}

			45 -> {
				activityResultHandler?.handleGalleryResult(resultCode, data)
			}

			46 -> {
				activityResultHandler?.handleFileResult(resultCode, data)
			}

			// 35 comes from the bill payment action and 98 from opening or creating users; both
			// refresh only on RESULT_OK.
			35, 98 -> {
				if (resultCode == RESULT_OK) {
					refreshOrShowOffline()
				}
			}

			// 106 comes from inventory counting details and refreshes when changes were made,
			// whatever the result code.
			106 -> {
				if (data?.getBooleanExtra("is_changes_made", false) == true) {
					refreshOrShowOffline()
				}
			}

			// 107 needs both RESULT_OK and the changes flag.
			107 -> {
				if (resultCode == RESULT_OK && data?.getBooleanExtra("is_changes_made", false) == true) {
					refreshOrShowOffline()
				}
			}

			// 108 refreshes on the changes flag alone, like 106.
			108 -> {
				if (data?.getBooleanExtra("is_changes_made", false) == true) {
					refreshOrShowOffline()
				}
			}

			// 89 comes from package details and refreshes only when a shipment was deleted.
			89 -> {
				if (data?.getBooleanExtra("is_shipment_deleted", false) == true) {
					refreshOrShowOffline()
				}
			}
		}

	}

    /**
     * Releases view-bound resources before super.onDestroyView and detaches the presenter so it
     * stops calling into this view.
     */
    override fun onDestroyView() {
        // The Compose banner is removed and its reference cleared.
        composeView?.let { binding?.container?.removeView(it) }
        composeView = null
        // The network callback is unregistered only when no model download is active, so a running
        // download keeps its callback.
        voiceFeatureManager.run {
            val downloadJob = downloadJob
            if (downloadJob == null || downloadJob.isActive == false) {
                unregisterNetworkCallback()
            }
        }
        // Clears the invalid-transaction state so the next view starts empty.
        taxAutomationHandler?.viewModel?.onAction(InvalidTransactionAction.ClearState)
        // The tooltip is dismissed and released, so the next view creates a fresh handler.
        if (mListPresenter.tooltipHandler != null) {
            mListPresenter.tooltipHandler?.dismiss()
            mListPresenter.tooltipHandler = null
        }
        // Detaching comes before super so nothing from the presenter touches the view being torn
        // down.
        mListPresenter.detachView()
        super.onDestroyView()
    }

    /**
     * Handles the inline action button of a row per module; data must be the model for that
     * module.
     */
    override fun onListActionClicked(module: String, data: Any, view: View?) {
        when (module) {
            "invoices" -> {
                // Invoices open the email screen as a payment reminder for that invoice.
                val intent = Intent(mActivity, EmailTransactionActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putString("entity", "payment_reminder")
                    putString("entity_id", EntityUtils.getEntityId(data, mListPresenter.entity))
                })
                startActivity(intent)
            }
            "users" -> {
                // Users show a small dark super-admin balloon above the tapped view; without a
                // view nothing shows.
                val builder = Balloon.Builder(mActivity)
                builder.setWidthRatio(0.3f)
                builder.setHeight(resources.getDimensionPixelSize(R.dimen.zf_size_25dp))
                builder.setText(getString(R.string.zb_super_admin))
                builder.setTextColorResource(R.color.white)
                builder.setTextSize(16F)
                builder.setBackgroundColorResource(R.color.black)
                builder.setArrowColorResource(R.color.black)
                builder.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                builder.setPadding(12)
                builder.setArrowPosition(0.5f)
                builder.setCornerRadius(16F)
                builder.setBalloonAnimation(BalloonAnimation.ELASTIC)
                builder.setIsVisibleOverlay(false)
                builder.setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                builder.setLifecycleOwner(viewLifecycleOwner)
                builder.setDismissWhenShowAgain(true)
                builder.setDismissWhenClicked(true)
                builder.setDismissWhenOverlayClicked(false)
                val balloon = builder.build()
                view?.let {
                    balloon.showAlignTop(it)
                }
            }
            "bills" -> {
                // Hard cast: a bills action requires a BillsList row.
                val bill = data as BillsList
                AnalyticsTracker.track("bill_payment", "ICICI_Vendor_Payment")
                startActivityForResult(Intent(mActivity, PayViaICICIActivity::class.java).apply {
                    putExtras(Bundle().apply {
                        putString("entity_id", bill.bill_id)
                        putString("balance_formatted", bill.balance_formatted)
                        // The balance is parsed to a double, with 0.0 when missing.
                        putDouble("balance", bill.balance?.toDouble() ?: 0.0)
                        // The number is sent with a leading '#'.
                        putString("transaction_number", "#${bill.bill_number}")
                        putString("contact_id", bill.vendor_id)
                    })
                }, 35)
            }
            "receipt_inbox" -> {
                // A missing or blank document ID ends the action.
                val receipt = data as? ReceiptInboxList ?: return
                val documentId = receipt.documentId
                if (documentId.isNullOrEmpty()) return
                val fileName = receipt.fileName
                val fileType = receipt.fileType
                val vendorId = receipt.vendorId
                val vendorName = receipt.vendorName
                val prefillData = ExpensePrefill(
                    documentId = documentId, fileName = fileName.orEmpty(),
                    fileType = fileType, vendorId = vendorId, vendorName = vendorName
                )
                val createClass = if (InvoiceUtil.isSupportedVersion(mActivity)) {
                    ExpenseActivity::class.java
                } else {
                    ExpenseActivity::class.java
                }
                // The expense form is prefilled from the receipt, with vendor and file type added
                // only when present.
                val intent = Intent(mActivity, createClass).apply {
                    putExtra("document_id", documentId)
                    putExtra("src", "receipt_inbox")
                    // The cast to String? picks the String overload of putExtra for a null value,
                    // which Kotlin could not choose from a bare null.
                    putExtra("currencyCode", null as String?)
                    vendorId?.let { putExtra("vendor_id", it) }
                    vendorName?.let { putExtra("vendor_name", it) }
                    putExtra("is_pre_gst", false)
                    putExtra("file_name", fileName.orEmpty())
                    fileType?.let {
                        putExtra("file_type", fileType)
                    }
                }
                // Launched through activityLauncher so ListActivityResultCallback handles the
                // result.
                activityLauncher.launch(intent)
            }
        }
    }
    /**
     * Opens the tapped row. A few entities open their own screens and return; the rest build a
     * bundle with entity and ID and go to the details pane when one exists, or to a details
     * activity.
     */
    override fun onListItemClicked(data: Any) {
        val entityId: String?

        // Entities that open their own screens.
        when (mListPresenter.entity) {
            "users" -> {
                // From settings the user opens with request code 98; otherwise the fragment is
                // acting as a picker, returning the User to the calling activity and finishing.
                if (mListPresenter.parentModule == "settings") {
                    val bundle = Bundle().apply {
                        putString("entity_id", EntityUtils.getEntityId(data, mListPresenter.entity))
                    }
                    ModuleNavigator.openModuleWithDefaults(this, "users", bundle, requestCode = 98)
                } else {
                    val intent = Intent(mActivity, CreateProjectUserActivity::class.java).apply {
                        putExtra("user", data as? User)
                    }
                    // RESULT_OK with the user extra is what the caller reads.
                    mActivity.setResult(Activity.RESULT_OK, intent)
                    mActivity.finish()
                }
                return
            }
            "receipt_inbox" -> {
                // Receipt inbox opens its details with the document fields; a row without a
                // document ID does nothing.
                val receipt = data as? ReceiptInboxList ?: return
                if (receipt.documentId.isNullOrEmpty()) return
                val bundle = Bundle().apply {
                    putString("receipt_document_id", receipt.documentId)
                    putString("receipt_file_name", receipt.fileName)
                    putString("receipt_file_type", receipt.fileType)
                    putString("receipt_uploaded_by", receipt.uploadedBy)
                    putString("receipt_amount", receipt.scannedAmountFormatted)
                    putString("receipt_vendor", receipt.vendorName)
                }
                // Goes through moduleLauncher, which must already be assigned.
                ModuleNavigator.openDetailsModuleWithDefaults(
                    mActivity, "receipt_inbox", bundle, paneLauncher = moduleLauncher
                )
                return
            }
            "announcements" -> {
                // The main URL opens only if it has text; unread items are marked read and the
                // click is always logged.
                val announcement = data as? AnnouncementDetails
                if (StringUtils.hasText(announcement?.primaryCTAURL)) {
                    InvoiceUtil.openUrlInBrowser(mActivity, announcement?.primaryCTAURL?.trim() ?: "")
                }
                if (announcement?.isUnread == true) {
                    mListPresenter.markAnnouncementAsRead(announcement.announcementId ?: "")
                }
                AnalyticsTracker.trackEvent("announcement_click", "announcements")
                return
            }
            "organization" -> {
                // Switching organisation starts a new task and finishes every activity of the
                // current task.
                val org = data as? OrgDetails
                val intent = Intent(mActivity, GSFragmentActivity::class.java).apply {
                    putExtra("org_to_be_switched", org?.companyID)
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
                mActivity.finishAffinity()
                return
            }
            "notifications" -> {
                val notification = data as? Notification
                val handler = NotificationHandler(this)
                // Banner notifications pass type, banner ID and module; all others pass module,
                // entity ID and type, in that order.
                if (notification != null && notification.notificationType == "bnr") {
                    handler.navigateTo(notification.notificationType, notification.bannerId, notification.module)
                } else {
                    handler.navigateTo(notification?.module, notification?.entityId, notification?.notificationType)
                }
                return
            }
            "eway_bills" -> {
                val ewayBill = data as? EWayBillsList
                // Only bills still yet_to_generate open the edit flow; tapping any other e-way
                // bill does nothing.
                if ((ewayBill?.ewaybill_status ?: "") == "yet_to_generate") {
                    val bundle = Bundle().apply {
                        putString("entity_id", ewayBill?.entityId)
                        putString("entity_type", ewayBill?.entityType)
                        putString("ewaybillID", ewayBill?.ewaybill_id)
                        putString("source", "edit_e_Way_bill")
                    }
                    ModuleNavigator.openModuleWithDefaults(this, "eway_bills", bundle)
                }
                return
            }
        }

        // Every remaining entity needs an ID; without one the tap is ignored.
        entityId = EntityUtils.getEntityId(data, mListPresenter.entity)
        if (entityId == null) return
        val bundle = Bundle().apply {
            putString("entity_id", entityId)
            putString("entity", mListPresenter.entity)
        }

        // Combo items open as composite items.
        if (mListPresenter.entity == "items") {
            // Combo products open as composite_items.
            val item = if (data is ItemsList) data else null
            item?.is_combo_product?.let { isCombo ->
                if (isCombo) {
                    bundle.putString("entity", "composite_items")
                }
            }
        }
        // A folder opens its file list, named after the folder.
        if (mListPresenter.entity == "folders") {
            bundle.putString("entity", "folder_files")
            val foldersList = data as FoldersList
            bundle.putString("entity_name", foldersList.folder_name)
            mActivity.let { ModuleNavigator.openModuleInPane(bundle, "folder_files", it) }
            return
        } else if (mListPresenter.entity == "projects") {
            // Projects and time entries open their own activities and skip the details flow.
            val projectDetailIntent = Intent(mActivity, ProjectDetailsActivity::class.java).apply {
                putExtra("project_id", entityId)
            }
            startActivity(projectDetailIntent)
            return
        } else if (mListPresenter.entity == "time_entries") {
            val logTimeIntent = Intent(mActivity, LogTimeActivity::class.java).apply {
                putExtra("TimeSheet", data as Timesheet)
            }
            startActivity(logTimeIntent)
            return
        } else if (mListPresenter.entity == "manual_journals") {
            bundle.putString("entity_id", entityId)
            // Manual journals open with the module's API path and attachment limits.
            bundle.putString("prefix", APIUtil.getApiPathForModule("manual_journals"))
            bundle.putInt(
                "max_attachments_count",
                com.zoho.invoice.util.AttachmentHelper.getAttachmentLimitForModule(mActivity, "manual_journals")
            )
            bundle.putString(
                "attachment_folder_name",
                com.zoho.invoice.util.AttachmentHelper.getAttachmentFolderName()
            )
            ModuleNavigator.openDetailsModule(mActivity, mListPresenter.entity, bundle, null)
            return
        } else if (mListPresenter.entity == "tax") {
            // A tax row opens the create screen as tax_group or tax according to its tax_type.
            val createIntent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                putExtras(bundle.apply {
                    putString(
                        "entity",
                        if ((data as? Tax)?.tax_type == "tax_group") "tax_group" else "tax"
                    )
                })
            }
            startActivity(createIntent)
            return
        } else if (mListPresenter.entity == "tax_exemption" || mListPresenter.entity == "tax_authority") {
            // Exemptions and authorities open the create screen with the same bundle.
            val createIntent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(createIntent)
            return
        } else if (mListPresenter.entity == "all_purchase_requests" ||
            mListPresenter.entity == "my_purchase_request_approvals" ||
            mListPresenter.entity == "my_purchase_requests"
        ) {
            if (mListPresenter.entity == "my_purchase_request_approvals") {
                // Approvals are not opened from the list.
                val entity = mListPresenter.entity
            } else {
                // Purchase requests open in the pane flagged as a fragment call from the list.
                bundle.putString("entity_id", entityId)
                bundle.putString("src", "from_purchase_request_list")
                bundle.putBoolean("isFilter", false)
                bundle.putBoolean("isFragmentCall", true)
                bundle.putString("entity", mListPresenter.entity)
                bundle.putString("module_entity", mListPresenter.entity)
                ModuleNavigator.openModuleInPane(bundle, mListPresenter.entity, this)
            }
            return
        } else if (listOf("inbox", "all_files", "folder_files", "uploaded_bills").contains(mListPresenter.entity)) {
            // Document entities build their bundle from the Documents row, a hard cast.
            val documentBundle = EntityUtils.createDocumentBundle(
                entityId, mListPresenter.entity, data as Documents, requireContext(),
                PreferenceUtil.getEstimateTitle(PreferenceUtil.getOrgSettings(mActivity))
            )
            ModuleNavigator.openDetailsModuleWithDefaults(
                mActivity, mListPresenter.entity, documentBundle, paneLauncher = moduleLauncher
            )
            return
        }

        // Details are shown in the pane beside the list.
        if (hasPendingRefresh) {
            // Payment links and expenses load straight into the details fragment already in the
            // pane; other entities go through the shared view model.
            when (mListPresenter.entity) {
                "payment_links" -> {
                    // A missing details fragment means nothing loads, yet the tap still returns
                    // here.
                    val detailsFragment =
                        fragmentManager?.findFragmentById(R.id.details_container) as? PaymentLinkDetailsFragment
                    bundle.putString(
                        "contact_id",
                        (data as? PaymentLinksList)?.customer_id
                    )
                    detailsFragment?.setArgumentsAndLoad(bundle)
                    return
                }
                "expenses" -> {
                    (fragmentManager?.findFragmentById(R.id.details_container) as? ExpenseDetailsFragment)
                        ?.loadExpense(entityId, false, null, false)
                    return
                }
                "custom_modules_records" -> {
                    // Custom module records add their sub module and record name for the pane.
                    bundle.putString("sub_module", mListPresenter.subEntity)
                    bundle.putString("record_name", (data as? RecordDetails)?.recordName)
                }
            }
            // The value is cleared right after posting, so an observer attaching later gets null
            // instead of reopening this record.
            adapter?.bundleLiveData?.setValue(bundle)
            adapter?.bundleLiveData?.value = null
            return
        }

        // Other entities open in a details activity.
        var requestCode: Int? = null
        // Defaults to DetailsActivity; expenses switch to their own details activity.
        var intent = Intent(mActivity, DetailsActivity::class.java)
        // Inventory counting and packages set request codes 106 and 89, which onActivityResult
        // turns into refreshes.
        when (mListPresenter.entity) {
            "expenses" -> {
                intent = Intent(mActivity, ExpenseDetailsActivity::class.java).apply {
                    putExtra(BundleKeys.NAME, entityId)
                }
            }
            "custom_modules_records" -> {
                intent.putExtra("sub_module", mListPresenter.subEntity)
                intent.putExtra("record_name", (data as? RecordDetails)?.recordName)
            }
            "inventory_counting" -> {
                // Refreshes on return when changes were made.
                requestCode = 106
            }
            "packages" -> {
                // Refreshes on return when a shipment was deleted.
                requestCode = 89
            }
            "salesorder" -> {
                bundle.putString("status", (data as? SalesOrderList)?.order_status)
            }
            "payment_links" -> {
                bundle.putString(
                    "contact_id",
                    (data as? PaymentLinksList)?.customer_id
                )
            }
        }
        // Only the invoice app opens details through the module navigator.
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            when (mListPresenter.entity) {
                "invoices" -> {
                    bundle.putString(
                        "status",
                        (data as? InvoiceList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? InvoiceList)?.invoice_number
                    )
                    bundle.putString(
                        "balanceDue",
                        (data as? InvoiceList)?.balance_formatted
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? InvoiceList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? InvoiceList)?.contact_name
                    )
                }
                "estimates" -> {
                    bundle.putString(
                        "status",
                        (data as? EstimateList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? EstimateList)?.estimate_number
                    )
                    bundle.putString(
                        "balanceDue",
                        (data as? EstimateList)?.balance_formatted
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? EstimateList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? EstimateList)?.contact_name
                    )
                }
                "credit_notes" -> {
                    bundle.putString(
                        "status",
                        (data as? CreditNoteList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? CreditNoteList)?.creditnote_number
                    )
                    bundle.putString(
                        "balanceDue",
                        (data as? CreditNoteList)?.balance_formatted
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? CreditNoteList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? CreditNoteList)?.contact_name
                    )
                }
                "sales_receipt" -> {
                    bundle.putString(
                        "status",
                        (data as? SalesReceiptList)?.status
                    )
                    bundle.putString(
                        "invoiceNumber",
                        (data as? SalesReceiptList)?.receipt_number
                    )
                    bundle.putString(
                        "totalAmount",
                        (data as? SalesReceiptList)?.total_formatted
                    )
                    bundle.putString(
                        "customerName",
                        (data as? SalesReceiptList)?.contact_name
                    )
                }
            }
            ModuleNavigator.openDetailsModuleWithDefaults(
                mActivity, mListPresenter.entity, bundle, requestCode, detailsLauncher
            )
        } else {
            // Every bundle value becomes an intent extra, including the entity and ID.
            intent.putExtras(bundle)
            // A request code starts the activity for a result; without one it is a plain start.
            requestCode?.let { startActivityForResult(intent, it) } ?: run { startActivity(intent) }
        }
    }
    /**
     * lateinit: must be assigned before a row that uses it is tapped, otherwise
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var detailsLauncher: ActivityResultLauncher<Intent>
    /**
     * Same rule: receipt inbox and document rows need it assigned before a tap.
     */
    lateinit var moduleLauncher: ActivityResultLauncher<Intent>

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // 42 and 43 are the permission requests raised by the attachment handler
        if (requestCode == 42 || requestCode == 43)
            activityResultHandler?.handlePermissionResult(requestCode, binding?.root)
        // super is called for every request code, after the attachment handler has had its turn.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Only returning to an already loaded list re-fetches invalid transactions and rereads stored
     * rows; the first resume relies on onViewCreated's load.
     */
    override fun onResume() {
        super.onResume()
        if (cursorAdapter != null) {
            // Refreshes the invalid-transaction banner with the query parameters of the handler's
            // entity type.
            taxAutomationHandler?.let {
                it.viewModel.handleAction(
                    InvalidTransactionAction.FetchInvalidTransactions(
                        it.entityType.getQueryParams()
                    )
                )
            }
            reloadList()
        }
    }

    /**
     * Saves search, sort, e-way bill filter, count, selected IDs and entity; onViewCreated
     * restores the entity into arguments and passes the bundle to getSavedInstanceValue.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Skipped if the presenter was never created, so no uninitialised access happens during
        // save.
        if (::mListPresenter.isInitialized) {
            mListPresenter.apply {
                outState.putSerializable(BundleKeys.search_param,
                    mSearchParam
                )
                // apply runs on the nullable value itself, so a missing sortDetails stores null
                // under each sort key.
                sortDetails?.sortColumn.apply {
                    outState.putSerializable("sort_column", this)
                }
                sortDetails?.sortColumnName.apply {
                    outState.putSerializable("sort_column_name", this)
                }
                sortDetails?.sortOrder.apply {
                    outState.putSerializable("sort_order", this)
                }
                outState.putSerializable("eWayBillFilterDetails",
                    eWayBillsFilterValues
                )
                // A null count is saved as an empty string.
                outState.putString("no_of_items_need_to_count",
                    noOfItemsNeedToCount ?: ""
                )
                // Selected IDs survive recreation, and onViewCreated uses them to restore the
                // selection bar.
                outState.putStringArrayList("selected_id",
                    selectedIDs
                )
                // Read back first in onViewCreated, before the presenter is built.
                outState.putString("entity", entity)
                // Saves the pending upload, which is restored for inbox.
                activityResultHandler?.saveState(outState)
            }
        }
    }

    /**
     * The binding root is inflated without attaching; the fragment framework attaches it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Order matters here: the entity is restored, the presenter created and attached, filters and
     * sort restored, then the adapter, header, listeners and first load are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved entity goes into arguments before the presenter is built, because
        // ListPresenter reads its arguments in its constructor.
        savedInstanceState?.let {
            val entity = it.getString("entity")
            if (!entity.isNullOrEmpty()){
                arguments = arguments ?: Bundle()
                arguments?.putString("entity", entity)
            }
        }

        // Application context is used for the long-lived helpers.
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val zohoInvoiceAPIController = ZIApiController(mActivity.applicationContext)
        val prefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val asyncQueryHandler = AsyncQueryHandler(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("UserPrefs", FragmentActivity.MODE_PRIVATE)
        mListPresenter = ListPresenter(arguments, databaseAccessor, zohoInvoiceAPIController, prefs, asyncQueryHandler, sharedPreferences)
        // Attached before any call that may report back to the view.
        mListPresenter.attachView(this)
        // Matches an incoming filter criteria to a tab position. Each position 0 to 4 whose value
        // equals it updates the last viewed position, so if several match the last one wins.
        val appliedCriteria = mListPresenter.mFilterCriteria
        var criteriaApplied = false
        if (appliedCriteria != null){
            // Positions 0 to 4 are checked even though tabs are 1 to 4.
            for (i in 0..4){
                if (appliedCriteria == EntityUtils.getFilterOrDefault(mActivity, i, mListPresenter.entity)?.second){
                    mListPresenter.updateLastViewedFilterPosition(i)
                    criteriaApplied = true
                }
            }

            // With no tab match, a filter from the full list becomes the selected filter and the
            // custom slot becomes the last viewed position.
            if (!criteriaApplied){
                mListPresenter.getFilterList()?.forEach {
                    val filterCriteria = Pair(it.key ?: "", it.value ?: "")
                    if (appliedCriteria == it.value){
                        mListPresenter.updateSelectedFilter(filterCriteria)
                        mListPresenter.updateLastViewedFilterPosition(if ("com.zoho.zsm" == "com.zoho.invoice") 5 else 4)
                    }
                }
            }
        }
        // Runs before updateEmptyView and setupFilterHeader, which read the restored position and
        // sort.
        restoreFilterAndSortState()
        // Starts with the create buttons as for a non-empty list.
        updateEmptyView(false)
        // A details pane in MainNavigationActivity switches row taps to load there, via the shared
        // view model.
        if (((mActivity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container)) != null) {
            hasPendingRefresh = true
            adapter = ViewModelProvider(requireActivity()).get(BundleViewModel::class.java)
        }
        // A placeholder adapter fills the RecyclerView until onCursorLoaded sets the real one.
        if (cursorAdapter == null){
            binding?.recyclerView?.adapter = ListFragmentAdapter(this)
        }else {
            binding?.recyclerView?.adapter = cursorAdapter
        }
        // Restores the saved search, sort and selection into the presenter.
        mListPresenter.getSavedInstanceValue(savedInstanceState)
        // Row content changes never change the RecyclerView's own size, so layout passes are
        // skipped on updates.
        binding?.recyclerView?.setHasFixedSize(true)
        // Notifications use the dashboard background and skip the divider decoration.
        if (mListPresenter.entity == "notifications"){
            binding?.recyclerView?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.dashboard_background_color))
        }else {
            addListDecoration(mListPresenter.entity)
        }
        // Announcements keep 10 off-screen views cached.
        if (mListPresenter.entity == "announcements") binding?.recyclerView?.setItemViewCacheSize(10)
        // Adds the thumbnail and pagination listener.
        binding?.recyclerView?.addOnScrollListener(scrollListener)
        // Sets up the header without animation on first creation.
        setupFilterHeader(false)
        binding?.swipeRefreshLayout?.setColorSchemeResources(R.color.black_text_color)
        // Pull to refresh goes to ListRefreshListener, and ListSwipeChildScrollCheck decides when
        // the pull may start.
        binding?.swipeRefreshLayout?.setOnRefreshListener(ListRefreshListener(this@ListFragment))
        binding?.swipeRefreshLayout?.setPullActionListener(ListSwipeChildScrollCheck(this))
        // Billing promotion banner for admins on the users and projects lists
        val entity = mListPresenter.entity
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
            layoutParams.setMargins(0,0, CompanyUtil.dpToPx(16F),CompanyUtil.dpToPx(110F))
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            binding?.addButton?.layoutParams = layoutParams
            getBillingPromotionBinding()?.actionButton?.tag = entity
            getBillingPromotionBinding()?.bannerLayout?.visibility = View.VISIBLE
        } else {
            getBillingPromotionBinding()?.bannerLayout?.visibility = View.GONE
        }
        // Rebinds the top receipt scan banner.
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
        // The add button and the FAB use separate listeners.
        binding?.addButton?.setOnClickListener(clickListener)
        binding?.fabCreate?.setOnClickListener(CreateFabAndCopyLinkClickListener(0, this))
        // Both sort buttons toggle the sort order on the presenter.
        binding?.sortOrderButton?.setOnClickListener(View.OnClickListener {
            mListPresenter.toggleSortOrder()
        })
        // Only the invoices list wires the extended FAB to the shared click listener.
        if(mListPresenter.entity == "invoices"){
            binding?.extendedFab?.setOnClickListener { clickListener.onClick(it) }
        }
        // Opens the spinner filter.
        binding?.filterLayout?.filterSpinner?.setOnClickListener(SpinnerFilterClickListener(this, 0))
        // Reloads page 1 from the server with the spinner showing; for expenses the undo info
        // message is added when the last unreimbursed undo was within 24 hours.
        binding?.refreshButton?.setOnClickListener {
            binding?.swipeRefreshLayout?.isRefreshing = true
            var shouldUndoApplied = false
            if (mListPresenter.entity == "expenses") {
                // 24 hours is 86,400,000 ms. Example: an undo 3 hours ago is under that, so the
                // message shows.
                shouldUndoApplied = System.currentTimeMillis() - mListPresenter.getLongValue(SharedPreferencesConstants.EXPENSE_UNREIMBURSED_UNDONE_TIMESTAMP) < 24*60*60*1000
                shouldUndoApplied = if("com.zoho.zsm" == "com.zoho.invoice"){ shouldUndoApplied } else{ shouldUndoApplied && mListPresenter.isUnreimbursedFilterApplied() }
            }
            // showPageLoading is false because the swipe spinner already signals loading.
            mListPresenter.getList(1, showInfoMessage = shouldUndoApplied , showPageLoading = false)
        }
        binding?.rootLayout?.findViewById<AppCompatImageView>(R.id.sort_icon)?.setOnClickListener(View.OnClickListener {
            mListPresenter.toggleSortOrder()
        })
        // Upgrade opens billing and close shuts the end drawer.
        binding?.offerLayout?.upgradeButton?.setOnClickListener(View.OnClickListener {
            DashboardUtil.startBillingActivity(requireContext())
        })
        binding?.offerLayout?.closeButton?.setOnClickListener(View.OnClickListener {
            binding?.drawerLayout?.closeDrawer(GravityCompat.END)
        })
        // View offer fills the offer texts, hides close and shows the details.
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
        binding?.searchLayout?.searchBar?.searchButton?.setOnClickListener(View.OnClickListener {
            binding?.offerLayout?.closeButton?.setVisibility(View.VISIBLE)
            binding?.offerLayout?.offerDetails?.visibility = View.GONE
            binding?.offerLayout?.viewOfferButton?.visibility = View.VISIBLE
            binding?.drawerLayout?.openDrawer(GravityCompat.END)
        })

        // The billing banner action selects settings in the navigation and opens organisation
        // preferences.
        getBillingPromotionBinding()?.actionButton?.setOnClickListener {
            (mActivity as? MainNavigationActivity)?.updateNavigationItemSelected(R.id.nav_item_settings)
            DashboardUtil.startSettingsActivity(requireContext(), "organization_preferences")
        }

        // Back handling is registered with the view's lifecycle, so it is removed with the view;
        // null arguments or skip_back_press_handling leave it unregistered.
        val args = arguments
        if (args != null && !args.getBoolean("skip_back_press_handling", false)) {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ListBackPressedCallback(this))
        }
        // Results under this key are tied to the fragment lifecycle. Results without a
        // fragmentaction go to ListResultListener; Add to invoice and Delete are handled here.
        // Every result ends action mode.
        childFragmentManager.setFragmentResultListener("_list_fragment", this) { resultKey, args ->
            // The sheets' results under this key (e-way bill filter, sort, statement, ...) are read by ListResultListener.
            if (!args.containsKey("fragmentaction")) ListResultListener(this, 0).onFragmentResult(resultKey, args)
            //When there's a list item update, this gets executed
            when (args.getString("fragmentaction")) {
                "Add to invoice" -> {
                    // Builds an invoice from the selected bills' line items, vendor and bill IDs.
                    val intentAction = Intent(requireContext(), CreateTransactionActivity::class.java)
                    intentAction.putExtra("entity", "invoices")
                    intentAction.putExtra("from_bills", true)
                    intentAction.putExtra("vendor_id", mListPresenter.selectedVendorId)
                    intentAction.putExtra("line_items_from_bills", ArrayList(mListPresenter.markAsInvoiceLineItem))
                    intentAction.putExtra("bill_ids", mListPresenter.markAsInvoiceBillId)
                    // The foreign currency and exchange rate are added only when a native currency
                    // code is set.
                    if (!mListPresenter.nativeCurrencyCode.isNullOrEmpty()) {
                        intentAction.putExtra("foreign_currency_id", mListPresenter.selectedForeignCurrencyId)
                        intentAction.putExtra("exchange_rate", mListPresenter.selectedExchangeRate)
                    }
                    // Concatenated task IDs switch the flow from bills to tasks.
                    if (!mListPresenter.concatIDs.isNullOrEmpty()) {
                        intentAction.putExtra("from_bills", false)
                        intentAction.putExtra("task_ids", mListPresenter.concatIDs)
                    }
                    startActivity(intentAction)
                    // The selection is cleared once the invoice form is started.
                    clearSelection()
                }
                "Delete" -> {
                    // Delete shows the spinner, deletes the concatenated IDs and logs a delete
                    // event for the entity.
                    binding?.swipeRefreshLayout?.isRefreshing = true
                    mListPresenter.deleteEntity(mListPresenter.concatIDs)
                    AnalyticsUtil.logAnalyticsEventCommon(mListPresenter.mSharedPreference, AnalyticsEvents.DELETE, mListPresenter.entity)
                }
            }
            // Runs for every result, so action mode always ends.
            mListPresenter.removeActionMode()
        }
        // With the contact tabs hidden, search closes and the header, refresh button and FAB come
        // back; with tabs showing, they are hidden and the first tab of the saved tab list is
        // selected.
        binding?.searchLayout?.searchBar?.searchButton?.setOnClickListener {
            binding?.searchLayout?.searchBar?.searchButton?.setText(R.string.zohoinvoice_android_common_search_all_contacts)
            // The expenses list with a custom view also gets back its sort button and filter row.
            if (binding?.contactTabsLayout?.root?.visibility != View.VISIBLE) {
                closeSearchView()
                binding?.searchLayout?.root?.visibility = View.GONE
                binding?.headerLayout?.visibility = View.VISIBLE
                binding?.refreshButton?.visibility = View.VISIBLE
                if (!(mListPresenter.entity == "expenses" && PreferenceUtil.isModuleCustomViewEnabled(Module.having(mListPresenter.entity)))) {
                    binding?.extendedFab?.show()
                } else {
                    binding?.sortOrderButton?.visibility = View.VISIBLE
                    binding?.filterLayout?.root?.visibility = View.VISIBLE
                    binding?.extendedFab?.show()
                }
            } else {
                binding?.contactTabsLayout?.root?.visibility = View.GONE
                // Selection happens only when the saved tab position is set and lies within the
                // tab list.
                if (mListPresenter.contactsTabPosition != null && (binding?.contactTabsLayout?.mTabsList?.size ?: 0) > mListPresenter.contactsTabPosition) {
                    (binding?.contactTabsLayout?.mTabsList?.get(mListPresenter.contactsTabPosition as Int) as TabLayout?)?.getTabAt(0)?.select()
                }
            }
        }

        // Tied to the fragment lifecycle. A created item hides the add button, then the relative
        // module decides between finishing the create, updating selected columns, or refreshing.
        childFragmentManager.setFragmentResultListener("resultOk", this) { resultKey, args ->
            //When there's a item created, this gets executed
            if(binding?.addButton?.visibleOrInvisible == true) {
                binding?.addButton?.hide()
            }

            // ID of the created item and whether a payment is linked.
            val selectedId = args.getString("createitem")
            val linkPayment = args.getBoolean("link_payment", false)

            // An empty relative module means the created item belongs to this list.
            when (args.getString("relativeModule")) {
                "" -> mListPresenter.onCreateActionFinished(requireActivity(), selectedId, linkPayment)
                // Client script results update the columns without saving them.
                Constants.CLIENT_SCRIPTS -> {
                    mListPresenter.updateSelectedColumns(null,null,name = null,
                        rearrange = false, resetDefaultColumns = false,isPredefined = false,selectWithoutSaving=true)
                }
                else -> {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && hasPendingRefresh)
                        // When updating a line item in transaction, relative module is the modified module. To avoid both entity and related module refreshing lists
                        refreshOrShowOffline()
                    else if (mListPresenter.entity == "contacts")
                        // A contacts list rebuilds its adapter from stored rows.
                        setCursorAdapter()
                }
            }
        }

        // Tapping outside or close hides the filter popup.
        binding?.filterPopup?.outsideArea?.setOnClickListener(View.OnClickListener{
            binding?.filterPopup?.root?.visibility = View.GONE
        })
        binding?.filterPopup?.closeButton?.setOnClickListener (View.OnClickListener{
            binding?.filterPopup?.root?.visibility = View.GONE
        })

        // Listens with viewLifecycleOwner, so the listener is removed with the view.
        childFragmentManager.setFragmentResultListener("list_more_options_result", viewLifecycleOwner) { requestKey, bundle ->
            ProductDetailsMenuListener(this).onFragmentResult(requestKey, bundle)
        }

        // Saved column customisation is applied to the list.
        childFragmentManager.setFragmentResultListener("list_column_customization_saved", viewLifecycleOwner) { requestKey, bundle ->
            setupPrefSelectedColumns(bundle)
        }

        // Voice input is set up only for the invoices list, and only when
        // FeatureAccess.isIndianEnglishUser holds.
        if (mListPresenter.entity == "invoices" && FeatureAccess.isIndianEnglishUser(requireContext())){
            // Initialised and loaded before the Compose content reads them.
            voiceFeatureManager.initialize()
            voiceFeatureManager.loadBannerState()
            // The composition is disposed when the view tree lifecycle is destroyed.
            composeView = ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            }
            // The Compose view sits in the root layout.
            composeView?.let { binding?.rootLayout?.addView(it) }
            // Delegated state reads make the banner recompose when visibility, tooltip or speech
            // state changes.
            composeView?.setContent {
                val showVoiceCommandPromoBanner = voiceFeatureManager.shouldShowPromoBanner()
                val isBannerVisible by voiceFeatureManager.isBannerVisible()
                val isTooltipVisible by voiceFeatureManager.isTooltipVisible().collectAsState()
                val isSpeechInitialized by voiceFeatureManager.isSpeechInitialized()

                if (showVoiceCommandPromoBanner) {
                    // Remembered across recompositions; each click flips it to replay the press
                    // effect.
                    var performPressEffect  by remember { mutableStateOf(false) }
                    ShowVoiceCommandPromoBanner(isMuted = isSpeechInitialized, isBannerVisible = isBannerVisible,
                        onDismiss = {voiceFeatureManager.dismissVoiceCommandPromoBanner(mListPresenter.entity)},
                        onTranscriptClick = {voiceFeatureManager
                            .onTranscriptClick(mListPresenter.entity)},
                        onTooltipDismiss = { voiceFeatureManager.onTooltipDismiss(mListPresenter.entity) },
                        isTooltipVisible = isTooltipVisible,
                        onClick = {performPressEffect = !performPressEffect})
                }
            }
            // The settings button opens organisation settings in the nav graph.
            binding?.voiceBannerLayout?.settingsButton?.setOnClickListener {
                findNavController().navigate(R.id.settings_graph,
                    Bundle().apply { putString("fragment_type", "org_settings") })
            }
            // Runs in the view lifecycle scope and is cancelled with the view.
            viewLifecycleOwner.lifecycleScope.launch {
                setupVoiceCommandPromoBanner(this@ListFragment)
            }
        }

        // True on first creation, false after recreation.
        val isFirstLoad = savedInstanceState == null
        // With page context, no adapter reads stored rows and an existing adapter stops the
        // spinner, showing the empty state if it has no rows. Without context, the selected filter
        // is applied, which fetches filter data.
        if (mListPresenter.checkPageContext()) {
            // cursorAdapter is null on a fresh instance, so the stored rows are read first.
            if (cursorAdapter == null) {
                reloadList()
            } else {
                // An existing adapter's data is already shown, so refreshing just stops.
                setRefreshing(false)
                // An empty existing adapter shows the empty state without an error.
                if (cursorAdapter?.isEmpty() == true) {
                    updateListState(true, false)
                }
            }
        } else {
            // Applying also highlights the tab, except for e-way bills.
            applyFilterPosition(mListPresenter.selectedFilterPosition)
        }
        // A first load with page context refreshes from the server, except for announcements that
        // are already loaded and for the organisation list.
        if (isFirstLoad &&
            mListPresenter.checkPageContext() &&
            !(mListPresenter.entity == "announcements" && AppFlags.isAnnouncementsLoaded) &&
            mListPresenter.entity != "organization"
        ) {
            // Keeps the progress bar up until the refresh finishes.
            mListPresenter.canHideProgressBar = false
            refreshOrShowOffline()
        } else {
            // After recreation with a saved selection, the selection bar comes back.
            if (!isFirstLoad && mListPresenter.isSelectedIDsNotEmpty())
                toggleListContent(false)
        }

        if (savedInstanceState != null) {
            // A pending inbox upload shows its progress and restores the handler state;
            // activityResultHandler must already exist here for the restore to run.
            if (mListPresenter.entity == "inbox" && savedInstanceState.getBoolean("is_upload_attachment_handler_initialized", false)) {
                setAttachmentLoading()
                activityResultHandler?.restoreState(savedInstanceState)
            }
        }

        setupTaxAutomation()

        // Tracks the screen under the entity argument, or customers when none was given.
        EntityUtils.trackScreenView(arguments?.getString("entity") ?: "customers")

    }

    /**
     * Creates and configures the attachment handler once; later calls keep the existing instance.
     */
    fun setupAttachmentHandler() {
        // The selection type is set to both camera and file only at creation; openCreateForEntity
        // may then narrow it.
        if (activityResultHandler == null) {
            activityResultHandler = AttachmentHandler(this)
            activityResultHandler!!.listener = this
            // Camera plus file pick.
            activityResultHandler!!.config.mAttachmentSelectionType = "both_camera_pick_file"
            activityResultHandler!!.config.mEntityName = getString(R.string.zf_attachment)

            // The crop screen's toolbar uses the theme's primary colour.
            val colorId = getThemePrimaryColorRes(mActivity)
            activityResultHandler!!.config.mUCropToolbarColor = colorId

            // The zsm build uses a black status bar and a fixed action colour; others use theme
            // colours.
            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                activityResultHandler!!.setStatusBarColor(R.color.black)
                activityResultHandler!!.setActionTextColor(R.color.action_text_color)
            } else {
                activityResultHandler!!.setStatusBarColor(getThemePrimaryDarkColorRes(mActivity))
                activityResultHandler!!.setActionTextColor(
                    getAccentColorRes(
                        mActivity
                    )
                )
            }
        }
    }

    /**
     * Reports whether the multi-select bar is showing.
     */
    val isBottomBarVisible: Boolean
        get() = binding?.bottomBar?.root?.visibility == View.VISIBLE

    fun handleBackPressed() {
        // Order matters: an open create-button overlay is closed first, then an active selection
        // is cleared, and only with neither does back navigate away.
        when {
            isLoadingIndicatorVisible() -> {
                showLoadingIndicator(false)
            }
            mListPresenter.isSelectedIDsNotEmpty() -> {
                clearSelection()
            }
            else -> {
                // With no overlay and no selection, back opens the screen this list belongs to:
                // settings for users from settings, organisation and currency; tax preferences for
                // taxes; bills for uploaded bills from bills; folders for folder files; home for
                // everything else.
                when (mListPresenter.entity) {
                    "users" -> {
                        // Users opened outside settings close the activity instead.
                        if (mListPresenter.parentModule.equals("settings")) {
                            ModuleNavigator.openModuleInPane(null, "settings", this)
                        } else {
                            mActivity.finish()
                        }
                    }
                    "organization", "currency" -> {
                        // Organisation and currency return to settings.
                        ModuleNavigator.openModuleInPane(null, "settings", this)
                    }
                    "tax_authority", "tax_exemption", "tax" -> {
                        // Tax lists return to tax preferences.
                        ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
                    }
                    "uploaded_bills" -> {
                        // Uploaded bills opened from bills return there; otherwise the activity
                        // finishes.
                        if (mListPresenter.parentModule.equals("bills")) {
                            ModuleNavigator.openModuleInPane(null, "bills", this)
                        } else {
                            mActivity.finish()
                        }
                    }
                    "folder_files" -> {
                        // A folder's files return to the folder list.
                        ModuleNavigator.openModuleInPane(null, "folders", this)
                    }
                    else -> {
                        // Every other list returns home.
                        ModuleNavigator.openModuleInPane(null, "home", this)
                    }
                }
            }
        }
    }

    /**
     * Returns the selected filter as a (label, value) pair; callers use the value as filter
     * criteria and the label as the custom tab text.
     */
    override fun getSortOrder(): Pair<String, String>? {
        // Positions other than the fixed ones (1 to 3) read the filter last chosen for this list.
        return EntityUtils.getFilterForType(mListPresenter.selectedFilterPosition, mActivity, mListPresenter.entity) {
            mListPresenter.getSelectedFilter(Pair("", ""))
        }
    }

    /**
     * Alias for the countryVersion launcher, so search results reach ChangesResultCallback.
     */
    val searchLauncher: ActivityResultLauncher<Intent> get() = countryVersion

    /**
     * Registered at construction; used by openNotificationSettings.
     */
    val notificationSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallbackHandler(this))

    /**
     * Opens the create flow for a menu entry. item_groups is treated as items; demo mode blocks
     * some entities; upload entries open the attachment picker; anything else starts its create
     * activity, and an unknown entity starts nothing.
     */
    fun openCreateForEntity(entityName : String) {
        // Item groups open the item create screen.
        val selectedEntity = if (entityName == "item_groups") "items" else entityName

        when (selectedEntity) {
            // Creating these entities is not allowed in demo mode
            "eway_bills", "projects", "manual_journals", "time_entries",
            "customer_advance", "payments_received", "vendor_advance",
            "payments_made" -> {
                // In demo mode these entities show the demo dialog and stop; outside demo mode
                // they fall through to the create flow.
                if (DemoDataUtil.isDemoMode(mActivity)) {
                    BaseFragment.showDialog(this, DemoModeDialog())
                    return
                }
            }
            "inbox", "upload_bills_action", "uploaded_bills" -> {
                // Inbox and bill uploads open the picker with the handler's configured selection
                // type.
                setupAttachmentHandler()
                activityResultHandler!!.openAttachmentPicker()
                return
            }
            "receipt_inbox_take_photo" -> {
                // Take photo limits the picker to the camera.
                setupAttachmentHandler()
                activityResultHandler!!.config.mAttachmentSelectionType = "only_camera"
                activityResultHandler!!.openAttachmentPicker()
                return
            }
            "receipt_inbox_upload" -> {
                // Upload limits the picker to files.
                setupAttachmentHandler()
                activityResultHandler!!.config.mAttachmentSelectionType = "only_pick_file"
                activityResultHandler!!.openAttachmentPicker()
                return
            }
        }
        // Creation stops when EInvoiceUtils reports a restriction for this entity.
        if (EInvoiceUtils.showSpainCreationRestriction(mActivity, selectedEntity, null)) {
            return
        }

        var intent: Intent? = null
        // Assigned for users only (98: the list refreshes when the invite is sent); every other
        // entity starts with startActivity.
        var requestCode: Int? = null
        val subEntity = mListPresenter.subEntity
        // Maps the entity to its create activity; no match leaves intent null.
        when (selectedEntity) {
            "subscription" -> {
                intent = Intent(mActivity, AddSubscriptionActivity::class.java)
            }
            "product" -> {
                intent = Intent(mActivity, CreateProductActivity::class.java)
            }
            "invoices", "retail_invoice"  ,
            "bill_of_supply",
            "debit_note",
            "vendors", "customers", "vendor_invite", "items", "estimates", "recurring_invoices",
            "payment_links", "delivery_challan", "sales_receipt", "credit_notes", "vendor_credits",
            "retainer_invoices", "payments_received", "customer_advance",
            "tax_group", "tax", "tax_authority", "tax_exemption", "users",
             -> {
                // Listed entities use the generic create screen with the entity as extra.
                intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                    putExtra("entity", selectedEntity)

                    // These invoice variants open the invoice form with their own type as sub module
                    if (selectedEntity == "bill_of_supply" || selectedEntity == "debit_note" || selectedEntity == "retail_invoice") {
                        putExtra("entity", "invoices")
                        putExtra("sub_module", selectedEntity)
                    }
                }
                if (selectedEntity == "users") requestCode = 98
            }

            
            "projects" -> {
                // Projects, journals, time logs and mileage have their own create activities.
                intent = Intent(mActivity, CreateProjectActivity::class.java)
            }
            "custom_modules_records" -> {
                // Custom module records also pass their sub module.
                intent = Intent(mActivity, CreateTransactionActivity::class.java).apply {
                    putExtra("entity", selectedEntity)
                    putExtra("sub_module", subEntity)
                }
            }
            "expenses" -> {
                // A supported version also logs the creation source.
                if (InvoiceUtil.isSupportedVersion(mActivity)) {
                    AnalyticsTracker.trackEvent("src_expense_list", "expense_creation")
                    intent = Intent(mActivity, ExpenseActivity::class.java)
                } else {
                    intent = Intent(mActivity, ExpenseActivity::class.java)
                    // This path adds a manual mileage tracking method.
                    intent.putExtra("mileageTrackingMethod", MileageType.manual)

                }
            }
            "manual_journals" -> {
                intent = Intent(mActivity, CreateManualJournalsActivity::class.java)
            }
            "time_entries" -> {
                intent = Intent(mActivity, LogTimeActivity::class.java)
            }
            "mileage_expense" -> {
                // Mileage opens the options screen in mileage mode.
                intent = Intent(mActivity, MileageOptionsActivity::class.java)
                intent.putExtra("isMileage", true)
            }
            "eway_bills" -> {
                // E-way bills open their create screen marked as a create source.
                intent = Intent(mActivity, CreateEWayBillActivity::class.java).apply {
                    putExtra("entity", selectedEntity)
                    putExtra("source", "create_e_way_bill")
                }
            }
        }

        // Only users carry a request code.
        if (intent != null) {
            if(requestCode == null)
                startActivity(intent)
            else
                startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Shows the status text in a white balloon above the tapped status, without an overlay.
     */
    override fun onStatusSelected(anchorView: View, status: String) {
        var faqBalloon = Balloon.Builder(mActivity)
            .setWidthRatio(0.0f)
            .setHeight(BalloonSizeSpec.WRAP)
            .setText(status)
            .setMargin(resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
            .setCornerRadius(resources.getDimension(R.dimen.zf_size_4dp))
            .setTextSize(15f)
            .setPadding(resources.getDimensionPixelSize(R.dimen.zf_size_4dp))
            .setTextColorResource(R.color.black)
            .setIsVisibleOverlay(false)
            .setBackgroundColorResource(R.color.white)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setTextGravity(Gravity.START)
            .setArrowSize(resources.getDimensionPixelSize(R.dimen.zf_size_5dp))
            .build()
        // Aligned above the anchor.
        faqBalloon.showAlignTop(anchorView)
    }

    /**
     * Rebuilds the toolbar and redraws rows; with more pages it shows the selected count in a
     * snackbar, otherwise it warns that all items are selected. The selection bar is then
     * refreshed.
     */
    override fun scrollToTop() {
        // The toolbar is rebuilt so its menu matches the selection.
        setupToolbar()
        cursorAdapter?.notifyDataSetChanged()

        // More pages mean not everything is loaded, so only the count is reported.
        if (mListPresenter.hasMorePage()) {
            val mContentView = binding?.rootView as View

            // The selected size is inserted into the total selected text.
            val totalSelectedItemCount = mActivity.getString(R.string.zb_total_selected_count, mListPresenter.getSelectedIDSize().toString())

            val selectedItemsSentence = binding?.bottomActions?.root as View

            // The callback clears tooltipSnackbar when it ends.
            tooltipSnackbar = SnackbarUtil.showSnackbar(
                mActivity,
                mContentView,
                totalSelectedItemCount,
                selectedItemsSentence
            ) {
                tooltipSnackbar = null
            }

        } else {
            // The all-selected message names invoices in lower case.
            val msg = mActivity.getString(R.string.zb_all_entity_selected, getString(R.string.zohoinvoice_android_common_invoices_small))
            showLimitWarning(msg)
        }

        // Runs last so the bar shows the current count.
        bottomBarHandling()
    }

    /**
     * Opens the app's notification settings through the launcher on API 33 and newer; on older
     * versions nothing happens.
     */
    fun openNotificationSettings() {
        val activity = mActivity
        val launcher = notificationSettingsLauncher

        // App notification settings need the app's package as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            launcher.launch(intent)
        }
    }

    /**
     * Opens the sort sheet for the sub entity with the current column and order, or empty strings
     * when unset.
     */
    fun showSortBottomSheet() {
        val subEntity = mListPresenter.getSubEntity()
        val sortColumn = mListPresenter.sortDetails?.sortColumn ?: ""
        val sortOrder  = mListPresenter.sortDetails?.sortOrder ?: ""
        // The choice comes back through the child fragment manager results.
        SortBottomSheetFragment.newInstance(
            entity     = subEntity,
            sortColumn = sortColumn,
            sortOrder  = sortOrder
        )
            .show(childFragmentManager, "bottomSheetTag")
    }
    /**
     * Wraps the single attachment in a list and uploads it as a receipt for receipt inbox, or as a
     * document for every other entity.
     */
    override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
        val attachmentDetailsList: ArrayList<AttachmentDetails> = ArrayList()
        attachmentDetailsList.add(attachmentDetails)
        if (mListPresenter.entity.equals("receipt_inbox")) {
            mListPresenter.uploadReceiptInboxDocument(attachmentDetailsList)
        } else {
            mListPresenter.uploadDocumentToCloud(attachmentDetailsList)
        }

    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Turning refresh off also resets isFilterLoaded, leaves selection mode and closes the
        // progress dialog (getFilterData, uploads); turning it on changes only the refresh state.
        if (isRefreshing) {
            mListPresenter.mIsRefresh = isRefreshing
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            isFilterLoaded = false
            mListPresenter.mIsRefresh = isRefreshing
            binding?.swipeRefreshLayout?.isRefreshing = false
            setSelectionMode(false)
            setSearchEnabled(false)

        }
    }

    /**
     * Opens the search activity for the current list; its result returns through searchLauncher.
     */
    fun openSearch(isBarcode: Boolean) {
        val activity = mActivity
        val intent = Intent(activity, SearchListActivity::class.java)

        val extras = Bundle().apply {
            // The entity is "search" and the current list goes in as sub_module.
            putString("entity", "search")
            putString("sub_module", mListPresenter.entity)
            putString("entity_name", mListPresenter.entityName)
            putString("sub_entity", mListPresenter.subEntity)
            putBoolean("isFromBarcode", isBarcode)
            // The key spelling must match wherever the sort details are read.
            putSerializable("list_sort_detials", mListPresenter.sortDetails)
        }
        intent.putExtras(extras)

        // Uses the launcher registered at construction.
        searchLauncher.launch(intent)
    }

    /**
     * This method applies the chosen filter position
     */
    fun applyFilterPosition(position: Int) {
        // E-way bills keep their own filters, so their position is left unchanged, though filter
        // data is still fetched.
        if (mListPresenter.entity != "eway_bills") {
            mListPresenter.selectedFilterPosition = position
            highlightFilterTab(position)
        }
        // Fetches data for the selected filter; runs for every entity.
        mListPresenter.getFilterData()
    }
    /**
     * Refreshes the list when the network is available,
     * else stops the refresh indicator and shows the offline state.
     */
    fun refreshOrShowOffline() {
        if (CompanyUtil.isNetworkAvailable(mActivity)) {
            // Clearing the adapter makes onResume skip its reload until the refreshed cursor
            // arrives.
            cursorAdapter = null
            mListPresenter.refreshList()
        } else {
            // Offline stops the spinner, closes the dialog and shows the network error.
            setRefreshing(false)
            showOfflineMode()
        }
    }
    /**
     * This method is used to toggle the voice-to-text microphone button.
     * The button is visible only when all of the following conditions are met:
     *   — Voice input feature is enabled
     *   — The on-device AI model is available    (modelStatus == ModelStatus.Available)
     *   — The list is not in multi-select mode
     *   — No list items are selected
     *
     * When any condition fails the button is hidden.
     */
    fun updateVoiceInputButton() {
        if (voiceInputState.isVoiceEnabled && voiceInputState.modelStatus == ModelStatus.Available
            && !isMultiSelectMode() && !mListPresenter.isSelectedIDsNotEmpty()
        ) {
            binding?.voiceInputButton?.show()
        } else binding?.voiceInputButton?.hide()
    }

    /**
     * Shows the available receipt scan count in the receipt inbox banner when auto scan is available.
     */
    fun bindReceiptScanBanner(banner: ReceiptScanBannerBinding?, centered: Boolean) {
        // Does nothing without a banner; centered positions the banner in the empty state.
        if (banner == null) return
        banner.bannerLayout.gravity = if (centered) Gravity.CENTER else Gravity.CENTER_VERTICAL
        if (mListPresenter.entity == "receipt_inbox" && FeatureAccess.getEnabledFeatures().contains("document_auto_scan")) {
            val prefs = PreferenceUtil.getSharedPreferences(mActivity)
            // Limits and counts are stored per organisation. A limit of 0 or below hides the
            // banner.
            val planLimit = prefs.getInt("ri_plan_limit_${PreferenceUtil.getOrgId(mActivity)}", 0)
            // No plan limit means no count to show.
            if (planLimit <= 0) {
                banner.bannerLayout.visibility = View.GONE
                return
            }
            val countPrefs = PreferenceUtil.getSharedPreferences(mActivity)
            val orgId = PreferenceUtil.getOrgId(mActivity)
            // Missing counts read as 0.
            val current = countPrefs.getInt("ri_monthly_remaining_count_$orgId", 0)
            val carryForwarded = countPrefs.getInt("ri_carry_forwarded_count_$orgId", 0)
            // Available scans are the monthly remaining count plus the carried forward count.
            // Example: 20 plus 5 gives 25.
            val totalReceipts = current + carryForwarded
            // The string gets the total and the plan limit, for example 25 and 50.
            banner.countText.text = getString(R.string.ri_available_receipt_scans_count, totalReceipts, planLimit)
            banner.bannerLayout.visibility = View.VISIBLE
        } else {
            banner.bannerLayout.visibility = View.GONE
        }
    }

    /**
     * Original background and padding of a highlighted pill, together with the rotating border drawn on it.
     */
    internal data class PillHighlightState(
        val originalBg: Drawable?,
        val originalPadStart: Int,
        val originalPadTop: Int,
        val originalPadEnd: Int,
        val originalPadBottom: Int,
        val rotatingBorder: GradientPillDrawable,
    )
}
