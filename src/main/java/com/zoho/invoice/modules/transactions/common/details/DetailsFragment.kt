/*
 * Shows one sales document and runs the actions on it. onCreate builds a DetailsPresenter that
 * fetches and holds the record. The presenter's answers (fetched, updated, preview loaded) all end
 * in showDetails, which binds the record, hands it to the tabs, rebuilds the tabs for the module
 * and rebuilds the toolbar menu from the status. Actions either post a request through the
 * presenter's API controller, clearing the menu until the answer, or open another screen through
 * activityLauncher, whose OK result reloads the record. Three values carry state between calls:
 * position holds a menu action waiting for a confirmation, selectedId holds the sub-list row the
 * next action works on, and the presenter's pdfAction decides what happens to a downloaded file.
 */
package com.zoho.invoice.modules.transactions.common.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.databinding.TransactionDetailsBinding
import app.dialogs2.EInvoiceUtils
import app.dialogs2.PrintHelper
import app.common2.ShareInvoiceFragment
import app.navigation.ModuleNavigator
import app.transactions.violation.ReconciledDetailsSheet
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.skydoves.balloon.Balloon
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.ReasonDialogHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.contact.Customer
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.model.transaction.SmsNotifyDetails
import com.zoho.invoice.modules.common.details.email.EmailContactChooseActivity
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.transactions.common.create.TransactionActionFunction
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PdfOpenUtil
import com.zoho.invoice.util.StringUtils
import util.FeatureAccess
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.util.Optional
import paymentviewmodel.CreditsPagerAdapter
import paymentviewmodel.Event
import paymentviewmodel.ItemDetailsViewModel
import paymentviewmodel.ViewEvent
import permissions.PermissionChecker
import tasks.TaskMenuHelper

/**
 * Details screen of a sales document. The toolbar menu goes through [DetailsMenuItemClickListener],
 * the action strings of the body through [DetailsActionHandler]; both end in the methods below,
 * which ask [mPresenter] for the request or open the screen that does the work.
 */
