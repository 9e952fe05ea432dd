/*
 * Shows the secondary details of a sales or purchase transaction: tax summary headers, discount,
 * TDS and tax rows, the billing and shipping address card, line items, e-invoice push actions and
 * an onboarding next-step card. onViewCreated builds an OtherDetailsPresenter from an API
 * controller, the "ServicePrefs" preferences, a database accessor and the "source" argument, then
 * attaches the fragment as its view, so the presenter calls back through the DetailsViewCallbacks
 * overrides. Click listeners are wired once, and detailsLiveData of the parent-scoped
 * ItemDetailsViewModel is observed through DetailsChangeObserver. The row builders append views to
 * the items table or the VAT summary container. onDestroyView detaches the presenter before the
 * binding is cleared.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.stripe.android.stripe3ds2.views.LateFeeInvoiceClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.core.sharedpreference.PreferenceDataStore
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.modules.common.details.subModules.DetailsSubModuleFragment
import com.zoho.invoice.modules.common.list.PresenterInfoClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.AdvanceInventoryClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.ApprovalHistoryClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.EwayBillSwitchClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.FetchAddressClickListener
import com.zoho.invoice.modules.transactions.common.create.handlers.StampDetailsFragment
import com.zoho.invoice.util.AddressFormatter
import com.zoho.invoice.util.FabAnimationUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.applyInsetsPadding
import com.zoho.zsm.R

import customfields.CustomFieldsHelper
import dagger.hilt.android.AndroidEntryPoint
import database.DatabaseAccessor
import app.databinding.CardItemBinding
import app.databinding.DetailsTextSectionBinding
import app.databinding.TransactionEwayBillSectionBinding
import app.databinding.DetailsActivityBinding
import app.databinding.DetailsSectionBinding
import databinding.HorizontalLabelValueBinding
import databinding.VatSummaryBinding
import app.dialogs2.EInvoiceUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.tax.TaxRegistrationUtils.canReceivePayment
import util.FeatureAccess
import paymentviewmodel.ItemDetailsViewModel

@AndroidEntryPoint
class OtherDetailsFragment : OtherDetailsFragmentHiltBase(), DetailsViewCallbacks, CustomFieldsHelper.CustomFieldListener {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access goes through a safe
     * call, so a callback that arrives after the view is destroyed changes nothing.
     */
    var binding: DetailsActivityBinding? = null
    /**
     * Injected by Hilt before onCreate runs. initLazyComponents reads the e-invoice label metadata
     * from it.
     */
    @Inject
    lateinit var dataStore: PreferenceDataStore
    /**
     * Scoped to the parent fragment, so it is shared with the parent rather than owned by this
     * fragment. requireParentFragment throws if the fragment is not nested. refreshView dispatches
     * to it, and its detailsLiveData drives the UI.
     */
    val viewModel by viewModels<ItemDetailsViewModel>({ requireParentFragment() })
    /**
     * Taken from binding in onViewCreated; null until then.
     */
    var itemDisplayBinding: CardItemBinding? = null
    var itemFooterBinding: TransactionEwayBillSectionBinding? = null
    var itemHeaderBinding: DetailsSectionBinding? = null
    /**
     * rowBinding is another name for itemHeaderBinding. sectionBinding and detailsBinding both
     * resolve to notesLayout, and they become null once binding is cleared.
     */
    val rowBinding: DetailsSectionBinding? get() = itemHeaderBinding
    val sectionBinding: DetailsTextSectionBinding? get() = binding?.notesLayout
    val detailsBinding: DetailsTextSectionBinding? get() = sectionBinding
    /**
     * When set, its refreshFields is called for request code 40 in both onActivityResult and
     * onRequestPermissionsResult.
     */
    var permissionHelper: CustomFieldsHelper? = null
    /**
     * Activity-scoped, unlike viewModel. showLineItemsSection stores the line items in it so the
     * child DetailsSubModuleFragment can read them.
     */
    var sharedViewModel: ItemDetailsViewModel? = null
    /**
     * Assigned in onViewCreated. onDestroyView touches it unconditionally, so reading it before
     * onViewCreated throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: OtherDetailsPresenter

    /**
     * Inflates without attaching to the container. Padding for the navigation bars and display
     * cutout keeps content out from under them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = DetailsActivityBinding.inflate(inflater, container, false)
        binding = root
        val view = root.root
        applyInsetsPadding(view, intArrayOf(WindowInsetsCompat.Type.navigationBars(), WindowInsetsCompat.Type.displayCutout()))
        return binding?.root
    }

    /**
     * Order matters here. The sub-bindings are cached first because the listener wiring and the
     * header labels use them. The presenter is fully configured before attachView, and the
     * observer is registered last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        itemDisplayBinding = binding?.summaryLayout
        itemFooterBinding = binding?.footerLayout
        itemHeaderBinding = binding?.detailsHeaderLayout

        // Launches a coroutine, so the labels connector may be set after onViewCreated returns.
        initLazyComponents()

        val args = arguments
        val appContext = mActivity.applicationContext
        val apiController = ZIApiController(appContext)
        // The same "ServicePrefs" file that addDiscountRows reads for the Avalara flag.
        val sp = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        mPresenter = OtherDetailsPresenter().apply {
            mAPIRequestController = apiController
            // Inside apply, this is the presenter, so API responses are delivered to the presenter
            // and not to the fragment.
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = sp
            // This is null when there are no arguments. setupWhatsNextActions compares it with
            // "user_onboarding".
            source = args?.getString("source")
            mDataBaseAccessor = databaseAccessor
        }
        // The fragment becomes the presenter's view here; the presenter then calls back through
        // the override methods below.
        mPresenter.attachView(this)

        // Scoped to the activity: the line items fragment (DetailsSubModuleFragment) reads the list
        // handed to it from the activity's ItemDetailsViewModel.
        sharedViewModel = ViewModelProvider(requireActivity()).get(ItemDetailsViewModel::class.java)
        // Tax summary headers depend on the organization's edition
        when (mPresenter.version) {
            Version.uae, Version.saudiarabia, Version.bahrain -> {
                binding?.headerLayout?.subtitleText?.text = getString(R.string.zb_vat_name)
                binding?.headerLayout?.titleText?.text = getString(R.string.zb_vat_amount)
            }
            Version.us -> {
                binding?.headerLayout?.subtitleText?.text =
                    getString(R.string.zb_android_us_use_tax_rate)
                binding?.headerLayout?.titleText?.text =
                    getString(R.string.tax_amount)
            }
            Version.india -> {
                binding?.headerLayout?.subtitleText?.text =
                    getString(R.string.zb_reverse_charge_rate_label)
                binding?.headerLayout?.titleText?.text =
                    getString(R.string.tax_amount)
            }
            else -> {
                binding?.headerLayout?.subtitleText?.text =
                    getString(R.string.zohoinvoice_android_settings_tax_name)
                binding?.headerLayout?.titleText?.text =
                    getString(R.string.tax_amount)
            }
        }
        // Read right after attach. If the presenter has no details yet, mModule is null and the
        // generic items label is used.
        if (mPresenter.details?.mModule == "retainer_invoices") {
            itemHeaderBinding?.headerLayout?.itemsText?.text =
                getString(R.string.zohoinvoice_android_invoice_description)
        } else {
            itemHeaderBinding?.headerLayout?.itemsText?.text =
                getString(R.string.zohoinvoice_android_common_items)
        }

        // Each listener receives this fragment and, where given, an integer that is passed to the
        // listener unchanged; the listener's behaviour lives in its own class.
        binding?.approvalHistoryLayout?.setOnClickListener(ApprovalHistoryClickListener(1, this))
        binding?.itemsLayout?.primaryAction?.setOnClickListener(DetailsClickListener(this, 0))
        binding?.itemsLayout?.tabsLayout?.setOnClickListener(DetailsClickListener2(this, 0))
        binding?.statusLayout?.summaryLayout?.setOnClickListener(
            DetailsActionClickListener(
                this,
                0
            )
        )
        binding?.statusLayout?.summaryCard?.setOnClickListener(ClickActionListener(0, this))
        itemHeaderBinding?.bottomLayout?.setOnClickListener(LoginFormClickListener(0, this))
        binding?.contactLayout?.actionView?.setOnClickListener(SignatureHelpClickListener(this, 0))
        binding?.taxLayout?.actionView?.setOnClickListener(AdvanceInventoryClickListener(1, this))
        binding?.ewayBillLayout?.container?.setOnClickListener(EwayBillSwitchClickListener(this, 1))
        binding?.commentsLayout?.root?.setOnClickListener(com.stripe.android.stripe3ds2.views.LateFeeInvoiceClickListener(this, 2))
        binding?.historyLayout?.root?.setOnClickListener(TaxSummaryClickListener(this, 0))
        binding?.itemsLayout?.moreAction?.setOnClickListener(OtherDetailsClickListener(this))
        binding?.itemsLayout?.copyUuidAction?.setOnClickListener(CopyUuidClickListener(this))

        // Bound to viewLifecycleOwner, so updates stop at onDestroyView and resume with the new
        // view after recreation.
        viewModel.detailsLiveData.observe(viewLifecycleOwner, DetailsChangeObserver(this))
    }

    /**
     * Runs in the fragment's lifecycleScope, not the view's. If the binding is already gone when
     * the coroutine runs, it returns without setting a connector.
     */
    private fun initLazyComponents() {
        lifecycleScope.launch {
            val itemsLayout = binding?.itemsLayout ?: return@launch
            itemsLayout.setConnector(
                EInvoiceUtils.getLabelsConnector(mActivity, dataStore.getEInvoiceLabelsMeta())
            )
        }
    }

    /**
     * Only request code 40 refreshes the custom fields. Other codes are handled only by super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 40) {
            permissionHelper?.refreshFields()
        }
    }

    /**
     * The presenter is detached before the views go away, so it stops calling back into a view
     * being torn down. binding is nulled after super.
     */
    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
        binding = null
    }

    /**
     * Delegates to the host activity's network error handling.
     */
    override fun handleNetworkError(statusCode: Int, message: String?) {
        mActivity.handleNetworkError(statusCode, message)
    }

    /**
     * Fills the address card in three cases. If both addresses are empty and the record is a
     * redacted sales order, a hidden-address banner is shown. If both are empty otherwise, the
     * whole summary card is hidden. If either address is present, the address container is shown
     * and the banner is hidden.
     */
    override fun showLoadingIndicator() {
        val billingAddressText =
            AddressFormatter.formatAddressWithPhone(mPresenter.details?.billing_address)
        val shippingAddressText =
            AddressFormatter.formatAddressWithPhone(mPresenter.details?.shipping_address)
        // False when details is null, for any module other than "salesorder", and when
        // is_data_redacted is false or null.
        val isRedactedSalesOrder =
            mPresenter.details?.mModule == "salesorder" && mPresenter.details?.is_data_redacted == true

        // TextUtils.isEmpty treats null as empty, so missing details also lead into this branch.
        if (TextUtils.isEmpty(billingAddressText) && TextUtils.isEmpty(shippingAddressText)) {
            if (isRedactedSalesOrder) {
                itemDisplayBinding?.footerBinding?.addressContainer?.visibility = View.GONE
                itemDisplayBinding?.headerBinding?.root?.visibility =
                    View.VISIBLE
                // Fetchable data gets a fetch button that loads the address. Otherwise an
                // informational message naming the app is shown, with an info click.
                if (mPresenter.details?.can_fetch_redacted_data == true) {
                    binding?.summaryLayout?.headerBinding?.apply {
                        messageText?.text = getString(R.string.zb_address_hidden_messsage)
                        icon?.setImageResource(R.drawable.ic_zb_hided_info)
                        actionLayout?.visibility = View.VISIBLE
                        infoLayout?.visibility = View.GONE
                        fetchButton?.setOnClickListener(FetchAddressClickListener(this@OtherDetailsFragment, 1))
                    }
                } else {
                    binding?.summaryLayout?.headerBinding?.apply {
                        messageText?.text =
                            getString(R.string.zb_address_redacted_message, getString(R.string.app_name))
                        icon?.setImageResource(R.drawable.ic_info)
                        actionLayout?.visibility = View.GONE
                        infoLayout?.visibility = View.VISIBLE
                        infoLayout?.setOnClickListener(PresenterInfoClickListener(1, this@OtherDetailsFragment))
                    }
                }
                // Called even with empty addresses so the summary card is made visible for the
                // banner.
                setupExpandToggle(billingAddressText, shippingAddressText)
            } else {
                binding?.summaryLayout?.root?.visibility = View.GONE
            }
        } else {
            itemDisplayBinding?.footerBinding?.addressContainer?.visibility = View.VISIBLE
            itemDisplayBinding?.headerBinding?.root?.visibility =
                View.GONE
            // The show-address action is made visible only when the data is redacted but
            // fetchable; otherwise its visibility is left as it was.
            if (mPresenter.details?.is_data_redacted == true && mPresenter.details?.can_fetch_redacted_data == true) {
                binding?.summaryLayout?.footerBinding?.showAddressAction?.visibility =
                    View.VISIBLE
                binding?.summaryLayout?.footerBinding?.showAddressAction?.setOnClickListener(
                    FetchAddressClickListener(this, 1)
                )
            }
            binding?.summaryLayout?.footerBinding?.billingAddress?.text = billingAddressText
            binding?.summaryLayout?.footerBinding?.shippingAddress?.text = shippingAddressText
            setupExpandToggle(billingAddressText, shippingAddressText)
        }
    }

    /**
     * Shows the summary card. If the footer is currently open, it re-applies the expanded state
     * for these addresses. The toggle listener captures the strings passed now, so each call
     * replaces the earlier listener with the latest addresses.
     */
    fun setupExpandToggle(billingAddress: String?, shippingAddress: String?) {
        binding?.summaryLayout?.root?.visibility = View.VISIBLE
        if (itemDisplayBinding?.footerLayout?.visibility == View.VISIBLE) {
            updateExpandState(billingAddress, shippingAddress, true)
        }
        itemDisplayBinding?.contentLayout?.setOnClickListener(
            ExpandToggleClickListener(
                this,
                billingAddress,
                shippingAddress
            )
        )
    }

    /**
     * Shows or hides the refresh layout inside the items section.
     */
    override fun setRefreshing(refreshing: Boolean) {
        binding?.itemsLayout?.refreshLayout?.visibility =
            if (refreshing) View.VISIBLE else View.GONE
    }

    /**
     * Sends a "refresh_details" action with an empty payload to the parent-scoped view model.
     */
    override fun refreshView() {
        viewModel.dispatch("refresh_details", "")
    }

    /**
     * The result bundle becomes the arguments of a stamp details dialog, shown under the child
     * fragment manager with the tag "transaction_stamp_detail".
     */
    override fun handleResultBundle(data: Bundle) {
        val newInstance = StampDetailsFragment()
        newInstance.arguments = data
        newInstance.show(childFragmentManager, "transaction_stamp_detail")
    }

    override fun setFabVisible(visible: Boolean) {
        binding?.itemsLayout?.fabContainer?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the loading layout in the summary header.
     */
    override fun setTabsEnabled(enabled: Boolean) {
        binding?.summaryLayout?.headerBinding?.loadingLayout?.visibility =
            if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * The custom fields are refreshed before the result is passed on to super.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 40) {
            permissionHelper?.refreshFields()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Adds nothing when Avalara is enabled, or when the discount with "%" stripped is zero, so
     * both "0" and "0%" are skipped. A percentage discount such as "10%" gives the label "Discount
     * (10%)". A flat value such as "25" gives a plain "Discount" label. In both cases the value
     * reads "(-) " plus the formatted amount, which createLabelValueRow colours red.
     */
    fun addDiscountRows() {
        val servicePreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        if (!servicePreferences.getBoolean("is_avalara_enabled", false)) {
            if (StringUtils.isNotZero(mPresenter.details?.discount?.replace("%", ""), true)) {
                if (mPresenter.details?.discount.orEmpty().endsWith(getString(R.string.percentage_symbol))) {
                    itemHeaderBinding?.itemsTable?.root?.addView(
                        createLabelValueRow(
                            getString(R.string.zohoinvoice_android_invoice_discount) + " (" + mPresenter.details?.discount + ")",
                            "(-) " + mPresenter.details?.discount_amount_formatted
                        )
                    )
                } else {
                    itemHeaderBinding?.itemsTable?.root?.addView(
                        createLabelValueRow(
                            getString(R.string.zohoinvoice_android_invoice_discount),
                            "(-) " + mPresenter.details?.discount_amount_formatted
                        )
                    )
                }
            }
        }
    }

    /**
     * Applies only to the Mexico edition with a non-empty TDS summary. Each entry becomes one row
     * whose amount carries the "(-) " prefix, so it is shown as a deduction.
     */
    fun addTdsSummaryRows() {
        val tdsSummary = mPresenter.details?.tds_summary
        val tdsSummarySize = tdsSummary?.size ?: 0
        if (tdsSummarySize > 0 && mPresenter.version == Version.mx) {
            mPresenter.details?.tds_summary?.forEach {
                itemHeaderBinding?.itemsTable?.root?.addView(
                    createLabelValueRow(
                        it.tds_name, "(-) " + it.tds_amount_formatted
                    )
                )
            }
        }
    }

    /**
     * One row per tax summary entry, in list order. A null summary adds nothing.
     */
    fun addTaxRows() {
        mPresenter.details?.taxSummary?.forEach {
            itemHeaderBinding?.itemsTable?.root?.addView(
                createLabelValueRow(
                    it.taxName, it.taxAmountFormatted
                )
            )
        }
    }

    /**
     * Inflated with the items table as the parent for layout parameters but not attached; the
     * caller adds the returned view. The total, balance, subtotal and remaining-credits labels get
     * emphasis styling, a medium typeface at 16sp label and 17sp value. Other rows are regular at
     * 15sp and 16sp.
     */
    fun createLabelValueRow(
        label: String?,
        value: String?,
        firstInfo: String? = "",
        secondInfo: String? = ""
    ): LinearLayout {
        val inflaterRow =
            mActivity.layoutInflater.inflate(R.layout.details_horizontal_label_value_view, itemHeaderBinding?.itemsTable?.root, false)
        val rowBinding = HorizontalLabelValueBinding.bind(inflaterRow).apply {
            this.label.text = label
            this.value.text = value
            // Matching is by exact equality with the localized strings, so the label must be one
            // of these resources verbatim to be emphasized.
            if (label == getString(R.string.zohoinvoice_android_total_total) || label == getString(R.string.zohoinvoice_android_total_balance) || label == getString(R.string.zohoinvoice_android_total_subtotal) || label == getString(
                    R.string.zb_creditnotes_RemainingCreditNotesTxt
                )
            ) {
                this.label.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                this.label.textSize = 16f
                this.label.typeface = CompanyUtil.getMediumTypeface(mActivity)
                this.value.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                this.value.textSize = 17f
                this.value.typeface = CompanyUtil.getMediumTypeface(mActivity)
            } else {
                this.label.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_dark_gray))
                this.label.textSize = 15f
                this.label.typeface = CompanyUtil.getRegularTypeface(mActivity)
                this.value.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_dark_gray))
                this.value.textSize = 16f
                this.value.typeface = CompanyUtil.getRegularTypeface(mActivity)
            }
            // Deducted amounts are shown in red
            if (value != null && value.startsWith("(-)")) {
                this.value.setTextColor(ContextCompat.getColor(mActivity, R.color.red_label))
            }
            // The defaults of "" make isNullOrBlank true, so the info views are hidden unless text
            // is given.
            if (!firstInfo.isNullOrBlank()) {
                this.firstInfo.visibility = View.VISIBLE
                this.firstInfo.text = firstInfo
            } else {
                this.firstInfo.visibility = View.GONE
            }
            if (!secondInfo.isNullOrBlank()) {
                this.secondInfo.visibility = View.VISIBLE
                this.secondInfo.text = secondInfo
            } else {
                this.secondInfo.visibility = View.GONE
            }
        }

        return rowBinding.root
    }

    /**
     * Builds a row for the VAT summary container under headerLayout. An item header row hides its
     * separator, and the bold flag applies the same emphasis sizes as createLabelValueRow.
     */
    fun addVatSummaryRow(
        label: String?,
        value: String?,
        isItemHeader: Boolean = false,
        isBold: Boolean = false
    ) {
        val inflaterRow =
            mActivity.layoutInflater.inflate(R.layout.details_vat_summary_layout, binding?.headerLayout?.iconLayout, false)
        val rowBinding = VatSummaryBinding.bind(inflaterRow).apply {
            taxName.text = label
            taxAmount.text = value
            lineitemSeparator.visibility = if (isItemHeader) View.GONE else View.VISIBLE
            if (isBold) {
                taxName.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                taxName.textSize = 16f
                taxName.typeface = CompanyUtil.getMediumTypeface(mActivity)
                taxAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
                taxAmount.textSize = 17f
                taxAmount.typeface = CompanyUtil.getMediumTypeface(mActivity)
            } else {
                taxName.setTextColor(ContextCompat.getColor(mActivity, R.color.details_title))
                taxName.textSize = 15f
                taxName.typeface = CompanyUtil.getRegularTypeface(mActivity)
                taxAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.details_title))
                taxAmount.textSize = 16f
                taxAmount.typeface = CompanyUtil.getRegularTypeface(mActivity)
            }
        }
        // Any exception from addView is caught. It is recorded as a non-fatal only when the app
        // delegate exists and permits diagnostics; otherwise it is dropped and the row is not
        // shown.
        try {
            binding?.headerLayout?.iconLayout?.addView(rowBinding.root)
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.diagnosticsPermitted) {
                AppticsNonFatals.recordNonFatal(e, null)
            }
        }
    }

    /**
     * Does nothing without at least one line item. The list goes through the activity-scoped view
     * model under the key "transaction_line_items", the same string placed in the bundle's "type"
     * entry. "additional_values" carries the inclusive-tax flag and the module.
     */
    fun showLineItemsSection() {
        val itemsSize = mPresenter.details?.line_items?.size ?: 0
        if (itemsSize > 0) {
            // An earlier line-items fragment added under
            // this name is popped with everything above it before a new one is added, keeping one
            // copy in the container.
            childFragmentManager.popBackStackImmediate("transaction_line_item_fragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            val transaction = childFragmentManager.beginTransaction()
            val recordsBundle = Bundle()
            // A new ArrayList is built from the line items, so the view model holds its own list
            // object.
            sharedViewModel?.updateList(
                "transaction_line_items", mPresenter.details?.line_items?.let { ArrayList(it) }
            )
            recordsBundle.putSerializable("type", "transaction_line_items")
            val additionalInfo = HashMap<String, Any?>()
            additionalInfo["is_inclusive_tax"] = mPresenter.details?.is_inclusive_tax
            additionalInfo["module"] = mPresenter.details?.mModule
            recordsBundle.putSerializable("additional_values", additionalInfo)
            val lineItemsFragment = DetailsSubModuleFragment()
            lineItemsFragment.arguments = recordsBundle
            transaction.add(
                R.id.line_items,
                lineItemsFragment
            ).addToBackStack("transaction_line_item_fragment").commit()

            // Header styling follows the list's ends. If the first item is an item header, the
            // header gets a 5dp bottom margin and no divider. The divider below the table shows
            // only when the last item is a product row.
            val lineItems = mPresenter.details?.line_items
            if (lineItems != null) {
                itemHeaderBinding?.apply {
                    val isItemHeaderRow = lineItems.firstOrNull()?.isItemHeader() == true
                    if (isItemHeaderRow) {
                        val headerRoot = headerLayout.root
                        val margin = headerRoot.layoutParams as ViewGroup.MarginLayoutParams
                        margin.bottomMargin = mActivity.resources.getDimensionPixelSize(R.dimen.zb_dimen_5dp)
                        headerRoot.layoutParams = margin
                    }
                    headerLayout.headerDivider.visibility = if (isItemHeaderRow) View.GONE else View.VISIBLE
                    dividerView.visibility =
                        if (lineItems.lastOrNull()?.isProductRow == true) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Two independent checks share the push layout. The India block needs a pushable status, the
     * India edition and an e-invoice connection. The Kenya block needs a pushable status and eTIMS
     * enabled.
     */
    fun setupEInvoiceActions() {
        val itemsLayout = binding?.itemsLayout
        val canPushEInvoice = EInvoiceUtils.canPushEInvoice(mActivity, mPresenter.details?.einvoice_details?.status)

        if (canPushEInvoice && PreferenceUtil.getVersion(mPresenter.mSharedPreference) == Version.india) {
            // With locations enabled, the connection comes from the branch whose location_id
            // matches the transaction. A missing branch list or no matching branch counts as not
            // connected.
            val isEnabled = if (PreferenceUtil.isLocationsEnabled(mPresenter.mSharedPreference)) {
                // With locations enabled, the e-invoice connection is stored per branch
                @Suppress("UNCHECKED_CAST")
                val branches = mPresenter.mDataBaseAccessor.getObjectList("branches") as? ArrayList<LocationDetails>
                branches?.find { it.location_id == mPresenter.details?.location_id }?.is_einvoice_connected == true
            } else {
                PreferenceUtil.isEInvoiceConnected(mPresenter.mSharedPreference)
            }

            if (isEnabled) {
                itemsLayout?.pushLayout?.visibility = View.VISIBLE
                itemsLayout?.etimsAction?.setOnClickListener(EInvoiceActionClickListener(this))
                // push_expiry_days is parsed with toInt, so it must hold an integer string when
                // present.
                val hasPushExpiry = mPresenter.details?.einvoice_details?.push_expiry_days
                    ?.let { StringUtils.isNotZero(it.toInt(), false) } == true
                if (hasPushExpiry &&
                    mPresenter.mSharedPreference.getBoolean("is_einvoice_push_expiry_applicable", false)
                ) {
                    val expiryDays = mPresenter.details?.einvoice_details?.push_expiry_days?.toInt() ?: 0
                    // For example, 1 selects the singular "day left" string, and 3 selects the
                    // plural string with 3 as its argument. Zero or less shows no expiry line.
                    if (expiryDays >= 1) {
                        itemsLayout?.expiryLayout?.visibility = View.VISIBLE
                        itemsLayout?.expiryText?.text = requireActivity().getString(
                            if (expiryDays == 1) R.string.zb_einvoice_expiry_day_left_singular else R.string.zb_einvoice_expiry_day_left_pural,
                            mPresenter.details?.einvoice_details?.push_expiry_days
                        )
                    }
                }
            }
        }

        // When this also applies, it replaces the button text and the listener set in the India
        // block.
        val canPushEtims = EInvoiceUtils.canPushEInvoice(mActivity, mPresenter.details?.einvoice_details?.status)
        if (canPushEtims && EInvoiceUtils.isKenyaEtimsEnabled(mActivity)) {
            itemsLayout?.pushLayout?.visibility = View.VISIBLE
            itemsLayout?.etimsAction?.text = getString(R.string.push_to_etims)
            itemsLayout?.etimsAction?.setOnClickListener(EtimsPushClickListener(this, 0))
        }
    }

    /**
     * Picks at most one next-step card per module from the details' state. Records opened from any
     * other source return here with no card.
     */
    fun setupWhatsNextActions() {
        // The next-step suggestion is shown only when the details are opened from onboarding
        if (mPresenter.source != "user_onboarding") return

        val details = mPresenter.details ?: return
        when (details.mModule) {
            "bills" -> {
                if (canReceivePayment(mActivity, details.mModule, details)) {
                    showWhatsNextCard(
                        R.string.zb_whats_next_bill_payment_creation,
                        R.string.zohoinvoice_android_invoice_payments_add,
                        "record_payment",
                        "click_bill_payment_creation"
                    )
                }
            }

            "invoices" -> {
                if (canReceivePayment(mActivity, details.mModule, details)) {
                    showWhatsNextCard(
                        R.string.zb_whats_next_invoice_payment_creation,
                        R.string.zohoinvoice_android_invoice_payments_add,
                        "record_payment",
                        "click_invoice_payment_creation"
                    )
                }
            }

            "salesorder" -> {
                // A sales order qualifies only when it is not void or on hold, has no unconfirmed
                // line item, has invoiced_so_status 0 and invoices are accessible.
                val canInvoice =
                    details.transactionStatus != "void" &&
                            details.transactionStatus != "onhold" &&
                            !details.has_unconfirmed_line_item &&
                            details.invoiced_so_status == 0 &&
                            FeatureAccess.canAccessModule(mActivity, "invoices")
                if (canInvoice) {
                    showWhatsNextCard(
                        R.string.zb_whats_next_invoice_creation,
                        R.string.zohoinvoice_android_customer_menu_createinvoice,
                        "create_invoice",
                        "click_invoice_creation"
                    )
                }
            }

            "purchase_order" -> {
                // A cancelled or closed purchase order gets no card.
                val poClosed = details.order_status == "cancelled" || details.status == "closed"
                if (!poClosed) {
                    val canCreateBill =
                        (details.billed_status.isNullOrEmpty() || details.billed_status == "to_be_billed") &&
                                (details.bills.isNullOrEmpty()) &&
                                FeatureAccess.canAccessModule(mActivity, "bills")
                    if (canCreateBill) {
                        showWhatsNextCard(
                            R.string.zb_whats_next_bill_creation,
                            R.string.zi_create_bill,
                            "create_bill",
                            "click_bill_creation"
                        )
                        // The return ends the method, so the bill suggestion takes priority and a
                        // receive card is never shown together with it.
                        return
                    }
                    // The receive card needs nothing received yet, no existing purchase receives,
                    // no drop shipment and access to purchase receives.
                    val canCreateReceive =
                        (details.received_status.isNullOrEmpty() || details.received_status == "to_be_received") &&
                                (details.purchasereceives.isNullOrEmpty()) &&
                                !details.is_drop_shipment &&
                                FeatureAccess.canAccessModule(mActivity, "purchase_receives")
                    if (canCreateReceive) {
                        showWhatsNextCard(
                            R.string.zb_whats_next_receive_creation,
                            R.string.zb_create_receive,
                            "create_purchase_receive",
                            "click_receive_creation"
                        )
                    }
                }
            }
        }
    }

    /**
     * title and subtitle are string resource ids. mode and type are passed to the analytics click
     * listener in that order. Nothing is shown if the binding is already gone.
     */
    fun showWhatsNextCard(
        title: Int,
        subtitle: Int,
        type: String,
        mode: String
    ) {
        val bottomBinding = binding?.bottomLayout ?: return
        bottomBinding.titleText.text = getString(title)
        bottomBinding.actionText.text = getString(subtitle)
        bottomBinding.actionText.setOnClickListener(
            OtherDetailsAnalyticsClickListener(
                this,
                mode,
                type
            )
        )
        bottomBinding.root.visibility = View.VISIBLE
    }

    /**
     * Expanding shows each address block only when its text is non-empty, animates the footer open
     * and sets the down arrow. Collapsing animates the footer closed and sets the drop-down arrow
     * without touching the address blocks.
     */
    fun updateExpandState(billing: String?, shipping: String?, expanded: Boolean) {
        if (expanded) {
            binding?.summaryLayout?.footerBinding?.billingAddressLayout?.visibility =
                if (TextUtils.isEmpty(billing)) View.GONE else View.VISIBLE
            binding?.summaryLayout?.footerBinding?.shippingAddressLayout?.visibility =
                if (TextUtils.isEmpty(shipping)) View.GONE else View.VISIBLE
            FabAnimationUtil.expandView(itemDisplayBinding?.footerLayout)
            itemDisplayBinding?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity, R.drawable.rotate_down_arrow_single_line
                )
            )
        } else {
            FabAnimationUtil.collapseView(itemDisplayBinding?.footerLayout)
            itemDisplayBinding?.iconImage?.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity, R.drawable.ic_arrow_drop_down_single_line
                )
            )
        }
    }

    /**
     * Shown as a short toast on the host activity.
     */
    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Both helpers test bit 4 of defaults. For addVatSummaryRow, defaults 4 with flag true gives
     * isBold true and a header flag of false, so the separator stays. Defaults 0 with flag true
     * gives an item header row with regular styling. addLabelValueRow never passes a second info,
     * so that view is always hidden.
     */
    companion object {
        /** The rows as DetailsChangeObserver asks for them: [defaults] marks the arguments left out (4 the info, 8 the second info). */
        fun addLabelValueRow(fragment: OtherDetailsFragment, label: String?, value: String?, firstInfo: String?, defaults: Int) =
            fragment.createLabelValueRow(label, value, if (defaults and 4 != 0) "" else firstInfo)

        /** [flag] is the row's header flag, or its bold flag when [defaults] (4) leaves the header flag out. */
        fun addVatSummaryRow(fragment: OtherDetailsFragment, label: String?, value: String?, flag: Boolean, defaults: Int) =
            if (defaults and 4 != 0) fragment.addVatSummaryRow(label, value, isBold = flag) else fragment.addVatSummaryRow(label, value, flag)
    }
}
