/*
 * Shows and edits an organisation's tax settings in one form whose sections, labels, click
 * handlers and validation rules change with the edition returned by the presenter's
 * currentVersion(). onViewCreated creates a TaxSettingsPresenter, gives it an API controller,
 * shared preferences and a database accessor, attaches this fragment as its view, then restores
 * settings from the saved-state bundle, asks the presenter or the API for them, or binds an empty
 * form. The presenter's taxSettings object is the shared state: bindTaxSettings copies it into the
 * widgets, and the switch and click handlers write individual choices back into it. Saving starts
 * from the toolbar menu item, which goes to TaxSettingsSaveListener, while validateTaxFields
 * checks the visible fields and stops at the first invalid one. Every date field opens
 * DatePickerHelper through onDateClick, which registers this fragment as the callback, so
 * onDatePicked writes the chosen date into the view it is handed.
 */
package app.base.fragments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import adapters.ColoredSpinnerAdapter
import app.databinding.TaxSettingsFormBinding
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.zsm.R
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.taxes.model.TaxSettings
import com.zoho.invoice.util.StringUtils
import util.FeatureAccess
import com.zoho.invoice.handler.common.AppConstants
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import app.navigation.ModuleNavigator
import com.zoho.invoice.util.DialogUtils
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.addCallback
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor
import dialog.BundleKeys
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.widget.Spinner
import android.widget.TextView
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.launcher.GSFragmentActivity
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.StringUtils.hasText
import java.util.regex.Pattern
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