class DetailsFragment : DetailsFragmentHiltBase(), DetailsEventListener, ReasonDialogHelper.ReasonListener, EInvoiceUtils.EInvoiceCallback,
    CreditsPagerAdapter.OptionsListener {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException. It
     * holds the record, its entityId and its module, which nearly every method here reads.
     */
    lateinit var mPresenter: DetailsPresenter
    lateinit var preferenceDataStore: PreferenceDataStore
    /** Shows the tasks tied to the document, where the organisation has tasks. */
    lateinit var optionalDependency: Optional<TaskMenuHelper>
    /**
     * Set in onCreateView and cleared in onDestroyView, so each view access goes through ?. and a
     * presenter answer that arrives after the view is gone changes nothing.
     */
    var binding: TransactionDetailsBinding? = null
    /** The tabs: the document's other details, then the records tied to it (payments, invoices credited ...). */
    lateinit var mViewPagerAdapter: CreditsPagerAdapter

    /** Hands the document to the tabs (which take their parent's instance) and their events back. */
    private val tabsViewModel: ItemDetailsViewModel by viewModels()

    /** Events of the sub lists, which take the activity's instance. */
    private val screenViewModel: ItemDetailsViewModel by activityViewModels()

    /** The tap-to-pay configuration (the organisation's terminal location), read when a payment is collected by tap. */
    val detailsViewModel: Lazy<StripeTapToPayConfigViewModel> = viewModels()

    /** The menu action waiting for a sign-in or confirmation sheet; 0 when none waits. */
    var position = 0
    /**
     * ShareCaptureListener sets this back to false when the capture share sheet's choice runs.
     */
    var isScreenCaptureHandled = false

    /** The tooltip that explains why the tax engine could not sync the document. */
    var taxErrorBalloon: Balloon? = null
    /**
     * Written by selectItem (from view events and onItemsSelected) and read through
     * selectedItem(); it stays empty until a row is picked.
     */
    private var selectedId = ""

    /** Screens opened from here come back through this launcher; an OK result reloads the record. */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DetailsResultCallback(this))

    /**
     * The presenter gets its API controller, database accessor and preferences before
     * getIntentValues reads the arguments, and is attached only afterwards, so the view is in
     * place when the presenter first calls back.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = DetailsPresenter().apply {
            // Inside apply, this is the presenter, so the controller reports its answers to the
            // presenter; the application context keeps the controller from holding the activity.
            mAPIRequestController = ZIApiController(mActivity.applicationContext, this)
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", android.content.Context.MODE_PRIVATE)
            // This fills entityId, module and source from the fragment arguments; onViewCreated
            // uses them to choose between fetching and the empty state.
            getIntentValues(arguments)
            // The presenter calls this with the saved file's path and uri; onFileDownloaded then
            // chooses print, preview or message from pdfAction.
            onFileReady = { filePath, fileUri -> onFileDownloaded(filePath, fileUri) }
        }
        mPresenter.attachView(this)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed and cannot outlive the screen.
        mActivity.onBackPressedDispatcher.addCallback(this, DetailsBackPressedCallback(this, true))
        // Only sheets shown through childFragmentManager deliver results to these listeners, each
        // matched by its request key; a sheet shown on another manager would not reach them.
        childFragmentManager.setFragmentResultListener("resultOk", this, DetailsResultListener(this))
        childFragmentManager.setFragmentResultListener("cancelInvoiceFragKey", this, CancelInvoiceResultListener(this))
        childFragmentManager.setFragmentResultListener("contact_person_bottomsheet_frag_key", this, ContactPersonResultListener(this))
        childFragmentManager.setFragmentResultListener("whatsapp_business_share_fs_key", this, WhatsAppShareResultListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.transaction_details_layout, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built again with each view. Through optionsListener it asks this
        // fragment's createFragment for the page of each tab tag.
        mViewPagerAdapter = CreditsPagerAdapter(this)
        mViewPagerAdapter.optionsListener = this
        binding?.toolbarContainer?.toolbar?.setOnMenuItemClickListener(DetailsMenuItemClickListener(this))
        // The toolbar listener and this handler both end up in the action methods below.
        val actionHandler = DetailsActionHandler(this, 0)
        // getContentIfNotHandled returns the content only once, so an event seen again after the
        // view is recreated does not run its action twice.
        val eventObserver = Observer<Event<ViewEvent>> { event ->
            event.getContentIfNotHandled()?.let { viewEvent ->
                (viewEvent.data as? String)?.let { selectItem(it) }
                // The row id is stored before the action runs, so an action that reads
                // selectedItem() gets the row that sent the event.
                actionHandler.invoke(viewEvent.type)
            }
        }
        // Both observers are tied to viewLifecycleOwner, so they are removed with the view and are
        // not stacked when the view is built again.
        tabsViewModel.eventLiveData.observe(viewLifecycleOwner, eventObserver)
        screenViewModel.eventLiveData.observe(viewLifecycleOwner, eventObserver)
        // In the list's side pane the screen opens before a record is picked: it stays empty until then.
        when {
            // The record held by the presenter outlives the view, so a recreated view shows it
            // without a new request.
            mPresenter.details != null -> showDetails()
            // A blank id means no record has been picked yet.
            mPresenter.entityId.isBlank() -> showEmptyState()
            else -> mPresenter.fetchDetails()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    // ---- what the presenter shows

    fun showDetails() {
        // showEmptyState returns Unit, so this both shows the notice and leaves the method when no
        // record is held.
        val details = mPresenter.details ?: return showEmptyState()
        binding?.setDetails(details)
        // LiveData.setValue must run on the main thread; the tabs take the record from here.
        tabsViewModel.detailsLiveData.value = details
        binding?.notice?.root?.visibility = View.GONE
        binding?.contentRoot?.visibility = View.VISIBLE
        binding?.statusText?.text = details.status_formatted
        // Tabs and menu are rebuilt every time the record is shown, so they follow the latest
        // status and lists.
        setupTabs()
        updateMenu()
    }

    private fun setupTabs() {
        // The sub lists take their request from "type" (and "entity", a request id, where it is not their default).
        val args = bundleOf("entity_id" to mPresenter.entityId, "source" to mPresenter.module, "is_view_pager_root" to true)
        // The other-details page is always the first tab. For example, an invoice with applied
        // credits gets three tabs: other_details, payments and credits_applied.
        val pages = arrayListOf(Triple("other_details", getString(R.string.zb_details), Bundle(args).apply { putString("entity", mPresenter.module) }))
        // A module not listed here (an estimate, for example) gets only the details tab, plus the
        // credits tab when it has credits.
        when (mPresenter.module) {
            "invoices", "sales_receipt" -> {
                // The payments made for the record, handed to their tab like the applied credits below.
                screenViewModel.updateList("payments", mPresenter.details?.payments)
                // The payments tab is added for these modules even when the payment list is null
                // or empty.
                pages.add(Triple("payments", getString(R.string.zohoinvoice_android_invoice_menu_payments), Bundle(args).apply { putString("type", "payments") }))
            }
            "credit_notes" -> {
                // The invoices the credit note is applied to, handed to their tab like the applied credits below (each row's menu removes one).
                screenViewModel.updateList("credited_invoices", mPresenter.details?.invoices_credited)
                pages.add(Triple("credited_invoices", getString(R.string.zb_invoices), Bundle(args).apply { putString("type", "credited_invoices") }))
                // Its refunds, as the payment's details list theirs (each row's menu edits or deletes one: DetailsActionHandler).
                mPresenter.details?.refunds?.takeIf { it.isNotEmpty() }?.let {
                    screenViewModel.updateList("refunds", it)
                    // With two refunds the title reads as the refund-history string followed by "
                    // (2)".
                    pages.add(Triple("refunds", getString(R.string.zb_refund_history) + " (" + it.size + ")", Bundle(args).apply { putString("type", "refunds") }))
                }
            }
            "retainer_invoices" -> {
                // The invoices the retainer is applied to, handed to their tab like the applied credits below (each row's menu removes one).
                screenViewModel.updateList("applied_invoices", mPresenter.details?.invoices)
                pages.add(Triple("applied_invoices", getString(R.string.zb_invoices), Bundle(args).apply { putString("type", "applied_invoices") }))
            }
        }
        // The credit notes applied to the record, handed to their tab through the screen's view model (each row's menu removes one).
        mPresenter.details?.credits?.takeIf { it.isNotEmpty() }?.let {
            screenViewModel.updateList("credits_applied", it)
            pages.add(Triple("credits_applied", getString(R.string.zb_common_cn), Bundle(args).apply { putString("type", "credits_applied") }))
        }
        // The tab layout and pager may be null when the view is gone; that is left to setupPager.
        mViewPagerAdapter.setupPager(pages, binding?.tabLayout, binding?.viewPager, null)
    }

    /**
     * The tag other_details gives the details page; each other tag gives a sub-list page that
     * picks its list by the "type" argument.
     */
    override fun createFragment(tag: String): Fragment = if (tag == "other_details") OtherDetailsFragment() else DetailsSubModuleFragment()

    /**
     * This hides the content and shows the notice page, which is the state of the side pane before
     * a record is picked.
     */
    override fun showEmptyState() {
        binding?.contentRoot?.visibility = View.GONE
        binding?.notice?.root?.visibility = View.VISIBLE
    }

    /** [show] the loader; [clear] the actions while a request runs (they come back with the answer). */
    override fun updateButtons(show: Boolean, clear: Boolean) {
        // The cases are: (true, true) shows the loader with no menu, the state kept while a
        // request runs; (false, false) hides the loader and rebuilds the menu; (true, false) only
        // shows the loader; (false, true) hides the loader and leaves the menu empty.
        setProgressVisible(show)
        if (clear) binding?.toolbarContainer?.toolbar?.menu?.clear() else if (!show) updateMenu()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.progressBar?.root?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setProgressVisible2(visible: Boolean) = setProgressVisible(visible)

    override fun showSnackbar(message: String?) {
        // Null or blank messages are dropped; the rest are shown as a short Toast.
        if (!message.isNullOrBlank()) Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun handleNetworkError(errorCode: Int, message: String?) = mActivity.handleNetworkError(errorCode, message)

    override fun onDetailsFetched(details: Details?) = showDetails()

    /** The record changed on the server: shown again, and the list behind is told when the screen closes. */
    override fun onDetailsUpdated(details: Details?) {
        mPresenter.isDetailsUpdated = true
        showDetails()
    }

    override fun onPreviewLoaded(details: Details?) = showDetails()

    override fun updateDisplay(primary: Boolean) = showDetails()

    /**
     * A deleted record cannot be shown, so the screen closes and tells the list behind it to
     * reload.
     */
    override fun onDeleteSuccess() = closeWithResult()

    /** A quote was accepted with "accept and create": its retainer invoice is created next. */
    override fun onConvertSuccess() {
        // The flag is cleared before the screen opens, so a second convert answer does not open
        // another retainer screen.
        if (mPresenter.isRetainerCreationPending) {
            mPresenter.isRetainerCreationPending = false
            createRetainerFromEstimate()
        }
        // The record is reloaded whether or not a retainer was pending.
        mPresenter.refresh(true)
    }

    override fun onStatusChanged(newStatus: String) = mPresenter.refresh(true)

    override fun onCustomButtonExecuted(response: ExecuteCustomButtonResponse) = mPresenter.refresh(true)

    override fun onRetry() = mPresenter.retry()

    /**
     * The link is both the shared text and the url; with a null title no subject is set.
     */
    override fun showShareLink(link: String) = onShareRequested(null, link, link)

    override fun onShareRequested(title: String?, body: String, url: String) {
        // A plain-text send intent whose text is the body.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body)
        title?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        startActivity(Intent.createChooser(intent, getString(R.string.invoice_share_link)))
    }

    override fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun showWarning(message: String) = DialogUtils.showMessageDialog(mActivity, message)

    override fun showErrorMessage(message: String) = DialogUtils.showMessageDialog(mActivity, message)

    override fun showDialog(title: String, msg: String) = DialogUtils.showMessageDialog(mActivity, msg)

    override fun hideKeyboard() = mActivity.hideKeyboard()

    /**
     * Passing false closes the activity's progress dialog.
     */
    override fun dismissDialog() = mActivity.showAndCloseProgressDialogBox(false)

    override fun setMenuVisible(visible: Boolean) {
        // Group 0 is the group of menu items declared without a group, so those items are shown or
        // hidden together.
        binding?.toolbarContainer?.toolbar?.menu?.setGroupVisible(0, visible)
    }

    override fun setTitle2(title: String?) {
        binding?.toolbarContainer?.toolbar?.title = title
    }

    /** The persons the document can be texted to: those who take SMS are offered in the SMS contact chooser (none: the warning). */
    override fun onSmsDetailsLoaded(smsNotifyDetails: SmsNotifyDetails) {
        // Only persons whose communication preference has SMS enabled are kept. They are collected
        // into an ArrayList so the list can be put as an intent extra. A null contact list also
        // leads to the warning.
        val persons = smsNotifyDetails.contact_persons?.filterTo(ArrayList()) { it.communication_preference?.isSmsEnabled == true }
        if (persons.isNullOrEmpty()) DialogUtils.showMessageDialog(mActivity, R.string.details_warning_no_contact_present)
        else startActivity(Intent(mActivity, EmailContactChooseActivity::class.java).putExtra("type", "sms_contacts").putExtra("isCustomer", true).putExtra("contact_person_list", persons))
    }

    override fun updateAttachments(attachments: ArrayList<AttachmentDetails>?) {
        // Only the held record changes; nothing is shown again here.
        mPresenter.details?.documents = attachments
    }

    override fun onAttachmentsCleared() = updateAttachments(null)

    /** Rows picked in a sub list: the first one is the row the next action works on. */
    override fun onItemsSelected(transactionID: Int, itemRefs: ArrayList<String>) {
        // Only the first ref is kept; an empty list leaves the previous selection in place.
        itemRefs.firstOrNull()?.let { selectItem(it) }
    }

    /** The edit, status and share actions a document in its present status allows. */
    private fun updateMenu() {
        // With no view there is no toolbar, and the menu is left alone.
        val toolbar = binding?.toolbarContainer?.toolbar ?: return
        // The menu is cleared before it is inflated, so repeated calls do not add the items twice.
        toolbar.menu.clear()
        toolbar.inflateMenu(R.menu.transaction_details_menu)
        // With no record the status is null, so each check of the form status != "..." holds.
        val status = mPresenter.details?.transactionStatus
        // A draft credit note or delivery challan is opened (their statuses have no "sent": getStatusesForEntityType, TaxSummaryComposables.kt).
        val opensFromDraft = mPresenter.module == "credit_notes" || mPresenter.module == "delivery_challan"
        // A draft invoice shows "mark as sent"; a draft credit note or delivery challan hides it
        // and shows convert_to_open instead.
        toolbar.menu.findItem(R.id.mark_as_sent)?.isVisible = status == "draft" && !opensFromDraft
        // For an invoice with status "overdue", void, record payment, reminder, write-off, apply
        // credits, share link and charge customer are all shown; once the status is "paid", record
        // payment, reminder, write-off, apply credits and charge customer are hidden.
        toolbar.menu.findItem(R.id.void_transaction)?.isVisible = status != "void" && status != "draft"
        toolbar.menu.findItem(R.id.convert_to_draft)?.isVisible = status == "void"
        // findItem returns null for an id the inflated menu lacks, and ?. then skips that item.
        toolbar.menu.findItem(R.id.record_payment)?.isVisible = (mPresenter.module == "invoices" || mPresenter.module == "retainer_invoices") && status != "paid" && status != "void" && status != "draft"
        toolbar.menu.findItem(R.id.make_recurring)?.isVisible = mPresenter.module == "invoices"
        toolbar.menu.findItem(R.id.send_reminder)?.isVisible = mPresenter.module == "invoices" && status != "paid" && status != "void" && status != "draft"
        toolbar.menu.findItem(R.id.write_off)?.isVisible = mPresenter.module == "invoices" && status != "paid" && status != "void" && status != "draft"
        toolbar.menu.findItem(R.id.cancel_write_off)?.isVisible = mPresenter.module == "invoices" && StringUtils.isValidAmount(mPresenter.details?.write_off_amount, true)
        toolbar.menu.findItem(R.id.convert_to_invoice)?.isVisible = mPresenter.module == "estimates"
        toolbar.menu.findItem(R.id.mark_as_accepted)?.isVisible = mPresenter.module == "estimates" && status == "sent"
        toolbar.menu.findItem(R.id.mark_as_declined)?.isVisible = mPresenter.module == "estimates" && status == "sent"
        toolbar.menu.findItem(R.id.stop)?.isVisible = mPresenter.module == "recurring_invoices" && status == "active"
        toolbar.menu.findItem(R.id.resume)?.isVisible = mPresenter.module == "recurring_invoices" && status == "stopped"
        toolbar.menu.findItem(R.id.apply_credits)?.isVisible = (mPresenter.module == "credit_notes" && status == "open") ||
            (mPresenter.module == "invoices" && status != "paid" && status != "void" && status != "draft")
        toolbar.menu.findItem(R.id.apply_to_invoice)?.isVisible = mPresenter.module == "retainer_invoices" && status == "paid"
        toolbar.menu.findItem(R.id.refund)?.isVisible = mPresenter.module == "credit_notes" && status == "open"
        toolbar.menu.findItem(R.id.share_link)?.isVisible = mPresenter.module == "invoices" && status != "draft" && status != "void"
        // SMS notify depends on an app preference, not on the status.
        toolbar.menu.findItem(R.id.notify_via_sms)?.isVisible = mPresenter.module == "invoices" && ActivityPrefsUtil.isIndiaSMSPrefEnabled(mActivity)
        toolbar.menu.findItem(R.id.charge_customer)?.isVisible = mPresenter.module == "invoices" && status != "paid" && status != "void" && status != "draft"
        // Creating a credit note or retainer also needs create access to that other module.
        toolbar.menu.findItem(R.id.create_credit_note)?.isVisible = mPresenter.module == "invoices" && status != "void" && status != "draft" && FeatureAccess.canCreateModule(mActivity, "credit_notes")
        toolbar.menu.findItem(R.id.create_retainer_invoice)?.isVisible = mPresenter.module == "estimates" && FeatureAccess.canCreateModule(mActivity, "retainer_invoices")
        toolbar.menu.findItem(R.id.mark_as_delivered)?.isVisible = mPresenter.module == "delivery_challan" && status == "open"
        toolbar.menu.findItem(R.id.revert_to_open)?.isVisible = mPresenter.module == "delivery_challan" && status == "delivered"
        toolbar.menu.findItem(R.id.mark_as_returned)?.isVisible = mPresenter.module == "delivery_challan" && (status == "open" || status == "delivered")
        toolbar.menu.findItem(R.id.create_invoice)?.isVisible = mPresenter.module == "delivery_challan" && (status == "open" || status == "delivered") && FeatureAccess.canCreateModule(mActivity, "invoices")
        // This pairs with the hidden "mark as sent" for credit notes and delivery challans.
        toolbar.menu.findItem(R.id.convert_to_open)?.isVisible = opensFromDraft && status == "draft"
        // The tasks item, shown (marked when the document has tasks) where the role lets the user see tasks.
        optionalDependency.orElse(null)?.takeIf { it.hasPermission(mActivity, PermissionChecker.checkView(mActivity, "task_permission")) }
            ?.showTasks(viewLifecycleOwner.lifecycleScope, mActivity, toolbar, R.id.view_tasks, APIUtil.getApiPathForModule(mPresenter.module),
                mPresenter.entityId, getString(R.string.zohoinvoice_android_common_tasks), {}, {})
    }

    // ---- results

    /** Reloads the record after another screen or sheet changed it. */
    override fun onLoadingChanged(loading: Boolean) {
        // Only the end of loading reloads; a true value is ignored.
        if (!loading) mPresenter.refresh(true)
    }

    /** Leaves the screen and tells the list behind it to reload. */
    fun closeWithResult() {
        // The list behind reads entity_id and is_changes_made from this result.
        mActivity.setResult(Activity.RESULT_OK, Intent().putExtra("entity_id", mPresenter.entityId).putExtra("is_changes_made", true))
        mActivity.finish()
    }

    /**
     * A positive result reloads the record in the same way.
     */
    fun handlePositiveResult() = onLoadingChanged(false)

    /**
     * The dialog's type decides the action: "convert_to_draft" is posted as "draft" and
     * "void_transaction" as "void", and any other type is posted as it is. The body always carries
     * the dialog's own type and the typed reason. For example, voiding posts action "void" with
     * body action "void_transaction".
     */
    override fun onReasonEntered(reason: String, mType: String) {
        val action = when (mType) {
            "convert_to_draft" -> "draft"
            "void_transaction" -> "void"
            else -> mType
        }
        mPresenter.mAPIRequestController.sendPOSTRequest(539, mPresenter.entityId, "", action = action,
            dataHash = hashMapOf("action" to mType, "reason" to reason), module = APIUtil.getApiPathForModule(mPresenter.module))
        // The menu stays cleared and the loader stays up until the request's answer restores them.
        updateButtons(true, true)
    }

    /** The remarks typed on the e-invoice cancel dialog, sent with the reason that follows. */
    private var eInvoiceRemarks = ""

    override fun onEInvoiceMessage(message: String) {
        // The remarks are kept only until the next onEInvoiceAction, which sends and clears them.
        eInvoiceRemarks = message
    }

    /** Cancels the e-invoice ([type] "cancel_einvoice", [reason] a reason key) or marks it cancelled (the typed [reason]). */
    override fun onEInvoiceAction(type: String, reason: String, userInputRequired: Boolean) {
        val params = hashMapOf<String, String?>("action" to type, "reason" to reason)
        // Remarks go only with a cancel that needs user input. They are cleared either way, so a
        // later action never carries stale remarks.
        if (type == "cancel_einvoice" && userInputRequired) params["remarks"] = eInvoiceRemarks
        eInvoiceRemarks = ""
        mPresenter.mAPIRequestController.sendPOSTRequest(539, mPresenter.entityId, "", action = type, dataHash = params,
            module = APIUtil.getApiPathForModule(mPresenter.module))
        updateButtons(true, true)
    }

    // ---- menu actions

    fun handleEditAction(id: Int, checkSigned: Boolean) {
        // For a signed document the edit waits in position while the signed warning is up; the
        // warning's own listener takes it from there.
        if (checkSigned && mPresenter.details?.transactionStatus == "signed") {
            position = id
            checkSignedBeforeChange("edit")
            return
        }
        // The create screen opens on this record in edit mode; a null module becomes an empty
        // string.
        launchModuleActivity(getBaseArguments(true, null), mPresenter.module ?: "", 1)
    }

    fun handleMenuAction(id: Int) {
        // Ids not listed here fall to the last branch, which opens the module's create screen
        // built from this record, not in edit mode.
        val details = mPresenter.details
        when (id) {
            // Passing false skips the signed check; proceedWithAction reaches this after that
            // check was made.
            R.id.edit -> handleEditAction(id, false)
            R.id.mark_as_sent -> mPresenter.markAsSent()
            R.id.email -> openEmailActivity(false)
            // The customer id falls back to contact_id when customer_id is null; a retainer opens
            // the retainer payment screen, any other module the invoice payment screen.
            R.id.record_payment -> launchModuleActivity(bundleOf("invoice_id" to mPresenter.entityId, "customer_id" to (details?.customer_id ?: details?.contact_id)), if (mPresenter.module == "retainer_invoices") "retainer_payment" else "invoice_payment", 2)
            R.id.convert_to_invoice, R.id.create_invoice -> convertToInvoice()
            R.id.apply_credits, R.id.apply_to_invoice -> openApplyCredits()
            R.id.refund -> startRefund("")
            // Where kit items can be returned, the return-type sheet comes first; otherwise the
            // credit note opens at once, partial when the record says so.
            R.id.create_credit_note -> if (details?.can_show_kit_return == true) showKitReturnTypeSheet("credit_notes") else createCreditNote(details?.is_kit_partial_return == true)
            R.id.create_instant_invoice -> launchModuleActivity(getBaseArguments(false, "invoices"), "invoices", 68)
            R.id.convert_to_bos -> showConvertDialog(true)
            R.id.notify_via_sms -> TransactionActionFunction(this, 1).invoke()
            // This posts the request directly, and no loader is shown here.
            R.id.push_to_irp -> mPresenter.mAPIRequestController.sendPOSTRequest(527, mPresenter.entityId, module = APIUtil.getApiPathForModule(mPresenter.module))
            R.id.share_link -> ShareInvoiceFragment().apply {
                arguments = bundleOf("contact_id" to (details?.customer_id ?: details?.contact_id), "entity_id" to mPresenter.entityId, "module" to mPresenter.module)
            }.show(childFragmentManager, "share_invoice_bottom_sheet")
            // The amount is the balance as a string, or null when the record has no balance.
            R.id.charge_customer -> launchModuleActivity(bundleOf("entity_id" to mPresenter.entityId, "module" to mPresenter.module,
                "contact_id" to (details?.customer_id ?: details?.contact_id), "contact_name" to (details?.customer_name ?: details?.contact_name),
                "amount" to details?.balance?.toString()), "charge_customer", 2)
            else -> launchModuleActivity(getBaseArguments(false, null), mPresenter.module ?: "", 1)
        }
    }

    fun handleSectionAction(section: Int, confirmed: Boolean) {
        // An unconfirmed section action does nothing.
        if (confirmed) handleMenuAction(section)
    }

    fun performAction(id: Int, forceRefresh: Boolean) {
        handleMenuAction(id)
        // The flag is set after the action has started, so the list behind is told of a change
        // when the screen closes.
        if (forceRefresh) mPresenter.isDetailsUpdated = true
    }

    /**
     * position is cleared before dispatching, so an action that comes back here does not run
     * again. With nothing waiting, the record is reloaded unless keepOpen is true.
     */
    fun proceedWithAction(keepOpen: Boolean = false, extras: Bundle? = null) {
        val id = position
        position = 0
        if (id != 0) handleMenuAction(id) else if (!keepOpen) onLoadingChanged(false)
    }

    fun confirmTimerSubmit(submit: Boolean) {
        // A declined submit sends nothing.
        if (!submit) return
        mPresenter.mAPIRequestController.sendPOSTRequest(435, mPresenter.entityId, module = APIUtil.getApiPathForModule(mPresenter.module))
        updateButtons(true, true)
    }

    /** Arguments that open the create screen on this record (to edit it, or to build another from it). */
    fun getBaseArguments(isEdit: Boolean, parentModule: String?): Bundle = Bundle().apply {
        putString("entity", parentModule ?: mPresenter.module)
        putString("source", mPresenter.source)
        if (isEdit) {
            putString("entity_id", mPresenter.entityId)
        } else {
            putString("parent_module", mPresenter.module)
            putString("parent_transaction_id", mPresenter.entityId)
        }
        putSerializable("details", mPresenter.details)
    }

    fun launchModuleActivity(bundle: Bundle, module: String, requestCode: Int?) =
        ModuleNavigator.openModule(this, module, bundle, requestCode, activityLauncher)

    fun launchMailAction() = openEmailActivity(true)

    fun openEmailActivity(isEdit: Boolean) {
        // The email screen gets the module, id and held record; is_edit is true only from
        // launchMailAction.
        val intent = Intent(mActivity, EmailTransactionActivity::class.java)
        intent.putExtra("entity", mPresenter.module)
        intent.putExtra("entity_id", mPresenter.entityId)
        intent.putExtra("details", mPresenter.details)
        intent.putExtra("is_edit", isEdit)
        activityLauncher.launch(intent)
    }

    /**
     * refresh only picks the request code; a given customer replaces the customer_id for the new
     * invoice.
     */
    fun convertToInvoice(refresh: Boolean = false, customer: Customer? = null) {
        val bundle = getBaseArguments(false, "invoices")
        customer?.let { bundle.putString("customer_id", it.contact_id) }
        launchModuleActivity(bundle, "invoices", if (refresh) 68 else 3)
    }

    /**
     * Only the parent ids go to the retainer screen, not the full base arguments.
     */
    fun createRetainerFromEstimate() =
        launchModuleActivity(bundleOf("parent_module" to "estimates", "parent_transaction_id" to mPresenter.entityId), "retainer_invoices", 70)

    /**
     * The clone carries only the source id and the fixed source "correction_invoice"; the id is
     * null when no record is held.
     */
    fun cloneTransaction() {
        val bundle = Bundle()
        bundle.putString("clone_transaction_id", mPresenter.details?.transactionID)
        bundle.putBoolean("is_clone", true)
        bundle.putString("source", "correction_invoice")
        launchModuleActivity(bundle, mPresenter.module ?: "", null)
    }

    /** Opens a create screen that [ModuleNavigator.openModule] has no route for, in [CreateTransactionActivity]. */
    private fun openCreationScreen(entity: String, bundle: Bundle) {
        // "entity" is put after the bundle, so it replaces any "entity" the bundle carried.
        val intent = Intent(mActivity, CreateTransactionActivity::class.java)
        intent.putExtras(bundle)
        intent.putExtra("entity", entity)
        activityLauncher.launch(intent)
    }

    /** Applies the customer's credits or retainers to this invoice. */
    fun openApplyCredits() {
        val details = mPresenter.details
        // The credits screen reads where the credits go by its source type, not the module.
        val sourceType = when (mPresenter.module) { "credit_notes" -> "isFromCN"; "retainer_invoices" -> "isFromRetainers"; else -> "isUseCredits" }
        // What a retainer has to apply is what its payments left unused (the amounts already applied to invoices are off it).
        val balance = if (mPresenter.module != "retainer_invoices") details?.balance else
            (details?.payment_made?.toDoubleOrNull() ?: 0.0) - (details?.invoices?.sumOf { it.amount_applied?.toDoubleOrNull() ?: 0.0 } ?: 0.0)
        openCreationScreen("applyRetainers", bundleOf("entity_id" to mPresenter.entityId, "type" to sourceType,
            "contacts" to (details?.customer_id ?: details?.contact_id), "currency_id" to details?.currency_id, "balance_unformatted" to balance))
    }

    /**
     * The menu passes an empty refundId, which starts a new refund; a sub-list row passes its own
     * id.
     */
    fun startRefund(refundId: String) = openCreationScreen("refund", bundleOf("parent_transaction_id" to mPresenter.entityId,
        "parent_transaction_number" to mPresenter.details?.transactionNumber, "parent_module" to mPresenter.module, "transaction_id" to refundId))

    fun openSalesReturn(isPartialReturn: Boolean) =
        launchModuleActivity(bundleOf("salesorder_id" to mPresenter.entityId, "is_kit_partial_return" to isPartialReturn), "sales_return", 72)

    fun createCreditNote(isPartialReturn: Boolean) =
        launchModuleActivity(getBaseArguments(false, "credit_notes").apply { putBoolean("is_kit_partial_return", isPartialReturn) }, "credit_notes", 73)

    fun showKitReturnTypeSheet(module: String) {
        // The positive button is the partial return; KitReturnClickListener handles the choice.
        DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zb_kit_return_type), R.string.zb_partial_return,
            R.string.zohoinvoice_android_common_cancel, KitReturnClickListener(this), null)
    }

    /**
     * Both choices open the invoice screen with the same request code; only the bill-of-supply
     * choice adds the sub_module.
     */
    fun showConvertDialog(toBillOfSupply: Boolean) =
        launchModuleActivity(getBaseArguments(false, "invoices").apply { if (toBillOfSupply) putString("sub_module", "bill_of_supply") }, "invoices", 68)

    fun checkSignedBeforeChange(eventName: String) {
        // A signed document first shows the warning with its module's name; any other document
        // goes straight on.
        if (mPresenter.details?.transactionStatus == "signed") {
            DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.edited_after_signed_warning_msg, mPresenter.details?.getModuleName(mActivity)),
                R.string.proceed, R.string.zohoinvoice_android_common_cancel, EventNameClickListener(this, eventName), null)
        } else {
            openTemplateChange(eventName)
        }
    }

    fun openTemplateChange(eventName: String) {
        // "edit" opens the record in edit mode; any other event name opens the template screen
        // with that name as its source.
        if (eventName == "edit") {
            launchModuleActivity(getBaseArguments(true, null), mPresenter.module ?: "", 1)
        } else {
            launchModuleActivity(bundleOf("entity" to mPresenter.module, "entity_id" to mPresenter.entityId, "source" to eventName), "templates", 74)
        }
    }

    /**
     * The confirmation names the button; CustomButtonClickListener runs it on the positive choice.
     */
    fun showCustomButtonDialog(customButton: CustomButton) =
        DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zohoinvoice_android_custom_button_confirm_action, customButton.getName()),
            R.string.gs_goahead, R.string.zohoinvoice_android_common_cancel, CustomButtonClickListener(customButton, this), null)

    // ---- files

    fun downloadPdf() {
        // "download_pdf" matches neither the print nor the preview branch of onFileDownloaded, so
        // the saved file's location is shown.
        mPresenter.pdfAction = "download_pdf"
        startDownloadTask()
    }

    /** Fetches the record's file; [DetailsPresenter.pdfAction] says what is done with it (preview, print, save). */
    fun startDownloadTask() = mPresenter.downloadFile(if (mPresenter.pdfAction == "download_xml") ".xml" else ".pdf", "")

    /**
     * The format is added as a query, so downloadXrechnung, for example, asks for ".xml" with
     * "&format=xrechnung"; startDownloadTask would fetch ".xml" with no format.
     */
    private fun downloadEInvoice(format: String) {
        mPresenter.pdfAction = "download_xml"
        mPresenter.downloadFile(".xml", "&format=$format")
    }

    /** The record's file is saved: it is shown, printed, or its place told, as [DetailsPresenter.pdfAction] asks. */
    fun onFileDownloaded(filePath: String, fileUri: String) {
        // Any action not listed, including the downloads, ends in the location message.
        when (mPresenter.pdfAction) {
            "print_pdf", "print_packing_slip", "print_delivery_note" -> PrintHelper.printPdfDefault(mActivity, filePath, fileUri)
            "preview_pdf" -> PdfOpenUtil.openPdf(mActivity, fileUri, filePath, hashMapOf("module" to mPresenter.module))
            else -> showSnackbar(getString(R.string.zohoinvoice_android_common_pdf_location_info, filePath))
        }
    }

    /**
     * The three e-invoice formats differ only in the format value sent.
     */
    fun downloadXrechnung() = downloadEInvoice("xrechnung")

    fun downloadZugferd() = downloadEInvoice("zugferd")

    fun downloadFacturX() = downloadEInvoice("facturx")

    fun printPackingSlip() {
        // The fetched file is the same PDF request; only pdfAction changes what is done with it,
        // here printing.
        mPresenter.pdfAction = "print_packing_slip"
        startDownloadTask()
    }

    fun printDeliveryNote() {
        mPresenter.pdfAction = "print_delivery_note"
        startDownloadTask()
    }

    // ---- signing and sharing

    fun signTransaction() = DialogUtils.showAlertDialogWithResIds(mActivity, "", getString(R.string.zb_sign_transaction_confirmation),
        R.string.proceed, R.string.zohoinvoice_android_common_cancel, ActionTypeClickListener(this, 0), null)

    /**
     * The signature screen gets only the module and id.
     */
    fun showSignature() =
        launchModuleActivity(bundleOf("entity" to mPresenter.module, "entity_id" to mPresenter.entityId), "signature", 75)

    fun showZSignLogoutDialog() = DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_zsign_logout_message))

    /** The tasks tied to this document. */
    fun showFileSharing() {
        // An empty Optional means no tasks helper, and nothing opens; without task view permission
        // nothing opens either.
        val helper = optionalDependency.orElse(null) ?: return
        if (helper.hasPermission(mActivity, PermissionChecker.checkView(mActivity, "task_permission"))) {
            // The closing callback rebuilds the menu, so the tasks item there reflects any change.
            helper.show(childFragmentManager, APIUtil.getApiPathForModule(mPresenter.module), mPresenter.entityId,
                mPresenter.details?.transactionNumber, null, null) { updateMenu() }
        }
    }

    /** The id of the row of a sub list (refund, credit, receive ...) whose action was chosen. */
    fun selectedItem(): SelectedItem = SelectedItem(selectedId)

    /**
     * selectItem is called before each event's action, so the last picked row wins.
     */
    fun selectItem(itemId: String) {
        selectedId = itemId
    }

    /**
     * A wrapper around the picked row id; the id is empty when no row has been picked.
     */
    class SelectedItem(val itemId: String)

    // ---- actions of other modules' documents, opened in their own screens

    fun onConvertToBillClicked() = showConvertToBillSheet()

    /**
     * This opens the bill screen directly, with no receives and from_receive false.
     */
    fun showConvertToBillSheet() = createBillFromOrder(null, false)

    /**
     * The receive ids travel as a serialized list and may be null.
     */
    fun createBillFromOrder(receiveIds: ArrayList<*>?, fromReceive: Boolean) = launchModuleActivity(
        getBaseArguments(false, "bills").apply { putSerializable("receive_list", receiveIds); putBoolean("from_receive", fromReceive) }, "bills", 77)

    /**
     * Both open the same apply screen; the "type" value decides what is applied.
     */
    fun openVendorCreditApply() = openCreationScreen("applyRetainers", bundleOf("entity_id" to mPresenter.entityId, "type" to "vendor_credits"))

    fun openVendorCredits() = openCreationScreen("applyRetainers", bundleOf("entity_id" to mPresenter.entityId, "type" to "bills"))

    fun openPackages() = launchModuleActivity(getBaseArguments(false, "packages"), "packages", 78)

    fun createSalesOrderFromEstimate() = launchModuleActivity(getBaseArguments(false, "salesorder"), "salesorder", 79)

    fun openIciciVendorPayment() = launchModuleActivity(getBaseArguments(false, "payments_made"), "payments_made", 80)

    fun showOverrideSoCycleDialog() = launchModuleActivity(getBaseArguments(true, null), "salesorder", 81)

    fun createEwayBill() = launchModuleActivity(bundleOf("entity_id" to mPresenter.entityId, "module" to mPresenter.module), "eway_bills", 82)

    fun showBillReconciledDetails(type: ViolationType) {
        // The sheet gets the violation type and the record's line items; the items are null when
        // no record is held.
        val sheet = ReconciledDetailsSheet()
        sheet.arguments = bundleOf("violation_type" to type, "bill_reconciled_line_items" to mPresenter.details?.line_items)
        sheet.show(childFragmentManager, "reconciled_details")
    }

    /** Runs the screen-capture share sheet's choice. */
    class ShareCaptureListener(private val fragment: DetailsFragment) : () -> Unit {
        /**
         * The only work of the choice here is to reset the capture flag.
         */
        override fun invoke() {
            fragment.isScreenCaptureHandled = false
        }
    }

    /**
     * A static helper that takes the fragment as an argument.
     */
    companion object {
        /** Shows or hides the tax-sync error row; [kind] 3 is the tooltip's own close. */
        @JvmStatic
        fun refreshTaxErrorView(kind: Int, fragment: DetailsFragment, show: Boolean) {
            // The row follows show alone; with no view the binding is null and nothing changes.
            fragment.binding?.taxSync?.root?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }
}
