package app.base.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.addCallback
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.taxes.model.TaxSettings
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.ScrollFormBinding
import dialog.BundleKeys
import util.FeatureAccess

/**
 * Tax settings screen whose title, visible blocks, listeners and first data load all depend on the
 * organisation's Version. It acts as the view for TaxSettingsPresenter and takes date picker
 * callbacks.
 */
class TaxSettingsFragment() : BaseFragment(), TaxSettingsView, DatePickerHelper.DatePickerCallback {

    /**
     * Every access goes through ?., so while this is null all view updates and listener wiring
     * below do nothing, with no crash.
     */
    var binding: ScrollFormBinding? = null
    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: TaxSettingsPresenter

    /**
     * Order matters here. The presenter is built and attached first because the title, the
     * visibility pass, the listener pass and the load all call currentVersion() and selectedDay on
     * it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        val controller = ZIApiController(mActivity.applicationContext)
        val preferences = PreferenceUtil.getSharedPreferences(mActivity)
        val accessor = DatabaseAccessor(mActivity.applicationContext)
        val taxPresenter = TaxSettingsPresenter()
        taxPresenter.mAPIRequestController = controller
        // Network responses are delivered to the presenter, not to this fragment, so results of
        // the sendRequest calls below are handled there.
        taxPresenter.mAPIRequestController.setNetworkCallback(taxPresenter)
        taxPresenter.mSharedPreference = preferences
        taxPresenter.mDataBaseAccessor = accessor
        taxPresenter.source = arguments?.getString("source")
        arguments?.getString("sub_source")
        // version is read before the first currentVersion() call below, and selectedDay fills
        // every date hint set further down.
        taxPresenter.version = PreferenceUtil.getVersion(taxPresenter.mSharedPreference)
        taxPresenter.selectedDay = PreferenceUtil.getDateFormat(taxPresenter.mSharedPreference)
        mPresenter = taxPresenter
        // Must run before any showProgressBar call through mPresenter.mView in the load step, or
        // that cast would see no view.
        taxPresenter.attachView(this)

        // Versions not named here, and any later additions, fall back to the generic tax settings
        // title.
        binding?.toolbarBlock?.title?.text = when (mPresenter.currentVersion()) {
            Version.india -> getString(R.string.gst_settings)
            Version.us, Version.canada, Version.bahrain, Version.uae, Version.saudiarabia,
            Version.global, Version.global_moss -> getString(R.string.tax_settings)
            Version.uk, Version.eu, Version.germany, Version.kenya,
            Version.southafrica -> getString(R.string.vat_setting)
            // Singapore's title comes from PreferenceUtil.getTaxLabel, with gst_settings passed
            // in, not from a fixed string.
            Version.singapore -> PreferenceUtil.getTaxLabel(mActivity, getString(R.string.gst_settings))
            else -> getString(R.string.tax_settings)
        }

        // Registering with this fragment as owner ties the callback to its lifecycle. System back
        // and the toolbar arrow both go through handleBackPress, so there is one exit path.
        requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPress() }
        binding?.toolbarBlock?.toolbar?.apply {
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { handleBackPress() }
            setOnMenuItemClickListener(this@TaxSettingsFragment::onToolbarMenuItemClick)
        }
        // Runs after the menu click listener is attached, so the save item shown already routes to
        // onToolbarMenuItemClick.
        updateSaveMenu()

        // First pass: each version only makes its own block visible and sets its labels. Blocks
        // for other versions are left untouched here.
        val visibleState = View.VISIBLE
        when (mPresenter.currentVersion()) {
            Version.india -> {
                binding?.itemsBlock?.llGST?.visibility = visibleState
                binding?.itemsBlock?.registrationDate?.dateText?.hint = mPresenter.selectedDay
                binding?.itemsBlock?.registrationDate?.dateLabel?.text = getString(R.string.gst_registered_on)
            }

            Version.us -> {
                // US shows exactly one of the two layouts: the registered block, or the prompt to
                // enable tax.
                if (mPresenter.isRegistered()) {
                    binding?.sortBlock?.registeredLayout?.visibility = visibleState
                } else {
                    binding?.filterBlock?.enableTaxLayout?.visibility = visibleState
                }
            }

            Version.canada -> {
                binding?.filterBlock?.enableTaxLayout?.visibility = visibleState
                binding?.filterBlock?.enableTaxHeading?.text = getString(R.string.tax_enable_head)
                binding?.filterBlock?.enableTaxMessage?.text = getString(R.string.tax_enable_message)
                binding?.filterBlock?.enableTaxButton?.text = getString(R.string.tax_enable)
            }

            Version.bahrain,
            Version.uae,
            Version.saudiarabia,
            Version.kenya,
            Version.southafrica -> {
                binding?.detailsBlock?.oss?.visibility = visibleState
                // Kenya shares the Gulf branch but replaces three labels with its own strings. The
                // lines after this block apply to all five versions.
                if (mPresenter.currentVersion() == Version.kenya) {
                    binding?.detailsBlock?.vatEndText?.text = getString(R.string.zb_sett_vatreg)
                    binding?.detailsBlock?.registerDate?.text = getString(R.string.zb_sett_vatnum)
                    binding?.detailsBlock?.tvvatFiledPeriod?.hint =
                        getString(R.string.zb_sett_vatnum)
                }
                binding?.detailsBlock?.vatEndButton?.text = getString(
                    R.string.zb_vat_enable_international_trade,
                    PreferenceUtil.getCountryName(mPresenter.mSharedPreference),
                )
                binding?.detailsBlock?.dateHint?.text =
                    getString(R.string.enable_trade_outside_uae_notes)
                binding?.detailsBlock?.setupDate?.dateLabel?.text =
                    formatText(getString(R.string.zb_vat_registration_date))
                binding?.detailsBlock?.setupDate?.dateText?.hint = mPresenter.selectedDay
                // Bahrain is the only version in this branch that uses vat_generate_first_return
                // for the first-return label.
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
                // The two literals differ, so this always resolves to View.VISIBLE.
                binding?.detailBlock?.viewLedger?.visibility =
                    if ("com.zoho.zsm" != "com.zoho.inventory") View.VISIBLE else View.GONE
                binding?.detailBlock?.ossSwitch?.text = getString(R.string.zb_vat_moss_ioss_registered)
            }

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
                // Within the shared EU branch, only Germany gets the ledger link, the registration
                // date label and the OSS wording.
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

            Version.singapore -> {
                binding?.headerBlock?.taxReturnDate?.dateText?.hint = mPresenter.selectedDay
                binding?.headerBlock?.taxReturnDate?.dateLabel?.text =
                    formatText(getString(R.string.zb_android_tax_return_start_date))
                binding?.headerBlock?.registrationNumberLabel?.text =
                    getString(R.string.zb_android_gst_registration_number)
                binding?.headerBlock?.rSpinner?.visibility = visibleState
                // TextUtils.isEmpty is true for both null and "", so the GSTIN row is hidden
                // whenever no registration number exists.
                if (TextUtils.isEmpty(mPresenter.taxRegistrationNumber())) {
                    binding?.headerBlock?.businessGstin?.visibility = View.GONE
                }
            }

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

        // Second pass: listeners are wired per version. Versions with no case here, such as oman,
        // kuwait and qatar, get no listeners and no visible blocks from the first pass.
        when (mPresenter.currentVersion()) {
            Version.india -> {
                binding?.itemsBlock?.switchBusinessGST?.setOnCheckedChangeListener(this::onBusinessGstToggled)
                binding?.itemsBlock?.switchGst?.setOnCheckedChangeListener(this::onGstToggled)
                binding?.itemsBlock?.switchRegulation?.setOnCheckedChangeListener(this::onRegulationToggled)
                binding?.itemsBlock?.switchTaxOption?.setOnCheckedChangeListener(this::onTaxOptionToggled)
                binding?.itemsBlock?.exportsSEISBtn?.setOnClickListener(this::onExportsSeisClick)
                binding?.itemsBlock?.stockImport?.setOnClickListener(this::onStockImportClick)
                binding?.itemsBlock?.registrationDate?.dateSelector?.setOnClickListener(
                    this::showGstRegistrationDatePicker
                )
                binding?.itemsBlock?.serviceSpinner?.setOnClickListener(this::onInventoryWrapperClick)
            }

            Version.us,
            Version.canada -> {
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
                // The clicked View is ignored; any click opens the override flow.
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
                // EU shares the switches above but gets no settings, ledger or registration-date
                // handlers.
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
                binding?.taxBlock?.tvdoNotUseThis?.addTextChangedListener(TaxFieldTextWatcher(this))
                binding?.settingsPanel?.settingsSwitch?.setOnCheckedChangeListener(
                    this::onIsPriceBcvRateEnabledChanged
                )
            }

            else -> {
            }
        }

        // Restores state saved earlier. The as? casts turn a missing or mistyped entry into null,
        // which sends the flow below back to a fresh load.
        if (savedInstanceState != null) {
            mPresenter.taxSettings =
                savedInstanceState.getSerializable(BundleKeys.TAX_SETTINGS) as? TaxSettings
            mPresenter.accountsList =
                savedInstanceState.getSerializable("accounts_list") as? ArrayList<String>
        }
        // Data is fetched only when nothing was restored. A restored TaxSettings is bound directly
        // in the final else, with no network call.
        if (mPresenter.taxSettings == null) {
            when (mPresenter.currentVersion()) {
                Version.india -> {
                    // Registered Indian organisations reload their settings. Unregistered ones
                    // without the branch condition below bind whatever is currently held.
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

                Version.us -> {
                    if (mPresenter.isRegistered()) {
                        // Registered US organisations load via request 379 and show the progress
                        // bar. The response reaches the presenter through the network callback set
                        // above.
                        mPresenter.mAPIRequestController.sendRequest(
                            379,
                            additionalParams = "&formatneeded=true",
                        )
                        (mPresenter.mView as TaxSettingsView?)?.showProgressBar(true)
                    } else {
                        // When unregistered, there is nothing to fetch, so the current state is
                        // bound straight away.
                        bindTaxSettings()
                    }
                }

                Version.canada,
                Version.global -> {
                    // Canada and global never fetch on first load.
                    bindTaxSettings()
                }

                Version.global_moss -> {
                    // global_moss always sends request 681 when nothing was restored, but no
                    // progress bar is shown here.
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
                        // The progress bar is shown only after the request is queued, and only on
                        // this path of the branch.
                        mPresenter.mAPIRequestController.sendRequest(
                            8,
                            additionalParams = "&formatneeded=true",
                        )
                        (mPresenter.mView as TaxSettingsView?)?.showProgressBar(true)
                    } else if (mPresenter.isRegistered()) {
                        mPresenter.refreshTaxSettings()
                    } else {
                        // Reached only when the organisation is unregistered and the accounting
                        // preference is off.
                        bindTaxSettings()
                    }
                }

                else -> {
                    // Every other version, including australia, singapore, mx, uk, eu, germany,
                    // kenya and southafrica, reloads only when registered.
                    if (mPresenter.isRegistered()) {
                        mPresenter.refreshTaxSettings()
                    } else {
                        bindTaxSettings()
                    }
                }
            }
        } else {
            // The restored taxSettings is shown as is, so a rotation does not trigger another
            // request.
            bindTaxSettings()
        }
    }
}
