package com.zoho.invoice.modules.settings.organizationProfile

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.util.Linkify
import android.view.View
import android.widget.AdapterView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import attachments2.AttachmentHandler
import com.zoho.finance.imageLoader.CoilUtil
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.organization.BusinessType
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.modules.common.list.DispatchingClickListener
import com.zoho.invoice.modules.common.list.ListActionClickDispatcher
import com.zoho.invoice.modules.common.list.ListItemClickDispatcher
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import dialog.BundleKeys
import adapters.ColoredSpinnerAdapter
import app.databinding.OrganizationProfileBinding
import util.FeatureAccess

class OrganizationProfileFragment : BaseFragment(), OrganizationProfileCallbacks,
    DatePickerHelper.DatePickerCallback, AttachmentHandler.AttachmentUploaderListener {

    private var binding: OrganizationProfileBinding? = null

    private var attachmentHandler: AttachmentHandler? = null
    private val focusChangeListener: AutoCompleteFocusListener = AutoCompleteFocusListener()
    private val complianceFieldDetails: LinkedHashMap<Any, Any?> = LinkedHashMap()
    private val clickListener: PeriodEndInfoClickListener = PeriodEndInfoClickListener(this, 2)
    private val clickListener2: MultiActionClickListener = MultiActionClickListener(this, 2)
    private val checkedChangeListener: VisibilityToggleListener = VisibilityToggleListener(this)
    private val addressClickListener: ExpenseMenuClickListener = ExpenseMenuClickListener(this, 1)
    private val currencyClickListener: ClickDispatcher = ClickDispatcher(this, 0)
    private val stateClickListener: PortalClickListener = PortalClickListener(this, 0)

    private lateinit var mPresenter: AddressSlot

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request codes 42 and 43 go to the attachment handler, and only while the attachment
        // layout exists. Every code, including these two, still reaches super afterwards.
        if (requestCode == 42 || requestCode == 43) {
            binding?.attachmentLayout?.let { layout ->
                attachmentHandler?.onRequestPermissionsResult(
                    requestCode,
                    layout
                )
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The inventory start date is read back from the on-screen field and converted from the
        // user's date pattern to the standard form. This way the saved details hold what the user
        // typed, not the last loaded value.
        mPresenter.orgDetails?.also { orgDetails ->
            orgDetails.inventoryStartDate = InvoiceDateUtil.toStandardDate(
                binding?.localeDetails?.inventoryStartDateValue?.text?.toString() ?: "",
                ActivityPrefsUtil.getDateFormatPattern(mPresenter.mSharedPreference)
            )
        }
        // When the binding is gone this falls back to 0. An empty spinner reports
        // INVALID_POSITION, and the guard then keeps the existing dateFormat instead of indexing
        // the list with -1.
        val selectedPosition = binding?.localeDetails?.dateFormatSpinner?.selectedItemPosition ?: 0
        if (selectedPosition != AdapterView.INVALID_POSITION) {
            mPresenter.orgDetails?.dateFormat = mPresenter.dateFormats?.get(selectedPosition)?.id
        }
        outState.putSerializable(
            BundleKeys.ORG_DETAILS,
            mPresenter.orgDetails
        )
        outState.putSerializable(
            "businessTypes",
            mPresenter.businessType
        )
        // The handler writes its own state here. On restore it is rebuilt only when the
        // "is_upload_attachment_handler_initialized" flag is true.
        attachmentHandler?.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        val sharedPreferences = ActivityPrefsUtil.getAppPreferences(mActivity)
        // The presenter is built and given its controller, database and preferences before
        // attachView. The controller's network callback is the presenter itself, so API responses
        // go to the presenter rather than to this fragment.
        mPresenter = AddressSlot().apply {
            paramsToApply = emptyMap()
            mAPIRequestController = apiRequestController
            mAPIRequestController.setNetworkCallback(this)
            mDataBaseAccessor = databaseAccessor
            mSharedPreference = sharedPreferences
            version = ActivityPrefsUtil.getVersion(mSharedPreference)
        }
        mPresenter.attachView(this)
        binding?.toolbarLayout?.title?.text = getString(R.string.org_profile_title)
        // Back press finishes the whole activity. The callback is tied to this fragment's
        // lifecycle, so it stops once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            mActivity.finish()
        }
        binding?.toolbarLayout?.let {
            it.toolbar.setNavigationIcon(R.drawable.ic_zb_back)
            it.toolbar.setNavigationOnClickListener(
                DispatchingClickListener(this, 2)
            )
            it.toolbar.setOnMenuItemClickListener(ToolbarMenuClickListener(this))
        }
        // The sections below differ per app flavour
        if ("com.zoho.zsm" != "com.zoho.invoice") updateSaveMenu()
        binding?.portalDetails?.portalHint?.also {
            it.visibility = if (mPresenter.isPortalFieldVisible()) View.VISIBLE
            else View.GONE
        }
        binding?.let {
            it.localeDetails.fiscalYearLayout.visibility =
                if (mPresenter.isDetailFieldVisible()) View.VISIBLE else View.GONE
            it.localeDetails.inventoryStartDateLayout.visibility =
                if (mPresenter.isAdditionalFieldVisible()) View.VISIBLE else View.GONE
            it.localeDetails.companyIdValue.isEnabled =
                mPresenter.getOrgVersion() != Version.india
            it.localeDetails.reportBasisLayout.visibility = View.GONE
        }
        binding?.addressDetails?.let {
            it.countryValue.isEnabled = mPresenter.isCountryEditable()
            it.statesLoadingLayout.loadingText.text = getString(R.string.zb_fetching_states)
            it.paymentsReceivedLayout.visibility =
                (if (FeatureAccess.hasFeature("payments_received")) View.VISIBLE
                else View.GONE)
        }
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            binding?.portalDetails?.portalTooltip?.visibility = View.GONE
            binding?.addressDetails?.otherAddressButton?.visibility = View.GONE
        }
        if ("com.zoho.zsm" == "com.zoho.invoice") {
            if (!ActivityPrefsUtil.isPortalEnabled(mActivity)) {
                binding?.portalDetails?.portalTooltip?.visibility = View.GONE
                binding?.portalDetails?.portalSettingsButton?.visibility = View.GONE
                binding?.portalDetails?.portalNameValue?.isEnabled = false
                binding?.portalDetails?.portalNameValue?.setTextColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.zf_inactive_item_color
                    )
                )
            }
            binding?.invoiceExtrasLayout?.visibility = View.VISIBLE
            binding?.invoiceExtrasDivider?.visibility = View.VISIBLE
            binding?.toolbarLayout?.composeView?.visibility = View.VISIBLE
            binding?.toolbarLayout?.composeView?.setContent {
                OrganizationProfileToolbarContent(this@OrganizationProfileFragment)
            }
        }
        binding?.moreInfoButton?.setOnClickListener(
            ListItemClickDispatcher(this, 1)
        )
        val focusListener = focusChangeListener
        val viewClickListener = clickListener2
        binding?.let { editProfileBinding ->
            editProfileBinding.portalDetails.run {
                this.portalNameValue.addTextChangedListener(PortalNameTextWatcher(this@OrganizationProfileFragment))
                this.organizationNameValue.onFocusChangeListener = focusListener
                this.portalSettingsButton.setOnClickListener(viewClickListener)
                this.industryValue.setOnClickListener(viewClickListener)
                this.businessTypeValue.setOnClickListener(viewClickListener)
                this.portalTooltip.setOnClickListener(stateClickListener)
                this.uploadButton.setOnClickListener(PortalActionClickListener(0, this@OrganizationProfileFragment))
            }
        }
        binding?.let { editProfileBinding ->
            editProfileBinding.addressDetails.run {
                val autoCompleteTextView = countryValue
                this.otherAddressButton.setOnClickListener(viewClickListener)
                autoCompleteTextView.onFocusChangeListener = focusListener
                this.locationButton.setOnClickListener(viewClickListener)
                this.useSameAddressCheckBox.setOnCheckedChangeListener(checkedChangeListener)
                this.stateSpinner.onItemSelectedListener = stateSelectionListener
                autoCompleteTextView.onItemClickListener =
                    CountrySelectionListener(this@OrganizationProfileFragment)
            }
        }
        binding?.localeDetails?.run {
            this.companyIdValue.onFocusChangeListener = focusListener
            this.periodEndInfo.setOnClickListener(clickListener)
            this.dateSeparatorSpinner.onItemSelectedListener = dateFormatSelectionListener
            this.dateFormatSpinner.onItemSelectedListener = dateGroupSelectionListener
            this.fiscalYearValue.setOnClickListener(viewClickListener)
            this.timeZoneValue.setOnClickListener(viewClickListener)
        }
        binding?.logoDetails?.let {
            it.changeLogoButton.setOnClickListener(addressClickListener)
            it.removeLogoButton.setOnClickListener(currencyClickListener)
        }
        binding?.localeDetails?.reportBasisInfo?.setOnClickListener(
            ListActionClickDispatcher(1, this)
        )
        // The listener is registered on the activity's fragment manager, so bottom sheets shown
        // from there can deliver results. Scoping it to viewLifecycleOwner removes it when this
        // view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            SpinnerResultListener(this)
        )
        // The restored details must be set before the null check below. That check decides whether
        // the profile is fetched again or reused.
        if (savedInstanceState != null) {
            mPresenter.orgDetails =
                savedInstanceState.getSerializable(BundleKeys.ORG_DETAILS) as? OrgDetails
            // The attachment handler is created only if it existed before the state was saved, and
            // then its saved state is applied.
            if (savedInstanceState.getBoolean("is_upload_attachment_handler_initialized", false)) {
                initAttachmentHandler()
                attachmentHandler?.restoreState(savedInstanceState)
            }

            // API 33 and later use the typed getSerializable, and older versions use the untyped
            // form. The safe cast leaves businessType null if the stored value is missing or of
            // another type.
            mPresenter.businessType = (if (Build.VERSION.SDK_INT >= 33) savedInstanceState.getSerializable(
                "businessTypes",
                BusinessType::class.java
            ) else savedInstanceState.getSerializable("businessTypes")) as? BusinessType
        }
        // With no details restored, the profile is requested for the current company along with
        // request 531, and progress is shown. With restored details, any dialog is dismissed and
        // only the settings data is loaded.
        if (mPresenter.orgDetails == null) {
            mPresenter.mAPIRequestController.sendGETRequest(
                613,
                CompanyUtil.getCompanyID()
            )
            mPresenter.mAPIRequestController.sendGETRequest(531)
            mPresenter.mView?.showProgressBar(true)
            mPresenter.loadSettingsData()
        } else {
            dismissDialog()
            mPresenter.loadSettingsData()
        }
        // The saved address country is preferred. Without it, the organisation country from
        // preferences is used.
        val countryCode: String =
            mPresenter.orgDetails?.address?.country ?: ActivityPrefsUtil.getOrgCountry(mPresenter.mSharedPreference)
        val list = mPresenter.mDataBaseAccessor.getAllListWithFilter(
            "states",
            filterValue = countryCode
        )
        mPresenter.stateList = list
        // Cached states are used when at least one exists. A null or empty list triggers a network
        // fetch instead.
        if ((list?.size ?: 0) > 0) mPresenter.mView?.showError(
            countryCode
        )
        else {
            // For example, country "IN" gives "&country_code=IN&include_other_territory=false".
            // The country is also passed in the params map so it travels with the request.
            val queryParams = "&country_code=" + countryCode + "&include_other_territory=false"
            val paramsMap = HashMap<String, String>()
            paramsMap["country"] = countryCode
            mPresenter.mAPIRequestController.sendGETRequest(
                386,
                "",
                queryParams,
                dataHash = paramsMap
            )
            mPresenter.mView?.updateToolbar(true, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared so the destroyed view is not held. Detaching the presenter stops
        // later callbacks from reaching this view.
        binding = null
        mPresenter.detachView()
    }

    override fun refreshProfile() {
        // Nothing changes while the currency list is null. Otherwise the adapter is rebuilt from
        // the formatted names, in list order, so spinner positions match list indexes.
        mPresenter.currencyList?.also { currencies ->
            val adapter = ColoredSpinnerAdapter(mActivity, currencies.map { it.currency_name_formatted }
                .toTypedArray(), false)
            binding?.localeDetails?.currencySpinner?.adapter = adapter
            updateCurrencyView()
        }
    }

    fun loadLogo() {
        val orgDetails = mPresenter.orgDetails
        // The logo image is loaded only when details exist and a logo is uploaded. In every other
        // case the view state is set for the no-logo layout.
        if (orgDetails != null && orgDetails.isLogoUploaded) {
            setViewState(true, false)
            // Any exception from the image loader is swallowed, so the view state set above stays
            // as it is.
            try {
                CoilUtil.loadImage(binding?.logoDetails?.logoImage) {
                    it.data(mPresenter.orgDetails?.getOrgLogo())
                }
            } catch (_: Exception) {
            }
            return
        }
        setViewState(false, true)
    }

    fun setPortalUrl(portalDomain: String?) {
        // When no server domain is configured, "zoho.com" is used as the domain in the portal URL.
        binding?.portalDetails?.portalUrlValue?.text =
            if (TextUtils.isEmpty(CompanyUtil.getServerDomain())) getString(
                R.string.portal_url,
                APIUtil.getDomainPrefix(null), "zoho.com", portalDomain
            )
            else getString(
                R.string.portal_url,
                APIUtil.getDomainPrefix(null), CompanyUtil.getServerDomain(), portalDomain
            )
        // Linkify turns the web URL in the text into a clickable link.
        binding?.portalDetails?.portalUrlValue?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }
    }

    fun selectLanguagePosition() {
        // Both lists must be present. If either is null, the spinner selection is left untouched.
        mPresenter.commonDetails ?: return
        mPresenter.orgDetails ?: return
        // The first entry whose id equals the organisation language is selected. If none matches,
        // the current selection stays.
        mPresenter.commonDetails?.forEachIndexed { index, billing ->
            if (billing.id.equals(mPresenter.orgDetails?.language)) {
                binding?.localeDetails?.languageSpinner?.setSelection(index)
                return
            }
        }
    }
}
