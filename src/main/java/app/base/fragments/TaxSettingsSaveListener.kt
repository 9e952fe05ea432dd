/*
 * Handles the save action on the tax settings toolbar. When the menu item with id 0 is clicked and
 * the fragment's inputs pass validation, it copies the form's values into the presenter's tax
 * settings object and then sends at most one API request. The copy step depends on the presenter's
 * version, and each version reads its own binding block: itemsBlock, sortBlock, notesBlock,
 * summaryBlock, detailBlock, headerBlock or taxBlock. The request is then chosen by version again,
 * with separate paths for US with purchase tax, for the global versions and for all other
 * versions. The listener keeps no state of its own and works only through the fragment's presenter
 * and binding, so the fragment must have loaded its tax settings before a save can send anything.
 */
package app.base.fragments

import android.text.TextUtils
import android.view.MenuItem
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import dialog.BundleKeys
import util.FeatureAccess

/**
 * Holds only a reference to the fragment; every value read or written below goes through that
 * fragment's presenter and binding.
 */
class TaxSettingsSaveListener(val fragment: TaxSettingsFragment) : Toolbar.OnMenuItemClickListener {

    /**
     * Returns true for item id 0 on every outcome, even when validation fails and nothing is sent,
     * so the click counts as handled. Any other id returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val taxSettingsFragment = fragment
        // Because of the not-null assertion, a null item throws here instead of returning false.
        when(item!!.itemId) {
            0 -> {
                with(taxSettingsFragment) {
                    // When validation fails, nothing is copied or sent; the form keeps what the
                    // user typed and the method still returns true.
                    if(validateInputs()) {
                        // With no loaded tax settings the copy is skipped, and every request path
                        // below checks for null too, so no request goes out.
                        mPresenter.taxSettings?.let {
                            when (mPresenter.version) {
                                Version.india -> {
                                    // Every read uses safe calls on a nullable block. Each "==
                                    // true" turns a missing view into false, and text reads turn a
                                    // missing view into null rather than an empty string.
                                    with(binding?.itemsBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                        it.taxRegNo = this?.taxRegNumber?.text?.toString()?.trim()
                                        it.vatMossEnabled = this?.vatMossCheckbox?.isChecked == true
                                        it.isSalesReverseChargeEnabled = this?.salesReverseChargeCheckbox?.isChecked == true

                                        // A filled date is stored twice: converted with the
                                        // presenter's date format as the standard date, and as
                                        // typed as the formatted date. An empty field sets both to
                                        // empty strings, so no earlier date is kept.
                                        val registrationDate = this?.taxRegisteredDateLayout?.dateText?.text?.toString()
                                        if (StringUtils.isNotEmpty(registrationDate)) {
                                            it.taxRegisteredDate =
                                                InvoiceDateUtil.toStandardDate(
                                                    registrationDate ?: "",
                                                    mPresenter.dateFormat ?: ""
                                                )
                                            it.taxRegisteredDateFormatted = registrationDate
                                        } else {
                                            it.taxRegisteredDate = ""
                                            it.taxRegisteredDateFormatted = ""
                                        }

                                        it.gstnUserName = this?.gstnUserName?.text.toString()

                                        // Spinner position 0 maps to quarterly and 1 to monthly;
                                        // no selection or a missing spinner gives an empty string.
                                        it.reportingPeriod = when (this?.reportingPeriodSpinner?.selectedItemPosition) {
                                            0 -> "quarterly"
                                            1 -> "monthly"
                                            else -> ""
                                        }

                                        it.isCompositionScheme = this?.compositionSchemeCheckbox?.isChecked == true

                                        // The first spinner row is treated as a placeholder.
                                        // Position 3 picks accounts[2], and position 0 gives index
                                        // -1, which getOrNull turns into null. An unchecked box or
                                        // INVALID_POSITION stores an empty string, and a missing
                                        // spinner counts as position 0.
                                        it.overseasAccountId = if (this?.overseasAccountCheckbox?.isChecked == true) {
                                            val position = binding?.itemsBlock?.overseasAccountSpinner?.selectedItemPosition ?: 0
                                            if(position != Spinner.INVALID_POSITION) {
                                                mPresenter.accounts?.getOrNull(position.minus(1))?.account_id
                                            } else {
                                                ""
                                            }
                                        } else {
                                            ""
                                        }

                                        // Only the four known radio ids map to a percentage
                                        // string; no checked button, or any other id, gives an
                                        // empty string.
                                        it.compositionSchemePercentage = when(this?.compositionPercentageGroup?.checkedRadioButtonId) {
                                            R.id.one_percent -> "1"
                                            R.id.two_percent -> "2"
                                            R.id.five_percent -> "5"
                                            R.id.six_percent -> "6"
                                            else -> ""
                                        }
                                    }
                                }
                                // US copies nothing unless purchase tax is enabled. The
                                // reverse-charge flag is written only when the presenter allows
                                // it, so otherwise the loaded value stays.
                                Version.us -> {
                                    if (mPresenter.isPurchaseTaxEnabled) {
                                        if (mPresenter.isPurchaseReverseChargeAllowed) {
                                            with(binding?.sortBlock) {
                                                it.isPurchaseReverseChargeEnabled = this?.purchaseReverseChargeCheckbox?.isChecked == true
                                            }
                                        }

                                        // Each override preference becomes entity_level when its
                                        // box is checked and no_override when it is not. It is
                                        // null when the presenter does not permit that override.
                                        it.taxOverridePreference =
                                            if (mPresenter.canOverrideSales) {
                                                if (binding?.sortBlock?.salesOverrideCheckbox?.isChecked == true) {
                                                    "entity_level"
                                                } else {
                                                    "no_override"
                                                }
                                            } else {
                                                null
                                            }

                                        it.purchaseTaxOverridePreference =
                                            if (mPresenter.canOverridePurchase) {
                                                if (binding?.sortBlock?.purchaseOverrideCheckbox?.isChecked == true) {
                                                    "entity_level"
                                                } else {
                                                    "no_override"
                                                }
                                            } else {
                                                null
                                            }
                                    }
                                }
                                // Unlike the India path, an empty date field here leaves the
                                // stored date as it was instead of clearing it.
                                Version.uae, Version.saudiarabia, Version.bahrain, Version.oman, Version.qatar -> {
                                    with(binding?.notesBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                        it.taxRegNo = this?.taxRegNumber?.text?.toString()?.trim()
                                        it.taxRegNoLabel = this?.taxRegNoLabel?.text?.toString()
                                        it.internationalTradeEnabled = this?.internationalTradeCheckbox?.isChecked == true
                                        val registrationDate = this?.taxRegisteredDateLayout?.dateText?.text?.toString()
                                        if (!TextUtils.isEmpty(registrationDate)) {
                                            it.taxRegisteredDate = InvoiceDateUtil.toStandardDate(registrationDate ?: "",
                                                mPresenter.dateFormat ?: "")
                                        }
                                        // The return start date and reporting period are written
                                        // only when the tax returns feature is available;
                                        // otherwise the loaded values stay.
                                        if (FeatureAccess.hasTaxReturns()) {
                                            val dueDate = this?.taxReturnStartDateLayout?.dateText?.text?.toString()
                                            if (!TextUtils.isEmpty(dueDate)) {
                                                it.taxReturnStartDate = InvoiceDateUtil.toStandardDate(dueDate ?: "",
                                                    mPresenter.dateFormat ?: "")
                                            }
                                            // Only Saudi Arabia offers a choice here. Position 0
                                            // gives monthly, and any other value, including no
                                            // selection, gives custom. The other four versions
                                            // always store custom.
                                            it.reportingPeriod =  when (mPresenter.version) {
                                                Version.saudiarabia -> {
                                                    if (this?.reportingPeriodSpinner?.selectedItemPosition == 0) "monthly" else "custom"
                                                }
                                                else -> {
                                                    "custom"
                                                }
                                            }
                                        }
                                    }
                                }
                                // The global versions copy only the MOSS flag and the EORI number;
                                // registration fields are left as loaded.
                                Version.global, Version.global_moss -> {
                                    with(binding?.summaryBlock) {
                                        it.vatMossEnabled = this?.vatMossCheckbox?.isChecked == true
                                        it.eoriNumber = this?.eoriNumber?.text?.toString()
                                    }
                                }
                                Version.uk -> {
                                    with(binding?.detailBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                        it.taxRegNo = this?.taxRegNumber?.text?.toString()
                                        it.taxRegNoLabel = this?.taxRegNoLabel?.text?.toString()
                                        // The registration date has no empty check here; a missing
                                        // or empty field is passed to the conversion as an empty
                                        // string.
                                        val registrationDate = this?.registrationDetails?.taxRegisteredDateLayout?.dateText?.text?.toString() ?: ""
                                        it.taxRegisteredDate = InvoiceDateUtil.toStandardDate(registrationDate,
                                            mPresenter.dateFormat ?: "")
                                        // A checked basis box selects BundleKeys' primary tax
                                        // basis and an unchecked one the secondary. The flat-rate
                                        // fields are copied in the same feature check.
                                        if (FeatureAccess.hasTaxReturns()) {
                                            it.taxAccountBasis = if (this?.registrationDetails?.taxBasisCheckbox?.isChecked == true) {
                                                BundleKeys.primaryTaxBasis()
                                            } else {
                                                BundleKeys.secondaryTaxBasis()
                                            }
                                            it.flatRateScheme = this?.flatRateLayout?.flatRateSchemeCheckbox?.isChecked == true
                                            it.flatRatePercentage = this?.flatRateLayout?.flatRatePercentage?.text.toString()
                                            // The pre-date is replaced only when the field holds
                                            // text, so clearing the field keeps the earlier stored
                                            // value.
                                            val preDate = this?.flatRateLayout?.preDateText?.text?.toString()
                                            if (!TextUtils.isEmpty(preDate)) {
                                                it.preDate = InvoiceDateUtil.toStandardDate(preDate ?: "",
                                                    mPresenter.dateFormat ?: "")
                                            }
                                            it.predatedFlatRate = this?.flatRateLayout?.predatedFlatRate?.text.toString()
                                        }
                                        it.internationalTradeEnabled = this?.internationalTradeCheckbox?.isChecked == true
                                        it.vatMossEnabled = this?.vatMossCheckbox?.isChecked == true
                                        it.isNiProtocolApplicable = this?.niProtocolCheckbox?.isChecked == true
                                        it.isDomesticReverseChargeEnabled = this?.domesticReverseChargeCheckbox?.isChecked == true
                                        it.eoriNumber = this?.eoriNumber?.text?.toString()

                                        // The reporting period is quarterly for position 0 and
                                        // monthly for anything else, including no selection.
                                        if (mPresenter.isTaxReturnAllowed) {
                                            it.reportingPeriod = if (this?.taxReturnLayout?.reportingPeriodSpinner?.selectedItemPosition == 0) {
                                                "quarterly"
                                            } else {
                                                "monthly"
                                            }

                                            // Stagger group positions 0 and 1 map to the first and
                                            // second groups; any other position, or no spinner,
                                            // uses BundleKeys' default group.
                                            it.staggerGroup = when (this?.taxReturnLayout?.staggerGroupSpinner?.selectedItemPosition) {
                                                0 -> BundleKeys.STAGGER_GROUP_FIRST
                                                1 -> BundleKeys.STAGGER_GROUP_SECOND
                                                else -> BundleKeys.defaultStaggerGroup()
                                            }

                                            // As with the other date fields, the start date is
                                            // overwritten only when text is present.
                                            val dueDate = this?.taxReturnLayout?.taxReturnStartDateLayout?.dateText?.text?.toString()
                                            if (!TextUtils.isEmpty(dueDate)) {
                                                it.taxReturnStartDate = InvoiceDateUtil.toStandardDate(dueDate ?: "",
                                                    mPresenter.dateFormat ?: "")
                                            }
                                        }
                                    }
                                }
                                // Both versions share the registration, trade, MOSS and EORI
                                // fields. Only Germany also writes the registration date, the
                                // domestic reverse charge flag and the tax number.
                                Version.eu, Version.germany -> {
                                    with(binding?.detailBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                        it.taxRegNo = this?.taxRegNumber?.text?.toString()
                                        it.taxRegNoLabel = this?.taxRegNoLabel?.text?.toString()
                                        it.internationalTradeEnabled = this?.internationalTradeCheckbox?.isChecked == true
                                        it.vatMossEnabled = this?.vatMossCheckbox?.isChecked == true
                                        it.eoriNumber = this?.eoriNumber?.text?.toString()

                                        if (mPresenter.version == Version.germany) {
                                            // Germany converts the displayed date text to the
                                            // standard format, like the other versions. An empty
                                            // date is stored as is.
                                            val registrationDate = this?.registrationDetails?.taxRegisteredDateLayout?.dateText?.text?.toString()
                                            it.taxRegisteredDate = if (!TextUtils.isEmpty(registrationDate)) {
                                                InvoiceDateUtil.toStandardDate(registrationDate ?: "",
                                                    mPresenter.dateFormat ?: "")
                                            } else {
                                                registrationDate
                                            }
                                            it.isDomesticReverseChargeEnabled = this?.domesticReverseChargeCheckbox?.isChecked == true
                                            // A missing tax number view stores an empty string
                                            // rather than null.
                                            it.taxNumber = this?.taxNumber?.text?.toString() ?: ""
                                        }
                                    }
                                }
                                // Reporting period position 0 is monthly, 1 quarterly and 2
                                // yearly; any other value falls back to monthly. An empty start
                                // date is stored as an empty string, which clears the old one.
                                Version.australia -> {
                                    with(binding?.headerBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                        it.taxRegNo = this?.taxRegNumber?.text?.toString()
                                        if (FeatureAccess.hasTaxReturns()) {
                                            it.reportingPeriod = when (this?.reportingPeriodSpinner?.selectedItemPosition) {
                                                0 -> "monthly"
                                                1 -> "quarterly"
                                                2 -> "yearly"
                                                else -> "monthly"
                                            }
                                            it.taxBasis = if (this?.taxBasisCheckbox?.isChecked == true) BundleKeys.primaryTaxBasis() else BundleKeys.secondaryTaxBasis()
                                            val startDate = this?.taxReturnStartDateLayout?.dateText?.text?.toString()
                                            it.taxReturnStartDate = if (StringUtils.isNotEmpty(startDate)) {
                                                InvoiceDateUtil.toStandardDate(startDate ?: "", mPresenter.dateFormat ?: "")
                                            } else {
                                                ""
                                            }
                                        }
                                    }
                                    // The fragment is told about the registration only after the
                                    // Australian fields are copied, only when the box is checked,
                                    // and before the request below is sent.
                                    if (it.isTaxRegistered) {
                                        onTaxRegistrationUpdated()
                                    }
                                }
                                // Canada uses the same field mapping as Australia but does not
                                // call onTaxRegistrationUpdated.
                                Version.canada -> {
                                    with(binding?.headerBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                        it.taxRegNo = this?.taxRegNumber?.text?.toString()
                                        if (FeatureAccess.hasTaxReturns()) {
                                            it.reportingPeriod = when (this?.reportingPeriodSpinner?.selectedItemPosition) {
                                                0 -> "monthly"
                                                1 -> "quarterly"
                                                2 -> "yearly"
                                                else -> "monthly"
                                            }
                                            it.taxBasis = if (this?.taxBasisCheckbox?.isChecked == true) BundleKeys.primaryTaxBasis() else BundleKeys.secondaryTaxBasis()
                                            val startDate = this?.taxReturnStartDateLayout?.dateText?.text?.toString()
                                            it.taxReturnStartDate = if (StringUtils.isNotEmpty(startDate)) {
                                                InvoiceDateUtil.toStandardDate(startDate ?: "", mPresenter.dateFormat ?: "")
                                            } else {
                                                ""
                                            }
                                        }
                                    }
                                }
                                // The registration checkbox is read first and decides the rest.
                                // When it is unchecked, the number, legal name, label, start date
                                // and regime keep their loaded values and no callback runs.
                                Version.mexico -> {
                                    with(binding?.taxBlock) {
                                        it.isTaxRegistered = this?.taxRegisteredCheckbox?.isChecked == true
                                    }
                                    if (it.isTaxRegistered) {
                                        it.taxRegNo = binding?.taxBlock?.taxRegNumber?.text?.toString()?.trim()
                                        it.legalName = binding?.taxBlock?.legalName?.text?.toString()
                                        it.taxRegNoLabel = binding?.taxBlock?.taxRegNoLabel?.text?.toString()?.trim()
                                        val startDate = binding?.taxBlock?.taxReturnStartDateLayout?.dateText?.text?.toString()
                                        if (!TextUtils.isEmpty(startDate)) {
                                            it.taxReturnStartDate = InvoiceDateUtil.toStandardDate(startDate ?: "", mPresenter.dateFormat ?: "")
                                        }
                                        // As with the overseas account, row 0 is a placeholder.
                                        // Position 2 picks taxRegimes[1], position 0 gives null,
                                        // and a missing spinner counts as 0.
                                        val selectedPosition = binding?.taxBlock?.taxRegimeSpinner?.selectedItemPosition ?: 0
                                        it.taxRegime = mPresenter.taxRegimes?.getOrNull(selectedPosition - 1)?.value
                                        onTaxRegistrationUpdated()
                                    }
                                }
                                else -> {}
                            }
                        }

                        // Global and global_moss skip this block and use the request at the end.
                        // US with purchase tax sends only the preference object and returns. Every
                        // other version sends the settings keyed by the presenter's tax entity id.
                        if (mPresenter.version != Version.global && mPresenter.version != Version.global_moss) {
                            if ((mPresenter.version == Version.us) && mPresenter.isPurchaseTaxEnabled) {
                                val taxSettings = mPresenter.taxSettings
                                if (taxSettings != null) {
                                    // The body is only the preference object built from the copied
                                    // fields. The progress bar is shown after sendRequest is
                                    // called, and returning here keeps the general request below
                                    // from also being sent.
                                    val jsonObject = taxSettings.constructTaxSettingsPreferenceObj(mPresenter.version)
                                    ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController,
                                        345,
                                        dataHash = jsonObject)
                                    mPresenter.mView?.showProgressBar(true)
                                }
                                return true
                            }

                            val taxSettings = mPresenter.taxSettings
                            if (taxSettings != null) {
                                // jsonObject starts empty and action starts blank; the first
                                // branch below sets action to undo, and the second replaces the
                                // empty object with the full settings.
                                var jsonObject = HashMap<String, Any>()
                                var action = ""
                                val extraParam: String
                                val version = mPresenter.version
                                // For UAE, Saudi Arabia, Bahrain, Oman, Qatar or Kuwait with
                                // registration unchecked, an undo action goes out with an empty
                                // body and a query that only asks for formatting.
                                if ((version == Version.uae || version == Version.saudiarabia || version == Version.bahrain || version == Version.oman || version == Version.qatar || version == Version.kuwait)
                                    && mPresenter.taxSettings?.isTaxRegistered == false) {
                                    action = "undo"
                                    extraParam = "&formatneeded=true"
                                } else {
                                    // The query also carries the presenter's tax return type; for
                                    // example, a type of abc gives
                                    // "&formatneeded=true&tax_return_type=abc".
                                    extraParam = "&formatneeded=true&tax_return_type=" + mPresenter.taxReturnType
                                    jsonObject = taxSettings.constructTaxSettingJsonObj(mPresenter.version, mPresenter.taxRegionParam)
                                }
                                ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController,
                                    391, mPresenter.taxEntityId, extraParam, action = action, dataHash = jsonObject)
                                mPresenter.mView?.showProgressBar(true)
                            }
                            return true
                        }

                        // Only the global versions reach this point. The request passes no entity
                        // id, and its query only asks for formatting.
                        val taxSettings = mPresenter.taxSettings
                        if (taxSettings != null) {
                            val jsonObject = taxSettings.constructTaxSettingJsonObj(mPresenter.version, mPresenter.taxRegionParam)
                            ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController,
                                682, null, "&formatneeded=true", dataHash = jsonObject)
                            mPresenter.mView?.showProgressBar(true)
                        }
                    }
                }
                // Reached for item 0 after a validation failure and after the global request
                // alike, so the click is always consumed.
                return true
            }
        }
        return false
    }
}