// Tax settings screen: date field handlers, loading state and the tax regime spinner.
class TaxSettingsFragment : BaseFragment(),
    TaxSettingsView, DatePickerHelper.DatePickerCallback{

    /**
     * Null until onCreateView inflates the layout; every access below uses safe calls, so any view
     * update made while it is null is skipped instead of throwing.
     */
    var binding: TaxSettingsFormBinding? = null
    /**
     * Assigned in onViewCreated before attachView; any method that touches it earlier, such as a
     * handler fired before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: TaxSettingsPresenter

    /**
     * Opens the picker for the given view and then stores this fragment in
     * DatePickerHelper.callback, a single field reached through the class name, so the most recent
     * caller receives the picked date. A null view, from a missing binding or nested layout, is
     * passed through unchanged.
     */
    private fun onDateClick(view: View?) {
        DatePickerHelper.showDatePicker(view, mActivity)
        DatePickerHelper.callback = this
    }

    /**
     * Inflates without attaching to the container; the fragment framework attaches the returned
     * root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TaxSettingsFormBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Finishes the whole hosting activity rather than popping this fragment; back navigation and
     * the onboarding branch of openTaxSettings both end here.
     */
    override fun closeScreen() { mActivity.finish() }

    /**
     * Swaps the regime spinner with the loading overlay in the same spot; unlike showProgressBar
     * it leaves the scroll container and the save menu alone.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding?.forscroll?.taxRegimeSpinner?.visibility=View.GONE
            binding?.forscroll?.overLay?.root?.visibility=View.VISIBLE
        } else {
            binding?.forscroll?.taxRegimeSpinner?.visibility=View.VISIBLE
            binding?.forscroll?.overLay?.root?.visibility=View.GONE
        }
    }

    /**
     * Builds the regime spinner with a prompt at index 0 and each regime one place after its list
     * index, then selects the entry whose value equals the saved taxRegime. Example: regimes [A,
     * B, C] with saved regime B at index 1 give position 2; no match leaves position 0, the
     * prompt. When loadRegimes returns null the spinner is not touched.
     */
    override fun loadTaxRegimes(supportedEntries: String) {
        val taxRegimes = mPresenter.loadRegimes(supportedEntries)
        if (taxRegimes != null) {
            // One extra slot holds the prompt string, which is why every regime is written at i +
            // 1.
            val taxRegimeList = arrayOfNulls<String>(taxRegimes.size + 1)
            taxRegimeList[0] = getString(R.string.zb_select_tax_regime)
            var position = 0
            for ((i, taxFactor) in taxRegimes.withIndex()) {
                // No break follows a match, so if several regimes share the saved value the last
                // one decides the position.
                if (taxFactor.value == mPresenter.taxSettings?.taxRegime) {
                    position = i + 1
                }
                taxRegimeList[i + 1] = taxFactor.valueFormatted
            }
            val taxRegimeAdapter = ColoredSpinnerAdapter(mActivity, taxRegimeList)
            binding?.forscroll?.taxRegimeSpinner?.setAdapter(taxRegimeAdapter)
            // The selection is applied after the adapter is set, because a selection made on the
            // old adapter would be lost when the new one is attached.
            binding?.forscroll?.taxRegimeSpinner?.setSelection(position)
        }
    }

    /**
     * Short toast on the hosting activity; repeated calls queue separate toasts.
     */
    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each of these field handlers passes one fixed date view to onDateClick; that view is the one
     * onDatePicked later fills, so changing the target here changes which field receives the date.
     */
    fun onStartDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.startDate?.dateText) }

    fun onEndDateFieldClick() { onDateClick(binding?.registrationLayout?.registrationDate?.dateValue) }

    fun onDueDateFieldClick() { onDateClick(binding?.filingLayout?.filingDate?.dateValue) }

    fun onIssueDateFieldClick() { onDateClick(binding?.filingLayout?.effectiveDate?.dateValue) }

    fun onExpiryDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.periodLayout?.periodStartDate?.dateValue) }

    /**
     * Targets the same registration date view as onEndDateFieldClick.
     */
    fun onPeriodDateFieldClick() { onDateClick(binding?.registrationLayout?.registrationDate?.dateValue) }

    fun onRangeDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.rangeLayout?.rangeStartDate?.dateValue) }

    fun onReferenceDateFieldClick() { onDateClick(binding?.forscroll?.regimeDate?.dateValue) }

    /**
     * Targets the same range start date view as onRangeDateFieldClick.
     */
    fun onAltDateFieldClick() { onDateClick(binding?.taxDetailsLayout?.rangeLayout?.rangeStartDate?.dateValue) }

    fun onBillDateFieldClick() { onDateClick(binding?.trackingLayout?.trackingDate?.dateValue) }

    // Binds the saved tax settings to the form fields of the organization's tax version.
    override fun bindTaxSettings() {
        // A missing settings object is replaced with a new TaxSettings so that the visibility pass
        // and the switch handlers always have an object to read and write.
        val taxSettings = mPresenter.taxSettings
        if (taxSettings == null) {
            mPresenter.taxSettings = TaxSettings()
        }
        // Runs before any widget is filled because it reads isTaxRegistered and attaches spinner
        // adapters for several editions; the setSelection calls below need an adapter already in
        // place.
        updateTaxFieldVisibility()

        // Read again because the presenter may have just received a new object above; from here on
        // this is the object the form writes into.
        val taxSettings1 = mPresenter.taxSettings
        if (taxSettings1 != null) {
            // Each edition fills only its own layout; editions without a branch fall through to
            // else and bind nothing, though the progress bar is still hidden at the end.
            when (mPresenter.currentVersion()) {
                Version.uae,
                Version.saudiarabia,
                Version.bahrain,
                Version.oman,
                Version.kuwait -> {
                    // Shared branch for the Gulf editions listed; each widget gets its value
                    // straight from the settings object.
                    binding?.taxRegistrationLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.taxRegistrationLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    val decimalFormat = StringUtils.decimalFormat
                    // The label is overwritten only when the settings carry one, so an empty value
                    // keeps whatever text the layout already shows.
                    if (StringUtils.hasValue(taxSettings1.taxRegNoLabel))
                        binding?.taxRegistrationLayout?.taxRegNumberLabel?.text = taxSettings1.taxRegNoLabel
                    binding?.taxRegistrationLayout?.internationalTradeSwitch?.isChecked = taxSettings1.internationalTradeEnabled
                    binding?.taxRegistrationLayout?.taxRegisteredDateLayout?.dateText?.text = taxSettings1.taxRegisteredDateFormatted
                    // Return start date and reporting period are bound only when the tax returns
                    // feature is available; without it those widgets keep their layout defaults.
                    if (FeatureAccess.hasTaxReturns()) {
                        binding?.taxRegistrationLayout?.taxReturnStartDateLayout?.dateText?.text = taxSettings1.taxReturnStartDateFormatted

                        // Only Saudi Arabia with reporting period "custom" selects position 1;
                        // every other edition and every other Saudi value, including null, selects
                        // 0.
                        val frequencyPos = when (mPresenter.currentVersion()) {
                            Version.saudiarabia -> {
                                when (taxSettings1.reportingPeriod) {"custom" -> 1
                                    else -> 0 }
                            }
                            else -> 0
                        }
                        binding?.taxRegistrationLayout?.reportingPeriodSpinner?.setSelection(frequencyPos)
                    }
                }

                // UK form: registration, flat rate scheme, trade and VAT return fields all live
                // under vatLayout.
                Version.uk -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.vatLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.vatLayout?.taxRegNumberLabel?.text = taxSettings1.taxRegNoLabel
                    if (FeatureAccess.hasTaxReturns()) {
                        binding?.vatLayout?.taxAccountingLayout?.taxRegisteredDateLayout?.dateText?.text =
                            taxSettings1.taxRegisteredDateFormatted
                        // A primary basis checks the accrual radio and a secondary basis checks
                        // the cash radio; any other value, null included, leaves both radios as
                        // they were.
                        when (taxSettings1.taxAccountBasis) {
                            BundleKeys.primaryTaxBasis() -> {
                                binding?.vatLayout?.taxAccountingLayout?.cashBasisRadio?.isChecked = false
                                binding?.vatLayout?.taxAccountingLayout?.accrualBasisRadio?.isChecked = true
                            }

                            BundleKeys.secondaryTaxBasis() -> {
                                binding?.vatLayout?.taxAccountingLayout?.cashBasisRadio?.isChecked = true
                                binding?.vatLayout?.taxAccountingLayout?.accrualBasisRadio?.isChecked = false
                            }
                        }
                        binding?.vatLayout?.flatRateLayout?.flatRateSchemeSwitch?.isChecked = taxSettings1.flatRateScheme
                        val decimalFormat = StringUtils.decimalFormat
                        // Percentages go through StringUtils.formatNumber and only when present,
                        // so an empty value never overwrites the field with formatted blank text.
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
                    // VAT return widgets are filled only when the presenter reports VAT returns
                    // enabled; "monthly" maps to position 1 and anything else, null included, to
                    // 0.
                    if (mPresenter.isVatReturnEnabled()) {
                        val frequencyPos = if (taxSettings1.reportingPeriod == "monthly") 1 else 0
                        binding?.vatLayout?.vatReturnLayout?.reportingPeriodSpinner?.setSelection(frequencyPos)
                        binding?.vatLayout?.vatReturnLayout?.taxReturnStartDateLayout?.dateText?.text =
                            taxSettings1.taxReturnStartDateFormatted
                        // Stagger group constants map to positions 0 and 1; every other value,
                        // null included, selects position 2.
                        val groupPos = when (taxSettings1.staggerGroup) {
                            BundleKeys.STAGGER_GROUP_FIRST -> 0
                            BundleKeys.STAGGER_GROUP_SECOND -> 1
                            else -> 2
                        }
                        binding?.vatLayout?.vatReturnLayout?.staggerGroupSpinner?.setSelection(groupPos)
                    }
                }

                // Germany and Austria share the registration, trade and EORI fields; the block
                // below adds the reverse charge, registration date and tax number only for
                // Germany.
                Version.germany,
                Version.austria -> {
                    binding?.vatLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.vatLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.vatLayout?.taxRegNumberLabel?.text = taxSettings1.taxRegNoLabel
                    binding?.vatLayout?.internationalTradeSwitch?.isChecked = taxSettings1.internationalTradeEnabled
                    binding?.vatLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.vatLayout?.eoriNumber?.setText(taxSettings1.eoriNumber)
                    if (mPresenter.currentVersion() == Version.germany) {
                        binding?.vatLayout?.domesticReverseChargeSwitch?.isChecked = taxSettings1.isDomesticReverseChargeEnabled
                        binding?.vatLayout?.taxAccountingLayout?.taxRegisteredDateLayout?.dateText?.text =
                            taxSettings1.taxRegisteredDateFormatted
                        binding?.vatLayout?.taxNumber?.setText(taxSettings1.taxNumber)
                    }
                }

                // Mexico binds only when tax preferences are enabled, and each switch only when
                // the presenter reports it applicable. The override switches are on only for the
                // exact value "entity_level"; the reverse charge switch compares with true, so a
                // null flag leaves it off.
                Version.mexico -> {
                    if (mPresenter.isTaxPreferencesEnabled()) {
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

                // India GST form under gstLayout.
                Version.india -> {
                    binding?.gstLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.gstLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.gstLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.gstLayout?.compositionSchemeSwitch?.isChecked = taxSettings1.isCompositionScheme
                    // The overseas switch is derived from whether an overseas account id is
                    // present, not from a stored flag; a blank or null id turns it off.
                    binding?.gstLayout?.overseasSwitch?.isChecked = !taxSettings1.overseasAccountId.isNullOrBlank()
                    binding?.gstLayout?.salesReverseChargeSwitch?.isChecked = taxSettings1.isSalesReverseChargeEnabled
                    binding?.gstLayout?.gstnUserName?.setText(taxSettings1.gstnUserName)
                    // indexOfFirst returns -1 when no account has the saved id, and the check
                    // below then skips the selection; otherwise the spinner position is the list
                    // index plus one.
                    val selectedPos = mPresenter.accounts?.indexOfFirst { it.account_id == taxSettings1.overseasAccountId } ?: 0
                    if (selectedPos != -1)
                        binding?.gstLayout?.overseasAccountSpinner?.setSelection(selectedPos + 1)
                    // setDateText converts the stored date into the presenter's date format and
                    // leaves the text untouched when the date is empty.
                    binding?.gstLayout?.taxRegisteredDateLayout?.dateText?.let { setDateText(it, taxSettings1.taxRegisteredDate) }

                    if (FeatureAccess.hasTaxReturns()) {
                        // A stored start date is split on "-", taking the year from part 0 and the
                        // month number from part 1; a month part of "04" parses to 4 and reads
                        // monthNames2[3], so the text shows that month name and the year.
                        binding?.gstLayout?.taxReturnMonth?.apply {
                            val dateString = taxSettings1.taxReturnStartDate
                            if (StringUtils.hasValue(dateString)) {
                                val taxReturnDate =
                                    dateString?.split("-")
                                val monthPosition =
                                    if (taxReturnDate != null && taxReturnDate[1] != null) Integer.parseInt(
                                        taxReturnDate[1]
                                    ) else 0
                                val month: String = AppConstants.monthNames2[monthPosition - 1]
                                this.text = "$month ${taxReturnDate?.get(0)}"
                            } else {
                                // With no stored date the field defaults to the current month.
                                // Calendar.MONTH is zero based, so it indexes monthNames2 directly
                                // and is increased by one for the month number; a month value of 0
                                // reads monthNames2[0] and formats the number 1 with
                                // MONTH_NUMBER_PATTERN.
                                val calendar = Calendar.getInstance()
                                val year: Int = calendar.get(Calendar.YEAR)
                                val monthPosition: Int = calendar.get(Calendar.MONTH)
                                val month: String = AppConstants.monthNames2[monthPosition]
                                val monthFormat: String = DecimalFormat(BundleKeys.MONTH_NUMBER_PATTERN)
                                    .format(monthPosition + 1)
                                val date = "$year-$monthFormat-01"
                                this.text = "$month $year"
                                // The default is written back as year, month and day 01 into the
                                // presenter's settings, so a save carries it even when the user
                                // never opens this field.
                                mPresenter.taxSettings?.taxReturnStartDate = date
                            }
                        }
                    }
                    // India maps "monthly" to position 1 and every other value to 0.
                    val frequencyPos =
                        if (taxSettings1.reportingPeriod == "monthly") 1 else 0
                    binding?.gstLayout?.reportingPeriodSpinner?.setSelection(frequencyPos)

                    // The percentage is parsed with BigDecimal and toInt drops any fraction:
                    // "5.00" becomes 5 and checks the five radio, "1.5" becomes 1. Values other
                    // than 1, 2, 5 and 6 check no radio, and non-numeric text makes the BigDecimal
                    // constructor throw NumberFormatException.
                    if (!taxSettings1.compositionSchemePercentage.isNullOrEmpty()) {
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

                // Australia binds reporting period, basis and return start date only when tax
                // returns are available and the organisation is registered; registration fields
                // are always bound.
                Version.australia -> {
                    binding?.taxBasisLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.taxBasisLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    if (FeatureAccess.hasTaxReturns() && taxSettings1.isTaxRegistered) {
                        val decimalFormat = StringUtils.decimalFormat
                        // An empty reporting period skips the spinner entirely, leaving its
                        // current selection; monthly, quarterly and yearly map to 0, 1 and 2, and
                        // unknown values to 0.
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
                            BundleKeys.primaryTaxBasis() -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = true
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = false
                            }

                            BundleKeys.secondaryTaxBasis() -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = false
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = true
                            }
                        }
                        val startDate = taxSettings1.taxReturnStartDate
                        setDateText(binding?.taxBasisLayout?.taxReturnStartDateLayout?.dateText, startDate)
                    }
                    // Australia and South Africa are the two branches that also fill the TDS
                    // panel.
                    populateTdsFields()
                }

                // Canada binds the same taxBasisLayout widgets with the same mappings as Australia
                // but does not fill the TDS panel.
                Version.canada -> {
                    binding?.taxBasisLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.taxBasisLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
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
                            BundleKeys.primaryTaxBasis() -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = true
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = false
                            }

                            BundleKeys.secondaryTaxBasis() -> {
                                binding?.taxBasisLayout?.accrualBasisRadio?.isChecked = false
                                binding?.taxBasisLayout?.cashBasisRadio?.isChecked = true
                            }
                        }
                        val startDate = taxSettings1.taxReturnStartDate
                        setDateText(binding?.taxBasisLayout?.taxReturnStartDateLayout?.dateText, startDate)
                    }
                }
                // South Africa binds registration number, legal name and the already formatted
                // registration date.
                Version.southafrica -> {
                    binding?.businessTaxLayout?.taxRegisteredSwitch?.isChecked = taxSettings1.isTaxRegistered
                    binding?.businessTaxLayout?.taxRegNumber?.setText(taxSettings1.taxRegNo)
                    binding?.businessTaxLayout?.legalName?.setText(taxSettings1.legalName)
                    binding?.businessTaxLayout?.taxRegisteredDateLayout?.dateText?.text = taxSettings1.taxRegisteredDateFormatted
                    populateTdsFields()
                }
                // EU and global MOSS editions bind only the MOSS switch and the EORI number.
                Version.eu,
                Version.global_moss -> {
                    binding?.mossLayout?.vatMossSwitch?.isChecked = taxSettings1.vatMossEnabled
                    binding?.mossLayout?.eoriNumber?.setText(taxSettings1.eoriNumber)
                }
                else -> {}
            }
        }
        // Reached on every edition, so the form becomes visible and the save menu is recomputed
        // even when nothing was bound.
        showProgressBar(false)
    }

    /**
     * Explains that tax cannot be enabled while automatic exchange rates are in use; the single OK
     * button is handled by DialogActionListener.
     */
    override fun showAutoExchangeRateTaxAlert() {
        DialogUtils.showDialogWithPlaceholderDefaults(
            getMActivity(),
            getString(R.string.zohoinvoice_android_settings_tax),
            getString(R.string.zb_cannot_enable_tax_due_to_auto_exchange_rate),
            R.string.button_ok,
            DialogActionListener(this, 0),
            false,
        )
    }

    /**
     * Error handling is left to the hosting activity so every screen reports network failures the
     * same way.
     */
    override fun handleNetworkError(statusCode: Int, errorMessage: String?) {
        getMActivity().handleNetworkError(statusCode, errorMessage)
    }

    /** Opens [url] (the web app, where this tax setting is managed) in the browser. */
    fun openWebApp(url: String) {
        com.zoho.invoice.util.InvoiceUtil.openUrlInBrowser(mActivity, url)
    }

    /**
     * Branches are tried in order, so an onboarding source closes the screen before the edition is
     * looked at; the remaining editions always open the tax preferences module.
     */
    override fun openTaxSettings() {
        when {
            mPresenter.source == "user_onboarding" -> closeScreen()
            // These editions open the general settings until tax is configured
            mPresenter.currentVersion() == Version.us || mPresenter.currentVersion() == Version.canada || mPresenter.currentVersion() == Version.germany || mPresenter.currentVersion() == Version.southafrica -> {
                if (!mPresenter.isTaxConfigured()) {
                    ModuleNavigator.openModuleInPane(null, "settings", this)
                } else {
                    ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
                }
            }
            else -> ModuleNavigator.openModuleInPane(null, "tax_preferences", this)
        }
    }

    /**
     * `when` compares the tapped view with each binding view by equality; with a null binding
     * every branch is null and none matches. A match yields a string resource id, while no match
     * yields an empty string.
     */
    fun showInfoForView(view: View) {
        val message = when (view) {
            binding?.indiaTaxLayout?.gstinInfo -> R.string.zb_gstin_info_message
            binding?.indiaTaxLayout?.overseasTradingInfo -> R.string.zb_overseas_trading_info_message
            binding?.australiaTaxLayout?.abnInfo -> R.string.zb_australian_business_number_info
            binding?.vatLayout?.flatRateLayout?.accountingPeriodInfo -> R.string.info_flate_rate_accounting_period
            binding?.vatLayout?.taxNumberInfo -> R.string.zohoinvoice_android_settings_germany_tax_number_hint
            // Both EORI info buttons, in the VAT and customs layouts, show the same message.
            binding?.vatLayout?.eoriInfo, binding?.customsLayout?.eoriInfo -> R.string.zb_eori_number_info
            binding?.vatLayout?.vatRegistrationNumberInfo -> R.string.zb_vat_registration_number_germany_info_text
            else -> ""
        }

        // A matched resource id converts to a non-blank string of digits, so only the empty-string
        // fallback suppresses the dialog.
        if (message.toString().isNotBlank()) {
            DialogUtils.showMessageDialog(getMActivity(), message)
        }
    }

    /**
     * Registration fields follow the flag alone; the secondary fields also need the presenter's
     * approval, and the non-German fields stay hidden for Germany whatever the flag says.
     */
    fun setTaxViewsVisible(visible: Boolean) {
        binding?.vatLayout?.taxRegistrationFields?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.vatLayout?.secondaryTaxFields?.visibility =
            if (visible && mPresenter.showsSecondaryTaxFields()) View.VISIBLE else View.GONE
        binding?.vatLayout?.nonGermanTaxFields?.visibility =
            if (visible && mPresenter.currentVersion() != Version.germany) View.VISIBLE else View.GONE
    }

    /**
     * Only organisations with both the customers and vendors features get the contact type choice;
     * otherwise the views keep their current visibility.
     */
    fun setCustomerVendorVisibility(visible: Boolean) {
        if (FeatureAccess.hasFeature("customers") && FeatureAccess.hasFeature("vendors")) {
            binding?.contactTypeLayout?.contactTypeGroup?.visibility = if (visible) View.VISIBLE else View.GONE
            if (mPresenter.showsExtraContactTypeOption()) {
                binding?.contactTypeLayout?.extraContactTypeOption?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * A new presenter is built each time the view is created, so state survives recreation only
     * through the saved-state bundle read further down.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val preferences = PreferenceUtil.getSharedPreferences(mActivity)
        val accessor = DatabaseAccessor(mActivity.applicationContext)
        val taxPresenter = TaxSettingsPresenter()
        taxPresenter.mAPIRequestController = controller
        // The presenter is registered as the controller's network callback, so API responses go to
        // the presenter rather than to this fragment.
        taxPresenter.mAPIRequestController.setNetworkCallback(taxPresenter)
        taxPresenter.mSharedPreference = preferences
        taxPresenter.mDataBaseAccessor = accessor
        taxPresenter.source = arguments?.getString("source")
        arguments?.getString("sub_source")
        // Version and date format come from shared preferences before attachView, so the presenter
        // already has them when the edition-specific setup below runs.
        taxPresenter.version = PreferenceUtil.getVersion(taxPresenter.mSharedPreference)
        // selectedDay holds the date format string that the date fields below show as their hint.
        taxPresenter.selectedDay = PreferenceUtil.getDateFormat(taxPresenter.mSharedPreference)
        mPresenter = taxPresenter
        taxPresenter.attachView(this)

        // Toolbar title per edition; editions not listed get the generic tax settings title.
        binding?.toolbarBlock?.title?.text = when (mPresenter.currentVersion()) {
            Version.india -> getString(R.string.gst_settings)
            Version.us, Version.canada, Version.bahrain, Version.uae, Version.saudiarabia,
            Version.global, Version.global_moss -> getString(R.string.tax_settings)
            Version.uk, Version.eu, Version.germany, Version.kenya,
            Version.southafrica -> getString(R.string.vat_setting)
            // Singapore passes the GST settings string to PreferenceUtil.getTaxLabel rather than
            // using it directly.
            Version.singapore -> PreferenceUtil.getTaxLabel(mActivity, getString(R.string.gst_settings))
            else -> getString(R.string.tax_settings)
        }

        // The callback is tied to this fragment's lifecycle, so it stops receiving back presses
        // once the fragment is destroyed; system back and the toolbar arrow both reach
        // handleBackPress.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        binding?.toolbarBlock?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { handleBackPress() }
            // Menu clicks go through onToolbarMenuItemClick, which hands them to
            // TaxSettingsSaveListener.
            setOnMenuItemClickListener(this@TaxSettingsFragment::onToolbarMenuItemClick)
        }
        // At this point the save item reflects the initial container visibility; showProgressBar
        // recomputes it whenever loading starts or ends.
        updateSaveMenu()

        // This block reveals the edition's layout and sets its labels and hints; the next block
        // attaches that layout's listeners, and both must name the same editions to keep views and
        // handlers in step.
        val visibleState = View.VISIBLE
        when (mPresenter.currentVersion()) {
            Version.india -> {
                binding?.itemsBlock?.llGST?.visibility = visibleState
                binding?.itemsBlock?.registrationDate?.dateText?.hint = mPresenter.selectedDay
                binding?.itemsBlock?.registrationDate?.dateLabel?.text = getString(R.string.gst_registered_on)
            }

            // A registered US organisation sees its settings layout; an unregistered one sees the
            // enable-tax prompt, which showHelpScreen later replaces.
            Version.us -> {
                if (mPresenter.isRegistered()) {
                    binding?.sortBlock?.registeredLayout?.visibility = visibleState
                } else {
                    binding?.filterBlock?.enableTaxLayout?.visibility = visibleState
                }
            }

            // Canada always starts on the enable-tax prompt, with Canada-specific heading, message
            // and button text.
            Version.canada -> {
                binding?.filterBlock?.enableTaxLayout?.visibility = visibleState
                binding?.filterBlock?.enableTaxHeading?.text = getString(R.string.tax_enable_head)
                binding?.filterBlock?.enableTaxMessage?.text = getString(R.string.tax_enable_message)
                binding?.filterBlock?.enableTaxButton?.text = getString(R.string.tax_enable)
            }

            // Shared setup for the Gulf, Kenya and South Africa editions; Kenya also replaces
            // three labels with its own strings.
            Version.bahrain,
            Version.uae,
            Version.saudiarabia,
            Version.kenya,
            Version.southafrica -> {
                binding?.detailsBlock?.oss?.visibility = visibleState
                if (mPresenter.currentVersion() == Version.kenya) {
                    binding?.detailsBlock?.vatEndText?.text = getString(R.string.zb_sett_vatreg)
                    binding?.detailsBlock?.registerDate?.text = getString(R.string.zb_sett_vatnum)
                    binding?.detailsBlock?.tvvatFiledPeriod?.hint =
                        getString(R.string.zb_sett_vatnum)
                }
                // The international trade text takes the organisation's country name from
                // preferences as a format argument.
                binding?.detailsBlock?.vatEndButton?.text = getString(
                    R.string.zb_vat_enable_international_trade,
                    PreferenceUtil.getCountryName(mPresenter.mSharedPreference),
                )
                binding?.detailsBlock?.dateHint?.text =
                    getString(R.string.enable_trade_outside_uae_notes)
                // formatText appends a red asterisk to mark the registration date as required.
                binding?.detailsBlock?.setupDate?.dateLabel?.text =
                    formatText(getString(R.string.zb_vat_registration_date))
                binding?.detailsBlock?.setupDate?.dateText?.hint = mPresenter.selectedDay
                // Bahrain uses a different first-return label from the other editions in this
                // group.
                binding?.detailsBlock?.firstReturnDate?.dateLabel?.text =
                    formatText(
                        getString(
                            if (mPresenter.currentVersion() != Version.bahrain) {
                                R.string.first_tax_return
                            } else {
                                R.string.vat_generate_first_return
                            }
                        )
                    )
                binding?.detailsBlock?.firstReturnDate?.dateText?.hint = mPresenter.selectedDay
            }

            Version.global,
            Version.global_moss -> {
                binding?.summaryBlock?.svatoverride?.visibility = visibleState
            }

            // UK setup: required labels, date hints, country-specific trade texts and the MOSS or
            // IOSS switch label.
            Version.uk -> {
                binding?.detailBlock?.others1?.visibility = visibleState
                binding?.detailBlock?.setupDate?.dateField?.dateLabel?.text =
                    formatText(getString(R.string.zb_vat_registration_date))
                binding?.detailBlock?.setupDate?.dateField?.dateText?.hint = mPresenter.selectedDay
                binding?.detailBlock?.internationalTradeSwitch?.text = getString(
                    R.string.zb_vat_enable_international_trade,
                    PreferenceUtil.getCountryName(mPresenter.mSharedPreference),
                )
                binding?.detailBlock?.tradeOutsideHint?.text = getString(
                    R.string.vat_uk_enable_trade_outside_hint,
                    PreferenceUtil.getCountryName(mPresenter.mSharedPreference),
                )
                binding?.detailBlock?.firstReturn?.dateField?.dateLabel?.text =
                    getString(R.string.vat_generate_first_return)
                binding?.detailBlock?.certification?.certificationDate?.hint = mPresenter.selectedDay
                binding?.detailBlock?.firstReturn?.dateField?.dateText?.hint = mPresenter.selectedDay
                binding?.detailBlock?.registrationNumberLabel?.text =
                    formatText(getString(R.string.zb_vat_registration_number_germany_label))
                binding?.detailBlock?.viewLedger?.visibility =
                    if ("com.zoho.zsm" != "com.zoho.inventory") View.VISIBLE else View.GONE
                binding?.detailBlock?.ossSwitch?.text = getString(R.string.zb_vat_moss_ioss_registered)
            }

            // EU and Germany share the trade texts; Germany also gets its own ledger link,
            // required labels and OSS switch text.
            Version.eu,
            Version.germany -> {
                binding?.detailBlock?.others1?.visibility = visibleState
                binding?.detailBlock?.internationalTradeSwitch?.text = getString(
                    R.string.zb_vat_enable_international_trade,
                    PreferenceUtil.getCountryName(mPresenter.mSharedPreference),
                )
                binding?.detailBlock?.tradeOutsideHint?.text = getString(
                    R.string.vat_uk_enable_trade_outside_hint,
                    PreferenceUtil.getCountryName(mPresenter.mSharedPreference),
                )
                if (mPresenter.currentVersion() == Version.germany) {
                    binding?.detailBlock?.viewLedger?.visibility =
                        if ("com.zoho.zsm" != "com.zoho.inventory") View.VISIBLE else View.GONE
                    binding?.detailBlock?.setupDate?.dateField?.dateLabel?.text =
                        formatText(getString(R.string.zb_vat_registration_date))
                    binding?.detailBlock?.ossSwitch?.text = getString(R.string.zb_vat_oss_scheme)
                    binding?.detailBlock?.registrationNumberLabel?.text =
                        formatText(getString(R.string.zb_vat_registration_number_germany_label))
                }
            }

            // Singapore hides the business GSTIN row when the presenter has no registration
            // number.
            Version.singapore -> {
                binding?.headerBlock?.taxReturnDate?.dateText?.hint = mPresenter.selectedDay
                binding?.headerBlock?.taxReturnDate?.dateLabel?.text =
                    formatText(getString(R.string.zb_android_tax_return_start_date))
                binding?.headerBlock?.registrationNumberLabel?.text =
                    getString(R.string.zb_android_gst_registration_number)
                binding?.headerBlock?.rSpinner?.visibility = visibleState
                if (TextUtils.isEmpty(mPresenter.taxRegistrationNumber())) {
                    binding?.headerBlock?.businessGstin?.visibility = View.GONE
                }
            }

            // Australia marks the first BAS form date as required and shows the same spinner as
            // Singapore.
            Version.australia -> {
                binding?.headerBlock?.taxReturnDate?.dateText?.hint = mPresenter.selectedDay
                binding?.headerBlock?.taxReturnDate?.dateLabel?.text =
                    formatText(getString(R.string.zohoinvoice_android_generate_first_bas_form))
                binding?.headerBlock?.rSpinner?.visibility = visibleState
            }

            Version.mx -> {
                binding?.taxBlock?.taxLayout?.visibility = visibleState
                binding?.taxBlock?.registrationDate?.dateLabel?.text = getString(R.string.vat_registered_on)
            }

            else -> {
            }
        }

        // Method references must match the listener signatures: (CompoundButton, Boolean) for
        // checked changes and (View) for clicks.
        when (mPresenter.currentVersion()) {
            Version.india -> {
                binding?.itemsBlock?.switchBusinessGST?.setOnCheckedChangeListener(this::onBusinessGstToggled)
                binding?.itemsBlock?.switchGst?.setOnCheckedChangeListener(this::onGstToggled)
                binding?.itemsBlock?.switchRegulation?.setOnCheckedChangeListener(this::onRegulationToggled)
                binding?.itemsBlock?.switchTaxOption?.setOnCheckedChangeListener(this::onTaxOptionToggled)
                binding?.itemsBlock?.exportsSEISBtn?.setOnClickListener(this::onExportsSeisClick)
                binding?.itemsBlock?.stockImport?.setOnClickListener(this::onStockImportClick)
                // The selector's click opens the picker for the adjacent date text, which is the
                // view that receives the result.
                binding?.itemsBlock?.registrationDate?.dateSelector?.setOnClickListener(
                    this::showGstRegistrationDatePicker
                )
                binding?.itemsBlock?.serviceSpinner?.setOnClickListener(this::onInventoryWrapperClick)
            }

            Version.us,
            Version.canada -> {
                // For US and Canada the enable-tax button runs showHelpScreen, which marks the
                // organisation registered and reveals the form.
                binding?.filterBlock?.enableTaxButton?.setOnClickListener(this::showHelpScreen)
            }

            Version.bahrain,
            Version.uae,
            Version.saudiarabia,
            Version.kenya,
            Version.southafrica -> {
                binding?.detailsBlock?.vatEndSwitch?.setOnCheckedChangeListener(this::onVatSwitchToggled)
                binding?.detailsBlock?.setupDate?.dateSelector?.setOnClickListener(
                    this::showRegistrationDatePicker
                )
                binding?.detailsBlock?.firstReturnDate?.dateSelector?.setOnClickListener(
                    this::showFirstReturnDatePicker
                )
            }

            Version.global,
            Version.global_moss -> {
                binding?.summaryBlock?.vatSwitch?.setOnCheckedChangeListener(this::onGlobalVatToggled)
                // The override spinner's click opens the tax preferences module instead of showing
                // its own list.
                binding?.summaryBlock?.mSpinner?.setOnClickListener { overrideTax() }
            }

            Version.uk -> {
                binding?.detailBlock?.internationalTradeSwitch?.setOnCheckedChangeListener(
                    this::onInternationalTradeToggled
                )
                binding?.detailBlock?.departmentCheckbox?.setOnCheckedChangeListener(
                    this::onDepartmentCheckboxChanged
                )
                binding?.detailBlock?.certification?.certificationSwitch?.setOnCheckedChangeListener(
                    this::onCertificationToggled
                )
                binding?.detailBlock?.setupDate?.dateField?.dateSelector?.setOnClickListener(
                    this::onDateSelectorClick
                )
                binding?.detailBlock?.certification?.certificationDate?.setOnClickListener(
                    this::onCertificationDateClick
                )
                binding?.detailBlock?.firstReturn?.dateField?.dateSelector?.setOnClickListener(
                    this::onEnableMTDClick
                )
                // The customize action stores the certification date as the tax return start date.
                binding?.detailBlock?.certification?.customize?.setOnClickListener(this::saveLastFiledPeriod)
                binding?.detailBlock?.ossSwitch?.setOnCheckedChangeListener(this::onMossIossToggled)
                binding?.detailBlock?.tbEditVatFiledForm?.setOnClickListener(this::onEditVatFiledFormClick)
                binding?.detailBlock?.viewLedger?.setOnClickListener(this::viewLedgerAccountMapping)
            }

            Version.eu,
            Version.germany -> {
                binding?.detailBlock?.internationalTradeSwitch?.setOnCheckedChangeListener(
                    this::onEuInternationalTradeToggled
                )
                binding?.detailBlock?.departmentCheckbox?.setOnCheckedChangeListener(
                    this::onEuDepartmentCheckboxChanged
                )
                binding?.detailBlock?.ossSwitch?.setOnCheckedChangeListener(this::onOSSCheckChanged)
                binding?.detailBlock?.tbEditVatFiledForm?.setOnClickListener(this::onEuEditVatFiledFormClick)
                if (mPresenter.currentVersion() == Version.germany) {
                    binding?.detailBlock?.germanySettings?.setOnClickListener(this::onGermanySettingsClick)
                    binding?.detailBlock?.viewLedger?.setOnClickListener(this::onGermanyViewLedgerClick)
                    binding?.detailBlock?.setupDate?.dateField?.dateSelector?.setOnClickListener(
                        this::onGermanyRegistrationDateClick
                    )
                }
            }

            Version.singapore -> {
                binding?.headerBlock?.switchInclusive?.setOnCheckedChangeListener(this::onInclusiveChanged)
                binding?.headerBlock?.businessGstin?.setOnClickListener(this::showGstInfoDialog)
                binding?.headerBlock?.taxReturnDate?.dateSelector?.setOnClickListener(this::launchLicenseDatePicker)
                binding?.settingsPanel?.settingsSwitch?.setOnCheckedChangeListener(
                    this::onTradingAsBusinessToggled
                )
            }

            Version.australia -> {
                binding?.headerBlock?.switchInclusive?.setOnCheckedChangeListener(this::onRSwitchCheckedChange)
                binding?.headerBlock?.businessGstin?.setOnClickListener(this::showTaxNumberField)
                binding?.headerBlock?.taxReturnDate?.dateSelector?.setOnClickListener(this::onDateSelector)
            }

            Version.mx -> {
                binding?.taxBlock?.switchCharge?.setOnCheckedChangeListener(this::onChargeToggled)
                binding?.taxBlock?.registrationDate?.dateSelector?.setOnClickListener(
                    this::handleSendCustomActionClick
                )
                // A TaxFieldTextWatcher bound to this fragment is attached to the field.
                binding?.taxBlock?.tvdoNotUseThis?.addTextChangedListener(TaxFieldTextWatcher(this))
                binding?.settingsPanel?.settingsSwitch?.setOnCheckedChangeListener(
                    this::onIsPriceBcvRateEnabledChanged
                )
            }

            else -> {
            }
        }

        // Safe casts turn a missing or differently typed bundle entry into null, and a null
        // settings object then triggers a fresh load below.
        if (savedInstanceState != null) {
            mPresenter.taxSettings =
                savedInstanceState.getSerializable(BundleKeys.TAX_SETTINGS) as? TaxSettings
            mPresenter.accounts =
                savedInstanceState.getSerializable("accounts_list") as? ArrayList<com.zoho.invoice.model.common.Account>
        }
        // Without restored settings, registered organisations usually refresh through the
        // presenter, some editions issue a numbered API request first, and the rest bind an empty
        // form.
        if (mPresenter.taxSettings == null) {
            when (mPresenter.currentVersion()) {
                Version.india -> {
                    if (mPresenter.isRegistered()) {
                        mPresenter.refreshTaxSettings()
                    } else if (FeatureAccess.hasAccount() && "com.zoho.zsm" != "com.zoho.zsm") {
                        mPresenter.mAPIRequestController.sendRequest(
                            400,
                            "",
                            "&formatneeded=true&filter_by=AccountType.Expense",
                        )
                        (mPresenter.mView as TaxSettingsView?)?.showProgressBar(true)
                    } else {
                        bindTaxSettings()
                    }
                }

                // A registered US organisation sends request 379 and shows the progress bar; an
                // unregistered one binds the empty form immediately.
                Version.us -> {
                    if (mPresenter.isRegistered()) {
                        mPresenter.mAPIRequestController.sendRequest(
                            379,
                            additionalParams = "&formatneeded=true",
                        )
                        (mPresenter.mView as TaxSettingsView?)?.showProgressBar(true)
                    } else {
                        bindTaxSettings()
                    }
                }

                // Canada and global bind straight away without any request.
                Version.canada,
                Version.global -> {
                    bindTaxSettings()
                }

                // Global MOSS always sends request 681 and does not call showProgressBar here.
                Version.global_moss -> {
                    mPresenter.mAPIRequestController.sendRequest(
                        681,
                        additionalParams = "&formatneeded=true",
                    )
                }

                Version.bahrain,
                Version.uae,
                Version.saudiarabia,
                Version.oman,
                Version.kuwait,
                Version.qatar -> {
                    // Unregistered organisations first load request 8 when the preference allows it.
                    if (!mPresenter.isRegistered() &&
                        PreferenceUtil.isAccountingEnabled(mPresenter.mSharedPreference)
                    ) {
                        mPresenter.mAPIRequestController.sendRequest(
                            8,
                            additionalParams = "&formatneeded=true",
                        )
                        (mPresenter.mView as TaxSettingsView?)?.showProgressBar(true)
                    } else if (mPresenter.isRegistered()) {
                        // Registered Gulf organisations refresh through the presenter like the
                        // default branch.
                        mPresenter.refreshTaxSettings()
                    } else {
                        bindTaxSettings()
                    }
                }

                else -> {
                    // Editions not named above refresh when registered and otherwise bind an empty
                    // form.
                    if (mPresenter.isRegistered()) {
                        mPresenter.refreshTaxSettings()
                    } else {
                        bindTaxSettings()
                    }
                }
            }
        } else {
            // Restored settings are bound directly, so recreation does not repeat any network
            // load.
            bindTaxSettings()
        }
    }

    /**
     * Writes the flag into the settings and recomputes visibility; with no settings object the
     * write is skipped and visibility is computed as unregistered.
     */
    fun updateTaxRegistered(isRegistered: Boolean) {
        mPresenter.taxSettings?.isTaxRegistered = isRegistered
        updateTaxFieldVisibility()
    }

    /**
     * The menu is cleared before the item is added, so repeated calls never stack duplicate save
     * items; with no toolbar the method returns at once.
     */
    fun updateSaveMenu() {
        val menu = binding?.toolbarBlock?.toolbar?.menu ?: return
        menu.clear()

        // Save is offered for eligible US organisations and for every version other than US and Canada
        if (binding?.scrollContainer?.visibility == View.VISIBLE && (mPresenter.currentVersion() == Version.us
                    && mPresenter.isEligibleVersion() || mPresenter.currentVersion() != Version.us && mPresenter.currentVersion() != Version.canada)
        ) {
            // Item id 0 is the id TaxSettingsSaveListener receives when the item is tapped.
            menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
    }

    /**
     * Converts a stored date into the presenter's date format; empty dates and views that are not
     * TextViews are ignored, and a null format is passed as an empty string.
     */
    fun setDateText(view: View?, date: String?) {
        if (date.hasText()) {
            val convertedDate = InvoiceDateUtil.convertDateFormat(date
                    ?: "", mPresenter.dateFormat
                    ?: "")
            if (view is TextView) {
                view.text = convertedDate
            }
        }
    }

    /**
     * Each edition has its own reporting period string array; editions not listed use the default
     * one.
     */
    fun setReportingPeriodAdapter(spinner: Spinner?) {
        val reportPeriodList: Array<String> = when (mPresenter.currentVersion()) {
            Version.india, Version.uk -> resources.getStringArray(R.array.reporting_period)
            Version.bahrain, Version.saudiarabia, Version.kenya -> resources.getStringArray(R.array.reporting_period_bahrain)
            Version.uae -> resources.getStringArray(R.array.reporting_period_uae)
            Version.australia, Version.singapore -> resources.getStringArray(R.array.reporting_period_australia)
            else -> resources.getStringArray(R.array.reporting_period)
        }

        val adapter = ColoredSpinnerAdapter(mActivity, reportPeriodList, false)
        spinner?.adapter = adapter
    }

    /**
     * Swaps the progress indicator with the form and recomputes the save item, because
     * updateSaveMenu offers saving only while the form container is visible.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.previewPanel?.progress?.visibility = View.VISIBLE
            binding?.scrollContainer?.visibility = View.GONE
        } else {
            binding?.previewPanel?.progress?.visibility = View.GONE
            binding?.scrollContainer?.visibility = View.VISIBLE
        }
        updateSaveMenu()
    }

    /**
     * Comparing with false and true means a null settings object hides both the VAT row and the
     * composition row. The registered row also needs online GST filing to be available.
     */
    fun updateTdsVisibility() {
        binding?.itemsBlock?.vatRow?.visibility = if (mPresenter.taxSettings?.isCompositionScheme == false) View.VISIBLE else View.GONE
        binding?.itemsBlock?.compositionRow?.visibility = if (mPresenter.taxSettings?.isCompositionScheme == true) View.VISIBLE else View.GONE
        binding?.itemsBlock?.taxRegisteredRow?.visibility = if (FeatureAccess.canFileGstOnline(mActivity) && mPresenter.taxSettings?.isCompositionScheme == false && mPresenter.taxSettings?.isTaxRegistered == true) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors saveTdsFields: type maps customer, vendor, both to 0, 1, 2 and rounding maps
     * item_level, entity_level to 0, 1, with unknown values at 0. Each level runs only when the
     * presenter reports the feature, subcategories or rounding available.
     */
    fun populateTdsFields() {
        val taxSettings = mPresenter.taxSettings ?: return
        // `with` receives a nullable panel, so every access inside goes through this?. and a
        // missing panel makes the whole block do nothing.
        with(binding?.settingsPanel) {
            if (mPresenter.isTdsAvailable()) {
                this?.tdsCheckBox?.isChecked = taxSettings.isTdsEnabled == true

                if (mPresenter.hasTdsSubCategories()) {
                    this?.tdsTypeSpinner?.setSelection(
                            when (taxSettings.tdsType) {
                                "customer" -> 0
                                "vendor" -> 1
                                "both" -> 2
                                else -> 0
                            }
                    )

                    if (mPresenter.isRoundingAvailable()) {
                        this?.roundingSpinner?.setSelection(
                                when (taxSettings.tdsRoundingType) {
                                    "entity_level" -> 1
                                    "item_level" -> 0
                                    else -> 0
                                }
                        )
                    }
                }
            }
        }
    }

    /**
     * Restarts GSFragmentActivity in a new task with the current company id as the organisation to
     * switch to, then finishAffinity closes every activity of this task.
     */
    override fun switchOrganization() {
        val `in` = Intent(mActivity, GSFragmentActivity::class.java)
        `in`.putExtra("org_to_be_switched", CompanyUtil.getCompanyId())
        `in`.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(`in`)
        mActivity.finishAffinity()
    }

    /**
     * Reads the TDS panel back into the settings. When TDS is off, the stored type and rounding
     * are left as they were.
     */
    fun saveTdsFields() {
        val taxSettings = mPresenter.taxSettings ?: return
        taxSettings.isTdsEnabled = binding?.settingsPanel?.tdsCheckBox?.isChecked == true

        if (taxSettings.isTdsEnabled == true) {
            if (binding?.settingsPanel?.tdsSection?.visibility == View.VISIBLE) {
                // The spinner decides the type only while its section is visible; positions 0, 1,
                // 2 map to customer, vendor, both, and any other position to an empty string.
                taxSettings.tdsType = when (binding?.settingsPanel?.tdsTypeSpinner?.selectedItemPosition ?: 0) {
                    0 -> "customer"
                    1 -> "vendor"
                    2 -> "both"
                    else -> ""
                }
            } else {
                // With the section hidden the type follows the features: customers wins over
                // vendors, and with neither the stored type stays unchanged.
                if (FeatureAccess.hasFeature("customers")) {
                    taxSettings.tdsType = "customer"
                } else if (FeatureAccess.hasFeature("vendors")) {
                    taxSettings.tdsType = "vendor"
                }
            }

            // Rounding is read only when available and its section is visible; when rounding is
            // unavailable it is set to null rather than kept.
            if (mPresenter.isRoundingAvailable()) {
                if (binding?.settingsPanel?.roundingSection?.visibility == View.VISIBLE) {
                    taxSettings.tdsRoundingType = when (binding?.settingsPanel?.roundingSpinner?.selectedItemPosition ?: 0) {
                        0 -> "item_level"
                        1 -> "entity_level"
                        else -> ""
                    }
                }
            } else {
                taxSettings.tdsRoundingType = null
            }
        }
    }

    /**
     * Shows or hides each edition's registration-dependent sections, treating a missing settings
     * object as unregistered. It also attaches spinner adapters, and because bindTaxSettings and
     * updateTaxRegistered both call it, the adapters are rebuilt on every registration toggle.
     */
    fun updateTaxFieldVisibility() {
        val isTaxRegistered = mPresenter.taxSettings?.isTaxRegistered ?: false
        when (mPresenter.currentVersion()) {
            Version.india -> {
                binding?.indiaTaxDetails?.gstinLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.indiaTaxDetails?.gstDetails?.layout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.indiaTaxDetails?.registeredOnLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.indiaTaxDetails?.onlineFilingLayout?.visibility = if(FeatureAccess.canFileGstOnline(mActivity) && isTaxRegistered) View.VISIBLE else View.GONE
                updateTdsVisibility()
                // The account list starts with a select prompt, so each account sits one position
                // after its index in accounts; with null accounts the adapter is not replaced.
                mPresenter.accounts?.let { customerAccounts ->
                    val customerAccountNames: ArrayList<String> = ArrayList<String>().apply {
                        add(getString(R.string.select_a_choice, getString(R.string.account)))
                        addAll(customerAccounts.map { it.account_name ?: "" })
                    }

                    val customerAccountadapter = ColoredSpinnerAdapter(mActivity, customerAccountNames)
                    binding?.indiaTaxDetails?.accountSpinner?.adapter = customerAccountadapter
                }

                setReportingPeriodAdapter(binding?.indiaTaxDetails?.reportingPeriodSpinner)

                // The account row is hidden when preferences mark the organisation as
                // customer-account only.
                binding?.indiaTaxDetails?.accountLayout?.visibility = if(!PreferenceUtil.isCustomerAccountOnly(mPresenter.mSharedPreference)) View.VISIBLE else View.GONE

                // Shown only when the app's package is the Inventory or Books one
                binding?.indiaTaxDetails?.appSpecificLayout?.visibility = if("com.zoho.zsm" == "com.zoho.inventory" || "com.zoho.zsm" == "com.zoho.books") View.VISIBLE else View.GONE
            }
            Version.us -> {
                // US sections are shown only when the presenter allows failover options; otherwise
                // their visibility is not changed here.
                if(mPresenter.shouldShowFailoverOptions()) {
                    binding?.usTaxDetails?.cylaRelLayout?.visibility = if (mPresenter.hasUSCylaRel()) View.VISIBLE else View.GONE
                    binding?.usTaxDetails?.taxReportingLayout?.visibility = if (mPresenter.hasUSVATTaxReporting() || mPresenter.hasOnlyUSTaxRate()) View.VISIBLE else View.GONE
                    binding?.usTaxDetails?.vatReportingLayout?.visibility = if (mPresenter.hasUSVATTaxReporting()) View.VISIBLE else View.GONE
                    binding?.usTaxDetails?.taxRateLayout?.visibility = if (mPresenter.hasOnlyUSTaxRate()) View.VISIBLE else View.GONE
                }
            }
            Version.bahrain, Version.uae, Version.saudiarabia, Version.kenya, Version.southafrica -> {
                binding?.vatTaxDetails?.taxRegistrationLayout?.visibility = if (isTaxRegistered) View.VISIBLE else View.GONE
                binding?.vatTaxDetails?.registrationDetailsLayout?.visibility = if (isTaxRegistered) View.VISIBLE else View.GONE
                // Kenya and South Africa get their own tax id label, hide the GCC-only layout and
                // disable the reporting period spinner.
                if (mPresenter.currentVersion() == Version.kenya) {
                    binding?.vatTaxDetails?.taxIdLabel?.text = getString(R.string.zb_vat_lable_pin)
                    binding?.vatTaxDetails?.gccOnlyLayout?.visibility = View.GONE
                    binding?.vatTaxDetails?.reportingPeriodSpinner?.isEnabled = false
                } else if (mPresenter.currentVersion() == Version.southafrica) {
                    binding?.vatTaxDetails?.taxIdLabel?.text = getString(R.string.zb_vat_lable_tin)
                    binding?.vatTaxDetails?.gccOnlyLayout?.visibility = View.GONE
                    binding?.vatTaxDetails?.reportingPeriodSpinner?.isEnabled = false
                }

                // The tax return header and fields follow the tax returns feature alone, not the
                // registration flag.
                if (FeatureAccess.hasTaxReturns()) {
                    binding?.vatTaxDetails?.taxReturnHeader?.layout?.visibility = View.VISIBLE
                    binding?.vatTaxDetails?.taxReturnsLayout?.visibility = View.VISIBLE
                    setReportingPeriodAdapter(binding?.vatTaxDetails?.reportingPeriodSpinner)
                } else {
                    binding?.vatTaxDetails?.taxReturnHeader?.layout?.visibility = View.GONE
                    binding?.vatTaxDetails?.taxReturnsLayout?.visibility = View.GONE
                }
            }
            // UK shows its sections only when registered; the scheme layout also needs the VAT
            // scheme not to be hidden in preferences, and auto-populate needs the presenter's
            // liability flag.
            Version.uk -> {
                binding?.euTaxDetails?.vatNumberLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.vatReturnDetails?.header?.layout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                if(FeatureAccess.hasTaxReturns()) {
                    binding?.euTaxDetails?.vatReturnDetails?.taxReturnsLayout?.visibility = if (isTaxRegistered) View.VISIBLE else View.GONE
                }
                binding?.euTaxDetails?.registeredOnLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.schemeLayout?.visibility = if(isTaxRegistered && !PreferenceUtil.isVatSchemeHidden(mPresenter.mSharedPreference)) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.taxFilingOptions?.filingLayout?.visibility = if (isTaxRegistered && FeatureAccess.hasTaxReturns()) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.vatReturnSettings?.autoPopulateLayout?.visibility = if (isTaxRegistered && mPresenter.isAutoPopulateLiability()) View.VISIBLE else View.GONE
                // Both UK spinners get fresh adapters on each call, from the reporting period and
                // VAT period group arrays.
                setReportingPeriodAdapter(binding?.euTaxDetails?.vatReturnSettings?.reportingPeriodSpinner)
                val vatPeriodAdapter = ColoredSpinnerAdapter(mActivity, resources.getStringArray(R.array.vat_period_group), false)
                binding?.euTaxDetails?.vatReturnSettings?.vatPeriodSpinner?.adapter = vatPeriodAdapter
            }
            Version.eu -> {
                binding?.euTaxDetails?.vatNumberLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.euTaxDetails?.registeredOnLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
            }
            // Germany shows or hides its five sections together on the registration flag.
            Version.germany -> {
                if (isTaxRegistered) {
                    binding?.euTaxDetails?.vatNumberLayout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.vatReturnDetails?.header?.layout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.registeredOnLayout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.schemeLayout?.visibility = View.VISIBLE
                    binding?.euTaxDetails?.germanyTaxLayout?.visibility = View.VISIBLE
                } else {
                    binding?.euTaxDetails?.vatNumberLayout?.visibility = View.GONE
                    binding?.euTaxDetails?.vatReturnDetails?.header?.layout?.visibility = View.GONE
                    binding?.euTaxDetails?.registeredOnLayout?.visibility = View.GONE
                    binding?.euTaxDetails?.schemeLayout?.visibility = View.GONE
                    binding?.euTaxDetails?.germanyTaxLayout?.visibility = View.GONE
                }
            }
            // Singapore and Australia share one layout; the returns section also requires the tax
            // returns feature.
            Version.singapore, Version.australia -> {
                binding?.australiaTaxDetails?.taxNumberLayout?.visibility = if(isTaxRegistered) View.VISIBLE else View.GONE
                binding?.australiaTaxDetails?.taxReturnsLayout?.visibility = if (FeatureAccess.hasTaxReturns() && isTaxRegistered) View.VISIBLE else View.GONE
                setReportingPeriodAdapter(binding?.australiaTaxDetails?.reportingPeriodSpinner)
            }
            Version.mx -> {
                if(isTaxRegistered) {
                    binding?.mexicoTaxDetails?.taxIdLayout?.visibility = View.VISIBLE
                    binding?.mexicoTaxDetails?.regimeLayout?.visibility = View.VISIBLE
                    binding?.mexicoTaxDetails?.fiscalDetails?.layout?.visibility = View.VISIBLE
                    binding?.mexicoTaxDetails?.taxDetailsLayout?.visibility = View.VISIBLE
                } else {
                    binding?.mexicoTaxDetails?.taxIdLayout?.visibility = View.GONE
                    binding?.mexicoTaxDetails?.regimeLayout?.visibility = View.GONE
                    binding?.mexicoTaxDetails?.fiscalDetails?.layout?.visibility = View.GONE
                    binding?.mexicoTaxDetails?.taxDetailsLayout?.visibility = View.GONE
                }

                // The CFDI section needs both registration and the presenter's CFDI option.
                binding?.cfdiDetails?.layout?.visibility = if(isTaxRegistered && mPresenter.hasCFDIOption()) View.VISIBLE else View.GONE
                // Regimes are reloaded on every call, so the spinner returns to the saved regime
                // each time registration is toggled.
                loadTaxRegimes("individual")
            }
            else -> {}
        }
    }

    /**
     * Only the view's text changes; the settings object is not updated here, and a view that is
     * not a TextView is ignored.
     */
    override fun onDatePicked(view: View?, date: String) {
        (view as? TextView)?.text = date
    }

    /**
     * Checks the tax fields of the selected region, marks the first invalid entry
     * and returns whether all entries are valid.
     */
    fun validateTaxFields(): Boolean {
        // The keyboard is hidden first so the error or dialog for the first failing field is not
        // covered.
        mActivity.hideKeyboard()
        when (mPresenter.currentVersion()) {
            // These editions validate the vatSection fields; each check returns false at the first
            // failure, which sets an error on the field or shows a dialog.
            Version.canada, Version.bahrain, Version.mx, Version.germany -> {
                if (binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && TextUtils.isEmpty(binding?.vatSection?.vatNumberField?.text.toString())) {
                    binding?.vatSection?.vatNumberField?.requestFocus()
                    binding?.vatSection?.vatNumberField?.error = getString(R.string.zb_error_vat_registration_number)
                    return false
                }

                // Germany alone requires exactly nine digits after trimming: "123456789" passes,
                // while "12345678" or "12345678A" fails.
                val idPattern = Pattern.compile("[0-9]{9}")
                if (binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && binding?.vatSection?.vatNumberField?.text?.toString()?.trim()?.let { !idPattern.matcher(it).matches() } == true && mPresenter.currentVersion() == Version.germany) {
                    binding?.vatSection?.vatNumberField?.requestFocus()
                    binding?.vatSection?.vatNumberField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                    return false
                }

                // The registration date is required only while its date container is visible.
                if (binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && binding?.vatSection?.registrationDateSection?.datePicker?.dateContainer?.visibility == View.VISIBLE && binding?.vatSection?.registrationDateSection?.datePicker?.dateText?.text?.length == 0) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_signup_date_vat_warning_label))
                    return false
                }
                // A tax id, when entered, must be 1 to 13 letters, digits or slashes after
                // trimming: "AB/123" passes, "AB-123" fails. An empty field skips this check.
                val pattern = Pattern.compile("^[a-zA-Z0-9/]{1,13}$")
                if (binding?.vatSection?.taxIdLayout?.visibility == View.VISIBLE && binding?.vatSection?.vatRegisteredSwitch?.isChecked == true && binding?.vatSection?.taxIdField?.text?.isNotEmpty() == true && !pattern.matcher(binding?.vatSection?.taxIdField?.text.toString().trim())
                        .matches() ) {
                    binding?.vatSection?.taxIdField?.requestFocus()
                    binding?.vatSection?.taxIdField?.error = getString(R.string.zohoinvoice_android_settings_germany_enter_valid_tax_number)
                    return false
                }
            }

            // These editions validate the trnSection fields, and only while the registered switch
            // is on.
            Version.uk, Version.global_moss, Version.eu, Version.australia, Version.qatar, Version.kenya, Version.southafrica -> {
                if (binding?.trnSection?.trnRegisteredSwitch?.isChecked == true) {
                    val taxNumber = binding?.trnSection?.trnField?.text?.toString()?.trim()
                    if (mPresenter.currentVersion() == Version.kenya) {
                        // Kenya expects 11 characters: one letter A or P in either case, nine
                        // digits and a final letter, as in "A123456789B".
                        if (taxNumber == null || !Pattern.compile("[A|P|a|p]{1}[0-9]{9}[a-zA-Z]{1}").matcher(taxNumber)
                                .matches() || taxNumber.length != 11
                        ) {
                            binding?.trnSection?.trnField?.requestFocus()
                            binding?.trnSection?.trnField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (mPresenter.currentVersion() == Version.southafrica) {
                        // South Africa expects 10 digits starting with 4, as in "4123456789".
                        if (taxNumber == null || !Pattern.compile("^4\\d{9}+$").matcher(taxNumber)
                                .matches() || taxNumber.length != 10
                        ) {
                            binding?.trnSection?.trnField?.requestFocus()
                            binding?.trnSection?.trnField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else if (TextUtils.isEmpty(taxNumber) || taxNumber?.length != 15) {
                        binding?.trnSection?.trnField?.requestFocus()
                        binding?.trnSection?.trnField?.error = getString(R.string.zohoinvoice_android_signup_uae_trn_warning_label)
                        return false
                    }
                    // After the number passes, the registration date is required and, with the tax
                    // returns feature, the tax return date too.
                    if (TextUtils.isEmpty(binding?.trnSection?.vatRegisteredDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_signup_date_vat_warning_label))
                        return false
                    }
                    if (FeatureAccess.hasTaxReturns() && TextUtils.isEmpty(binding?.trnSection?.taxReturnDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_generate_tax_return_date_error))
                        return false
                    }
                }
            }
            // Saudi Arabia requires a 15-character number, a chosen rate when the composition
            // scheme is on, and an overseas trading position above 0 when that switch is on;
            // passing all three returns true at once.
            Version.saudiarabia -> {
                if (binding?.gstinSection?.gstRegisteredSwitch?.isChecked == true) {
                    if (!TextUtils.isEmpty(binding?.gstinSection?.gstinField?.text.toString().trim()) && binding?.gstinSection?.gstinField?.text.toString().trim().length == 15) {
                        // checkedRadioButtonId is -1 when no radio in the group is checked.
                        if(binding?.gstinSection?.compositionSchemeSwitch?.isChecked == true && binding?.gstinSection?.compositionPercentageGroup?.checkedRadioButtonId == -1) {
                            DialogUtils.showMessage(mActivity, R.string.zb_composition_scheme_tax_percentage_mandatory_message)
                            return false
                        }
                        if(binding?.gstinSection?.overseasTradingSwitch?.isChecked == true &&  (binding?.gstinSection?.overseasTradingSpinner?.selectedItemPosition ?: 0) < 1) {
                            DialogUtils.showMessage(mActivity, R.string.gst_overseas_trading_error)
                            return false
                        }
                        return true
                    } else {
                        binding?.gstinSection?.gstinField?.requestFocus()
                        binding?.gstinSection?.gstinField?.error = getString(R.string.zb_gstin_value_mandatory_message)
                        return false
                    }
                }
            }
            // Oman requires a tax number, and a return start date when tax returns are available.
            Version.oman -> {
                if (binding?.taxNumberSection?.taxRegisteredSwitch?.isChecked == true) {
                    if (TextUtils.isEmpty(binding?.taxNumberSection?.taxNumberField?.text.toString())) {
                        binding?.taxNumberSection?.taxNumberField?.requestFocus()
                        binding?.taxNumberSection?.taxNumberField?.error = getString(R.string.zb_android_gst_number_empty_warning)
                        return false
                    }
                    if (FeatureAccess.hasTaxReturns() && TextUtils.isEmpty(binding?.taxNumberSection?.taxReturnStartDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_android_error_tax_return_start_date))
                        return false
                    }
                }
            }
            // Global requires the tax number when registered, and the return start date when tax
            // returns are also available.
            Version.global -> {
                if (binding?.taxNumberSection?.taxRegisteredSwitch?.isChecked == true && TextUtils.isEmpty(binding?.taxNumberSection?.taxNumberField?.text.toString())) {
                    binding?.taxNumberSection?.taxNumberField?.requestFocus()
                    binding?.taxNumberSection?.taxNumberField?.error = getString(R.string.zohoinoice_signup_abn_empty_warning)
                    return false
                }
                if (binding?.taxNumberSection?.taxRegisteredSwitch?.isChecked == true && FeatureAccess.hasTaxReturns() && TextUtils.isEmpty(binding?.taxNumberSection?.taxReturnStartDate?.dateText?.text)) {
                    DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_au_error_in_bas_start_date))
                    return false
                }
            }
            Version.singapore -> {
                if (binding?.gstSection?.gstRegistrationSwitch?.isChecked == true) {
                    val gstin = binding?.gstSection?.gstNumberField?.text?.toString()?.trim()
                    if (!gstin.isNullOrBlank()) {
                        // 12 or 13 character GST registration number
                        val gstPattern = Regex("[a-zA-Z]{3,4}[0-9]{6}[a-zA-Z0-9]{3}")
                        // Three or four letters, six digits and three letters or digits give 12 or
                        // 13 characters: "ABC123456XYZ" passes, while "AB123456XYZ" fails.
                        val isGstinValid = gstin.matches(gstPattern) && (gstin.length == 12 || gstin.length == 13)

                        if (!isGstinValid) {
                            binding?.gstSection?.gstNumberField?.requestFocus()
                            binding?.gstSection?.gstNumberField?.error = getString(R.string.enter_a_vat_reg_no_error_msg)
                            return false
                        }
                    } else {
                        binding?.gstSection?.gstNumberField?.requestFocus()
                        binding?.gstSection?.gstNumberField?.error = getString(R.string.zb_error_vat_registration_number)
                        return false
                    }
                    // Legal name, registration date and a regime spinner position above 0 are then
                    // required in that order.
                    if (TextUtils.isEmpty(binding?.gstSection?.legalNameField?.text)) {
                        binding?.gstSection?.legalNameField?.requestFocus()
                        binding?.gstSection?.legalNameField?.error = getString(R.string.zb_legal_name_empty_error_message)
                        return false
                    }
                    if (TextUtils.isEmpty(binding?.gstSection?.gstRegisteredDate?.dateText?.text)) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zohoinvoice_android_signup_date_vat_warning_label))
                        return false
                    }
                    if ((binding?.gstSection?.taxRegimeSpinner?.selectedItemPosition ?: 0) < 1) {
                        DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_select_tax_regime))
                        return false
                    }
                }
            }
            else -> {
            }
        }
        // Reached when the edition has no checks, the registered switch is off, or every check
        // passed.
        return true
    }

    /**
     * Appends " *" and colours only the asterisk: the span starts at text.length + 1 to skip the
     * space. For "Date" the result is "Date *" with the red span covering index 5 to 6.
     */
    private fun formatText(text: String): CharSequence {
        val label = SpannableStringBuilder(text).append(" *")
        label.setSpan(ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.red)), text.length + 1, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }

    /**
     * Closes the activity at once; no check for unsaved changes is made.
     */
    fun handleBackPress() { closeScreen() }

    /**
     * A new TaxSettingsSaveListener is built for each click and given this fragment.
     */
    private fun onToolbarMenuItemClick(item: MenuItem): Boolean = TaxSettingsSaveListener(this).onMenuItemClick(item)

    /**
     * Alias of validateTaxFields.
     */
    fun validateInputs(): Boolean = validateTaxFields()

    // Called once a registered organisation's form was copied: its TDS choices go with it.
    fun onTaxRegistrationUpdated() {
        if (mPresenter.isTdsAvailable()) saveTdsFields()
    }

    /**
     * Asks the presenter to load the settings again.
     */
    fun refreshTaxList() { mPresenter.refreshTaxSettings() }

    /**
     * These four click handlers all show the info message for the tapped view through
     * showInfoForView.
     */
    fun showInfoTooltip(view: View) { showInfoForView(view) }

    fun onclick(view: View) { showInfoForView(view) }

    fun onViewClicked(view: View) { showInfoForView(view) }

    fun onAnchorClick(view: View) { showInfoForView(view) }

    /**
     * Opens the tax preferences module, the same destination as onGermanySettingsClick.
     */
    private fun overrideTax() { openTaxOptions(this) }

    /**
     * GONE removes the view from layout entirely rather than leaving a blank gap; a null view is
     * ignored.
     */
    private fun showVisible(view: View?, visible: Boolean) { view?.visibility = if (visible) View.VISIBLE else View.GONE }

    // Date fields
    private fun showGstRegistrationDatePicker(view: View) { onDateClick(binding?.itemsBlock?.registrationDate?.dateText) }
    /**
     * The clicked view is not used; the picker always targets the named date text, which then
     * receives the result.
     */
    private fun showRegistrationDatePicker(view: View) { onDateClick(binding?.detailsBlock?.setupDate?.dateText) }
    private fun showFirstReturnDatePicker(view: View) { onDateClick(binding?.detailsBlock?.firstReturnDate?.dateText) }
    private fun onDateSelectorClick(view: View) { onDateClick(binding?.detailBlock?.setupDate?.dateField?.dateText) }
    /**
     * Targets the same setup date view as onDateSelectorClick.
     */
    private fun onGermanyRegistrationDateClick(view: View) { onDateClick(binding?.detailBlock?.setupDate?.dateField?.dateText) }
    private fun onCertificationDateClick(view: View) { onDateClick(binding?.detailBlock?.certification?.certificationDate) }
    private fun onEnableMTDClick(view: View) { onDateClick(binding?.detailBlock?.firstReturn?.dateField?.dateText) }
    private fun launchLicenseDatePicker(view: View) { onDateClick(binding?.headerBlock?.taxReturnDate?.dateText) }
    private fun onDateSelector(view: View) { onDateClick(binding?.headerBlock?.taxReturnDate?.dateText) }
    private fun handleSendCustomActionClick(view: View) { onDateClick(binding?.taxBlock?.registrationDate?.dateText) }

    // Switches
    private fun onBusinessGstToggled(button: CompoundButton, isChecked: Boolean) { updateTaxRegistered(isChecked) }
    /**
     * Stores the composition flag first, because updateTdsVisibility reads it from the settings.
     */
    private fun onGstToggled(button: CompoundButton, isChecked: Boolean) {
        mPresenter.taxSettings?.isCompositionScheme = isChecked
        onCompositionSchemeChanged()
    }
    private fun onRegulationToggled(button: CompoundButton, isChecked: Boolean) { mPresenter.taxSettings?.isSalesReverseChargeEnabled = isChecked }
    /**
     * Overload that forwards the switch state to the public handler below.
     */
    private fun onTaxOptionToggled(button: CompoundButton, isChecked: Boolean) { onTaxOptionToggled(isChecked) }
    fun onTaxOptionToggled(isChecked: Boolean) { showVisible(binding?.itemsBlock?.layoutTwo, isChecked) }
    private fun onVatSwitchToggled(button: CompoundButton, isChecked: Boolean) { mPresenter.taxSettings?.internationalTradeEnabled = isChecked }
    /**
     * Stores the MOSS flag and shows the expandable section only while the switch is on.
     */
    private fun onGlobalVatToggled(button: CompoundButton, isChecked: Boolean) {
        mPresenter.taxSettings?.vatMossEnabled = isChecked
        showVisible(binding?.summaryBlock?.expandableLayout, isChecked)
    }
    /**
     * Stores the trade flag and shows the outside-trade hint only while it is on.
     */
    private fun onInternationalTradeToggled(button: CompoundButton, isChecked: Boolean) {
        mPresenter.taxSettings?.internationalTradeEnabled = isChecked
        showVisible(binding?.detailBlock?.tradeOutsideHint, isChecked)
    }
    /**
     * EU and Germany reuse the UK trade handler.
     */
    private fun onEuInternationalTradeToggled(button: CompoundButton, isChecked: Boolean) { onInternationalTradeToggled(button, isChecked) }
    private fun onDepartmentCheckboxChanged(button: CompoundButton, isChecked: Boolean) { showVisible(binding?.detailBlock?.rowOne, isChecked) }
    private fun onEuDepartmentCheckboxChanged(button: CompoundButton, isChecked: Boolean) { showVisible(binding?.detailBlock?.rowOne, isChecked) }
    private fun onCertificationToggled(button: CompoundButton, isChecked: Boolean) { showVisible(binding?.detailBlock?.certification?.certificationDate, isChecked) }
    /**
     * Both MOSS and OSS switches write the same vatMossEnabled flag.
     */
    private fun onMossIossToggled(button: CompoundButton, isChecked: Boolean) { mPresenter.taxSettings?.vatMossEnabled = isChecked }
    private fun onOSSCheckChanged(button: CompoundButton, isChecked: Boolean) { mPresenter.taxSettings?.vatMossEnabled = isChecked }
    /**
     * Both switches route to updateTaxRegistered, so toggling them also recomputes section
     * visibility.
     */
    private fun onInclusiveChanged(button: CompoundButton, isChecked: Boolean) { updateTaxRegistered(isChecked) }
    private fun onRSwitchCheckedChange(button: CompoundButton, isChecked: Boolean) { updateTaxRegistered(isChecked) }
    private fun onTradingAsBusinessToggled(button: CompoundButton, isChecked: Boolean) { showVisible(binding?.gstSection?.legalNameField, isChecked) }
    private fun onChargeToggled(button: CompoundButton, isChecked: Boolean) { mPresenter.taxSettings?.isPurchaseReverseChargeEnabled = isChecked }
    /**
     * Shows the Mexican fiscal details section only while the switch is on.
     */
    private fun onIsPriceBcvRateEnabledChanged(button: CompoundButton, isChecked: Boolean) { showVisible(binding?.mexicoTaxDetails?.fiscalDetails?.layout, isChecked) }

    /**
     * Checked selects the primary basis and unchecked the secondary one; this writes taxBasis, the
     * field the Australia and Canada branches of bindTaxSettings read.
     */
    fun onTaxModeToggled(isChecked: Boolean) {
        mPresenter.taxSettings?.taxBasis = if (isChecked) BundleKeys.primaryTaxBasis() else BundleKeys.secondaryTaxBasis()
    }
    fun onCompositionSchemeChanged() { updateTdsVisibility() }
    /**
     * Shows the options container only while the switch is on.
     */
    fun updateExemptionVisibility(isChecked: Boolean) { showVisible(binding?.includeOne?.optionsLayout?.container, isChecked) }
    fun updateRegistrationVisibility(isChecked: Boolean) { updateTaxRegistered(isChecked) }
    // The three TDS options: customer, vendor, both.
    fun setFirstOptionChecked(isChecked: Boolean) { if (isChecked) mPresenter.taxSettings?.tdsType = "customer" }
    /**
     * Unchecking an option leaves tdsType unchanged; only a checked option overwrites it, so the
     * last option checked decides the value.
     */
    fun setSecondOptionChecked(isChecked: Boolean) { if (isChecked) mPresenter.taxSettings?.tdsType = "vendor" }
    fun setThirdOptionChecked(isChecked: Boolean) { if (isChecked) mPresenter.taxSettings?.tdsType = "both" }

    // Clicks
    private fun showHelpScreen(view: View) {
        // The "enable tax" prompt: the organisation becomes tax registered and the form shows.
        showVisible(binding?.filterBlock?.enableTaxLayout, false)
        // The layouts are swapped before updateTaxRegistered recomputes sections, and
        // updateSaveMenu then decides whether a save item appears.
        showVisible(binding?.sortBlock?.registeredLayout, true)
        updateTaxRegistered(true)
        updateSaveMenu()
    }
    /**
     * Tapping the button flips the overseas account checkbox.
     */
    private fun onExportsSeisClick(view: View) { binding?.itemsBlock?.overseasAccountCheckbox?.toggle() }
    private fun onStockImportClick(view: View) { DialogUtils.showMessageDialog(mActivity, R.string.zb_overseas_trading_info_message) }
    /**
     * The click is handed to a TaxPercentageClickListener built for this fragment with 0.
     */
    private fun onInventoryWrapperClick(view: View) { TaxPercentageClickListener(this, 0).onClick(view) }
    private fun showGstInfoDialog(view: View) { DialogUtils.showMessageDialog(mActivity, R.string.zb_gstin_info_message) }
    /**
     * Shows the tax registration number field and moves focus into it.
     */
    private fun showTaxNumberField(view: View) {
        showVisible(binding?.headerBlock?.taxRegNumber, true)
        binding?.headerBlock?.taxRegNumber?.requestFocus()
    }
    private fun onGermanySettingsClick(view: View) { openTaxOptions(this) }
    /**
     * Opens the chart of accounts module in a pane; the Germany ledger handler routes here too.
     */
    private fun viewLedgerAccountMapping(view: View) { ModuleNavigator.openModuleInPane(null, "chart_of_accounts", this) }
    private fun onGermanyViewLedgerClick(view: View) { viewLedgerAccountMapping(view) }
    /**
     * Flips rowOne between visible and gone; the EU handler below routes here too.
     */
    private fun onEditVatFiledFormClick(view: View) { showVisible(binding?.detailBlock?.rowOne, binding?.detailBlock?.rowOne?.visibility != View.VISIBLE) }
    private fun onEuEditVatFiledFormClick(view: View) { onEditVatFiledFormClick(view) }
    // The last filed period's date is kept as the first tax return's start.
    private fun saveLastFiledPeriod(view: View) {
        // An empty certification date leaves the stored start date unchanged; otherwise the
        // displayed date is converted from the presenter's date format through
        // InvoiceDateUtil.toStandardDate.
        val date = binding?.detailBlock?.certification?.certificationDate?.text?.toString()
        if (!date.isNullOrEmpty()) mPresenter.taxSettings?.taxReturnStartDate = InvoiceDateUtil.toStandardDate(date, mPresenter.dateFormat ?: "")
    }

    /**
     * JvmStatic exposes these helpers as static methods to Java callers; each one forwards to a
     * fragment method or to ModuleNavigator.
     */
    companion object {
        @JvmStatic
        fun openTaxOptions(fragment: TaxSettingsFragment) { ModuleNavigator.openModuleInPane(null, "tax_preferences", fragment) }

        /**
         * Delegates to openTaxSettings, so the source and edition decide the destination.
         */
        @JvmStatic
        fun handleActionClick(fragment: TaxSettingsFragment) { fragment.openTaxSettings() }

        /**
         * Same destination as openTaxOptions.
         */
        @JvmStatic
        fun handleOptionClick(fragment: TaxSettingsFragment) { openTaxOptions(fragment) }

        /**
         * Closes the screen by finishing the hosting activity.
         */
        @JvmStatic
        fun onActionClick(fragment: TaxSettingsFragment) { fragment.closeScreen() }
    }
}
