package com.zoho.invoice.modules.settings.organizationProfile

import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.view.isVisible
import attachments.AttachmentHandler
import com.google.android.material.navigation.NavigationView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.OrganizationProfileBinding
import app.navigation.ModuleNavigator

class OrganizationProfileFragment : BaseFragment(), OrganizationProfileCallbacks, DatePickerHelper.DatePickerCallback,
    AttachmentHandler.AttachmentUploaderListener {

    val clickListener = PeriodEndInfoClickListener(this, 2)
    val clickListener2 = MultiActionClickListener(this, 2)
    var _binding: OrganizationProfileBinding? = null
    val binding get() = _binding
    lateinit var presenter: SettingsOrgProfilePresenter
    val complianceFieldDetails = mutableMapOf<String, Any?>()

    fun prepareMenu() {
        binding?.o?.a?.menu?.let { menu ->
            menu.clear()
            // The save action is offered only while the editable content is shown
            if (binding?.g?.visibility == View.VISIBLE) {
                menu.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
    }

    fun selectBusinessType(businessTypeText: String?, orgBusinessTypeMandatory: Boolean) {
        // An unknown or null text matches nothing and clears the selected business type, but the
        // field text is left as it was.
        val selectedBusinessTypeDetails =
            presenter.businessTypeInfo?.list?.firstOrNull { it.businessType == businessTypeText }
        presenter.businessTypeInfo?.selectedBusinessType = selectedBusinessTypeDetails
        binding?.d?.let { orgBasicDetailsBinding ->
            selectedBusinessTypeDetails?.businessTypeName?.let {
                orgBasicDetailsBinding.b.setText(it)
            }
            val selectedBusType =
                selectedBusinessTypeDetails?.businessType.takeIf { StringUtils.isValidString(it) }
            // The field is adjusted only for a non-empty business type on orgs where it is
            // mandatory. For "others", or when a value was already set, the extra view e stays
            // hidden.
            if (selectedBusType != null && (presenter.businessTypeInfo?.isOrgBusinessTypeMandatory == true)) {
                orgBasicDetailsBinding.e.isVisible =
                    !(selectedBusType == "others" || orgBusinessTypeMandatory)
                orgBasicDetailsBinding.b.run {
                    // A fixed, non-"others" type is locked by disabling the field and dropping its
                    // end drawable, keeping the start, top and bottom ones.
                    if (orgBusinessTypeMandatory && selectedBusType != "others") {
                        isEnabled = false
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            compoundDrawables[0],
                            compoundDrawables[1],
                            null,
                            compoundDrawables[3]
                        )
                    } else {
                        isEnabled = true
                    }
                }
            }
        }
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun navigateBack() {
        // This only runs when dropdown options exist. It shows the dropdown h in place of view b.
        presenter.dropdownOptions?.map { it.text }?.toTypedArray()?.also { list ->
            val adapter =
                ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, list)
            binding?.d?.h?.setAdapter(adapter)
            binding?.d?.g?.b?.visibility = View.GONE
            binding?.d?.h?.visibility = View.VISIBLE
        }
    }

    fun setViewState(isLoaded: Boolean, hasError: Boolean = false) {
        // In the error state, e and f are hidden and c is shown. Views b and d keep whatever state
        // they had before.
        if (hasError) {
            binding?.i?.e?.visibility = View.GONE
            binding?.i?.c?.visibility = View.VISIBLE
            binding?.i?.f?.visibility = View.GONE
        } else {
            // Before loading, b and f are visible and d is hidden. Once loaded, d replaces them.
            if (isLoaded) {
                binding?.i?.b?.visibility = View.GONE
                binding?.i?.d?.visibility = View.VISIBLE
                binding?.i?.f?.visibility = View.GONE
            } else {
                binding?.i?.b?.visibility = View.VISIBLE
                binding?.i?.d?.visibility = View.GONE
                binding?.i?.f?.visibility = View.VISIBLE
            }
            binding?.i?.e?.visibility = View.VISIBLE
            binding?.i?.c?.visibility = View.GONE
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // A true flag recreates the host activity first, and the remaining steps still run
            // against the same activity reference.
            mActivity.recreate()
        }
        // Behaviour depends on the application id of the build
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            bindOrgDetails()
        } else {
            ModuleNavigator.openModuleInPane(
                null,
                "dashboard",
                this@OrganizationProfileFragment
            )
        }
        updateBusinessTypeView()
        mActivity.findViewById<NavigationView>(R.id.nav_view)?.getHeaderView(0)
            ?.findViewById<TextView>(R.id.org_name)?.text = presenter.invoiceOrgDetails?.name
    }

    fun updateBusinessTypeView() {
        val businessTypeInfo = presenter.businessTypeInfo
        if (StringUtils.isValidList(businessTypeInfo?.list)) {
            binding?.d?.d?.visibility = View.VISIBLE
            presenter.invoiceOrgDetails?.businessType?.also {
                // Passing true whenever the org already has a type locks it through
                // selectBusinessType.
                selectBusinessType(
                    it,
                    StringUtils.isValidString(it)
                )
            }
            if (businessTypeInfo?.isOrgBusinessTypeMandatory == true) {
                binding?.d?.c?.text = CompanyUtil.getMandatoryLabel(
                    mActivity,
                    getString(R.string.zohoinvoice_android_organization_business_type)
                )
            }
        } else {
            binding?.d?.d?.visibility = View.GONE
        }
    }

    fun updateCurrencyView() {
        // This literal comparison is always false here, so the read-only branch is skipped and the
        // transaction flag alone decides whether the currency can be picked.
        if ("com.zoho.zsm" == "com.zoho.invoice" && !ActivityPrefsUtil.isCurrencyChangeAllowed(mActivity)) {
            binding?.c?.l?.text = presenter.invoiceOrgDetails?.currencyCode
            binding?.c?.b?.visibility = View.GONE
            binding?.c?.m?.visibility = View.VISIBLE
            binding?.c?.n?.visibility = View.GONE
            binding?.c?.h?.visibility = View.VISIBLE
        } else if (presenter.invoiceOrgDetails?.isTransactionAvailable == true) {
            binding?.c?.l?.text = presenter.invoiceOrgDetails?.currencyCode
            binding?.c?.b?.visibility = View.GONE
            binding?.c?.m?.visibility = View.VISIBLE
            binding?.c?.n?.visibility = View.VISIBLE
        } else {
            if (presenter.currencies != null && presenter.invoiceOrgDetails != null) {
                // The spinner index is the position in presenter.currencies, so the adapter must
                // list currencies in that same order. With no match the selection stays unchanged.
                for ((index, currency) in presenter.currencies!!.withIndex()) {
                    if (currency.currency_id.equals(presenter.invoiceOrgDetails?.currencyId)) {
                        binding?.c?.b?.setSelection(index)
                        break
                    }
                }
            }
            binding?.c?.b?.visibility = View.VISIBLE
            binding?.c?.m?.visibility = View.GONE
            binding?.c?.n?.visibility = View.GONE
        }
        // View c.e.b is hidden on every path, whichever currency mode applies.
        binding?.c?.e?.b?.visibility = View.GONE
    }

    fun selectDateFormat() {
        // Nothing happens when either the format list or the org details are missing, and the
        // spinner keeps its current selection.
        if (presenter.timeZoneInfo != null && presenter.invoiceOrgDetails != null) presenter.timeZoneInfo?.forEachIndexed { index, dateFormatDetails ->
            if (dateFormatDetails.id.equals(presenter.invoiceOrgDetails?.dateFormat)) {
                // The selection is posted to the view's queue rather than applied at once, so it
                // lands after the spinner's pending layout. Returning stops at the first matching
                // format id.
                binding?.c?.j?.post(SpinnerSelectionRunnable(this, index))
                return
            }
        }
    }

    fun setFirstFinancialDate(firstFinancialDateStr: String?) {
        // This literal comparison is always true, so only an empty or null date string hides the
        // financial-year row.
        if ("com.zoho.zsm" != "com.zoho.procurement" && !TextUtils.isEmpty(
                firstFinancialDateStr
            )
        ) {
            binding?.c?.r?.visibility = View.VISIBLE
            binding?.c?.q?.text =
                InvoiceDateUtil.convertDateFormat(
                    firstFinancialDateStr ?: "",
                    ActivityPrefsUtil.getOrgDateFormat(presenter.mSharedPreference)
                )
        } else {
            binding?.c?.r?.visibility = View.GONE
        }
    }

}
