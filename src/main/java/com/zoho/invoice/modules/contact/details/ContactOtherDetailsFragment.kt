/*
 * Shows the other-details tab of a contact: addresses with their verification status, contact
 * persons, bank accounts, saved cards, receivable and payable balance summaries, custom fields,
 * metafield rows, and the tax, 1099 and e-invoice sections. onViewCreated builds a
 * ContactAddressPresenter from the fragment arguments, attaches this fragment as its view,
 * registers result launchers and listeners, and ends by calling hideProgress. hideProgress is the
 * render pass that rebinds every section from mPresenter.contactDetails. The view-interface
 * callbacks (showComments, showCommentAdded, showCommentDeleted) edit the presenter's cached
 * contact lists in place and then call hideProgress to redraw. binding lives only between
 * onCreateView and onDestroyView, and mPresenter must be assigned in onViewCreated before any
 * callback reads it.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.finance.attachments.ui.photopicker.DelegatingFunction0
import com.skydoves.balloon.Balloon
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.launcher.ActionClickListener
import com.zoho.invoice.launcher.JoinOrganizationAndDiagnosticsClickListener
import com.zoho.invoice.launcher.CommunicationClickListener
import com.zoho.invoice.launcher.DispatchClickListener
import com.zoho.invoice.launcher.ExpandCollapseClickListener
import com.zoho.invoice.launcher.FragmentActionClickListener
import com.zoho.invoice.launcher.MultiActionClickListener
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.model.inventory.adapter.InventoryItemClickListener
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.common.details.comments.CommentsClickListener
import com.zoho.invoice.modules.common.metafields.MetafieldEntry
import com.zoho.invoice.modules.contact.openingbalance.presentation.AddOpeningBalanceBottomSheetFragment
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.invoice.util.isContactPersonCountWithinLimit
import com.zoho.invoice.util.linkifyAnnotation
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import app.click.ActionClickListener as ClickActionListener
import app.click.MenuClickListener
import attachments2.AttachmentHelper as AttachmentHandler
import customfields.CustomFieldsHelper
import database.DatabaseAccessor
import app.databinding.ContactBalanceSummaryLayoutBinding
import app.databinding.ContactDetailsBinding
import app.databinding.ContactPersonsLayoutBinding
import app.databinding.BaseCardBinding
import databinding.DetailsSecondLayoutBinding
import app.databinding.AmountFieldBinding2
import app.databinding.ValidateAddressBinding
import demo.DemoSignupBottomSheet
import dialog.BundleKeys
import lorridor.LorriDorCache
import com.stripe.android.uicore.elements.ShowMetafieldRowsCallback
import com.zoho.invoice.modules.contact.details.EtimsSecondaryClickListener
import com.zoho.invoice.modules.contact.details.PushToIrpOrTaxTermsClickListener
import com.zoho.invoice.modules.contact.details.ContactBankAccountMenuListener
import com.zoho.invoice.modules.contact.details.ContactPersonMenuOrSupportClickListener
import com.zoho.invoice.modules.contact.details.ContactViewClickListener
import com.zoho.invoice.modules.contact.details.ContactCardSubscriptionClickListener
import insets.WindowInsetsHelper
import app.listeners.ResultRouter
import paymentviewmodel.ItemDetailsViewModel
import app.dialogs2.EInvoiceUtils
import util.FeatureAccess
import java.util.Locale

/**
 * Acts as the presenter's ContactDetailsListView and also as the custom-field and attachment
 * callback. Child rows and sections reach it through the listener objects held in the fields
 * below, each built with this fragment as its target.
 */
