package com.zoho.invoice.modules.settings.organizationProfile

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.compose.foundation.e2_2
import attachments2.AttachmentHandler
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.organization.metaparams.ComplianceRegistrationDetail
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.databinding.ExpenseSpinnerBinding
import databinding.FragmentOrganizationProfileBinding
import dialog.BundleKeys

class OrganizationProfileFragment : BaseFragment(), OrganizationProfileCallbacks,
    DatePickerHelper.DatePickerCallback, AttachmentHandler.AttachmentUploaderListener {

    var binding: FragmentOrganizationProfileBinding? = null
    lateinit var mPresenter: OrganizationProfilePresenter
    var attachmentHandler: AttachmentHandler? = null
    val complianceFieldValueReaders = LinkedHashMap<String, () -> String?>()
    val complianceTypeFieldValues = LinkedHashMap<String, String>()
    val complianceFieldLabels = LinkedHashMap<String, ComplianceRegistrationFieldUI>()
    val complianceFieldDetails = LinkedHashMap<String, ComplianceRegistrationDetail>()
    val multiActionClickListener = MultiActionClickListener(this, 2)
    val periodEndInfoClickListener = PeriodEndInfoClickListener(this, 2)

    fun bindOrgDetails() {
        mPresenter.orgDetails?.also { orgDetails ->
            binding?.organizationId?.text = getString(R.string.zb_label_value_with_colon, getString(R.string.organization_id), orgDetails.companyID)
            binding?.basicDetails?.apply {
                et.setText(orgDetails.name)
                // The portal name and URL are filled only for orgs with the portal enabled, so
                // disabled portals keep whatever the fields already held.
                if (mPresenter.orgDetails?.isPortalEnabled == true) {
                    et2.setText(orgDetails.portalName)
                    setPortalUrl(orgDetails.portalName)
                }
                et3.setText(orgDetails.industryType)
            }
            // Empty label and value fields are skipped so the inputs keep any existing text or
            // hint.
            if (!TextUtils.isEmpty(orgDetails.companyIDLabel))
                binding?.companyDetails?.et6?.setText(orgDetails.companyIDLabel)
            if (!TextUtils.isEmpty(orgDetails.companyIDValue))
                binding?.companyDetails?.et7?.setText(orgDetails.companyIDValue)
            if (mPresenter.isTaxIdEnabled()) {
                if (!TextUtils.isEmpty(orgDetails.taxIDLabel))
                    binding?.companyDetails?.et20?.setText(orgDetails.taxIDLabel)
                if (!TextUtils.isEmpty(orgDetails.taxIDValue))
                    binding?.companyDetails?.et22?.setText(orgDetails.taxIDValue)
            }
            if (mPresenter.isServiceUserNumberEnabled() && !TextUtils.isEmpty(orgDetails.serviceUserNumber)) {
                binding?.basicDetails?.et16?.setText(orgDetails.serviceUserNumber)
            }
            binding?.addressDetails?.apply {
                et.setText(orgDetails.address?.country)
                et2.setText(orgDetails.address?.streetOne)
                et3.setText(orgDetails.address?.streetTwo)
                et4.setText(orgDetails.address?.city)
                et5.setText(orgDetails.address?.state)
                et6.setText(orgDetails.address?.zip)
                et7.setText(orgDetails.phone)
                et8.setText(orgDetails.fax)
                et9.setText(orgDetails.website)
                // The remit-to checkbox is ticked only when an address exists; it is never
                // unticked here.
                if (!TextUtils.isEmpty(orgDetails.remitToAddress)) {
                    cb.isChecked = true
                    et10.setText(orgDetails.remitToAddress)
                }
            }
            binding?.also { orgBinding ->
                val dynamicContainer = orgBinding.complianceRegistration.orgComplianceRegistrationDynamicContainer
                var hasComplianceDetails = false
                // All four maps and the container are reset before rebuilding, so calling this
                // again after a refresh does not leave readers pointing at rows that are no longer
                // attached.
                complianceFieldValueReaders.clear()
                complianceTypeFieldValues.clear()
                complianceFieldLabels.clear()
                complianceFieldDetails.clear()
                dynamicContainer.removeAllViews()

                // The details payload is parsed only when the presenter's preference holds a
                // non-blank value.
                if (PreferenceUtil.getStringValue(mPresenter.mSharedPreference).isNotBlank()) {
                    val registrationDetailsPayload = PreferenceUtil.getStringValue(PreferenceUtil.getActivityPreferences(mActivity))
                    val fields = ComplianceRegistrationHelper.filterVisibleDetails(
                        ComplianceRegistrationHelper.parseRegistrationDetails(registrationDetailsPayload),
                        PreferenceUtil.getBooleanPreference(mPresenter.mSharedPreference)
                    )
                    hasComplianceDetails = fields.isNotEmpty()
                    // Rows are built only when at least one visible field survives filtering; an
                    // empty list leaves the container empty and the section hidden below.
                    if (hasComplianceDetails) {
                        val rowInflater = layoutInflater
                        val onFieldDescriptionClick = e2_2(this, 2)
                        val bindComplianceTypeField = ComplianceTypeFieldBinder(this)
                        val registrationDetails = orgDetails.registrationDetails
                        for (detail in fields) {
                            // Rows are inflated without attaching so addView below adds each one
                            // exactly once, in the order of the filtered fields.
                            val row = rowInflater.inflate(R.layout.org_compliance_registration_row, dynamicContainer, false)
                            val rowBinding = ExpenseSpinnerBinding.bind(row)

                            val valueField = detail.fields?.value
                            if (valueField != null) {
                                val nodeName = valueField.nodeName
                                if (nodeName != null) {
                                    // A missing node in the saved details shows as an empty input
                                    // rather than null.
                                    val value = ComplianceRegistrationHelper.getJsonFieldAsString(registrationDetails, nodeName) ?: ""
                                    rowBinding.complianceValueInput.apply {
                                        visibility = View.VISIBLE
                                        hint = valueField.sampleValue
                                        setText(value)
                                        isEnabled = detail.isEditable
                                    }
                                    ComplianceRegistrationHelper.bindFieldDescription(
                                        rowBinding.complianceValueLabelRow,
                                        rowBinding.complianceValueLabelMandatory,
                                        rowBinding.complianceValueLabelRegular,
                                        rowBinding.complianceValueLabelInfo,
                                        valueField.displayName,
                                        valueField.isMandatory,
                                        valueField.description,
                                        onFieldDescriptionClick
                                    )
                                    // The reader is a closure over this row's input, so values are
                                    // read at save time rather than copied now; a later row with
                                    // the same node name replaces this reader.
                                    complianceFieldValueReaders[nodeName] = {
                                        rowBinding.complianceValueInput.text?.toString()?.trim()
                                    }
                                }
                            }

                            val typeField = detail.fields?.type
                            val supportedTypes = typeField?.supportedTypes
                            val typeNodeName = typeField?.nodeName
                            // A type field needs a non-blank node name and at least one supported
                            // type; otherwise only the value part of the row is shown.
                            if (typeField != null && typeNodeName != null && typeNodeName.isNotBlank() && !supportedTypes.isNullOrEmpty()) {
                                ComplianceRegistrationHelper.bindFieldDescription(
                                    rowBinding.complianceTypeLabelRow,
                                    rowBinding.complianceTypeLabelMandatory,
                                    rowBinding.complianceTypeLabelRegular,
                                    rowBinding.complianceTypeLabelInfo,
                                    typeField.displayName,
                                    typeField.isMandatory,
                                    typeField.description,
                                    onFieldDescriptionClick
                                )
                                val typeSpinner = rowBinding.complianceTypeSpinner
                                typeSpinner.visibility = View.VISIBLE
                                // Preselect the saved type by name, display name or code, else the first one
                                val currentValue = ComplianceRegistrationHelper.getJsonFieldAsString(registrationDetails, typeNodeName)
                                var selectedIndex = supportedTypes.indexOfFirst {
                                    it.name == currentValue || it.displayName == currentValue || it.code.toString() == currentValue
                                }
                                if (selectedIndex < 0) {
                                    selectedIndex = 0
                                }
                                // The selected code is seeded here so the reader below returns a
                                // value even if the spinner is never touched. If the saved value
                                // matches nothing, the first type's code is used, e.g. an unknown
                                // value with types coded 3 and 7 stores "3".
                                complianceTypeFieldValues[typeNodeName] = supportedTypes.getOrNull(selectedIndex)?.code?.toString() ?: ""
                                bindComplianceTypeField(
                                    typeNodeName,
                                    typeField,
                                    supportedTypes,
                                    typeSpinner,
                                    detail.isEditable
                                )
                                // Type fields are read from the map rather than the spinner, so
                                // the binder is expected to keep this entry in step with the
                                // user's selection.
                                complianceFieldValueReaders[typeNodeName] = {
                                    complianceTypeFieldValues[typeNodeName]
                                }
                            }
                            dynamicContainer.addView(row)
                        }
                    }
                }

                // The whole section is hidden whenever no compliance field was shown, including
                // when the preference is blank.
                orgBinding.complianceRegistrationSection.visibility = if (hasComplianceDetails) View.VISIBLE else View.GONE
            }

            // An unknown or absent start month falls back to the first month in the list instead
            // of passing -1 to the spinner.
            binding?.companyDetails?.fiscalYearSpinner?.setSelection(BundleKeys.fiscalYearMonths.indexOf(orgDetails.fiscalYearStartMonth).takeIf { it != -1 } ?: 0)

            // With transactions present the currency view is only refreshed from what is already
            // loaded; otherwise cached currencies are used, and the network is asked only when the
            // cache is empty.
            if (mPresenter.orgDetails?.isTransactionAvailable == true) {
                updateCurrencyView()
            } else if (mPresenter.canLoadCurrencies()) {
                mPresenter.currencies = mPresenter.mDataBaseAccessor.getList("currencies")
                // A null list counts as size 0 here, so it triggers the request.
                if (mPresenter.currencies?.size ?: 0 > 0) {
                    mPresenter.mView?.refreshProfile()
                } else {
                    mPresenter.mAPIRequestController.sendRequest(8, "")
                }
            }

            loadLogo()
            if (mPresenter.isLanguageSelectable())
                selectLanguagePosition()
            selectDefaultFieldSeparator()
            selectDateFormat()
            updateTimeZoneText()
            setFirstFinancialDate(orgDetails.inventoryStartDate ?: "")
            updateStateSpinner()
            updateBusinessTypeView()
        }
    }

    fun selectDefaultFieldSeparator() {
        // Nothing is selected unless both the separator list and a saved separator exist. A saved
        // separator missing from the list gives indexOf -1, which is passed through since the
        // elvis fallback applies only to a null list.
        if (mPresenter.fieldSeparators != null && !TextUtils.isEmpty(mPresenter.orgDetails?.defaultFieldSeparator))
            binding?.companyDetails?.fieldSeparatorSpinner?.setSelection(
                mPresenter.fieldSeparators?.indexOf(
                    mPresenter.orgDetails?.defaultFieldSeparator
                ) ?: 0
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Permission and attachment results are handed to the attachment handler
        when (requestCode) {
            42, 43 -> binding?.parentLayout?.also {
                attachmentHandler?.handleRequest(requestCode, it)
            }
            44 -> attachmentHandler?.handleCameraResult(resultCode)
            45 -> attachmentHandler?.handleFileResult(resultCode, data)
            46 -> attachmentHandler?.handleGalleryResult(resultCode, data)
        }
    }
}
