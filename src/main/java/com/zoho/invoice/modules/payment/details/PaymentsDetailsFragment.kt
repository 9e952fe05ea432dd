/*
 * Shows the details of a single payment record and routes the user's actions on it to a
 * PaymentDetailsPresenter, which owns the loaded PaymentDetails, the request controller and the
 * preferences. onViewCreated builds the presenter, reads the arguments and either loads the record
 * or restores it from saved state; the presenter then calls back into showPaymentDetails,
 * setLoadingState and the other PaymentDetailsView methods. showPaymentDetails fills the binding,
 * builds the detail, refund and history tabs, and creates or re-wires the child
 * MultipleAttachmentFragment. Attachment add, delete, download and preview calls go out through
 * the controller with numeric request codes. Each setLoadingState call rebuilds the toolbar menu
 * from the current record.
 */
package com.zoho.invoice.modules.payment.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.common.ItemSelectionListener
import app.common.MultipleAttachmentFragment
import app.databinding.AttachmentsCountBinding
import app.databinding.PaymentsDetailsBinding
import com.finance.attachments.ui.SubmissionResultConsumer
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.ActionClickListener
import com.zoho.invoice.handler.dialog.ReasonDialogHelper
import com.zoho.invoice.handler.spinner.SpinnerNavigationClickListener
import com.zoho.invoice.model.common.WBPermission
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.common.details.comments.ZBCommentsFragment
import com.zoho.invoice.modules.common.details.email.EmailTransactionActivity
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.ListFragment
import com.zoho.invoice.modules.common.list.ListResultViewModel
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.transactions.common.create.handlers.StampDetailsFragment
import com.zoho.invoice.ui.BaseListActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionJsonBuilder
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.invoice.util.applyInsetsPadding
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import constants.KeyConstants
import database.DatabaseAccessor
import paymentviewmodel.CreditsPagerAdapter
import paymentviewmodel.ItemDetailsViewModel
import attachments2.AttachmentHelper as AttachmentsHelper
import com.zoho.invoice.modules.common.list.dataChange
import app.navigation.ModuleNavigator
import permissions.PermissionChecker
import ui.sheet.RefundBottomSheet
import app.listeners.ActionListener
import app.dialogs2.EInvoiceUtils
import app.dialogs2.PrintHelper
import util.FeatureAccess

