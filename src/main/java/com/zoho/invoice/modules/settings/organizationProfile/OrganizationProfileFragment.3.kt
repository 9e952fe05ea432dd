package com.zoho.invoice.modules.settings.organizationProfile

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import attachments2.AttachmentHandler
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.util.DemoDataUtil
import com.zoho.zsm.R
import constants.StringConstants
import app.databinding.OrganizationProfileBinding
import demo.DemoSignupBottomSheet
import java.util.regex.Pattern

class OrganizationProfileFragment : BaseFragment(), OrganizationProfileFragContract.View,
    DatePickerHelper.DatePickerCallback,
    AttachmentHandler.AttachmentUploaderListener {

    private var binding: OrganizationProfileBinding? = null
    lateinit var mPresenter: OrganizationProfileFragContract.Presenter
    var attachmentHandler: AttachmentHandler? = null

    // Reads the current value of each compliance field, keyed by the field's node name
    val complianceFieldValueReaders = LinkedHashMap<String, () -> String?>()
    val periodEndInfoClickListener = PeriodEndInfoClickListener(this, 2)

    fun saveProfile() {
        if (DemoDataUtil.isDemoMode(requireActivity())) {
            val demoSignupBottomSheet = DemoSignupBottomSheet()
            demoSignupBottomSheet.arguments = Bundle()
            demoSignupBottomSheet.show(childFragmentManager, "DemoSignupBottomSheet")
            return
        }
        mActivity.hideKeyboard()
        // Compliance checks run only when registration details are stored and at least one field
        // reader is registered. The first failing visible field shows a dialog and stops the save.
        if (PreferenceUtil.getComplianceRegistrationDetails(mPresenter.mSharedPreference).isNotBlank() && complianceFieldValueReaders.isNotEmpty()) {
            val sharedPrefs = PreferenceUtil.getSharedPrefs(mActivity)
            val registrationDetails = ComplianceFieldUtil.parseRegistrationDetails(PreferenceUtil.getComplianceRegistrationDetails(sharedPrefs))
            val isBusinessAccount = PreferenceUtil.isBusinessAccount(mPresenter.mSharedPreference)
            val visibleDetails = ComplianceFieldUtil.filterVisibleDetails(registrationDetails, isBusinessAccount)

            // Details are checked in the order filterVisibleDetails returns them, so the dialog
            // always names the earliest failing field.
            for (detail in visibleDetails) {
                val complianceField = detail.fields?.value

                val complianceFieldKey = complianceField?.nodeName
                var validationError: ComplianceFieldUtil.ValidationError? = null

                if (complianceField != null && complianceFieldKey != null) {
                    // A field with no registered reader is validated as an empty string, so a
                    // mandatory field without a reader always fails as required.
                    val complianceFieldValue = complianceFieldValueReaders[complianceFieldKey]?.invoke().orEmpty()

                    validationError =
                        ComplianceFieldUtil.validateField(
                            value = complianceFieldValue,
                            fieldDisplayName = complianceField.displayName,
                            isMandatory = complianceField.isMandatory,
                            complianceRegex = complianceField.regex
                        )
                }

                // The type field is checked only once the value field has passed, so at most one
                // error per detail reaches the dialog.
                if (validationError == null) {
                    val complianceListField = detail.fields?.type

                    val complianceFieldKey1 = complianceListField?.nodeName
                    val supportedTypes = complianceListField?.supportedTypes
                    // A type field with a null or empty supportedTypes list is skipped entirely,
                    // even if it is marked mandatory.
                    if (complianceListField != null && complianceFieldKey1 != null && supportedTypes != null && supportedTypes.isNotEmpty()) {
                        val complianceFieldValue = complianceFieldValueReaders[complianceFieldKey1]?.invoke().orEmpty()

                        validationError =
                            ComplianceFieldUtil.validateField(
                                value = complianceFieldValue,
                                fieldDisplayName = complianceListField.displayName,
                                isMandatory = complianceListField.isMandatory,
                                complianceRegex =
                                    complianceListField.regex
                            )
                    }
                }

                if (validationError != null) {
                    // Falls back to a generic field label when the error carries no display name.
                    val fieldName = validationError.displayName ?: getString(R.string.zb_value)
                    val message =
                        if (validationError.isRequiredError) getString(R.string.zb_field_required, fieldName)
                        else getString(R.string.zb_enter_valid_value, fieldName)
                    DialogUtils.showMessageDialog(mActivity, message)
                    return
                }
            }
        }

        // Only one form error is reported per tap; the branches run in screen order and the first
        // failure wins.
        if (TextUtils.isEmpty(binding?.orgBasicDetails?.orgName?.text.toString())) {
            binding?.orgBasicDetails?.orgName?.requestFocus()
            binding?.orgBasicDetails?.orgName?.error = getString(R.string.zohoinvoice_android_createorg_errormsg_name)
        } else if (mPresenter.isSunNumberSupported()
            && !TextUtils.isEmpty(binding?.orgBasicDetails?.serviceUserNumber?.text.toString())
            && !Pattern.compile("^\\d{6}$").matcher(binding?.orgBasicDetails?.serviceUserNumber?.text.toString()).matches()
        ) {
            binding?.orgBasicDetails?.serviceUserNumber?.requestFocus()
            binding?.orgBasicDetails?.serviceUserNumber?.error = getString(R.string.zb_invalid_sun_number_message)
        } else if (TextUtils.isEmpty(binding?.orgBasicDetails?.portalName?.text)) {
            binding?.orgBasicDetails?.portalName?.requestFocus()
            binding?.orgBasicDetails?.portalName?.error = getString(R.string.portal_name_error_message)
        } else if (!Pattern.compile("^[a-z0-9]{5,30}$").matcher(binding?.orgBasicDetails?.portalName?.text.toString()).matches()) {
            binding?.orgBasicDetails?.portalName?.requestFocus()
            binding?.orgBasicDetails?.portalName?.error = getString(R.string.portal_name_error_message)
        } else if (mPresenter.isLocationValidationRequired()
            && (binding?.orgAddress?.countryAutoComplete?.text?.isBlank() == true
                    || run {
                val selectedCountry = getTrimmedText()
                mPresenter.countries?.any { it.country.equals(selectedCountry, true) } != true
            })
        ) {
            binding?.orgAddress?.countryAutoComplete?.run {
                requestFocus()
                error = getString(R.string.location_validation_message)
            }
        } else {
            if (mPresenter.isStateListSupported(mPresenter.orgDetails?.address?.country)) {
                // A hidden state spinner means no states are loaded for the chosen country. The
                // save stops here and the user is asked to pick a state, after the states are read
                // locally or requested.
                if (binding?.orgAddress?.stateSpinnerLayout?.visibility == View.GONE) {
                    val country = getTrimmedText()
                    // The typed country is written to orgDetails before the lookup, so the
                    // fallback to the default country code applies only if address itself is null.
                    mPresenter.orgDetails?.address?.country = country

                    val countryCode = mPresenter.orgDetails?.address?.country ?: PreferenceUtil.getDefaultCountryCode(
                        mPresenter.mSharedPreference
                    )
                    val dataBaseAccessor = mPresenter.mDataBaseAccessor
                    val statesList = dataBaseAccessor.getData("states", countryCode = countryCode) as? ArrayList<CommonDetails>
                    mPresenter.states = statesList
                    val statesSize = statesList?.size ?: 0
                    if (statesSize > 0) {
                        mPresenter.mView?.showError(countryCode)
                    } else {
                        // No states stored locally for this country, so fetch them
                        val tempEndPointUrl = "&country_code=" + countryCode + "&include_other_territory=false"
                        val map = HashMap<String, Any>()
                        map["country"] = countryCode
                        mPresenter.mAPIRequestController.sendRequest(386, "", tempEndPointUrl, dataHash = map)
                        mPresenter.mView?.updateToolbar(true, false)
                    }
                    binding?.orgAddress?.stateSpinner?.parent?.requestChildFocus(binding?.orgAddress?.stateSpinner, binding?.orgAddress?.stateSpinner)
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.select_a_choice, getString(R.string.zohoinvoice_android_common_customer_state)))
                    return
                }
                // Position 0 is treated as no selection, which matches the position - 1 offset
                // used when reading stateCode.
                if (binding?.orgAddress?.stateSpinner?.selectedItemPosition == 0) {
                    binding?.orgAddress?.stateSpinner?.parent?.requestChildFocus(binding?.orgAddress?.stateSpinner, binding?.orgAddress?.stateSpinner)
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.select_a_choice, getString(R.string.zohoinvoice_android_common_customer_state)))
                    return
                }
            }
            if (binding?.orgPreferences?.timeZone?.text?.isBlank() == true
                || TextUtils.isEmpty(mPresenter.getTimeZoneId(binding?.orgPreferences?.timeZone?.text?.toString()))
            ) {
                binding?.orgPreferences?.timeZone?.run {
                    requestFocus()
                    error = getString(R.string.time_zone_validation_message)
                }
                return
            }
            binding?.orgBasicDetails?.let {
                val businessTypeEditText = it.businessTypeEditText
                val isBusinessTypeVisible = it.businessTypeLayout.visibility == View.VISIBLE
                mPresenter.businessType?.let { businessType ->
                    if (isBusinessTypeVisible && businessType.isOrgBusinessTypeMandatory) {
                        val selectedBusinessType = businessType.selectedBusinessType?.businessType
                        businessType.list?.let { businessTypes ->
                            if (!businessTypes.any { item ->
                                    item.businessType == selectedBusinessType
                                }) {
                                val errorMessage = getString(R.string.zb_business_type_selection_error)
                                businessTypeEditText.error = errorMessage
                                DialogUtils.showMessageDialog(
                                    mActivity,
                                    errorMessage
                                )
                                return
                            }
                        }
                    }
                }
            }
            // Every field below is overwritten from the current UI state, so values the user did
            // not touch are re-sent as shown.
            mPresenter.orgDetails?.apply {
                name = binding?.orgBasicDetails?.orgName?.text?.toString()
                portalName = binding?.orgBasicDetails?.portalName?.text?.toString()
                industryType = binding?.orgBasicDetails?.industryType?.text?.toString()

                val infoAddress = Address().apply {
                    country = getTrimmedText()

                    streetOne = binding?.orgAddress?.streetOne?.text?.toString()
                    streetTwo = binding?.orgAddress?.streetTwo?.text?.toString()
                    city = binding?.orgAddress?.city?.text?.toString()

                    if (mPresenter.isStateListSupported(country)) {
                        state = binding?.orgAddress?.stateSpinner?.selectedItem?.toString()
                        val position = binding?.orgAddress?.stateSpinner?.selectedItemPosition ?: 0
                        // Spinner position 0 is the placeholder, so state ids are offset by one,
                        // e.g. position 3 reads states[2]. An invalid position sends an empty
                        // state code.
                        stateCode = if (position == AdapterView.INVALID_POSITION) {
                            ""
                        } else {
                            mPresenter.states?.get(position - 1)?.id
                        }
                    } else {
                        state = binding?.orgAddress?.stateEditText?.text?.toString()
                        stateCode = ""
                    }

                    zip = binding?.orgAddress?.zipCode?.text?.toString()
                    // When checked, the address change applies to all transactions; otherwise only
                    // to future ones.
                    affect_address_change_txns = if (binding?.orgAddress?.updateTransactionsCheckbox?.isChecked == true) "all" else "future"
                }

                address = infoAddress
                phone = binding?.orgAddress?.phone?.text?.toString()
                fax = binding?.orgAddress?.fax?.text?.toString()
                website = binding?.orgAddress?.website?.text?.toString()

                // The two package names differ, so this branch never runs and the currency always
                // comes from the spinner.
                if ("com.zoho.zsm" == "com.zoho.invoice" && !PreferenceUtil.isCurrencyLocked(mActivity)) {
                    currencyId = PreferenceUtil.getBaseCurrencyCode(mActivity)
                } else {
                    val position = binding?.orgPreferences?.currencySpinner?.selectedItemPosition ?: 0
                    // The currency spinner index maps straight into currencies with no placeholder
                    // offset, unlike the state spinner.
                    if (position != AdapterView.INVALID_POSITION) {
                        currencyId = mPresenter.currencies?.get(position)?.currency_id
                    }
                }

                val inventoryDateText = binding?.orgPreferences?.inventoryStartDate?.text?.toString() ?: ""
                inventoryStartDate =
                    InvoiceDateUtil.toStandardDate(inventoryDateText, PreferenceUtil.getDatePattern(mPresenter.mSharedPreference))

                var position = binding?.orgPreferences?.fiscalYearSpinner?.selectedItemPosition ?: 0
                if (position != AdapterView.INVALID_POSITION) {
                    // The spinner position indexes fiscalYearStartMonths directly, so the spinner
                    // entries must stay in that array's order.
                    fiscalYearStartMonth = StringConstants.fiscalYearStartMonths[position]
                }

                position = binding?.orgPreferences?.languageSpinner?.selectedItemPosition ?: 0
                if (position != AdapterView.INVALID_POSITION) {
                    language = mPresenter.languages?.get(position)?.id
                }

                timeZoneId = mPresenter.getTimeZoneId(binding?.orgPreferences?.timeZone?.text?.toString())
                defaultFieldSeparator = binding?.orgPreferences?.fieldSeparatorSpinner?.selectedItem?.toString()

                position = binding?.orgPreferences?.dateFormatSpinner?.selectedItemPosition ?: 0
                if (position != AdapterView.INVALID_POSITION) {
                    dateFormat = mPresenter.dateFormats?.get(position)?.id
                }

                // Remit-to text is sent only when its checkbox is checked; otherwise an empty
                // string clears it.
                remitToAddress =
                    if (binding?.orgAddress?.remitToAddressCheckbox?.isChecked == true) {
                        if (!TextUtils.isEmpty(binding?.orgAddress?.remitToAddress?.text?.toString()))
                            binding?.orgAddress?.remitToAddress?.text?.toString()
                        else ""
                    } else ""

                companyIDLabel = binding?.orgPreferences?.companyIdLabel?.text?.toString()
                companyIDValue = binding?.orgPreferences?.companyIdValue?.text?.toString()

                // Tax ID values are sent as null when tax IDs are not supported, and the same
                // holds for the service user number below.
                if (mPresenter.isTaxIdSupported()) {
                    taxIDLabel = binding?.orgPreferences?.taxIdLabel?.text?.toString()
                    taxIDValue = binding?.orgPreferences?.taxIdValue?.text?.toString()
                } else {
                    taxIDLabel = null
                    taxIDValue = null
                }

                serviceUserNumber = if (mPresenter.isSunNumberSupported())
                    binding?.orgBasicDetails?.serviceUserNumber?.text?.toString()
                else null

                businessType = mPresenter.businessType?.selectedBusinessType?.businessType
            }

            // Reader values are held in the presenter only while the request body is built, then
            // cleared so stale compliance values are not reused.
            mPresenter.fieldValues = complianceFieldValueReaders.mapValues { (_, reader) ->
                reader.invoke()
            }
            val requestMap = mPresenter.orgDetails?.constructJsonString(
                mPresenter.fieldValues,
                PreferenceUtil.getComplianceRegistrationDetails(mPresenter.mSharedPreference).isNotBlank()
            ) ?: hashMapOf()
            mPresenter.fieldValues = emptyMap()

            mPresenter.mAPIRequestController.sendRequest(
                609, mPresenter.orgDetails?.companyID.orEmpty(),
                "&formatneeded=true", dataHash = requestMap
            )
            mPresenter.mView?.showProgressBar(true)
        }
    }
}
