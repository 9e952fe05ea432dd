/*
 * Shows a customer's or vendor's details and routes the user's actions from that screen. onCreate
 * builds the presenter from the API controller, preferences and database and hands it the
 * arguments. onViewCreated binds the views, attaches the fragment as the presenter's view, wires
 * the toolbar, back press and rejection result, then shows the held details or fetches them. The
 * presenter calls back through ContactDetailsView (showLoading, showDetails, showEmptyState and
 * others), and showDetails fills the menu, the fields and the three-tab pager. Refreshes drop the
 * held details and fetch again, and create actions open other modules with this contact as the
 * customer.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.navigation.ModuleNavigator
import com.google.android.material.tabs.TabLayout
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.Customer
import com.zoho.invoice.model.organization.meta.ExecuteCustomButtonResponse
import com.zoho.invoice.modules.common.details.transactionList.TransactionListFragment
import com.zoho.invoice.modules.contact.requestRejectContact.ui.RequestRejectContactBottomSheet
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import dialog.BundleKeys
import java.util.Optional
import paymentviewmodel.CreditsPagerAdapter
import permissions.PermissionChecker
import tasks.TaskMenuHelper
import util.FeatureAccess

/** The views of contact_details_screen that the screen and its listeners reach. */
class ContactDetailsScreenViews(root: View) {
    /**
     * Each view is looked up once when the screen's view is created; a missing id fails at that
     * point.
     */
    val toolbar: Toolbar = root.findViewById(R.id.contact_details_toolbar)
    val progressBar: ProgressBar = root.findViewById(R.id.contact_details_progress_bar)
    val content: View = root.findViewById(R.id.contact_details_content)
    val emptyView: TextView = root.findViewById(R.id.contact_details_empty)
    val nameText: TextView = root.findViewById(R.id.contact_details_name)
    val companyText: TextView = root.findViewById(R.id.contact_details_company)
    val emailText: TextView = root.findViewById(R.id.contact_details_email)
    val phoneText: TextView = root.findViewById(R.id.contact_details_phone)
    val outstandingText: TextView = root.findViewById(R.id.contact_details_outstanding)
    val billingText: TextView = root.findViewById(R.id.contact_details_billing_address)
    val shippingText: TextView = root.findViewById(R.id.contact_details_shipping_address)
    val attachmentsText: TextView = root.findViewById(R.id.contact_details_attachments)
    /**
     * The bottom-corner buttons; their visibility is set both by setActionsVisible and by the tab
     * change, and whichever runs last wins.
     */
    val fabContainer: LinearLayout = root.findViewById(R.id.contact_details_fab_container)
    /** The payment FAB's sub-actions (advance or plain payment), built on its first click. */
    val container: LinearLayout = root.findViewById(R.id.contact_details_sub_fab_container)
    val editButton: View = root.findViewById(R.id.contact_details_edit)
    val tabLayout: TabLayout = root.findViewById(R.id.contact_details_tabs)
    val viewPager: ViewPager2 = root.findViewById(R.id.contact_details_pager)
}

/**
 * Details of a customer or vendor: names, primary contact, balance and addresses, read through
 * [ContactDetailsPresenter]; the edit action opens the contact form. Hilt injects it through
 * [ContactDetailsFragmentBase].
 */
class ContactDetailsFragment : ContactDetailsFragmentBase(), ContactDetailsView, CreditsPagerAdapter.OptionsListener {

    /**
     * Built in onCreate; reading it earlier throws.
     */
    lateinit var mContactDetailsPresenter: ContactDetailsPresenter

    /** The tasks menu helper, set by the fragment injector. */
    lateinit var taskIndicatorProviderOptional: Optional<TaskMenuHelper>

    val presenter: ContactDetailsPresenter
        get() = mContactDetailsPresenter

    /**
     * Null between onDestroyView and the next onViewCreated.
     */
    var binding: ContactDetailsScreenViews? = null