class PaymentsDetailsFragment :
    BaseFragment(),
    PaymentDetailsView,
    AttachmentsHelper.AttachmentCallback,
    ItemSelectionListener,
    CreditsPagerAdapter.OptionsListener,
    ReasonDialogHelper.ReasonListener {

    /**
     * Assigned in onViewCreated, so every method that reads it, including the launcher callbacks,
     * must run after the view is created or it throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: PaymentDetailsPresenter
    /**
     * Null before onCreateView and after onDestroyView, which is why every view access goes
     * through a safe call.
     */
    var binding: PaymentsDetailsBinding? = null
    /**
     * Created lazily by initAttachmentHelper the first time a download or preview is requested,
     * then reused for later actions.
     */
    var attachmentHelper: AttachmentsHelper? = null
    /**
     * Holds the child attachments fragment found or created in showPaymentDetails; crop results
     * from onActivityResult are forwarded to it.
     */
    var multipleAttachmentFragment: MultipleAttachmentFragment? = null
    lateinit var viewPagerAdapter: CreditsPagerAdapter
    /**
     * Set in onViewCreated when the host activity contains a details_container. It decides the
     * back behaviour, the navigation icon and whether the parent list is reloaded.
     */
    var isTwoPane = false
    /**
     * Activity-scoped, so it is shared with the list pane; it is only fetched in two-pane mode.
     */
    var bundleViewModel: ListResultViewModel? = null
    var viewModel: ItemDetailsViewModel? = null
    /**
     * Reads the binding's attachment panel each time it is accessed, so it becomes null once the
     * binding is cleared.
     */
    val attachmentsBinding: AttachmentsCountBinding? get() = binding?.attachmentLayout

    val detailsViewModel: ItemDetailsViewModel by viewModels()
    /**
     * Registered in onViewCreated as the result listener for the transaction share bottom sheet.
     */
    val transactionShareListener = ActionListener(this)

    /**
     * Launchers are created as property initializers because registerForActivityResult has to be
     * called before the fragment is started.
     */
    val templateLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Returning from the template picker with RESULT_OK hides the details behind the
            // progress view before reloading. The second argument has no effect when the first is
            // true.
            setLoadingState(true, mPresenter.isDataLoaded)
            mPresenter.refreshDetails(false)
        }
    }

    /**
     * Shared by the email and refund screens. A RESULT_OK reloads this record and, in two-pane
     * mode, the list beside it.
     */
    val transactionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            mPresenter.refreshDetails(false)
            refreshParentList()
        }
    }

    /**
     * Attached to the contact name label in onViewCreated, and only when the screen was not opened
     * from contact or vendor details.
     */
    val actionClickListener = ActionClickListener(this, 2)

    val detailsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentsDetailsActivityResultListener(this)
    )

    val documentsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PaymentsDocumentsResultListener(this)
    )

    /**
     * Rebuilds the toolbar menu from scratch on every call. While the details block is hidden, for
     * example during loading, the menu stays empty.
     */
    fun updateMenu() {
        // Nothing happens if the view or the toolbar is gone.
        val toolbar = binding?.toolbarBinding?.toolbar ?: return
        toolbar.menu.clear()
        if (binding?.paymentDetailsBinding?.root?.visibility == View.VISIBLE) {
            toolbar.inflateMenu(R.menu.payment_actions)
            val menu = toolbar.menu
            // Mark as Paid, Void and Convert to Draft never show together. Mark as Paid needs
            // auto-numbering. For received payments and customer advances it appears on drafts
            // only; other modules show it for status "approved" or for a draft whose module is
            // disabled. Void also needs edit permission, no refunds, and neither status nor
            // payment_status equal to "void". Convert to Draft appears only when either of those
            // fields is "void".
            val presenter = mPresenter

            // "Mark as Paid"
            val markAsPaid = if (presenter.isAutoNumberEnabled()) {
                // Received payments and customer advances depend only on the draft state; other
                // modules also qualify when approved, or when a draft with the module disabled.
                when (presenter.module) {
                    "payments_received", "customer_advance" ->
                        presenter.isDraft()
                    else ->
                        presenter.paymentDetails?.status == "approved" ||
                                (presenter.isDraft() && !presenter.isModuleEnabled())
                }
            } else false

            // "Void"
            val voidTransaction = !markAsPaid &&
                    presenter.isAutoNumberEnabled() &&
                    presenter.hasEditPermission() &&
                    presenter.paymentDetails?.payment_refunds.isNullOrEmpty() &&
                    presenter.paymentDetails?.status != "void" && presenter.paymentDetails?.payment_status != "void"

            // "Convert to Draft"
            val convertToDraft = !markAsPaid && !voidTransaction &&
                    presenter.isAutoNumberEnabled() &&
                    (presenter.paymentDetails?.status == "void" ||
                            presenter.paymentDetails?.payment_status == "void")

            // "Approve actions"
            val status = presenter.paymentDetails?.status
            // Submitting for approval is offered only for draft or rejected records while the
            // module is enabled.
            val canSubmitForApproval = presenter.isAutoNumberEnabled() &&
                    presenter.isModuleEnabled() &&
                    (status == "draft" || status == "rejected")

            // A draft can be approved directly only under the "default" workflow type. A pending
            // record can be approved by a user with vendor payment permission unless an approver
            // list exists and this user is not the next approver. For example, an empty approver
            // list plus the permission shows Approve.
            val canApprove = presenter.isAutoNumberEnabled() && when (status) {
                "draft" -> presenter.isModuleEnabled() &&
                        PreferenceUtil.getApprovalWorkflowType(presenter.getMSharedPreference(), presenter.module) == "default" &&
                        presenter.getMView()?.hasVendorPaymentPermission() == true
                "pending_approval" -> presenter.getMView()?.hasVendorPaymentPermission() == true &&
                        !(presenter.paymentDetails?.approvers_list?.isNotEmpty() == true && !presenter.isNextApprover())
                else -> false
            }

            // Reject checks no permission. It needs a pending record and either no approver list
            // or the current user as next approver.
            val canReject = presenter.isAutoNumberEnabled() &&
                    presenter.paymentDetails?.status == "pending_approval" &&
                    (presenter.paymentDetails?.approvers_list.isNullOrEmpty() || presenter.isNextApprover())

            // Final approval is limited to users whose stored role string is exactly "Admin", on
            // pending records that have an approver list.
            val canFinalApprove = presenter.isAutoNumberEnabled() &&
                    presenter.getMView()?.hasVendorPaymentPermission() == true &&
                    StringUtils.isNotEmpty(presenter.paymentDetails?.approvers_list) &&
                    presenter.getMSharedPreference().getString("user_role", "") == "Admin" &&
                    presenter.paymentDetails?.status == "pending_approval"

            // "Apply to <invoice>" / "Apply to <bill>"
            val canApplyCredits = presenter.module == "payments_received" &&
                    presenter.paymentDetails?.is_advance_payment == true &&
                    (presenter.paymentDetails?.unused_amount ?: 0.0) > 0.0

            // The debit option is suppressed whenever the credit option is shown. It also needs an
            // advance payment with a positive balance on the India edition; a null balance counts
            // as 0.0.
            val canApplyDebits = !canApplyCredits &&
                    presenter.isAutoNumberEnabled() &&
                    PreferenceUtil.getVersion(presenter.getMSharedPreference()) == Version.india &&
                    presenter.paymentDetails?.is_advance_payment == true &&
                    (presenter.paymentDetails?.balance ?: 0.0) > 0.0 &&
                    presenter.hasEditPermission()

            // "Mark as Cleared"
            val canMarkAsCleared = false

            // "Refund"
            val canRefund = run {
                // Refunds follow two paths. The gateway-driven path applies only under the
                // application ID checked here.
                val isZsm = BuildConfig.APPLICATION_ID == "com.zoho.zsm"

                // Gateway refunds require a successful received payment with an auto transaction
                // that has not been fully refunded. The amount string is parsed, and an unparsable
                // value counts as 0.0. For example, amount "100.00" with amountRefunded 100.0
                // hides this path. Payments made through the three listed gateways are excluded.
                val canRefundZsm =
                    isZsm &&
                            presenter.module == "payments_received" &&
                            (presenter.paymentDetails?.status == "success" ||
                                    presenter.paymentDetails?.payment_status == "success") &&
                            presenter.paymentDetails?.autotransaction != null &&
                            (presenter.paymentDetails?.amount?.toDoubleOrNull() ?: 0.0) != presenter.paymentDetails?.amountRefunded &&
                            presenter.paymentDetails?.autotransaction?.payment_gateway !in arrayOf(
                                "gocardless",
                                "worldpay",
                                "icici_eazypay"
                            )

                // Otherwise refund is offered when there is a valid unused amount on a payment not
                // tied to a retainer invoice, or a valid balance, together with edit permission
                // and auto-numbering.
                canRefundZsm ||
                        (((StringUtils.isValidAmount(presenter.paymentDetails?.unused_amount, true) &&
                                presenter.paymentDetails?.retainerinvoiceid == null) ||
                                StringUtils.isValidAmount(presenter.paymentDetails?.balance, true)) &&
                                presenter.hasEditPermission() && presenter.isAutoNumberEnabled())
            }

            val unCategorizeTransaction = presenter.bankTransaction?.isCategorized == true
            val unMatchTransaction = presenter.bankTransaction?.isMatched == true
            // A null bank transaction makes both flags false, so Delete is shown and the two
            // bank-specific items stay hidden.
            val deleteTransaction = presenter.bankTransaction?.isCategorized != true &&
                    presenter.bankTransaction?.isMatched != true

            // Sharing needs one of the listed application IDs, the share feature both enabled and
            // configured in preferences, and isEditAllowed, which onViewCreated derives from the
            // module's "email" permission.
            val shareTransactionOption =
                (BuildConfig.APPLICATION_ID == "com.zoho.books" ||
                        BuildConfig.APPLICATION_ID == "com.zoho.inventory" ||
                        BuildConfig.APPLICATION_ID == "com.zoho.zsm") &&
                        PreferenceUtil.isTransactionShareEnabled(presenter.getMSharedPreference()) &&
                        PreferenceUtil.isTransactionShareConfigured(presenter.getMSharedPreference()) &&
                        presenter.isEditAllowed

            val isSubDetailsFeatureEnabled =
                PreferenceUtil.isEInvoicingEnabled(presenter.getMSharedPreference())
            // Pushing an e-invoice needs the preference, the "einvoice" app feature and e-invoice
            // details on the record. EInvoiceUtils then checks the current status below.
            val canPushEInvoice = isSubDetailsFeatureEnabled &&
                    FeatureAccess.appFeatures.contains("einvoice") &&
                    presenter.paymentDetails?.einvoiceDetails != null

            // Template change is offered only for received payments whose rendaRo field is null.
            val canChangeTemplate = presenter.module == "payments_received" &&
                    presenter.paymentDetails?.rendaRo == null

            // These items are read without a null check, so R.menu.payment_actions must define
            // each of them. The later items use safe calls.
            menu.findItem(R.id.mark_as_paid).isVisible = markAsPaid
            menu.findItem(R.id.void_transaction).isVisible = voidTransaction
            menu.findItem(R.id.convert_to_draft).isVisible = convertToDraft

            menu.findItem(R.id.apply_to_inv).isVisible = canApplyCredits
            menu.findItem(R.id.apply_to_bills).isVisible = canApplyDebits

            menu.findItem(R.id.submit_for_approval).isVisible = canSubmitForApproval
            menu.findItem(R.id.approve).isVisible = canApprove
            menu.findItem(R.id.reject).isVisible = canReject
            menu.findItem(R.id.final_approve).isVisible = canFinalApprove

            menu.findItem(R.id.mark_cleared).isVisible = canMarkAsCleared

            menu.findItem(R.id.refund).isVisible = canRefund

            menu.findItem(R.id.un_categorize_transaction).isVisible = unCategorizeTransaction
            menu.findItem(R.id.un_match_transaction).isVisible = unMatchTransaction

            menu.findItem(R.id.delete).isVisible = deleteTransaction

            menu.findItem(R.id.stamp)?.isVisible = canPushEInvoice &&
                    EInvoiceUtils.canPushEInvoice(
                        mActivity,
                        mPresenter.paymentDetails?.einvoiceDetails?.status ?: ""
                    )

            menu.findItem(R.id.change_template)?.isVisible = canChangeTemplate

            // When sharing is available it is pinned to the action bar and replaces the Email
            // item.
            if (shareTransactionOption) {
                val shareItem = menu.findItem(R.id.transaction_share)
                shareItem?.isVisible = true
                shareItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                menu.findItem(R.id.email)?.isVisible = false
            } else {
                menu.findItem(R.id.transaction_share)?.isVisible = false
            }
        }
    }

    /**
     * With loading true, only the progress layout is visible and the bottom layout loses its
     * background. With loading false, the progress layout is hidden and isDetailsBinding chooses
     * between revealing the details, tabs and toolbar or showing loadingView alone. The menu is
     * rebuilt afterwards because updateMenu depends on the details block's visibility.
     */
    override fun setLoadingState(loading: Boolean, isDetailsBinding: Boolean) {
        if (loading) {
            binding?.progressBinding?.rootLayout?.visibility = View.VISIBLE
            binding?.loadingView?.visibility = View.GONE
            binding?.paymentDetailsBinding?.root?.visibility = View.GONE
            binding?.toolbarBinding?.rootLayout?.visibility = View.GONE
            binding?.tabLayout?.visibility = View.GONE
            binding?.viewPager?.visibility = View.GONE
            binding?.bottomLayout?.background = null
        } else {
            binding?.progressBinding?.rootLayout?.visibility = View.GONE

            if (isDetailsBinding) {
                binding?.loadingView?.visibility = View.GONE
                binding?.paymentDetailsBinding?.root?.visibility = View.VISIBLE
                binding?.tabLayout?.visibility = View.VISIBLE
                binding?.viewPager?.visibility = View.VISIBLE
                binding?.toolbarBinding?.rootLayout?.visibility = View.VISIBLE
            } else {
                // The details views keep whatever visibility they already had in this branch.
                binding?.loadingView?.visibility = View.VISIBLE
            }
        }

        // Refresh the menu to apply changes
        updateMenu()
    }

    override fun onRefreshRequested() {
    }

    override fun reloadDetails() = mPresenter.refreshDetails(false)

    /**
     * Skipped entirely when the fragment has no activity. A null record still reaches
     * setLoadingState(false, true) at the end, which reveals the details block.
     */
    override fun showPaymentDetails(paymentDetails: PaymentDetails?) {
        if (activity != null) {
            // The contact name is underlined only when the label is clickable, which is when the
            // screen was not opened from contact or vendor details.
            if (paymentDetails != null) {
                // Set payment details in binding
                binding?.setPaymentDetails(paymentDetails)

                // Underline contact name if it's not from contact/vendor details
                paymentDetails.contactName?.let { contactName ->
                    binding?.paymentDetailsBinding?.dateLabel?.text = if (mPresenter.source == "from_contact_details" || mPresenter.source == "from_vendor_details") SpannableStringBuilder().append(
                        contactName
                    ) else InvoiceUtil.underlineText(contactName)
                }
                // Tabs are assembled in a fixed order: details, then refunds, then history. Each
                // entry holds a tag, a title and the tab arguments, and createTabFragment maps
                // each tag to a fragment class.
                mPresenter.paymentDetails?.let { paymentDetails ->
                    // Initialize the list to store tab details
                    val layoutList = ArrayList<Triple<String, String, Bundle>>()

                    // Add Payments tab first, if allowed
                    if (mPresenter.paymentDetails?.canShowPaymentDetailsTab(
                            mActivity
                        ) == true) {
                        val paymentsBundle = Bundle()
                        paymentsBundle.putSerializable("payments", paymentDetails)

                        // Add to layoutList with correct string for title
                        val title = getString(R.string.zohofinance_details)
                        layoutList.add(Triple("payments", title, paymentsBundle))
                    }

                    // Add Refunds tab second, if applicable
                    mPresenter.paymentDetails?.let { paymentDetails ->
                        val refunds = paymentDetails.payment_refunds
                        // The title ends with the refund count in parentheses, for example the
                        // string resource followed by " (2)" for two refunds.
                        if (refunds != null && StringUtils.isNotEmpty(refunds)) {
                            // Add to layoutList with correct string for title
                            val title = getString(
                                R.string.zb_refund_history
                            ) + " (" + mPresenter.paymentDetails?.payment_refunds?.size + ")"

                            // Set current module refunds for sub details fragment
                            val refundDetails = mPresenter.paymentDetails?.payment_refunds
                            val refundBundle = Bundle().apply {
                                putSerializable(
                                    "type",
                                    "refunds"
                                )
                                // The refund list is handed to the view model rather than put in
                                // the bundle. The bundle carries only the "refunds" type.
                                viewModel?.setSubModuleList(
                                    "refunds",
                                    refundDetails as ArrayList<Any>?
                                )
                            }

                            // Add to layoutList with correct string for title
                            layoutList.add(Triple("refunds", title, refundBundle))
                        }
                    }
                    // Add History tab third
                    val title = getString(R.string.payment_history)
                    val comments = paymentDetails.comments
                    // History is always added, and comments cannot be added from this screen.
                    val historyBundle = Bundle().apply {
                        putSerializable("comments", comments)
                        putBoolean("can_add_comment", false)
                    }
                    layoutList.add(
                        Triple(
                            "comments_and_history",
                            title,
                            historyBundle
                        )
                    )

                    // Create CreditsPagerAdapter if not initialized
                    if (!::viewPagerAdapter.isInitialized) {
                        // The adapter is created once and reused on later reloads. The options
                        // listener is set again on every call.
                        viewPagerAdapter = CreditsPagerAdapter(this)
                    }

                    // Set the options listener for the view pager adapter
                    viewPagerAdapter.optionsListener = this

                    // Refresh the pager with the list of tabs
                    viewPagerAdapter.setupTabs(layoutList, binding?.tabLayout, binding?.viewPager, null)
                }

                // Determine if the current module is payments_received
                val currentDetails = mPresenter.paymentDetails
                val isPaymentsReceived = currentDetails?.module == "payments_received"

                // Attachments Fragment logic
                if (childFragmentManager.findFragmentByTag("multiple_attachments") == null) {
                    // The tag lookup keeps a single attachments fragment. When the child manager
                    // restores one, for example after recreation, the else branch re-wires it
                    // instead of adding a second.
                    try {
                        // Ensure documents list is not null
                        if (currentDetails?.documents == null && currentDetails != null) {
                            // Gives the child fragment an empty list instead of null when the
                            // record has no documents.
                            currentDetails.documents = ArrayList()
                        }

                        // Create attachments bundle and initialize fragment
                        val bundle = createAttachmentsBundle()
                        multipleAttachmentFragment = MultipleAttachmentFragment().apply {
                            // Properties are set on the instance right after commit. Since commit
                            // only schedules the transaction, these values are in place before the
                            // child fragment runs its lifecycle.
                            arguments = bundle
                        }

                        // Replace the fragment in the UI
                        childFragmentManager.beginTransaction()
                            .replace(
                                R.id.attachment_fragment,
                                multipleAttachmentFragment!!,
                                "multiple_attachments"
                            )
                            .commit()

                        // Configure the multipleAttachmentFragment
                        multipleAttachmentFragment?.apply {
                            attachmentListener = this@PaymentsDetailsFragment
                            // A new fragment fetches its attachment list from the API.
                            requestAttachmentsFromApi = true
                            accentColor = this@PaymentsDetailsFragment.mActivity.getAccentColorRes()

                            if (BuildConfig.APPLICATION_ID == "com.zoho.zsm") {
                                setDefaultBgColor()
                                setDefaultTextColor()
                            }

                            // Set module-specific properties
                            markAsPrimary = false
                            // The "include in email" option is shown only for received payments,
                            // and its checked state follows the record's isCanSendInMail.
                            showAttachmentInEmail = isPaymentsReceived
                            setAttachmentInEmail(currentDetails != null && currentDetails.isCanSendInMail)
                            canAddFromDocuments = FeatureAccess.canViewDocuments(this@PaymentsDetailsFragment.mActivity)
                            maxDocCount = AttachmentHelper.getAttachmentLimitForModule(
                                this@PaymentsDetailsFragment.mActivity,
                                this@PaymentsDetailsFragment.mPresenter.module
                            )
                            // The same folder arguments are used for attachment downloads in
                            // downloadPdf.
                            attachmentFolderName = AttachmentUtil.getFolderName(null, 27, null, false)
                        }

                    } catch (throwable: Exception) {
                        // Failures while setting up attachments are swallowed. They are recorded
                        // as non-fatals only when diagnostics are permitted.
                        if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                            SubmissionResultConsumer.record(AppticsNonFatals, throwable, "throwable", throwable, null)
                        }
                    }
                } else {
                    // Fragment already exists, ensure listener is set
                    multipleAttachmentFragment =
                        childFragmentManager.findFragmentByTag("multiple_attachments") as? MultipleAttachmentFragment

                    // A reused fragment gets the current entity id and documents, because it may
                    // still hold data from an earlier record.
                    multipleAttachmentFragment?.apply {
                        attachmentListener = this@PaymentsDetailsFragment
                        setEntityId(this@PaymentsDetailsFragment.mPresenter.entityId)
                        attachments = currentDetails?.documents
                        showAttachmentInEmail = isPaymentsReceived
                        setAttachmentInEmail(currentDetails != null && currentDetails.isCanSendInMail)
                        canAddFromDocuments = FeatureAccess.canViewDocuments(this@PaymentsDetailsFragment.mActivity)
                    }
                }

                // Update UI visibility based on presenter state
                if (mPresenter.isDataLoaded) {
                    // isDataLoaded doubles as the flag for the attachment panel being open, and it
                    // is also restored from saved state.
                    setAttachmentsVisible(true)
                }

                // Update attachment count text view
                updateAttachmentCount()
            }
            // Adjust view visibilities based on data availability
            setLoadingState(false, true)
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * The presenter's pendingAction chooses what to download. "download" and "preview" fetch one
     * attachment; any other value fetches the whole payment as a PDF. The entity argument is not
     * read.
     */
    override fun downloadPdf(entity: String) {
        val pendingAction = mPresenter.pendingAction
        if (pendingAction != "download" && pendingAction != "preview") {
            // A PDF preview and a plain PDF download use different request codes and folders. For
            // entityId "123", the file is saved as "Payment_123.pdf".
            val isPreviewPdf = mPresenter.pendingAction == "preview_pdf"
            val requestCode = if (isPreviewPdf) 540 else 323
            val params = HashMap<String, Any>()
            params["folderName"] = if (isPreviewPdf) {
                AttachmentUtil.getFolderName(null, 29, null, true)
            } else {
                AttachmentUtil.getFolderName(mPresenter.module, 30, null, false)
            }

            val entityId = mPresenter.entityId
            mPresenter.getMAPIRequestController().downloadFile(
                requestCode,
                entityId,
                ".pdf",
                "",
                "Payment_$entityId.pdf",
                dataHash = params,
                module = APIUtil.getApiPathForModule(mPresenter.module),
                additionalParams = "&accept=pdf"
            )

            // A full-screen loading state covers the PDF download.
            mPresenter.getMView()?.setLoadingState(true, true)
        } else {
            // moduleCode holds the attachment's list position, set by onDownloadAttachment or
            // onPreviewAttachment. Nothing is requested when the document list is null.
            val attachment = mPresenter.paymentDetails?.documents?.get(
                mPresenter.moduleCode
            )
            attachment?.let {
                val params = HashMap<String, Any>()
                if (mPresenter.pendingAction == "preview") {
                    params["folderName"] = AttachmentUtil.getFolderName(null, 29, null, true)
                } else {
                    params["folderName"] = AttachmentUtil.getFolderName(null, 27, null, false)
                }

                val requestCode = if (mPresenter.pendingAction == "preview") 482 else 324

                mPresenter.getMAPIRequestController().downloadFile(
                    requestCode,
                    mPresenter.entityId,
                    it.fileType,
                    it.documentID,
                    it.documentName,
                    dataHash = params,
                    module = APIUtil.getApiPathForModule(mPresenter.module)
                )

                // Only the attachment panel shows progress here; onFileReady hides it again.
                mPresenter.getMView()?.setAttachmentsPreviewVisible(true)
            }
        }
    }

    /**
     * Also sets presenter.isDataLoaded, so the flag stays in step with the panel's visibility.
     */
    fun setAttachmentsVisible(isVisible: Boolean) {
        if (isVisible) {
            binding?.attachmentLayout?.rootLayout?.visibility = View.VISIBLE
            mPresenter.isDataLoaded = true
        } else {
            binding?.attachmentLayout?.rootLayout?.visibility = View.GONE
            mPresenter.isDataLoaded = false
        }
    }

    /**
     * During an attachment request the content is made INVISIBLE rather than GONE, so the panel
     * keeps its size behind the spinner.
     */
    override fun setAttachmentsPreviewVisible(isVisible: Boolean) {
        if (isVisible) {
            attachmentsBinding?.progressBar?.visibility = View.VISIBLE
            attachmentsBinding?.contentView?.visibility = View.INVISIBLE
        } else {
            attachmentsBinding?.progressBar?.visibility = View.GONE
            attachmentsBinding?.contentView?.visibility = View.VISIBLE
        }
    }

    /**
     * When the document list is null, the count view keeps its previous state. For example, three
     * documents show "3", and zero hides the count.
     */
    fun updateAttachmentCount() {
        val documents = mPresenter.paymentDetails?.documents
        if (documents != null) {
            if (documents.size > 0) {
                // Update the text view with the document size
                binding?.paymentDetailsBinding?.attachmentsCount?.countText?.text = documents.size.toString()
                binding?.paymentDetailsBinding?.attachmentsCount?.countText?.visibility = View.VISIBLE
            } else {
                // Hide the count when there are no documents
                binding?.paymentDetailsBinding?.attachmentsCount?.countText?.visibility = View.GONE
            }
        }
    }

    override fun hasVendorPaymentPermission(): Boolean {
        return PermissionChecker.hasPermission(
            mActivity,
            "vendor_payment_permission"
        )
    }

    /**
     * The stamp details dialog is hosted by the child fragment manager under a fixed tag.
     */
    override fun showStampDetails(bundle: Bundle) {
        val stampDetails = StampDetailsFragment().apply {
            this.arguments = bundle
        }
        stampDetails.show(
            childFragmentManager,
            "transaction_stamp_detail"
        )
    }

    /**
     * A null list keeps the current documents, but the child fragment and the count are still
     * refreshed from the presenter.
     */
    override fun onAttachmentsChanged(newAttachments: ArrayList<AttachmentDetails>?) {
        // Update paymentDetails with the new list of attachments if it's not null
        if (newAttachments != null) {
            mPresenter.paymentDetails?.documents = newAttachments
        }

        // The isAdded check avoids touching childFragmentManager once the fragment is detached,
        // where access throws IllegalStateException.
        if (isAdded) {
            val fragment = childFragmentManager.findFragmentByTag(
                "multiple_attachments"
            )

            if (fragment is MultipleAttachmentFragment) {
                fragment.updateAttachmentList(mPresenter.paymentDetails?.documents)
            }
        }
        // Update UI element indicating the number of attachments
        updateAttachmentCount()
    }

    /**
     * Removes only the first document whose ID matches. If there is no match, or the document list
     * is null, nothing changes.
     */
    override fun onAttachmentDeleted(attachmentID: String?) {
        // Find the index of the first attachment with the specified ID
        val deletedIndex = mPresenter.paymentDetails?.documents
            ?.indexOfFirst { it.documentID == attachmentID } ?: -1

        if (deletedIndex != -1) { // Check if the attachment was found
            mPresenter.paymentDetails?.documents?.removeAt(deletedIndex)

            if (isAdded) {
                val fragment = childFragmentManager.findFragmentByTag("multiple_attachments")
                if (fragment is MultipleAttachmentFragment) {
                    // Remove the attachment from the fragment's display
                    fragment.removeAttachment(attachmentID)
                }
            }

            // Update UI element indicating the updated number of attachments
            updateAttachmentCount()
        }
    }

    /**
     * Nothing is sent unless a record is loaded. For received payments the query also carries the
     * current email flag, for example "&can_send_in_mail=true".
     */
    override fun onAttachmentsAdded(attachments: ArrayList<AttachmentDetails>?) {
        if (mPresenter.paymentDetails != null) {
            val pair = TransactionJsonBuilder.attachmentUploadParams(attachments)
            val params = pair.first
            var query = pair.second
            if (mPresenter.module == "payments_received") {
                query = query + "&can_send_in_mail=" + mPresenter.paymentDetails?.isCanSendInMail
            }

            mPresenter.getMAPIRequestController().sendPOSTRequest(
                327,
                mPresenter.entityId,
                query,
                action = "attachment",
                dataHash = params,
                module = APIUtil.getApiPathForModule(mPresenter.module)
            )

            // The attachment panel spinner stays visible until the presenter's response handling
            // changes it.
            mPresenter.getMView()?.setAttachmentsPreviewVisible(true)
        }
    }

    override fun onTabsLaidOut() {
        // Posting to the tab layout defers the work until after the current layout pass, when the
        // tabs have their sizes.
        binding?.tabLayout?.post(DeferredActionRunnable(this, 0))
    }

    override fun handleNetworkError(httpErrorCode: Int, tag: String?) {
        mActivity.handleNetworkError(httpErrorCode, tag)
    }

    override fun showEInvoicePushError(errorMessage: String) {
        DialogUtils.showWarningDialog(
            mActivity,
            getString(
                R.string.zb_einvoice_push_transaction_failed_reason
            ),
            errorMessage
        )
    }

    /**
     * Only in two-pane mode, and only when the container holds a ListFragment. Lookup errors are
     * swallowed and recorded if diagnostics are permitted.
     */
    override fun refreshParentList() {
        if (isTwoPane) {
            try {
                // Finding the list fragment in the container
                val fragment = parentFragmentManager.findFragmentById(R.id.container)
                if (fragment is ListFragment) {
                    fragment.reloadList()
                }
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
                    SubmissionResultConsumer.record(AppticsNonFatals, e, "throwable", e, null)
                }
            }
        }
    }

    /**
     * The file opens in preview mode only when the pending action is "preview".
     */
    override fun onFileReady(filePath: String, fileUri: String) {
        setAttachmentsPreviewVisible(false)
        attachmentHelper?.openFile(
            filePath,
            fileUri,
            mPresenter.pendingAction == "preview"
        )
    }

    /**
     * Codes 40 and 41 come back from storage-access requests. Codes 99 to 101 are crop results
     * started by cropImage, passed on with their code. A missing intent or crop output is ignored.
     * The superclass always receives the result as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            40 -> attachmentHelper?.onStorageAccessGranted()
            41 -> attachmentHelper?.onStorageAccessGranted()

            // Handle crop result in a unified way
            99, 100, 101 -> {
                data?.let {
                    val resultUri = UCrop.getOutput(it)
                    resultUri?.let { it1 -> multipleAttachmentFragment?.handleCropResult(it1, requestCode) }
                }
            }
        }

        // Call the superclass's onActivityResult method
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only code 40 is handled from the permission dialog path; code 41 is handled only in
        // onActivityResult.
        if (requestCode == 40) {
            attachmentHelper?.onStorageAccessGranted()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onReasonEntered(reason: String, mType: String) {
        // Void and convert to draft share one request code and differ in the path action and the
        // action field of the body. Reject sends no body. The reason is added to the query through
        // CompanyUtil.encodeAndPrependParam. Other types are ignored.
        when (mType) {
            "void_transaction" -> {
                // Create a HashMap to store additional parameters
                val params = HashMap<String, Any>()
                // Set action in the params
                params["action"] = "void_transaction"

                // Format reason for the URL
                val query = CompanyUtil.encodeAndPrependParam("&reason=", reason)

                // Make API call to void the transaction
                mPresenter.getMAPIRequestController().sendPOSTRequest(
                    539,
                    mPresenter.entityId,
                    query,
                    action = "void",
                    dataHash = params,
                    module = APIUtil.getApiPathForModule(mPresenter.module)
                )

                // Show loading view
                mPresenter.getMView()?.setLoadingState(true, true)
            }

            "convert_to_draft" -> {
                // Create a HashMap to store additional parameters
                val params = HashMap<String, Any>()
                // Set action in the params
                params["action"] = "convert_to_draft"

                // Format reason for the URL
                val query = CompanyUtil.encodeAndPrependParam("&reason=", reason)

                // Make API call to convert the transaction to draft
                mPresenter.getMAPIRequestController().sendPOSTRequest(
                    539,
                    mPresenter.entityId,
                    query,
                    action = "draft",
                    dataHash = params,
                    module = APIUtil.getApiPathForModule(mPresenter.module)
                )

                // Show loading view
                mPresenter.getMView()?.setLoadingState(true, true)
            }

            "reject" -> {
                // Make API call to reject the transaction
                mPresenter.getMAPIRequestController().sendPOSTRequest(
                    468,
                    mPresenter.entityId,
                    CompanyUtil.encodeAndPrependParam("&reason=", reason),
                    action = "reject",
                    module = APIUtil.getApiPathForModule(mPresenter.module)
                )

                // Show loading view
                mPresenter.getMView()?.setLoadingState(true, true)
            }
        }
    }

    /**
     * The flag is sent both in the query and in the PUT body. refreshEmailCheckBox later syncs the
     * checkbox from the record.
     */
    override fun setCanSendInMail(canSend: Boolean) {
        val query = "&can_send_in_mail=$canSend"
        val params = HashMap<String, Any>()
        params["can_send_in_mail"] = canSend

        mPresenter.getMAPIRequestController().sendPUTRequest(
            326,
            mPresenter.entityId,
            query,
            dataHash = params,
            module = APIUtil.getApiPathForModule(mPresenter.module)
        )

        mPresenter.getMView()?.setAttachmentsPreviewVisible(true)
    }

    /**
     * The tags match those built in showPaymentDetails; "payments" and any unknown tag get the
     * details fragment.
     */
    override fun createTabFragment(tag: String): Fragment {
        return when (tag) {
            "comments_and_history" -> ZBCommentsFragment() // Create and return the commentsFragment
            "refunds" -> DetailsSubModuleFragment() // Create and return the refundsFragment
            else -> PaymentSubDetailsFragment() // Create and return the details fragment
        }
    }

    /**
     * Pushes the record's isCanSendInMail into the child's checkbox. A null record counts as
     * false.
     */
    override fun refreshEmailCheckBox() {
        if (isAdded) {
            // Finding the fragment using its tag
            val fragment = childFragmentManager.findFragmentByTag("multiple_attachments")
            if (fragment is MultipleAttachmentFragment) {
                MultipleAttachmentFragment.updateEmailCheckBox(
                    fragment,
                    mPresenter.paymentDetails?.isCanSendInMail ?: false
                )
            }
        }
    }

    override fun onTabPositionChanged(position: Int) {
    }

    override fun onAttachmentDownloadRequested(reportDownloadUrl: String?, isPreview: Boolean) {
    }

    /**
     * The position and the action are stored on the presenter before the helper runs, because
     * downloadPdf and onFileReady read them from there later.
     */
    override fun onDownloadAttachment(attachment: AttachmentDetails, position: Int) {
        mPresenter.moduleCode = position
        mPresenter.pendingAction = "download"
        initAttachmentHelper()
    }

    override fun onPreviewAttachment(attachment: AttachmentDetails, position: Int) {
        mPresenter.moduleCode = position
        mPresenter.pendingAction = "preview"
        initAttachmentHelper()
    }

    /**
     * Opens the documents list filtered to the current company, newest first, with the current
     * attachment count and the limit, so the picker can cap selections. The result arrives through
     * documentsLauncher.
     */
    override fun onAddFromDocuments(maxDocCount: Int) {
        val intent = Intent(
            mActivity,
            BaseListActivity::class.java
        ).apply {
            putExtra(
                "selection",
                "companyID=?"
            )
            putExtra(
                "selectionArgs",
                arrayOf(CompanyUtil.getCompanyID())
            )
            putExtra(
                "orderby",
                "createdtime DESC"
            )
            putExtra("entity", 348)
            putExtra("title", R.string.all_files)
            putExtra(
                "emptytext",
                getString(
                    R.string.inbox_docs_empty
                )
            )
            putExtra("fromdashboard", false)
            // A null document list puts a null count into the extras.
            putExtra("documentcount", mPresenter.paymentDetails?.documents?.size)
            putExtra(
                "document_max_count",
                maxDocCount
            )
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Use ActivityResultLauncher to handle result
        documentsLauncher.launch(intent)
    }

    /**
     * Replaces the item in place so other positions stay the same. An index at or past the end is
     * ignored.
     */
    override fun onAttachmentReplaced(attachment: AttachmentDetails, position: Int) {
        mPresenter.paymentDetails?.documents?.let { attachments ->
            // Check if the position is valid
            if (attachments.size > position) {
                attachments.removeAt(position)
                attachments.add(position, attachment)
            }
        }
    }

    /**
     * Starting the crop with this fragment sends the result to this fragment's onActivityResult
     * with the given request code.
     */
    override fun cropImage(sourceUri: String, destinationUri: Uri, requestCode: Int) {
        val uCrop = UCrop.of(Uri.parse(sourceUri), destinationUri)
        val cropOptions = uCrop.withOptions(InvoiceUtil.getCropOptions(mActivity))

        cropOptions.start(mActivity, this, requestCode)
    }

    /**
     * "print_pdf" sends the file to printing; otherwise it is opened, in preview mode when the
     * pending action is "preview_pdf".
     */
    override fun onFileActionRequested(matchId: String?, reportDownloadURI: String, isDownloadReportAction: String) {
        // Check the pending action and delegate to the appropriate handler
        if (mPresenter.pendingAction == "print_pdf") {
            PrintHelper.printPdfDefault(
                mActivity,
                reportDownloadURI,
                isDownloadReportAction
            )
        } else {
            // Delegate the action to the attachment helper
            attachmentHelper?.openFile(
                reportDownloadURI,
                isDownloadReportAction,
                mPresenter.pendingAction == "preview_pdf"
            )
        }
    }

    /**
     * The helper is built once with this fragment as callback. performAction runs on every call.
     */
    fun initAttachmentHelper() {
        if (attachmentHelper == null) {
            this.attachmentHelper = AttachmentsHelper(this).apply {
                this.callback = this@PaymentsDetailsFragment
            }
        }
        attachmentHelper?.performAction()
    }

    /**
     * The keys written here are the ones onViewCreated reads back. ATTACHMENT_POSITION stores the
     * isDataLoaded flag and ATTACHMENT_ACTION stores moduleCode.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(
            "payment_details",
            mPresenter.paymentDetails
        )

        outState.putBoolean(KeyConstants.ATTACHMENT_POSITION, mPresenter.isDataLoaded)
        outState.putInt(KeyConstants.ATTACHMENT_ACTION, mPresenter.moduleCode)
        outState.putString("action", mPresenter.pendingAction)

        super.onSaveInstanceState(outState)
    }

    /**
     * Each tab's view asks for insets again. A view that is not yet attached gets a
     * ViewAttachListener instead, since it cannot receive insets until it is attached.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (::viewPagerAdapter.isInitialized) {
            viewPagerAdapter.tags.forEach { key ->
                val tabFragment = viewPagerAdapter.getFragment(key)
                tabFragment?.view?.let { view ->
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    } else {
                        view.addOnAttachStateChangeListener(
                            ViewAttachListener()
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = PaymentsDetailsBinding.inflate(inflater, container, false)
        return binding?.rootView
    }

    /**
     * Dropping the binding here keeps the fragment from holding views after its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The presenter is detached so it no longer calls back into this fragment.
     */
    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root is padded at the top for the status bar and cutout. The bottom bar and the tabs
        // are padded at the bottom for the navigation bar.
        binding?.let { binding ->
            binding.rootView.applyInsetsPadding(
                types = intArrayOf(
                    WindowInsetsCompat.Type.statusBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                top = true,
                withOriginalPadding = false
            )
            binding.bottomLayout?.applyInsetsPadding(
                types = intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                bottom = true,
                withOriginalPadding = false
            )
            binding.tabLayout.applyInsetsPadding(
                types = intArrayOf(
                    WindowInsetsCompat.Type.navigationBars(),
                    WindowInsetsCompat.Type.displayCutout()
                ),
                bottom = true,
                withOriginalPadding = false
            )
        }

        // A new presenter is built on each view creation. Its state comes either from the
        // arguments and a network load or from the saved bundle below.
        val fragmentArguments = arguments

        // Initialize the presenter and MAPIRequestController objects
        mPresenter = PaymentDetailsPresenter().apply {
            setMAPIRequestController(
                ZIApiController(mActivity.applicationContext)
            )
            // The presenter is the controller's network callback, so responses are handled there.
            getMAPIRequestController().setNetworkCallback(this)
            // Retrieve a reference to a SharedPreferences object that can be used to read and write preferences data.
            setMSharedPreference(
                mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            )
            setMDataBaseAccessor(
                DatabaseAccessor(mActivity.applicationContext)
            )

            // Read parameters from the arguments
            getIntentValues(fragmentArguments)

            // The module from getIntentValues has to be read first because it keys this lookup. A
            // null module uses an empty entity key.
            wbPermission = getMDataBaseAccessor().fetchObject(
                "whatsapp_permission",
                entity = module ?: ""
            ) as? WBPermission
        }

        // Attach this fragment's view to the presenter
        mPresenter.attachView(this as PaymentDetailsView)
        // This permission check is what updateMenu reads as isEditAllowed when deciding on
        // sharing.
        mPresenter.isEditAllowed = PermissionChecker.hasModulePermission(mActivity, mPresenter.module, "email")
        viewModel = ViewModelProvider(this).get(
            ItemDetailsViewModel::class.java
        )

        // Two-pane mode is detected when the host navigation activity has a details container.
        if ((activity as? MainNavigationActivity)?.findViewById<FrameLayout>(R.id.details_container) != null) {
            isTwoPane = true
            bundleViewModel = ViewModelProvider(
                requireActivity()
            )
                .get(
                    ListResultViewModel::class.java
                )
        }

        // The back callback follows the fragment's view lifecycle and receives whether the screen
        // is single-pane.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            CurrencySelectionHandler(this, !isTwoPane)
        )

        binding?.toolbarBinding?.toolbar?.apply {
            // The back arrow appears only in single-pane mode, where this screen fills the window.
            if (!isTwoPane) {
                setNavigationIcon(R.drawable.ic_zb_back)
                setNavigationOnClickListener(SpinnerNavigationClickListener(this@PaymentsDetailsFragment, 2))
            }
            setOnMenuItemClickListener(PaymentMenuItemListener(this@PaymentsDetailsFragment))
        }

        // The menu is built once here. It stays empty until the details block becomes visible and
        // setLoadingState rebuilds it.
        updateMenu()

        if (mPresenter.source != "from_contact_details" && mPresenter.source != "from_vendor_details") {
            binding?.paymentDetailsBinding?.dateLabel?.setOnClickListener(actionClickListener)
        }

        binding?.paymentDetailsBinding?.attachmentsCount?.container?.setOnClickListener(
            PaymentsDetailsOnClickListener(
                this, 0
            )
        )
        attachmentsBinding?.addButton?.setOnClickListener(PaymentsDetailsNavigationClickListener(this, 0))
        // A "resultOk" fragment result from a child is handled by
        // PaymentsDetailsFragmentResultListener.
        childFragmentManager.setFragmentResultListener(
            "resultOk",
            this,
            PaymentsDetailsFragmentResultListener(this)
        )

        mActivity
            .supportFragmentManager
            .setFragmentResultListener(
                "transaction_share_bottomsheet", viewLifecycleOwner,
                transactionShareListener
            )

        if (isTwoPane) {
            // The shared list result is cleared on handling, so each change triggers only one
            // reload of the details and the list.
            bundleViewModel?.results?.observe(viewLifecycleOwner) { result ->
                if (result != null && result.dataChange) {
                    result.dataChange = false
                    mPresenter.refreshDetails(false)
                    refreshParentList()
                }
            }
        }
        // A null result makes requireNotNull throw. Only RESULT_OK triggers a reload.
        detailsViewModel.result.observe(viewLifecycleOwner) { resultData ->
            requireNotNull(resultData)
            if (resultData.resultCode == Activity.RESULT_OK) {
                mPresenter.refreshDetails(false)
                refreshParentList()
            }
        }
        attachmentsBinding?.titleText?.text = getString(R.string.zb_attachments)

        // On first creation, loading starts only when an entity id was passed. On recreation, the
        // saved record is shown directly without a network call.
        if (savedInstanceState == null) {
            // Load the details when an entity id is available
            if (!TextUtils.isEmpty(mPresenter.entityId)) {
                mPresenter.refreshDetails(false)
            }
        } else {
            // Retrieve data from the saved instance state.
            val details = savedInstanceState.getSerializable("payment_details") as? PaymentDetails
            mPresenter.paymentDetails = details

            // Retrieve the attachments visibility from the saved instance state.
            mPresenter.isDataLoaded = savedInstanceState.getBoolean(KeyConstants.ATTACHMENT_POSITION)
            // Retrieve the saved attachment position and pending action from the saved instance state.
            mPresenter.moduleCode = savedInstanceState.getInt(KeyConstants.ATTACHMENT_ACTION)
            // When no action was saved, the pending action falls back to "download".
            mPresenter.pendingAction = savedInstanceState.getString("action", "download")

            // Update the UI with the retrieved data.
            mPresenter.getMView()?.showPaymentDetails(details)
        }

        // Analytics calls are made only when diagnostics are permitted.
        if (BaseAppDelegate.instance?.diagnosticsPermitted == true) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("payment_details")
        }
    }

    /**
     * In two-pane mode, back shows loadingView in place of the details instead of finishing the
     * activity.
     */
    override fun onBackPressed() {
        if (isTwoPane) {
            setLoadingState(false, false)
        } else {
            finishOrHideDetails()
        }
    }

    /**
     * An open attachment panel is closed first. Otherwise the activity finishes with RESULT_OK and
     * reports whether changes were made.
     */
    override fun finishOrHideDetails() {
        if (binding?.attachmentLayout?.rootLayout?.visibility == View.VISIBLE) {
            setAttachmentsVisible(false)
        } else {
            val returnIntent = Intent()
            returnIntent.putExtra("is_changes_made", mPresenter.shouldRefresh)
            mActivity.setResult(Activity.RESULT_OK, returnIntent)
            mActivity.finish()
        }
    }

    /**
     * A null document ID is sent as an empty path action and body value. The position argument is
     * not read.
     */
    override fun deleteAttachment(position: Int, documentId: String?) {
        val safeDocumentId = documentId ?: ""
        val params = HashMap<String, Any>()
        params["document_id"] = safeDocumentId

        mPresenter.getMAPIRequestController().sendDeleteRequest(
            325,
            mPresenter.entityId,
            "",
            action = safeDocumentId,
            dataHash = params,
            module = APIUtil.getApiPathForModule(mPresenter.module)
        )

        mPresenter.getMView()?.setAttachmentsPreviewVisible(true)
    }

    /**
     * Carries the record's documents, entity id, API root, module path and file size label for the
     * attachments fragment. showPaymentDetails has already replaced a null document list with an
     * empty one before this is called.
     */
    fun createAttachmentsBundle(): Bundle {
        // Create a new instance of Bundle
        val bundle = Bundle()

        // Put the serializable ArrayList of AttachmentDetails into the bundle
        bundle.putSerializable("Attachments", mPresenter.paymentDetails?.documents)

        // Put the entity_id into the bundle
        bundle.putString(
            "entity_id",
            mPresenter.entityId
        )

        // Put the api_root into the bundle
        bundle.putString("api_root", "api/v3/")

        // Put the module into the bundle
        bundle.putString("module", APIUtil.getApiPathForModule(mPresenter.module))

        // Put the file size into the bundle
        bundle.putString("file_size", "10 MB")

        // Return the created bundle
        return bundle
    }

    /**
     * Needs a loaded record so the current template id can be passed. The picker's result comes
     * back through templateLauncher.
     */
    fun openTemplates() {
        val paymentDetails = mPresenter.paymentDetails ?: return

        val args = Bundle().apply {
            putString("entity", mPresenter.module)
            putString("entity_id", mPresenter.entityId)
            putString("currentTemplateID", paymentDetails.template_id)
        }

        ModuleNavigator.openModule(
            mActivity,
            "templates",
            args,
            launcher = templateLauncher
        )
    }

    fun openEmail() {
        val intent = Intent(
            mActivity,
            EmailTransactionActivity::class.java
        )

        val bundle = Bundle().apply {
            putString("entity", mPresenter.module)
            // The email screen is keyed by the record's payment_id, not by the presenter's
            // entityId.
            putString("entity_id", mPresenter.paymentDetails?.payment_id)
        }

        intent.putExtras(bundle)

        transactionLauncher.launch(intent)
    }

    /**
     * Under the application ID checked here, refunds go through a bottom sheet keyed by entity id.
     * Otherwise a refund is created in CreateTransactionActivity, which needs a loaded record and
     * returns through transactionLauncher.
     */
    fun openRefund(transactionId: String?) {
        val isZsm = BuildConfig.APPLICATION_ID == "com.zoho.zsm"

        if (isZsm) {
            val bundle = bundleOf("entity_id" to mPresenter.entityId)
            RefundBottomSheet().apply {
                arguments = bundle
            }.show(childFragmentManager, "")
        } else {
            val paymentDetails = mPresenter.paymentDetails ?: return

            val intent = Intent(
                mActivity,
                CreateTransactionActivity::class.java
            ).apply {
                putExtra("entity", "refund")
                putExtra(
                    "parent_transaction_number",
                    paymentDetails.payment_number
                )
                putExtra("parent_module", mPresenter.module)
                putExtra("transaction_id", transactionId)
                putExtra(
                    "parent_transaction_id",
                    paymentDetails.payment_id
                )
            }

            transactionLauncher.launch(intent)
        }
    }
}
