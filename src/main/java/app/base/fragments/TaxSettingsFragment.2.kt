package app.base.fragments

import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.taxes.model.TaxSettings
import com.zoho.invoice.util.StringUtils
import util.FeatureAccess
import com.zoho.zsm.R
import app.constants.Constants
import app.databinding.ScrollFormBinding
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar

/**
 * Fragment showing the organization's tax settings form; each tax version fills its own sub-layout
 * of the shared scroll form.
 */
class TaxSettingsFragment : BaseFragment(), TaxSettingsView,
    DatePickerHelper.DatePickerCallback {
    lateinit var mPresenter: ContactPresenter
    /**
     * Nullable so every write below is a safe call; binding with no view attached does nothing.
     */
    var binding: ScrollFormBinding? = null

    // Binds the saved tax settings to the form fields of the organization's tax version.
    override fun bindTaxSettings() {
        val taxSettings = mPresenter.taxSettings
        if (taxSettings == null) {
            // Installs empty settings so the form always binds against an object, and so the India
            // branch has somewhere to store its default return start date.
            mPresenter.taxSettings = TaxSettings()
        }
        updateTaxFieldVisibility()

        // Read again because the value read above is null whenever the default was just installed.
        val taxSettings1 = mPresenter.taxSettings
        if (taxSettings1 != null) {
            when (mPresenter.getVersion()) {
                // These versions share taxRegistrationLayout.
                Version.uae,
                Version.saudiarabia,
                Version.bahrain,
                Version.oman,
                Version.kuwait -> {
                    binding?.taxRegistrationLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.taxRegistrationLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    val decimalFormat = StringUtils.decimalFormat
                    // The label is replaced only when one is stored, so the layout's own label
                    // stays otherwise.
                    if (StringUtils.hasValue(taxSettings1.taxRegNoLabel))
                        binding?.taxRegistrationLayout?.taxRegNumberLabel?.text = taxSettings1.taxRegNoLabel
                    binding?.taxRegistrationLayout?.internationalTradeSwitch?.isChecked = taxSettings1.internationalTradeEnabled
                    binding?.taxRegistrationLayout?.taxRegisteredDateLayout?.dateText?.text = taxSettings1.taxRegisteredDateFormatted
                    if (FeatureAccess.hasTaxReturns()) {
                        binding?.taxRegistrationLayout?.taxReturnStartDateLayout?.dateText?.text = taxSettings1.taxReturnStartDateFormatted

                        // For saudiarabia "custom" selects position 1 and any other period, null
                        // included, selects 0; the other versions here always select 0.
                        val frequencyPos = when (mPresenter.getVersion()) {
                            Version.saudiarabia -> {
                                when (taxSettings1.reportingPeriod) {"custom" -> 1
                                    else -> 0 }
                            }
                            else -> 0
                        }
                        binding?.taxRegistrationLayout?.reportingPeriodSpinner?.setSelection(frequencyPos)
                    }
                }

                Version.uk -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.vatLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.vatLayout?.taxRegNumberLabel?.text = taxSettings1.taxRegNoLabel
                    if (FeatureAccess.hasTaxReturns()) {
                        binding?.vatLayout?.taxAccountingLayout?.taxRegisteredDateLayout?.dateText?.text =
                            taxSettings1.taxRegisteredDateFormatted
                        // A basis that is neither ACCRUAL nor CASH leaves both radios as they
                        // were.
                        when (taxSettings1.taxAccountBasis) {
                            Constants.ACCRUAL -> {
                                binding?.vatLayout?.taxAccountingLayout?.cashBasisRadio?.isChecked = false
                                binding?.vatLayout?.taxAccountingLayout?.accrualBasisRadio?.isChecked = true
                            }

                            Constants.CASH -> {
                                binding?.vatLayout?.taxAccountingLayout?.cashBasisRadio?.isChecked = true
                                binding?.vatLayout?.taxAccountingLayout?.accrualBasisRadio?.isChecked = false
                            }
                        }
                        binding?.vatLayout?.flatRateLayout?.flatRateSchemeSwitch?.isChecked = taxSettings1.flatRateScheme
                        val decimalFormat = StringUtils.decimalFormat
                        if (StringUtils.hasValue(taxSettings1.flatRatePercentage))
                            binding?.vatLayout?.flatRateLayout?.flatRatePercentageText
                                ?.setText(StringUtils.formatNumber(taxSettings1.flatRatePercentage))
                        binding?.vatLayout?.flatRateLayout?.preDateText?.text = taxSettings1.preDateFormatted
                        if (StringUtils.hasValue(taxSettings1.predatedFlatRate))
                            binding?.vatLayout?.flatRateLayout?.predatedFlatRateText
                                ?.setText(StringUtils.formatNumber(taxSettings1.predatedFlatRate))
                    }
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = taxSettings1.internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.vatLayout?.niProtocolSwitch?.isChecked = taxSettings1.isNiProtocolApplicable
                    binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = taxSettings1.isDomesticReverseChargeEnabled
                    binding?.vatLayout?.eoriNumber?.setText(taxSettings1.eoriNumber)
                    // Return fields depend on the presenter flag, not on
                    // FeatureAccess.hasTaxReturns.
                    if (mPresenter.isVatReturnEnabled()) {
                        // "monthly" selects position 1; every other period, null included, selects
                        // 0.
                        val frequencyPos = if (taxSettings1.reportingPeriod == "monthly") 1 else 0
                        binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.setSelection(frequencyPos)
                        binding?.vatLayout?.vatReturnLayout?.taxReturnStartDateLayout?.dateText?.text =
                            taxSettings1.taxReturnStartDateFormatted
                        // STAGGER_ONE selects 0, STAGGER_TWO 1, and any other value, null
                        // included, 2.
                        val groupPos = when (taxSettings1.staggerGroup) {
                            Constants.STAGGER_ONE -> 0
                            Constants.STAGGER_TWO -> 1
                            else -> 2
                        }
                        binding?.vatLayout?.vatReturnLayout?.staggerGroupSpinner?.setSelection(groupPos)
                    }
                }

                Version.germany,
                Version.austria -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.vatLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.vatLayout?.taxRegNumberLabel?.text = taxSettings1.taxRegNoLabel
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = taxSettings1.internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.vatLayout?.eoriNumber?.setText(taxSettings1.eoriNumber)
                    // Austria shares vatLayout but never fills these three fields.
                    if (mPresenter.getVersion() == Version.germany) {
                        binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = taxSettings1.isDomesticReverseChargeEnabled
                        binding?.vatLayout?.taxAccountingLayout?.taxRegisteredDateLayout?.dateText?.text =
                            taxSettings1.taxRegisteredDate
                        binding?.vatLayout?.taxNumber?.setText(taxSettings1.taxNumber)
                    }
                }

                Version.mexico -> {
                    if (mPresenter.isTaxPreferencesEnabled()) {
                        // Each switch is set only when its preference applies; otherwise it keeps
                        // its layout state. A null value counts as off.
                        if (mPresenter.isPurchaseReverseChargeApplicable())
                            binding?.taxPreferencesLayout?.purchaseReverseChargeSwitch?.isChecked =
                                taxSettings1.isPurchaseReverseChargeEnabled == true
                        if (mPresenter.isTaxOverrideApplicable())
                            binding?.taxPreferencesLayout?.taxOverrideSwitch?.isChecked =
                                taxSettings1.taxOverridePreference == "entity_level"
                        if (mPresenter.isPurchaseTaxOverrideApplicable())
                            binding?.taxPreferencesLayout?.purchaseTaxOverrideSwitch?.isChecked =
                                taxSettings1.purchaseTaxOverridePreference == "entity_level"
                    }
                }

                Version.india -> {
                    binding?.gstLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.gstLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.gstLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.gstLayout?.compositionSchemeSwitch?.isChecked = taxSettings1.isCompositionScheme
                    // On whenever any non-blank overseas account id is stored.
                    binding?.gstLayout?.overseasSwitch?.isChecked = !taxSettings1.overseasAccountId.isNullOrBlank()
                    binding?.gstLayout?.salesReverseChargeSwitch?.isChecked = taxSettings1.isSalesReverseChargeEnabled
                    binding?.gstLayout?.gstnUserName?.setText(taxSettings1.gstnUserName)
                    val selectedPos = mPresenter.accountsList?.indexOfFirst { it.account_id == taxSettings1.overseasAccountId } ?: 0
                    // indexOfFirst gives -1 when no account matches, leaving the spinner
                    // untouched. A match is shifted by one, so the account at index 2 selects
                    // position 3.
                    if (selectedPos != -1)
                        binding?.gstLayout?.overseasAccountSpinner?.setSelection(selectedPos + 1)
                    binding?.gstLayout?.taxRegisteredDateLayout?.dateText?.let { setDateText(it, taxSettings1.taxRegisteredDate) }

                    if (FeatureAccess.hasTaxReturnAccess(mActivity)) {
                        binding?.gstLayout?.taxReturnMonth?.apply {
                            val dateString = taxSettings1.taxReturnStartDate
                            if (StringUtils.hasValue(dateString)) {
                                // The stored date is split on "-" with the year first and the
                                // month second. A month part of "04" parses to 4 and picks
                                // MONTHS[3].
                                val taxReturnDate =
                                    dateString?.split("-")
                                val monthPosition =
                                    if (taxReturnDate != null && taxReturnDate[1] != null) Integer.parseInt(
                                        taxReturnDate[1]
                                    ) else 0
                                val month: String = Constants.MONTHS[monthPosition - 1]
                                this.text = "$month ${taxReturnDate?.get(0)}"
                            } else {
                                // With no stored date, the current month and year are shown and
                                // written back into the presenter's settings, so later reads see
                                // this default.
                                val calendar = Calendar.getInstance()
                                val year: Int = calendar.get(Calendar.YEAR)
                                // Calendar.MONTH is zero-based, so it indexes MONTHS directly. One
                                // is added for the numeric month, so 3 gives MONTHS[3] and 4.
                                val monthPosition: Int = calendar.get(Calendar.MONTH)
                                val month: String = Constants.MONTHS[monthPosition]
                                val monthFormat: String = DecimalFormat(Constants.MONTH_FORMAT_PATTERN)
                                    .format(monthPosition + 1)
                                val date = "$year-$monthFormat-${getString(R.string.jan)}"
                                this.text = "$month $year"
                                mPresenter.taxSettings?.taxReturnStartDate = date
                            }
                        }
                    }
                    // Runs even without tax return access; "monthly" selects 1, anything else 0.
                    val frequencyPos =
                        if (taxSettings1.reportingPeriod == "monthly") 1 else 0
                    binding?.gstLayout?.reportingPeriodSpinner?.setSelection(frequencyPos)

                    if (!taxSettings1.compositionSchemePercentage.isNullOrEmpty()) {
                        // new BigDecimal throws NumberFormatException on a non-numeric string.
                        // toInt drops the fraction, so "5.00" checks the five-percent radio and
                        // "1.5" the one-percent radio. Values other than 1, 2, 5 or 6 leave all
                        // rates unchecked.
                        val test: BigDecimal =
                            BigDecimal(taxSettings1.compositionSchemePercentage).stripTrailingZeros()
                        when (test.toInt()) {
                            1 -> binding?.gstLayout?.compositionRateOne?.isChecked = true
                            2 -> binding?.gstLayout?.compositionRateTwo?.isChecked = true
                            5 -> binding?.gstLayout?.compositionRateFive?.isChecked = true
                            6 -> binding?.gstLayout?.compositionRateSix?.isChecked = true
                        }
                    }
                }

                Version.australia -> {
                    binding?.taxBasisLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.taxBasisLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    // Return fields are bound only when the feature exists and the organization is
                    // registered.
                    if (FeatureAccess.hasTaxReturns() && taxSettings1.isTaxRegistered) {
                        val decimalFormat = StringUtils.decimalFormat
                        if (StringUtils.hasValue(taxSettings1.reportingPeriod)) {
                            // Positions are monthly 0, quarterly 1 and yearly 2. An unknown period
                            // also falls back to 0.
                            val pos =
                                when (taxSettings1.reportingPeriod) {
                                    "yearly" -> 2
                                    "monthly" -> 0
                                    "quarterly" -> 1
                                    else -> 0
                                }
                            binding?.taxBasisLayout?.reportingPeriodSpinner?.setSelection(pos)
                        }
                        // A basis matching neither constant leaves both radios unchanged.
                        when (taxSettings1.taxBasis) {
                            Constants.ACCRUAL -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = true
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = false
                            }

                            Constants.CASH -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = false
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = true
                            }
                        }
                        val startDate = taxSettings1.taxReturnStartDate
                        setDateText(binding?.taxBasisLayout?.taxReturnStartDateLayout?.dateText, startDate)
                    }
                    // Australia and South Africa fill TDS fields. Canada shares taxBasisLayout but
                    // does not.
                    populateTdsFields()
                }

                Version.canada -> {
                    binding?.taxBasisLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.taxBasisLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    // Same gating and spinner mapping as the Australian branch.
                    if (FeatureAccess.hasTaxReturns() && taxSettings1.isTaxRegistered) {
                        val decimalFormat = StringUtils.decimalFormat
                        if (StringUtils.hasValue(taxSettings1.reportingPeriod)) {
                            val pos =
                                when (taxSettings1.reportingPeriod) {
                                    "yearly" -> 2
                                    "monthly" -> 0
                                    "quarterly" -> 1
                                    else -> 0
                                }
                            binding?.taxBasisLayout?.reportingPeriodSpinner?.setSelection(pos)
                        }
                        when (taxSettings1.taxBasis) {
                            Constants.ACCRUAL -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = true
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = false
                            }

                            Constants.CASH -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = false
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = true
                            }
                        }
                        val startDate = taxSettings1.taxReturnStartDate
                        setDateText(binding?.taxBasisLayout?.taxReturnStartDateLayout?.dateText, startDate)
                    }
                }
                Version.southafrica -> {
                    binding?.businessTaxLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.businessTaxLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.businessTaxLayout?.legalName?.setText(taxSettings1.legalName)
                    binding?.businessTaxLayout?.taxRegisteredDateLayout?.dateText?.text = taxSettings1.taxRegisteredDateFormatted
                    populateTdsFields()
                }
                // These versions bind only the MOSS switch and EORI number.
                Version.eu,
                Version.global_moss -> {
                    binding?.mossLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.mossLayout?.eoriNumber?.setText(taxSettings1.eoriNumber)
                }
                else -> {}
            }
        }
        // Hidden after binding, including for versions that bind nothing.
        showProgressBar(false)
    }

}