    /** The tabs under the overview: other details (ContactOtherDetailsFragment), comments (ContactsCommentFragment) and
     * the customer's transactions (TransactionListFragment). */
    lateinit var mViewPagerAdapter: CreditsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        // The API controller gets the application context, so it holds no reference to the
        // activity.
        mContactDetailsPresenter = ContactDetailsPresenter(ZIApiController(context.applicationContext),
            PreferenceUtil.getPreferences(context), DatabaseAccessor(context))
        mContactDetailsPresenter.getIntentValues(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.contact_details_screen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ContactDetailsScreenViews(view)
        // The adapter and views exist before the presenter is attached, because showDetails writes
        // to both, and an uninitialized adapter would throw.
        mViewPagerAdapter = CreditsPagerAdapter(this)
        mContactDetailsPresenter.attachView(this)
        setupToolbar(binding?.toolbar, false)
        binding?.toolbar?.setNavigationOnClickListener { onContactActionClick() }
        binding?.toolbar?.inflateMenu(R.menu.contact_details_menu)
        binding?.toolbar?.setOnMenuItemClickListener(ContactDetailsMenuClickListener(this))
        // Request code 23 is the one onActivityResult waits for to read the contact again. The
        // current details go along so the form need not read them itself.
        binding?.editButton?.setOnClickListener {
            ModuleNavigator.openModule(this, "customers", bundleOf(
                "entity" to mContactDetailsPresenter.entity,
                "entity_id" to mContactDetailsPresenter.contactID,
                BundleKeys.CONTACT_DETAILS to mContactDetailsPresenter.contactDetails), 23)
        }
        // Tied to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ContactDetailsBackCallback(this, true))
        // The rejection sheet answers here; a permanent rejection closes the details.
        childFragmentManager.setFragmentResultListener("is_contact_rejected", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("is_redirect_list_screen")) handleBackPressed() else refreshDetails(false)
        }
        // Details the presenter already holds are shown at once; otherwise they are read from the
        // server.
        if (mContactDetailsPresenter.contactDetails != null) showDetails() else mContactDetailsPresenter.fetchContactDetails()
    }

    override fun onDestroyView() {
        // The presenter is detached before the views are dropped.
        mContactDetailsPresenter.detachView()
        binding = null
        super.onDestroyView()
    }

    /** Reads the contact again; [shouldRefreshList] is kept for the callers that also refresh a list. */
    fun refreshDetails(shouldRefreshList: Boolean) {
        // With the held copy dropped, a showDetails call before the new answer shows the empty
        // state rather than old data.
        mContactDetailsPresenter.contactDetails = null
        mContactDetailsPresenter.fetchContactDetails()
    }

    fun reloadDetails() = refreshDetails(false)

    /** The contact's edit form (Edit, request 23) saved it: the details are read again. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or unsaved edit leaves the shown details untouched.
        if (requestCode == 23 && resultCode == android.app.Activity.RESULT_OK) refreshDetails(true)
    }

    fun refreshAndShowDetails() = refreshDetails(true)

    fun handleBackPressed() {
        // Back and the toolbar's navigation close the whole activity.
        mActivity?.finish()
    }

    fun onContactActionClick() = handleBackPressed()

    fun onTasksUpdated() = refreshDetails(false)

    /** The tasks menu helper, when the injector set one. */
    fun getTaskMenuHelper(): TaskMenuHelper? =
        if (::taskIndicatorProviderOptional.isInitialized) taskIndicatorProviderOptional.orElse(null) else null

    /** The client portal of the contact: the portal invitation goes (again) to its primary contact person (369). */
    fun configureClientPortal() = view?.let { ContactDetailsClickListener(this, 0).onClick(it) }

    /** The payment module of the contact's payment action: payments made for vendors, received otherwise. */
    val module: String
        get() = if (mContactDetailsPresenter.entity == "vendors") "payments_made" else "payments_received"

    /** A sub-action of the payment FAB: opens the create screen of the module it names. */
    fun contactAction(action: String) = loadItems(action)

    /** Opens the create screen of [module] for this contact. */
    fun loadItems(module: String) {
        val details = mContactDetailsPresenter.contactDetails
        // When no details are held, the customer goes along with a null id, name and type.
        val customer = Customer().apply {
            id = details?.contact_id
            customerName = details?.contact_name
            type = details?.contact_type
        }
        ModuleNavigator.openModule(this, module, bundleOf("customer" to customer, "contact_id" to details?.contact_id, "src" to "from_contact_details"))
    }

    /** Opens the create screen of the transaction the menu item names, for this contact. */
    fun startTransactionCreation(menuId: Int) {
        // Example: R.id.create_bill opens "bills". Any menu id not listed returns without opening
        // anything.
        val module = when (menuId) {
            R.id.create_invoice -> "invoices"
            R.id.create_customer_payment -> "payments_received"
            R.id.create_estimate -> "estimates"
            R.id.create_delivery_challan -> "delivery_challan"
            R.id.create_credit_note -> "credit_notes"
            R.id.create_retainer_invoice -> "retainer_invoices"
            R.id.create_bill -> "bills"
            R.id.create_bill_payment -> "payments_made"
            R.id.create_sales_order -> "salesorder"
            R.id.create_purchase_order -> "purchase_order"
            R.id.create_vendor_credits -> "vendor_credits"
            else -> return
        }
        loadItems(module)
    }

    /** The contact's comments and history in a sheet. */
    fun showHistory() {
        ContactHistoryBottomSheetFragment().apply {
            // The comments go under "contact_comments", the key ContactCommentsCompat reads back
            // as a list.
            arguments = bundleOf("contact_comments" to mContactDetailsPresenter.contactDetails?.comments)
        }.show(childFragmentManager, "contact_history")
    }

    /** Shows (or hides) the contact's documents. */
    fun showAttachments(show: Boolean) {
        binding?.attachmentsText?.visibility = if (show) View.VISIBLE else View.GONE
        // Only showing fills in the document names; hiding keeps the text as it was.
        if (show) showAttachments(mContactDetailsPresenter.contactDetails?.documents)
    }

    /** Rejects the submitted vendor ([isReject]) or asks it for more details, with a reason. */
    fun openRejectionDialog(isReject: Boolean) {
        // Shown on childFragmentManager, where the "is_contact_rejected" listener from
        // onViewCreated receives its answer.
        RequestRejectContactBottomSheet().apply {
            arguments = bundleOf("entity_id" to mContactDetailsPresenter.contactID, "is_permanent_rejection" to isReject)
        }.show(childFragmentManager, "request_reject_contact")
    }

    fun showProgressBar(show: Boolean, hideContent: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // Example: showLoading shows the bar and hides the content. hideProgress only hides the
        // bar, so the content comes back through showContent (as in showDetails) and not here.
        if (hideContent) binding?.content?.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun showLoading() = showProgressBar(true, true)

    override fun hideProgress() = showProgressBar(false, false)

    override fun showDetails() {
        // No details gives the empty state; no views (after onDestroyView) gives nothing.
        val details = mContactDetailsPresenter.contactDetails ?: return showEmptyState()
        val views = binding ?: return
        showContent()
        showContactName(details.contact_name)
        // The status actions that apply: the other status, and approve / reject / request more details while the contact awaits approval.
        binding?.toolbar?.menu?.let { menu ->
            menu.findItem(R.id.mark_as_active)?.isVisible = details.status == "inactive"
            // Example: status "active" shows only Mark as Inactive. "pending_approval" shows
            // Approve, Reject and Request More Details and hides both mark items.
            menu.findItem(R.id.mark_as_inactive)?.isVisible = details.status == "active"
            menu.findItem(R.id.approve)?.isVisible = details.status == "pending_approval"
            menu.findItem(R.id.reject)?.isVisible = details.status == "pending_approval"
            menu.findItem(R.id.request_more_details)?.isVisible = details.status == "pending_approval"
            // The documents created for the customer: those of the modules enabled that the role may create.
            listOf(R.id.create_estimate to "estimates", R.id.create_credit_note to "credit_notes", R.id.create_retainer_invoice to "retainer_invoices",
                R.id.create_delivery_challan to "delivery_challan").forEach { (id, module) -> menu.findItem(id)?.isVisible = FeatureAccess.canCreateModule(requireContext(), module) }
            // Its tasks, where the role lets the user see tasks.
            menu.findItem(R.id.view_tasks)?.isVisible = getTaskMenuHelper()?.hasPermission(requireContext(), PermissionChecker.getPermission(requireContext(), "task_permission")) == true
        }
        views.nameText.text = details.contact_name
        views.companyText.text = details.company_name
        views.emailText.text = details.getPrimaryDetails("email")
        // When the primary phone is empty, the primary mobile number is shown instead.
        views.phoneText.text = details.getPrimaryDetails("phone").ifEmpty { details.getPrimaryDetails("mobile") }
        views.outstandingText.text = details.outstanding_receivable_amount_formatted
        views.billingText.text = formatAddress(details.billing_address)
        views.shippingText.text = formatAddress(details.shipping_address)
        // The other details and comments tabs share this bundle; the transactions tab gets its
        // own, keyed by contact id and name.
        val args = bundleOf("entity_id" to mContactDetailsPresenter.contactID, "entity" to mContactDetailsPresenter.entity,
            BundleKeys.CONTACT_DETAILS to details)
        // Each Triple's tag is what createFragment and onTabPositionChanged match on.
        mViewPagerAdapter.setupPager(listOf(Triple("other_details", getString(R.string.zb_other_details), args),
            Triple("comments", getString(R.string.comments), args), Triple("transactions", getString(R.string.zb_transactions),
            bundleOf("type" to "customer", "entity_id" to mContactDetailsPresenter.contactID, "contact_name" to details.contact_name))),
            views.tabLayout, views.viewPager, null)
    }

    override fun createFragment(tag: String): Fragment =
        when (tag) { "other_details" -> ContactOtherDetailsFragment(); "transactions" -> TransactionListFragment(); else -> ContactsCommentFragment() }

    /** The buttons over the page's bottom corner would cover the Comments tab's send button: they show on the other tabs only. */
    override fun onTabPositionChanged(position: Int) {
        // getOrNull makes a position with no tag count as a tab other than comments.
        binding?.fabContainer?.visibility = if (mViewPagerAdapter.fragmentTags.getOrNull(position) == "comments") View.GONE else View.VISIBLE
    }

    /**
     * Null parts and blank parts are dropped. Example: address1 "12 Main St", city "Springfield",
     * zip "" and everything else null give "12 Main St\nSpringfield". A null address gives an
     * empty string.
     */
    private fun formatAddress(address: com.zoho.invoice.model.settings.misc.Address?): String =
        listOfNotNull(address?.attention, address?.address1, address?.address2, address?.city, address?.state,
            address?.zip, address?.country).filter { it.isNotBlank() }.joinToString("\n")

    override fun showAttachments(attachments: ArrayList<AttachmentDetails>?) {
        // Documents without a name are left out, and a null list gives empty text.
        binding?.attachmentsText?.text = attachments.orEmpty().mapNotNull { it.documentName }.joinToString("\n")
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() {
        binding?.content?.visibility = View.GONE
        binding?.progressBar?.visibility = View.GONE
        binding?.emptyView?.visibility = View.VISIBLE
    }

    override fun showContactName(contactName: String?) {
        binding?.toolbar?.title = contactName
    }

    /** Asks before deleting the contact (460). */
    override fun showDeleteConfirmation(formattedMessage: String) {
        // Confirming sends 460 for the contact and shows the bar without hiding the details.
        // Cancel only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setMessage(formattedMessage)
            .setPositiveButton(R.string.contact_details_delete) { _, _ ->
                mContactDetailsPresenter.mAPIRequestController.sendRequest(460, mContactDetailsPresenter.contactID, "")
                showProgressBar(true, false)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun onCustomButtonExecuted(response: ExecuteCustomButtonResponse) {
        response.message?.let { showMessage(it) }
    }

    override fun openUrl(url: String, contactId: String) {
        // Opens the URL in whichever app handles ACTION_VIEW for it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun handleNetworkError(errorCode: Int, message: String?) {
        mActivity?.handleNetworkError(errorCode, message)
    }

    override fun setActionsVisible(assignable: Boolean, enableButtons: Boolean) {
        // assignable controls the corner buttons; enableButtons controls only the edit button.
        binding?.fabContainer?.visibility = if (assignable) View.VISIBLE else View.GONE
        binding?.editButton?.isEnabled = enableButtons
    }

    override fun setAttachmentsEnabled(enabled: Boolean) {
        binding?.attachmentsText?.isEnabled = enabled
    }

    /**
     * A refresh shows the bar over the details and leaves them visible.
     */
    override fun setRefreshing(refreshing: Boolean) = showProgressBar(refreshing, false)

    override fun showContent() {
        // Leaves the progress bar as it is.
        binding?.emptyView?.visibility = View.GONE
        binding?.content?.visibility = View.VISIBLE
    }
}