class ContactOtherDetailsFragment : BaseFragment(),
        ContactDetailsListView,
        CustomFieldsHelper.CustomFieldListener,
        AttachmentHandler.AttachmentCallback {

    /**
     * Assigned in onCreateView and set back to null in onDestroyView. Every access goes through
     * ?., so a presenter callback that arrives after the view is gone changes nothing on screen.
     */
    var binding: ContactDetailsBinding? = null

    /**
     * Assigned in onViewCreated, and a new presenter is made each time the view is recreated. Any
     * view callback or click that reads it before that point throws, because the property is
     * lateinit. onDestroyView detaches this fragment from it.
     */
    lateinit var mPresenter: ContactAddressPresenter

    /**
     * Single-line forms of the contact's addresses, written by hideProgress on each pass.
     * toggleAddressEditMode reads them later to hide whichever address row is empty.
     */
    var billingAddress: String? = null
    var shippingAddress: String? = null

    /**
     * Built only when the contact has one or more custom fields. Request code 40 in
     * onActivityResult and onRequestPermissionsResult refreshes it, and the ?. skips the refresh
     * when no helper was built.
     */
    var customFieldsAdapter: CustomFieldsHelper? = null

    /**
     * Registered once in onViewCreated, guarded by a null check, and set back to null in
     * onDestroy. The open-form methods launch through ?., so nothing starts while a launcher is
     * null.
     */
    var contactPersonLauncher: ActivityResultLauncher<Intent>? = null
    var bankAccountLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Used by showTransactionDetails and refreshed on request code 105. Both calls are skipped
     * while this is null.
     */
    var attachmentHelper: AttachmentHandler? = null

    /**
     * Computed in hideProgress. It is false only when status is "onboarding" and portalStatus is
     * "approval_pending" or "review_pending". For example, onboarding with approval_pending gives
     * false, while onboarding with a null portalStatus gives true. It gates the add-contact-person
     * button and the balance section roots.
     */
    var isEditable = false

    /**
     * loadComments reads it to choose the arrow rotation (180 when true, 0 when false) and whether
     * the request-details content is shown.
     */
    var isExpanded = false

    var balloon: Balloon? = null

    /**
     * Scoped to the parent fragment, so every fragment under the same parent shares one instance.
     * The refresh_details event that showError dispatches reaches the observer that onViewCreated
     * sets up on this same view model.
     */
    val viewModel: ItemDetailsViewModel by viewModels({ requireParentFragment() })

    /**
     * Evaluated once, on first access. onViewCreated and loadComments cast the value to
     * DetailsSecondLayoutBinding?, and loadComments returns early when it is null.
     */
    private val commentsSection: Lazy<Any?> = lazy(DelegatingFunction0(this, 4))

    /**
     * These listener objects are created once per fragment instance and attached to views in
     * hideProgress, so each redraw reuses the same objects rather than allocating new ones.
     */
    val onAddressEditListener = ExpandCollapseClickListener(this, 1)

    val onPhoneClickListener = JoinOrganizationAndDiagnosticsClickListener(this, 1)

    val onWebsiteClickListener = DispatchClickListener(this, 1)

    val onEmailClickListener = CommunicationClickListener(this, 1)

    val onOtherDetailsClickListener = ActionClickListener(this, 1)

    val onAddBankAccountListener = FragmentActionClickListener(1, this)

    val onBankAccountsClickListener = AddNewAddressHandler(this, 0)

    val onNotesClickListener = InventoryItemClickListener(this, 1)

    val onAddressClickListener = ContactActionClickListener(this, 0)

    val onAddCardClickListener = AddCardClickListener(this, 0)

    val onPayablesClickListener = MultiActionClickListener(this, 1)

    val onReceivablesClickListener = ContactDetailsClickRouter(this, 0)

    companion object {
        // Does nothing when view is null. Otherwise it makes the view visible and resets a fixed
        // height to WRAP_CONTENT, then requests layout so a collapsed view takes back its natural
        // size. The arrow is swapped only when imageView is non-null, and the drawable is loaded
        // through the fragment's mActivity.
        @JvmStatic
        fun expandView(contactOtherDetailsFragment: ContactOtherDetailsFragment, view: View?, imageView: ImageView?) {
            if (view != null) {
                view.visibility = View.VISIBLE
                view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
                imageView?.setImageDrawable(ContextCompat.getDrawable(contactOtherDetailsFragment.mActivity, R.drawable.rotate_down_arrow_single_line))
            }
        }

        // Uses GONE rather than INVISIBLE, so a hidden validate-address row takes no space in the
        // header.
        @JvmStatic
        fun setSectionVisibility(binding: ValidateAddressBinding?, visible: Boolean) {
            binding?.rootView?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // While loading, the text becomes INVISIBLE so it keeps its space and the row does not
        // shift, the loader shows, and the row stops taking clicks so a second validation cannot
        // start. hideComments passes true and refreshComments passes false.
        @JvmStatic
        fun setSectionState(binding: ValidateAddressBinding?, isLoading: Boolean) {
            binding?.validateAgainText?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
            binding?.loader?.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding?.rootView?.isClickable = !isLoading
        }
    }

    /**
     * Removes every cached contact person whose id equals msg, then redraws through hideProgress.
     * A null msg removes only persons whose id is also null. When the contact_persons list is
     * null, only the redraw happens.
     */
    override fun showComments(msg: String?) {
        mPresenter.contactDetails?.contact_persons?.removeAll { contactPerson -> contactPerson.contact_person_id == msg }
        hideProgress()
    }

    override fun showCommentError(error: String) {
        Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show()
    }

    /**
     * true shows the header progress layout and hides the scroll view, and false does the reverse.
     * downloadTaxDocument turns it on after it starts a download.
     */
    override fun setCommentsEnabled(b: Boolean) {
        if (b) {
            binding?.listHeaderBinding?.progressLayout?.visibility = View.VISIBLE
            binding?.scrollView?.visibility = View.GONE
        } else {
            binding?.listHeaderBinding?.progressLayout?.visibility = View.GONE
            binding?.scrollView?.visibility = View.VISIBLE
        }
    }

    override fun showTransactionDetails(transactionId: String?, transactionType: String?) {
        attachmentHelper?.openAttachment(transactionId, transactionType, false)
    }

    /**
     * Works only on the first tax document and returns without sending a request when the tax
     * document list is null. The parent id falls back to an empty string when the contact id is
     * missing. After the request, progress is turned on through the presenter's view.
     */
    override fun downloadTaxDocument(documentName: String) {
        val presenter = mPresenter
        val taxDocument = presenter.contactDetails?.taxDocuments?.get(0) ?: return
        val map = HashMap<String, Any?>()
        map["folderName"] = AttachmentHelper.getAttachmentFolderName()
        val mApiRequestController = presenter.mAPIRequestController
        val parentId = presenter.contactDetails?.contact_id ?: ""

        ApiRequestHelper.downloadFile(mApiRequestController, 78, parentId, taxDocument.fileType, taxDocument.documentID,
                taxDocument.documentName, dataHash = map)
        presenter.mView?.setCommentsEnabled(true)
    }

    /**
     * Chooses the billing or shipping validation views through getAddressViews, puts that validate
     * row into its loading state, and then rebinds the status text from the presenter's current
     * address.
     */
    override fun hideComments() {
        val addressViews = getAddressViews()
        setSectionState(addressViews.first, true)
        bindAddressStatus(addressViews.first, addressViews.second, addressViews.third)
    }

    /**
     * Removes the bank accounts that BankAccountIdMatcher selects for msg from the cached list,
     * then redraws.
     */
    override fun showCommentAdded(msg: String?) {
        mPresenter.contactDetails?.bank_accounts?.removeAll(BankAccountIdMatcher(msg, 0))
        hideProgress()
    }

    /**
     * Rebuilds the whole tab from mPresenter.contactDetails and may run many times. Each row
     * container it fills is emptied with removeAllViews before it is refilled, so a redraw does
     * not duplicate rows.
     */
    override fun hideProgress() {
        binding?.setContactDetails(mPresenter.contactDetails)
        binding?.setSecondaryText(mPresenter.entityType)

        // Worked cases: status "active" gives true whatever the portal status. Status "onboarding"
        // with portalStatus "review_pending" gives false.
        isEditable = (mPresenter.contactDetails?.status == "onboarding").not() || (mPresenter.contactDetails?.portalStatus != "approval_pending" && mPresenter.contactDetails?.portalStatus != "review_pending")

        // The phone, website, email, other-details, card, bank-account and notes listeners are
        // attached only when their data is present. They are never removed here, so a listener
        // attached on an earlier pass stays on the view.
        if (mPresenter.contactDetails?.getPrimaryDetails(BundleKeys.PHONE)?.isNotEmpty() == true) {
            binding?.shareLayout?.setOnClickListener(onPhoneClickListener)
        }
        if (mPresenter.contactDetails?.getPrimaryDetails(BundleKeys.WEBSITE)?.isNotEmpty() == true) {
            binding?.historyContainer?.setOnClickListener(onWebsiteClickListener)
        }
        if (mPresenter.contactDetails?.getPrimaryDetails("email")?.isNotEmpty() == true) {
            binding?.editLayout?.setOnClickListener(onEmailClickListener)
        }
        if (mPresenter.contactDetails?.shouldShowOtherDetails() == true) {
            binding?.exportLayout?.setOnClickListener(onOtherDetailsClickListener)
        }
        binding?.statementLayout?.setOnClickListener(onAddBankAccountListener)
        if (mPresenter.contactDetails?.canAddCard == true) {
            binding?.receivablesLayout?.setOnClickListener(onAddCardClickListener)
        }
        if (mPresenter.contactDetails?.bank_accounts != null) {
            binding?.infoLayout?.setOnClickListener(onBankAccountsClickListener)
        }
        if (mPresenter.contactDetails?.notes?.isNotEmpty() == true) {
            binding?.contactPersonBinding?.notesButton?.setOnClickListener(onNotesClickListener)
        }
        binding?.sectionTwoBinding?.addButton?.setOnClickListener(onReceivablesClickListener)
        binding?.sectionBinding?.addButton?.setOnClickListener(onPayablesClickListener)
        // When the app's base domain equals one particular value, all four direction and location
        // icons are hidden. Otherwise all four share onAddressClickListener. The elvis to "" sends
        // a missing app instance down the else branch.
        if ((BaseAppDelegate.instance?.dcBaseDomain ?: "") == "zoho.ae") {
            binding?.headerLayout?.billingAddressDirection?.visibility = View.GONE
            binding?.headerLayout?.shippingAddressDirection?.visibility = View.GONE
            binding?.headerLayout?.billingAddressLocation?.visibility = View.GONE
            binding?.headerLayout?.shippingAddressLocation?.visibility = View.GONE
        } else {
            binding?.headerLayout?.billingAddressDirection?.setOnClickListener(onAddressClickListener)
            binding?.headerLayout?.shippingAddressDirection?.setOnClickListener(onAddressClickListener)
            binding?.headerLayout?.billingAddressLocation?.setOnClickListener(onAddressClickListener)
            binding?.headerLayout?.shippingAddressLocation?.setOnClickListener(onAddressClickListener)
        }
        binding?.addContactPersonButton?.setOnClickListener(com.zoho.accounts.zohoaccounts.FragmentClickListener(1, this))
        binding?.addBankAccountButton?.setOnClickListener(com.zoho.accounts.zohoaccounts.ObjectClickListener(this, 1))
        // The portal help link and the delete listener are set up only for one particular
        // application id. LinkMovementMethod is what makes the annotated span in the help text
        // respond to taps.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
            val portalHelpSpan = CustomerPortalHelpSpan(this)
            binding?.unusedText?.text = linkifyAnnotation(mActivity, portalHelpSpan, R.string.zohoinvoice_android_customerportal_help_txt,
                    "open_portal_help_doc")
            binding?.unusedText?.movementMethod = LinkMovementMethod.getInstance()
            binding?.deleteButton?.setOnClickListener(com.zoho.accounts.zohoaccounts.ContextClickListener(this, 1))
        }
        // The portal flag read from preferences depends on whether the presenter treats the
        // contact as a customer or both. The label then names the customer or the vendor according
        // to entityType.
        val isPortalEnabled = if (mPresenter.isCustomerOrBoth()) PreferenceUtil.isCustomerPortalEnabled(mPresenter.mSharedPreference) else PreferenceUtil.isZenmeRaEnabled(mPresenter.mSharedPreference)
        if (isPortalEnabled) {
            binding?.portalLayout?.visibility = View.VISIBLE
            binding?.remarksText?.text = getString(R.string.zb_contact_number, mActivity.getString(if (mPresenter.entityType == "customers") R.string.customer else R.string.vendor_title))
            binding?.portalStatusText?.text = mPresenter.contactDetails?.contactNumber
        }
        // The eTIMS push buttons appear only when all of these hold: Kenya eTIMS is enabled, the
        // entity is "customers", and canPushEInvoice accepts the contact's e-invoice status. If
        // only the first two hold, the section root shows but the push buttons keep their layout
        // visibility.
        if (EInvoiceUtils.isKenyaEtimsEnabled(mActivity)) {
            if (mPresenter.entityType == "customers") {
                binding?.attachmentBinding?.root?.visibility = View.VISIBLE
                val canPush = EInvoiceUtils.canPushEInvoice(mActivity, mPresenter.contactDetails?.einvoice_details?.status)
                if (canPush) {
                    binding?.attachmentBinding?.attachmentButtonsLayout3?.visibility = View.VISIBLE
                    binding?.attachmentBinding?.pushEtimsButton?.visibility = View.VISIBLE
                    binding?.attachmentBinding?.pushEtimsButton?.text = getString(R.string.push_to_etims)
                    binding?.attachmentBinding?.pushEtimsButton?.setOnClickListener(PushToIrpOrTaxTermsClickListener(0, this))
                    binding?.attachmentBinding?.secondaryButton?.setOnClickListener(EtimsSecondaryClickListener(0, this))
                }
            }
        }

        billingAddress = AddressFormatter.formatAddressSingleLine(mPresenter.contactDetails?.billing_address)
        shippingAddress = AddressFormatter.formatAddressSingleLine(mPresenter.contactDetails?.shipping_address)
        // The header is hidden only when both addresses format to empty text. When just one is
        // empty, the header still shows and that text view is set to empty. toggleAddressEditMode
        // later hides the empty row.
        if (TextUtils.isEmpty(billingAddress) && TextUtils.isEmpty(shippingAddress)) {
            binding?.headerLayout?.root?.visibility = View.GONE
        } else {
            binding?.headerLayout?.root?.visibility = View.VISIBLE
            binding?.headerLayout?.billingAddress?.text = billingAddress
            binding?.headerLayout?.shippingAddress?.text = shippingAddress
            binding?.headerLayout?.addressLayout?.setOnClickListener(onAddressEditListener)
        }
        val countryVersion = PreferenceUtil.getCountryVersion(mActivity)
        val isTaxSectionVisible = PreferenceUtil.isTaxSectionVisible(mActivity)
        // The country chooses which tax block follows the tax-section preference. Canada, US,
        // Australia and India use amountFormat, Oman uses taxTreatmentDetailsLayout and mx uses
        // vatDetailsLayout. Any other country hides amountFormat.
        when (countryVersion) {
            Version.canada, Version.us, Version.australia, Version.india ->
                binding?.amountFormat?.root?.visibility = if (isTaxSectionVisible) View.VISIBLE else View.GONE

            Version.oman ->
                binding?.taxTreatmentDetailsLayout?.visibility = if (isTaxSectionVisible) View.VISIBLE else View.GONE

            Version.mx ->
                binding?.vatDetailsLayout?.visibility = if (isTaxSectionVisible) View.VISIBLE else View.GONE

            else ->
                binding?.amountFormat?.root?.visibility = View.GONE
        }

        // When the host is a MainNavigationActivity that contains a details_container view, the
        // print and delete layouts are centred horizontally.
        val mainContainer: FrameLayout? = (activity as? MainNavigationActivity)?.findViewById(R.id.details_container)

        if (mainContainer != null) {
            binding?.printLayout?.gravity = Gravity.CENTER_HORIZONTAL
            binding?.deleteLayout?.gravity = Gravity.CENTER_HORIZONTAL
        }
        binding?.belreRaDetailsLayout?.visibility = if (isTaxSectionVisible) View.VISIBLE else View.GONE

        val presenter = mPresenter
        // The EDI block is shown only for the Germany version with the EDI preference on, for
        // customer contacts whose formatted EDI attachment preference is set. It is not hidden on
        // any other path here.
        if (presenter.version == Version.germany && PreferenceUtil.isEdiPreferenceEnabled(presenter.mSharedPreference)) {
            if (presenter.contactDetails?.contact_type == "customer") {
                if (StringUtils.isPreferenceSet(presenter.contactDetails?.getEDIAttachmentPreferenceFormatted())) {
                    binding?.addressBinding?.root?.visibility = View.VISIBLE
                }
            }
        }

        updateBalanceSummary()

        // A new helper is built and rendered on each pass when the contact has custom fields. With
        // no fields, the previously assigned adapter stays in place.
        if ((mPresenter.contactDetails?.custom_fields?.size ?: 0) > 0) {
            val customFields = mPresenter.contactDetails?.custom_fields!!
            val helper = CustomFieldsHelper(customFields, binding?.unusedLayout, this)
            customFieldsAdapter = helper
            helper.setCustomFieldListener(this)
            customFieldsAdapter?.render()
        }

        val metaFieldsPresenter = mPresenter
        // The presenter's metafield loader receives the contact's registration details together
        // with a callback built with the presenter.
        metaFieldsPresenter.metaFields.load(metaFieldsPresenter.contactDetails?.registrationDetails,
                com.stripe.android.uicore.elements.ShowMetafieldRowsCallback(metaFieldsPresenter, 1))

        // This whole block runs only when contact_persons is non-null. The container is cleared
        // each time, but rows are added only when there are two or more persons, and the primary
        // contact is never drawn here. For example, three persons with one primary produce two
        // rows, and a single person produces none.
        mPresenter.contactDetails?.contact_persons?.let { contactPersons ->
            binding?.bankLayout?.removeAllViews()

            if (contactPersons.size > 1) {
                for (contactPerson in contactPersons) {
                    if (!contactPerson.is_primary_contact()) {
                        val inflater = LayoutInflater.from(mActivity)
                        val contactPersonViewBinding: ContactPersonsLayoutBinding = DataBindingUtil.inflate(inflater,
                                R.layout.contact_persons_layout, binding?.bankLayout, false)

                        contactPersonViewBinding.setContactPerson(contactPerson)
                        contactPersonViewBinding.setIsPrimary(false)

                        // When addView fails, the exception is reported as a non-fatal only if
                        // analytics is enabled. The row's click listeners are still wired after a
                        // failure.
                        try {
                            binding?.bankLayout?.addView(contactPersonViewBinding.root as LinearLayout)
                        } catch (e: Exception) {
                            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                                AppticsNonFatals.record(e)
                            }
                        }

                        contactPersonViewBinding.editButton?.setOnClickListener(ContactPersonMenuOrSupportClickListener(0, this, contactPerson))
                        contactPersonViewBinding.primaryButton.setOnClickListener(CommentsClickListener(this, 1))
                        contactPersonViewBinding.deleteButton.setOnClickListener(ContactViewClickListener(0, this))
                    }
                }
            }

            // Set inside the contact_persons block, so when that list is null the button keeps its
            // previous visibility.
            binding?.addContactPersonButton?.visibility = if (isEditable) View.VISIBLE else View.GONE
        }

        updateBankAccountsSection()

        if (mPresenter.contactDetails?.canAddCard == true) {
            val creditCards = mPresenter.contactDetails?.cards

            // The card section appears only when at least one card is not expired. Cards are
            // inflated straight into notesLayout with attachToParent true.
            if (creditCards != null && creditCards.size > 0 && creditCards.any { card -> card.isExpired() == false }) {
                binding?.payablesCard?.visibility = View.VISIBLE
                binding?.notesLayout?.removeAllViews()
                val layoutInflater = binding?.notesLayout?.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                creditCards.forEachIndexed { index, card ->
                    if (card.isExpired() == false) {
                        // index counts expired cards too, so the first-item flag is true only when
                        // the card at position 0 is unexpired. For example, if card 0 is expired,
                        // no drawn card gets the flag.
                        val cardBinding: BaseCardBinding = DataBindingUtil.inflate(layoutInflater,
                                R.layout.customer_credit_line_item, binding?.notesLayout, true)
                        // 13 and 23 are the generated BR ids of the card and first-item variables
                        cardBinding.setVariable(13, card)
                        cardBinding.setVariable(23, index == 0)
                        cardBinding.moreOptions?.setOnClickListener(ContactCardSubscriptionClickListener(this, card, 0))
                    }
                }
            }
        }

        // For vendors that track 1099: when tax documents exist, the tags layout shows and the
        // footer and row are hidden. Otherwise the footer and row show, and valueText appears only
        // when the contact has an email.
        if (mPresenter.entityType == "vendors" && mPresenter.contactDetails?.track_1099 == true) {
            binding?.tax1099Binding?.root?.visibility = View.VISIBLE
            if (mPresenter.contactDetails?.taxDocuments.isNullOrEmpty().not()) {
                binding?.tax1099Binding?.footerLayout?.visibility = View.GONE
                binding?.tax1099Binding?.rowLayout?.visibility = View.GONE
                binding?.tax1099Binding?.tagsLayout?.visibility = View.VISIBLE
            } else {
                binding?.tax1099Binding?.footerLayout?.visibility = View.VISIBLE
                binding?.tax1099Binding?.tagsLayout?.visibility = View.GONE
                binding?.tax1099Binding?.rowLayout?.visibility = View.VISIBLE
                binding?.tax1099Binding?.valueText?.visibility = if (TextUtils.isEmpty(mPresenter.contactDetails?.email)) View.GONE else View.VISIBLE
            }
        }

        // For "review_pending" contacts, the request-details section is filled from the stored
        // comments table.
        if (mPresenter.contactDetails?.portalStatus == "review_pending") {
            loadComments()
        }

        // Posting to the root view runs OtherDetailsRefresher after the current layout pass, not
        // inside this render.
        if (isPortalPending()) {
            binding?.root?.post(OtherDetailsRefresher(this))
        }
    }

    /**
     * Ends the loading state of whichever validate row getAddressViews selects, the billing row or
     * the shipping row, and restores its click.
     */
    override fun refreshComments() {
        val addressViews = getAddressViews()
        setSectionState(addressViews.first, false)
    }

    /**
     * Rebuilds the footer rows as label and value pairs from rows. layoutInflater here is the
     * fragment's inflater. An empty list hides the container instead of leaving an empty block on
     * screen.
     */
    override fun showCommentList(rows: List<MetafieldEntry>) {
        binding?.footerLayout?.apply {
            removeAllViews()

            for (row in rows) {
                val rowBinding = AmountFieldBinding2.inflate(layoutInflater, this, false)
                rowBinding.setLabel(row.label)
                rowBinding.setValue(row.value)
                addView(rowBinding.root)
            }

            visibility = if (rows.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Opens LineItemActivity in its add_edit_bank_account action. The position is put as a Long,
     * or as null when absent, together with the contact id and account id.
     * BankAccountResultCallback receives the result.
     */
    fun openBankAccountForm(bankAccountPosition: Int?, bankAccountId: String?) {
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtra(BundleKeys.BANK_ACCOUNT_POSITION, bankAccountPosition?.toLong())
        intent.putExtra("entity_id", mPresenter.contactDetails?.contact_id)
        intent.putExtra("accountId", bankAccountId)
        intent.putExtra("action", "add_edit_bank_account")
        bankAccountLauncher?.launch(intent)
    }

    /**
     * The limit check is skipped when isAddValidation is true. For example, when the count is over
     * the limit and isAddValidation is false, a dialog appears instead of the form.
     * is_add_contact_person is true only when contactPerson is null.
     */
    fun openContactPersonForm(contactPerson: ContactPerson?, isAddValidation: Boolean) {
        val size = mPresenter.contactDetails?.contact_persons?.size ?: 0

        val shouldBlockAdd = !isContactPersonCountWithinLimit(mActivity, size) && !isAddValidation
        if (shouldBlockAdd) {
            // Contacts of type "customer" and "both" are both named as customers in the dialog,
            // and every other type is named as a vendor.
            val typeRes = when (mPresenter.contactDetails?.contact_type) {
                "customer" -> R.string.customer
                "both" -> R.string.customer
                else -> R.string.vendor_title
            }

            // Lowercasing with Locale.ROOT keeps the word in the message independent of the device
            // locale.
            val typeString = getString(typeRes).lowercase(Locale.ROOT)

            val emailAddress = getString(R.string.app_support_email)

            DialogUtils.showTitledMessageDialog(
                    mActivity,
                    getString(R.string.contact_person_add_limit_reached_title),
                    getString(R.string.contact_person_add_limit_reached_message, typeString, emailAddress)
            )
        } else {
            val intent = Intent(mActivity, LineItemActivity::class.java)
            intent.putExtra("contact_id", mPresenter.contactDetails?.contact_id)
            intent.putExtra("is_add_contact_person", contactPerson == null)
            intent.putExtra(BundleKeys.CONTACT_PERSON, contactPerson)
            intent.putExtra("src", "from_contact_details")
            intent.putExtra("action", "add_edit_contact_person")
            // isCustomer is true only for the exact type "customer". A contact of type "both"
            // passes false here.
            intent.putExtra("isCustomer", mPresenter.contactDetails?.contact_type == "customer")
            contactPersonLauncher?.launch(intent)
        }
    }

    /**
     * Marks the person whose id equals msg as primary and clears the flag on all others, then
     * redraws. When no id matches, every person ends up non-primary.
     */
    override fun showCommentDeleted(msg: String?) {
        mPresenter.contactDetails?.contact_persons?.forEach {
            it.setIs_primary_contact(it.contact_person_id == msg)
        }

        hideProgress()
    }

    /**
     * Returns the validate row, status text and status icon of the shipping or billing address,
     * according to the presenter's mode. All three are null once binding is gone.
     */
    fun getAddressViews(): Triple<ValidateAddressBinding?, TextView?, ImageView?> {
        val header = binding?.headerLayout
        return if (mPresenter.isShippingAddressMode()) {
            Triple(header?.shippingValidateAddress, header?.shippingAddressStatus, header?.shippingStatusIcon)
        } else {
            Triple(header?.billingValidateAddress, header?.billingAddressStatus, header?.billingStatusIcon)
        }
    }

    /**
     * True when the fragment arguments carry isPendingVendor, or when the portal status is
     * approval_pending or review_pending. Either condition alone is enough.
     */
    fun isPortalPending(): Boolean {
        val hasExtra = arguments?.getBoolean("isPendingVendor", false) == true
        val status = mPresenter.contactDetails?.portalStatus
        return hasExtra || status == "approval_pending" || status == "review_pending"
    }

    /**
     * The demo flag is read from DemoPrefs only on the first call and then cached in DemoDataUtil
     * for the whole process, so a later change to the preference is not seen while the cache is
     * set. In demo mode the signup sheet appears and number is ignored.
     */
    fun handleSignupClick(number: String?) {
        if (DemoDataUtil.demoModeCache == null) {
            DemoDataUtil.demoModeCache = mActivity.getSharedPreferences("DemoPrefs", Context.MODE_PRIVATE).getBoolean("is_demo_mode", false)
        }
        if (DemoDataUtil.demoModeCache!!) {
            val bottomSheet = DemoSignupBottomSheet()
            bottomSheet.arguments = Bundle()
            bottomSheet.show(childFragmentManager, "DemoSignupBottomSheet")
        } else {
            InvoiceUtil.dialPhoneNumber(mActivity, number)
        }
    }

    /**
     * Dials whatever text the view currently shows. A null contact type reaches analytics as the
     * string "null", because toString is called on the nullable value.
     */
    fun callContactPerson(nameText: TextView) {
        val analyticsMap = HashMap<String, String>()
        analyticsMap[BundleKeys.CONTACT_TYPE] = mPresenter.contactDetails?.contact_type.toString()
        InvoiceUtil.dialPhoneNumber(mActivity, nameText.text.toString())

        AnalyticsTracker.trackEvent("call_contact_person", "contacts", analyticsMap)
    }

    /**
     * iconRes 0 means no leading drawable and no padding, and it also turns on the info icon with
     * its tooltip listener. The verified case passes a tick icon, so its info icon is hidden. The
     * failed and not-verified cases pass 0, so theirs is shown. The parent row is made visible
     * because it may start hidden.
     */
    fun setAddressStatus(statusText: TextView?, messageRes: Int, colorRes: Int, iconRes: Int, infoIcon: ImageView?) {
        statusText?.visibility = View.VISIBLE
        statusText?.text = getString(messageRes)
        statusText?.setTextColor(ContextCompat.getColor(mActivity, colorRes))
        statusText?.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        statusText?.compoundDrawablePadding = if (iconRes != 0) resources.getDimensionPixelSize(R.dimen.zf_size_5dp) else 0

        val shouldShowInfo = iconRes == 0
        infoIcon?.visibility = if (shouldShowInfo) View.VISIBLE else View.GONE
        if (shouldShowInfo) {
            infoIcon?.setOnClickListener(VerifyAddressTooltipListener(this, infoIcon))
        }
        val parent = statusText?.parent as? View
        parent?.visibility = View.VISIBLE
    }

    override fun handleNetworkError(i: Int, str: String?) {
        mActivity.handleNetworkError(i, str)
    }

    /**
     * Does nothing when the lazy section is null. The arrow is animated only when its rotation
     * differs from the target, so a repeated call does not restart the animation. The text comes
     * from the first record of the comments_and_history table. Any failure, including a failed
     * cast, clears the text and is reported when analytics is enabled.
     */
    fun loadComments() {
        val requestDetails = commentsSection.value as DetailsSecondLayoutBinding? ?: return
        val descriptionView = requestDetails.headerText
        val icon = requestDetails.icon
        val targetRotation = if (isExpanded) 180f else 0f

        if (icon.rotation != targetRotation) {
            icon.animate()
                    .rotation(targetRotation)
                    .start()
        }
        requestDetails.requestDetailsContentLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE

        try {
            val list = DatabaseAccessor(mActivity.applicationContext).getRecords("comments_and_history")
            descriptionView.text = (list?.firstOrNull() as CommentDetails?)?.description ?: ""
        } catch (e: Exception) {
            if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                AppticsNonFatals.record(e)
            }
            descriptionView.text = ""
        }
    }

    /**
     * Expanding first hides whichever address row has empty text, then runs the expand animation.
     * Collapsing only animates and leaves row visibility as it was.
     */
    fun toggleAddressEditMode(expand: Boolean) {
        if (expand) {
            binding?.headerLayout?.billingAddressLayout?.visibility = if (TextUtils.isEmpty(billingAddress)) View.GONE else View.VISIBLE
            binding?.headerLayout?.shippingAddressLayout?.visibility = if (TextUtils.isEmpty(shippingAddress)) View.GONE else View.VISIBLE
            FabAnimationUtil.expandView(binding?.headerLayout?.expandableContainer)
            return
        }
        FabAnimationUtil.collapseView(binding?.headerLayout?.expandableContainer)
    }

    /**
     * Besides the toast, a refresh_details event goes through the shared view model. The observer
     * in onViewCreated turns that event into a reload of the contact.
     */
    override fun showError(msg: String) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show()
        viewModel.dispatch("refresh_details", "")
    }

    /**
     * Does nothing when there are no contact details. The sheet is shown on childFragmentManager,
     * the same manager on which onViewCreated listens for opening_balance_response, so the sheet's
     * result reaches this fragment.
     */
    fun openOpeningBalanceSheet(refreshDetails: Boolean) {
        val contactDetails = mPresenter.contactDetails ?: return
        val bundle = bundleOf(
                "contact_id" to contactDetails.contact_id,
                BundleKeys.CONTACT_TYPE to contactDetails.contact_type,
                "currency_id" to contactDetails.currency_id,
                "refresh_details" to refreshDetails
        )
        val fragment = AddOpeningBalanceBottomSheetFragment()
        fragment.arguments = bundle
        fragment.show(childFragmentManager, "addOpeningBalanceBottomSheetFragment")
    }

    /**
     * Maps the address verification status to the UI. "verified" hides the validate row and shows
     * a green tick. "verification-failed" and any other value, null included, show the row with a
     * red or pending label, and tapping the row starts validation through
     * ValidateAddressClickListener.
     */
    fun bindAddressStatus(pair: ValidateAddressBinding?, second: TextView?, third: ImageView?) {
        when (mPresenter.getContactAddress()?.addressVerificationStatus) {
            "verified" -> {
                setSectionVisibility(pair, false)
                setAddressStatus(second, R.string.zb_verified, R.color.zb_address_verified_color, R.drawable.tick_round_dark_green, third)
            }
            "verification-failed" -> {
                setSectionVisibility(pair, true)
                setAddressStatus(second, R.string.zb_verified_failed, R.color.red_label, 0, third)
                pair?.rootView?.setOnClickListener(ValidateAddressClickListener(pair, this))
            }
            else -> {
                setSectionVisibility(pair, true)
                setAddressStatus(second, R.string.zb_not_verified, R.color.zb_address_yet_to_be_verified, 0, third)
                pair?.rootView?.setOnClickListener(ValidateAddressClickListener(pair, this))
            }
        }
    }

    /**
     * Routes by request code alone, and resultCode is not checked: 40 refreshes custom fields, 105
     * refreshes attachments, and any other code only reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 40) {
            customFieldsAdapter?.refreshCustomFields()
        } else if (requestCode == 105) {
            attachmentHelper?.refreshAttachments()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.contact_other_details, container, false)
        return binding?.root
    }

    /**
     * Dropping the launchers here makes the null checks in onViewCreated register fresh ones if
     * this instance goes through creation again.
     */
    override fun onDestroy() {
        super.onDestroy()

        contactPersonLauncher = null
        bankAccountLauncher = null
    }

    /**
     * The presenter is detached before binding is cleared, so no callback runs against a
     * half-torn-down view. The shared LorriDorCache is cleared for the whole app, not just for
     * this contact.
     */
    override fun onDestroyView() {
        LorriDorCache.cache.clear()
        mPresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        // Uses the same request-code routing as onActivityResult, and it runs before super.
        if (requestCode == 40) {
            customFieldsAdapter?.refreshCustomFields()
        } else if (requestCode == 105) {
            attachmentHelper?.refreshAttachments()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Insets are applied for navigation bars and the display cutout. When the root is already
        // attached, requestApplyInsets is called at once. Otherwise a ViewAttachListener is added.
        binding?.root?.let { root ->
            WindowInsetsHelper.applyInsets(root,
                    intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()))
            if (root.isAttachedToWindow) {
                root.requestApplyInsets()
            } else {
                root.addOnAttachStateChangeListener(ViewAttachListener())
            }
        }

        val controller = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The presenter reads the contact from the fragment arguments, and it must be attached
        // before the hideProgress call at the end of this method.
        mPresenter = ContactAddressPresenter(controller, sharedPreferences, arguments)
        mPresenter.attachView(this)

        // The button text changes only when the openingBalances list exists and is empty. A null
        // list keeps the default text.
        if (mPresenter.contactDetails?.openingBalances?.isEmpty() == true) {
            binding?.sectionBinding?.enterBalanceButton?.setText(R.string.zb_contact_enter_opening_balance)
            binding?.sectionTwoBinding?.enterBalanceButton?.setText(R.string.zb_contact_enter_opening_balance)
        }
        binding?.sectionTwoBinding?.enterBalanceButton?.setOnClickListener(com.zoho.accounts.zohoaccounts.PrivacyAcceptOrOpeningBalanceClickListener(1, this))
        binding?.sectionBinding?.enterBalanceButton?.setOnClickListener(com.zoho.accounts.zohoaccounts.ContactClickListener(this, 2))
        // Tied to viewLifecycleOwner, so the listener is removed with the view and set again on
        // the next onViewCreated.
        childFragmentManager.setFragmentResultListener("opening_balance_response",
                viewLifecycleOwner,
                OpeningBalanceResultListener(this)
        )
        // A refresh asked for here (a saved opening balance) reads the contact again (441), which the tab then shows.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            if (event.peekContent().type == "refresh_details" && event.getContentIfNotHandled() != null) {
                // peekContent checks the type without consuming the event. getContentIfNotHandled
                // then marks it handled, so each refresh event sends a single request even when
                // LiveData redelivers it to a recreated view.
                mPresenter.mAPIRequestController.sendRequest(441, mPresenter.contactDetails?.contact_id ?: "", "&formatneeded=true")
            }
        }
        binding?.tax1099Binding?.footerLayout?.setOnClickListener(DetailsClickListener(0, this))
        binding?.tax1099Binding?.valueText?.setOnClickListener(com.zoho.accounts.zohoaccounts.DialogClickListener(this, 1))
        // Registered with the fragment itself as lifecycle owner rather than viewLifecycleOwner,
        // so it stays active for the fragment's whole lifetime.
        childFragmentManager.setFragmentResultListener("for_w9_dialog_result", this, ResultRouter(this, 1))
        binding?.tax1099Binding?.addButton?.setOnClickListener(ClickActionListener(1, this))
        binding?.tax1099Binding?.removeButton?.setOnClickListener(MenuClickListener(this, 1))
        (commentsSection.value as DetailsSecondLayoutBinding?)?.secondLayout?.setOnClickListener(ContactOtherDetailsClickListener(this, 0))

        if (contactPersonLauncher == null) {
            // Registered with a null guard, so each launcher is created only once while the
            // fragment instance keeps it.
            contactPersonLauncher = registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    ContactPersonResultCallback(0, this)
            )
        }
        if (bankAccountLauncher == null) {
            bankAccountLauncher = registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    BankAccountResultCallback(this)
            )
        }

        // First render of the tab, after the presenter, listeners and launchers are all in place.
        hideProgress()
    }

    /**
     * The section shows only for vendors whose user may view vendor bank accounts. With no
     * accounts it stays hidden unless the ICICI feature is enabled. For example, a vendor with
     * view permission, an empty list and ICICI on shows the card with the no-accounts text. A null
     * list counts as no accounts.
     */
    fun updateBankAccountsSection() {
        val contactDetails = mPresenter.contactDetails
        val isVendor = contactDetails?.contact_type == "vendor"
        val hasBankAccounts = mPresenter.contactDetails?.bank_accounts?.isEmpty() == false
        val canManageLandeLinAccount = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_manage_vendor_bank_account", false)
        val isOnboarding = isPortalPending()
        val canViewBankAccount = if (isVendor) mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean("can_view_vendor_bank_account", false) else false

        if (!isVendor || !canViewBankAccount || (!hasBankAccounts && !FeatureAccess.isIciciEnabled(mActivity))) {
            binding?.summaryCard?.visibility = View.GONE
            return
        }

        binding?.summaryCard?.visibility = View.VISIBLE

        // Adding accounts and the per-row menu both need the manage permission and a contact that
        // is not portal-pending.
        binding?.addBankAccountButton?.visibility = if (!isOnboarding && canManageLandeLinAccount) View.VISIBLE else View.GONE
        binding?.billingLayout?.removeAllViews()

        val bankAccounts = mPresenter.contactDetails?.bank_accounts

        // With a null list, the card stays visible and the rows are cleared, but neither the rows
        // nor the empty text are shown.
        bankAccounts ?: return

        if (bankAccounts.size == 0) {
            binding?.billingLayout?.visibility = View.GONE
            binding?.noBankAccountsText?.visibility = View.VISIBLE
            return
        }

        binding?.billingLayout?.visibility = View.VISIBLE
        binding?.noBankAccountsText?.visibility = View.GONE

        bankAccounts.forEachIndexed { index, bankAccount ->
            val accountLayout = mActivity.layoutInflater.inflate(
                    R.layout.bank_account_detail,
                    binding?.billingLayout,
                    false
            ) as LinearLayout

            val bankDetails: TextView? = accountLayout.findViewById(R.id.account_number)
            bankDetails?.text = getString(
                    R.string.zohoinvoice_bank_account_ending_with,
                    bankAccount.lastFourDigits
            )

            try {
                binding?.billingLayout?.addView(accountLayout)
            } catch (e: Exception) {
                if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                    AppticsNonFatals.record(e)
                }
            }

            val moreOption: ImageView? = accountLayout.findViewById(R.id.more_option)
            if (!isOnboarding && canManageLandeLinAccount) {
                // The menu listener receives the account and its index in bank_accounts.
                moreOption?.setOnClickListener(ContactBankAccountMenuListener(this, bankAccount, index))
            } else {
                moreOption?.visibility = View.GONE
            }
        }
    }

    /**
     * The receivables and payables blocks each draw one row per currency summary. The header label
     * uses the organization currency code from preferences.
     */
    fun updateBalanceSummary() {
        val receivablesLabel = getString(R.string.zohoinvoice_android_total_total) + " (" + PreferenceUtil.getCurrencyCode(mActivity) + ")"

        val contactDetails = mPresenter.contactDetails
        // Example: a vendor linked to a contact takes its receivables from the associated
        // contact's summary. A vendor of type "both" uses its own summary. A customer always uses
        // its own summary.
        val customerSummary = when {
            mPresenter.entityType == "vendors" && contactDetails?.isLinkedWithContact() == true -> contactDetails.associatedContactDetails?.associatedContactCurrencySummary
            mPresenter.entityType == "vendors" && contactDetails?.contact_type == "both" -> contactDetails.contactCurrencySummary
            mPresenter.entityType == "customers" -> contactDetails?.contactCurrencySummary
            else -> null
        }

        // Example: a linked customer takes its payables from the associated contact. A vendor uses
        // its own summary unless its type is "both", and in that case no payables block is built.
        val vendorSummary = when {
            mPresenter.entityType == "customers" && contactDetails?.isLinkedWithContact() == true -> contactDetails.associatedContactDetails?.associatedContactCurrencySummary
            mPresenter.entityType == "vendors" && contactDetails?.contact_type != "both" -> contactDetails?.contactCurrencySummary
            else -> null
        }

        val isMultiCurrencyEnabled = PreferenceUtil.isMultiCurrencyEnabled(mPresenter.mSharedPreference)

        // The opening-balance button needs multi-currency on, plus the customer or vendor OB flag
        // chosen by isCustomerOrBoth.
        val shouldShowOB = isMultiCurrencyEnabled &&
                (if (mPresenter.isCustomerOrBoth()) contactDetails?.canShowCustomerOB == true else contactDetails?.canShowVendorOB == true)

        customerSummary?.let { list ->
            binding?.sectionTwoBinding?.summaryContainer?.removeAllViews()
            // A breakdown is needed unless the list is empty or holds exactly one base-currency
            // entry. For example, one base-currency row gives false, while one foreign-currency
            // row or two rows give true. The block is drawn when the breakdown or the OB button is
            // needed.
            val requiresBreakdown = list.size > 0 && (list.size != 1 || !list[0].is_base_currency())

            if (shouldShowOB || requiresBreakdown) {
                list.forEachIndexed { index, summaryData ->
                    val source = LayoutInflater.from(activity)
                    // Inflated with a null parent and then added to the container. An addView
                    // failure is reported and that row is skipped.
                    val summaryBinding = ContactBalanceSummaryLayoutBinding.inflate(source, null, false)
                    summaryBinding.setSummary(summaryData)
                    summaryBinding.setType("receivables")
                    summaryBinding.setIsLast(list.size - 1 == index)
                    val layout = summaryBinding.root as LinearLayout
                    try {
                        binding?.sectionTwoBinding?.summaryContainer?.addView(layout)
                    } catch (e: Exception) {
                        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                            AppticsNonFatals.record(e)
                        }
                    }
                }

                if (requiresBreakdown) {
                    binding?.sectionTwoBinding?.totalsLayout?.visibility = View.VISIBLE
                    binding?.sectionTwoBinding?.summaryText?.text = receivablesLabel
                    binding?.sectionTwoBinding?.titleText?.text = getString(R.string.zb_con_receivables)
                    binding?.sectionTwoBinding?.outstandingText?.text = mPresenter.contactDetails?.totalOutstandingReceivableAmountFormatted
                    binding?.sectionTwoBinding?.unusedCreditsText?.text = mPresenter.contactDetails?.totalUnusedCreditsReceivableAmountFormatted
                }

                // Entity type "customers" places the opening-balance button in the receivables
                // section, and any other type places it in the payables section, whichever summary
                // block is being drawn.
                if (shouldShowOB) {
                    if (mPresenter.entityType == "customers") {
                        binding?.sectionTwoBinding?.enterBalanceButton?.visibility = View.VISIBLE
                    } else {
                        binding?.sectionBinding?.enterBalanceButton?.visibility = View.VISIBLE
                    }
                }

                binding?.sectionTwoBinding?.iconImage?.setImageResource(R.drawable.ic_zb_receivables)
                binding?.sectionTwoBinding?.sectionTitleText?.text = getString(R.string.zb_con_receivables)
                // The section root is shown only when the contact is editable and not
                // portal-pending.
                binding?.sectionTwoBinding?.sectionRoot?.visibility = if (isEditable && !isPortalPending()) View.VISIBLE else View.GONE
            }
        }

        vendorSummary?.let { summaries ->
            binding?.sectionBinding?.summaryContainer?.removeAllViews()
            // Same rule as for receivables. For example, two currency rows give true, and one
            // base-currency row gives false.
            val requiresBreakdown = summaries.size > 0 && (summaries.size != 1 || !summaries[0].is_base_currency())

            if (shouldShowOB || requiresBreakdown) {
                summaries.forEachIndexed { index, balance ->
                    val source = LayoutInflater.from(activity)
                    val summaryBinding = ContactBalanceSummaryLayoutBinding.inflate(source, null, false)
                    summaryBinding.setSummary(balance)
                    summaryBinding.setType("payables")
                    summaryBinding.setIsLast(summaries.size - 1 == index)
                    val layout = summaryBinding.root as LinearLayout
                    try {
                        binding?.sectionBinding?.summaryContainer?.addView(layout)
                    } catch (e: Exception) {
                        if (BaseAppDelegate.instance?.isAppticsEnabled == true) {
                            AppticsNonFatals.record(e)
                        }
                    }
                }
                if (requiresBreakdown) {
                    binding?.sectionBinding?.totalsLayout?.visibility = View.VISIBLE
                    binding?.sectionBinding?.summaryText?.text = receivablesLabel
                    binding?.sectionBinding?.titleText?.text = getString(R.string.zb_con_payables)
                    binding?.sectionBinding?.outstandingText?.text = mPresenter.contactDetails?.totalOutstandingPayableAmountFormatted
                    binding?.sectionBinding?.unusedCreditsText?.text = mPresenter.contactDetails?.totalUnusedCreditsPayableAmountFormatted
                }
                // Uses the same placement rule as the receivables block, so when both blocks are
                // drawn, the same button visibility is set twice.
                if (shouldShowOB) {
                    if (mPresenter.entityType == "customers") {
                        binding?.sectionTwoBinding?.enterBalanceButton?.visibility = View.VISIBLE
                    } else {
                        binding?.sectionBinding?.enterBalanceButton?.visibility = View.VISIBLE
                    }
                }
                binding?.sectionBinding?.iconImage?.setImageResource(R.drawable.ic_zb_payables)
                binding?.sectionBinding?.sectionTitleText?.text = getString(R.string.zb_con_payables)

                // Shown under the same rule as receivables: the contact must be editable and not
                // portal-pending.
                binding?.sectionBinding?.sectionRoot?.visibility = if (isEditable && !isPortalPending()) View.VISIBLE else View.GONE
            }
        }
    }
}
