/*
 * Shows a form for creating or editing one tax record, changing its fields, labels and pickers to
 * suit the regional edition that the presenter's currentVersion returns. onCreateView binds the
 * inflated layout by hand into a CreateTaxLayoutBinding kept in `binding`. onViewCreated then
 * builds and attaches a TaxPresenter and sets up the toolbar and the per-edition visibility. It
 * then either reads cached lookup lists from the local database or asks the presenter to fetch
 * them. setupCountrySpinner fills the spinners from those lists and copies an existing tax into
 * the fields. saveTax reads the fields back into the presenter's Tax and posts it, and showTax
 * returns the saved tax to the calling activity before finishing it.
 */
package app.tax.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast

import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings

import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularAutocompleteTextView
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.finance.views.RobotoRegularEditText
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Emirates
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.modules.common.list.ListResultListener
import com.zoho.invoice.modules.common.list.ToolbarClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseCapitalAssetListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseCheckListener
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationActionClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import adapters.ColoredSpinnerAdapter
import app.databinding.CustomerFormBinding
import app.databinding.LoadingLayoutBinding
import app.databinding.ProgressBarBinding
import app.databinding.SpinnerPairBinding
import app.databinding.CylaRelLayoutBinding
import app.databinding.CreateTaxLayoutBinding
import app.databinding.ToolbarLabelBinding
import dialog.BundleKeys
import database.DatabaseAccessor
import util.FeatureAccess

import java.util.ArrayList
import java.util.HashMap

/**
 * Fragment that implements the TaxesView callbacks for its TaxPresenter, which reaches this
 * instance through mView once attachView has run.
 */
class CreateTaxFragment : BaseFragment(), TaxesView {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses safe calls, so a
     * callback that arrives while no view exists changes nothing.
     */
    var binding: CreateTaxLayoutBinding? = null
    /**
     * Assigned only in onViewCreated. onDestroyView, onSaveInstanceState and every other member
     * that reads it throw UninitializedPropertyAccessException if they run before that.
     */
    lateinit var mPresenter: TaxPresenter

    val helper = CancelClickListener(
        owner = this
    )

    /**
     * Shows presenter messages as a short toast on the host activity.
     */
    override fun showMessage(message: String) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Puts both the id and the whole Tax into the result intent and marks it RESULT_OK. It then
     * calls refreshView, which finishes the activity, so the caller receives that result. A null
     * tax yields null extras with the same OK result.
     */
    override fun showTax(tax: Tax?) {
        val intent = Intent()
        intent.putExtra("tax_id", tax?.tax_id)
        intent.putExtra("tax", tax)
        mActivity.setResult(Activity.RESULT_OK, intent)
        refreshView()
    }

    /**
     * Swaps the progress bar and the scrollable form. updateMenu must run afterwards, because it
     * adds items only while createTax is visible, so the Save item disappears during loading and
     * returns with the form.
     */
    override fun showProgressBar(show: Boolean) {
        if (show) {
            binding?.progressBar?.rootView?.visibility = View.VISIBLE
            binding?.createTax?.visibility = View.GONE
        } else {
            binding?.progressBar?.rootView?.visibility = View.GONE
            binding?.createTax?.visibility = View.VISIBLE
        }
        updateMenu()
    }

    /**
     * Passes the error code and message straight to the host activity's handler.
     */
    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    // Looks up a child view, failing with the resource name when the layout lacks it.
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * Looks up each view by id instead of inflating through the binding class, then assembles the
     * binding objects by their constructors. Calls whose result is discarded only check that the
     * view exists, so a missing view fails here with its resource name rather than later.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        val view = inflater.inflate(R.layout.create_tax_layout, container, false)
        val createTaxView = findRequiredView<InsetAwareScrollView>(view, R.id.create_tax)
        val germanyTrackingPreferenceLayout = findRequiredView<CardView>(view, R.id.germany_tracking_preference_layout)
        // The progress bar is wrapped in its own binding so showProgressBar can toggle its root
        // view.
        val progressBar = ProgressBarBinding.bind(findRequiredView(view, R.id.progress_bar))
        val basicLayout = findRequiredView<View>(view, R.id.tax_basic_details)
        // Result discarded: only checks that this view exists.
        findRequiredView<MandatoryRegularTextView>(basicLayout, R.id.account_to_track_text)
        val accountTypeSpinner = findRequiredView<Spinner>(basicLayout, R.id.account_type_spinner)
        val accountsTrackListLayout = findRequiredView<LinearLayout>(basicLayout, R.id.accounts_track_list_layout)
        val compoundTaxCheckbox = findRequiredView<RobotoRegularCheckBox>(basicLayout, R.id.compound_tax_checkbox)
        val compoundTaxCheckboxLayout = findRequiredView<LinearLayout>(basicLayout, R.id.compound_tax_checkbox_layout)
        val compoundTaxInfo = findRequiredView<ImageView>(basicLayout, R.id.compound_tax_info)
        val countryLayout = findRequiredView<LinearLayout>(basicLayout, R.id.country_layout)
        val countryLoadingLayout = LoadingLayoutBinding.bind(findRequiredView(basicLayout, R.id.country_loading_layout))
        findRequiredView<RobotoRegularTextView>(basicLayout, R.id.country_text)
        val countryValue = findRequiredView<RobotoRegularAutocompleteTextView>(basicLayout, R.id.country_value)
        val euCountriesLayout = findRequiredView<LinearLayout>(basicLayout, R.id.eu_countries_layout)
        val euCountriesSpinner = findRequiredView<Spinner>(basicLayout, R.id.eu_countries_spinner)
        val euCountriesText = findRequiredView<RobotoRegularTextView>(basicLayout, R.id.eu_countries_text)
        val exciseTaxCheckbox = findRequiredView<RobotoRegularCheckBox>(basicLayout, R.id.excise_tax_checkbox)
        val germanyOssCheckbox = findRequiredView<RobotoRegularCheckBox>(basicLayout, R.id.germany_oss_checkbox)
        findRequiredView<RobotoRegularTextView>(basicLayout, R.id.percentage_symbol)
        // The tax authority row is bound as its own sub-binding and passed into
        // CustomerFormBinding below.
        val cylaRelLayout = CylaRelLayoutBinding.bind(findRequiredView(basicLayout, R.id.tax_authority_layout))
        val taxFactorLayout = findRequiredView<LinearLayout>(basicLayout, R.id.tax_factor_layout)
        val taxFactorSpinner = findRequiredView<Spinner>(basicLayout, R.id.tax_factor_spinner)
        findRequiredView<MandatoryRegularTextView>(basicLayout, R.id.tax_factor_text)
        val taxNameText = findRequiredView<MandatoryRegularTextView>(basicLayout, R.id.tax_name_text)
        val taxNameValue = findRequiredView<RobotoRegularEditText>(basicLayout, R.id.tax_name_value)
        findRequiredView<MandatoryRegularTextView>(basicLayout, R.id.tax_percentage_text)
        val taxPercentageValue = findRequiredView<RobotoRegularEditText>(basicLayout, R.id.tax_percentage_value)
        val taxTypeLayout = findRequiredView<LinearLayout>(basicLayout, R.id.tax_type_layout)
        val taxTypeSpinner = findRequiredView<Spinner>(basicLayout, R.id.tax_type_spinner)
        val taxTypeText = findRequiredView<RobotoRegularTextView>(basicLayout, R.id.tax_type_text)
        val trackTaxLayout = findRequiredView<LinearLayout>(basicLayout, R.id.track_tax_layout)
        val trackTaxRateCheckbox = findRequiredView<RobotoRegularCheckBox>(basicLayout, R.id.track_tax_rate_checkbox)
        val vatCheckbox = findRequiredView<RobotoRegularCheckBox>(basicLayout, R.id.vat_checkbox)
        // Arguments are positional, so their order must match the CustomerFormBinding constructor
        // exactly. Swapping two views of the same type would compile but wire the wrong widget.
        // The cast throws ClassCastException if the basic-details root is not a LinearLayout.
        val formLayout = CustomerFormBinding(
            basicLayout as LinearLayout,
            accountTypeSpinner,
            accountsTrackListLayout,
            compoundTaxCheckbox,
            compoundTaxCheckboxLayout,
            compoundTaxInfo,
            countryLayout,
            countryLoadingLayout,
            countryValue,
            euCountriesLayout,
            euCountriesSpinner,
            euCountriesText,
            exciseTaxCheckbox,
            germanyOssCheckbox,
            cylaRelLayout,
            taxFactorLayout,
            taxFactorSpinner,
            taxNameText,
            taxNameValue,
            taxPercentageValue,
            taxTypeLayout,
            taxTypeSpinner,
            taxTypeText,
            trackTaxLayout,
            trackTaxRateCheckbox,
            vatCheckbox
        )
        findRequiredView<CardView>(view, R.id.tax_layout)
        val trackingLayout = findRequiredView<View>(view, R.id.tax_tracking_details_layout)
        val purchasesTrackingSpinner = findRequiredView<Spinner>(trackingLayout, R.id.purchases_tracking_spinner)
        val salesTrackingSpinner = findRequiredView<Spinner>(trackingLayout, R.id.sales_tracking_spinner)
        findRequiredView<RobotoMediumTextView>(trackingLayout, R.id.tax_settings_text)
        val trackingPreferenceNote = findRequiredView<RobotoRegularTextView>(trackingLayout, R.id.tracking_preference_note)
        // Same positional rule as above for the spinner pair. The tracking layout's root must be a
        // LinearLayout.
        val trackTax = SpinnerPairBinding(
            trackingLayout as LinearLayout,
            purchasesTrackingSpinner,
            salesTrackingSpinner,
            trackingPreferenceNote
        )
        val toolbarLabel = ToolbarLabelBinding.bind(findRequiredView(view, R.id.toolbar))
        // The fragment's root must be a LinearLayout, or this cast throws.
        val root = view as LinearLayout
        // From here on, all view access goes through this binding until onDestroyView clears it.
        binding = CreateTaxLayoutBinding(
            root,
            createTaxView,
            germanyTrackingPreferenceLayout,
            progressBar,
            formLayout,
            trackTax,
            toolbarLabel
        )
        return root
    }

    /**
     * Drops the binding so the destroyed views can be released. It also detaches the presenter so
     * it stops calling back into this fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mPresenter.detachView()
    }

    /**
     * Keeps the presenter's Tax across recreation. onViewCreated reads it back before any lookup
     * lists load, so setupCountrySpinner refills the fields from the same object.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BundleKeys.TAX, mPresenter.tax)
    }

    /**
     * Order matters here: the presenter is built and attached first, because every later step
     * reads mPresenter for the version, edit mode, preferences and cached data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // The controller, preferences and database accessor are created per view and handed to the
        // presenter, which owns them from now on.
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val sharedPreferences = PreferenceUtil.getSharedPreferences(mActivity)
        val databaseAccessor = DatabaseAccessor(mActivity)
        val presenter = TaxPresenter()
        presenter.entityId = ""
        presenter.mAPIRequestController = apiRequestController
        // Registers the presenter as the network callback, so API responses go to the presenter
        // rather than to this fragment.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = sharedPreferences
        presenter.mDataBaseAccessor = databaseAccessor
        // The version is read from shared preferences. currentVersion, used throughout this class,
        // chooses every per-edition branch.
        presenter.version = PreferenceUtil.getVersion(presenter.mSharedPreference)
        // A missing argument gives an empty id, which means create mode. For example, entity_id
        // "123" makes hasText true and turns on edit mode.
        presenter.entityId = args?.getString("entity_id") ?: ""
        presenter.isEditMode = StringUtils.hasText(presenter.entityId)
        mPresenter = presenter
        presenter.attachView(this)

        // The six VAT editions get VAT titles and every other edition gets the generic tax titles.
        // Each group has a separate string for edit and for create.
        binding?.toolbar?.label?.text =
            when (mPresenter.currentVersion()) {
                Version.uk, Version.eu, Version.kenya, Version.germany, Version.southafrica, Version.mx -> {
                    if (mPresenter.isEditMode) getString(R.string.zb_edit_vat) else getString(R.string.zb_new_vat)
                }
                else -> {
                    if (mPresenter.isEditMode) getString(R.string.zohoinvoice_android_settings_tax_edit) else getString(
                        R.string.new_tax
                    )
                }
            }

        // Back presses are handled by refreshView, which finishes the activity. The callback is
        // tied to this fragment's lifecycle, so it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            refreshView()
        }
        val toolbar = binding?.toolbar?.toolbar
        toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
        toolbar?.setNavigationOnClickListener(ToolbarClickListener(this, 1))
        // Menu items added by updateMenu, with ids 0 and 1, are delivered to TaxEditMenuHandler.
        toolbar?.setOnMenuItemClickListener(TaxEditMenuHandler(this))
        // Builds the first menu from the form's current visibility; showProgressBar rebuilds it on
        // every later change.
        updateMenu()

        // Shows only the optional sections that each edition uses; editions not listed keep the
        // layout's default visibility.
        when (mPresenter.currentVersion()) {
            Version.india,
            Version.southafrica,
            -> {
                // India and South Africa show the tax-specific type row only while tax settings
                // are enabled in preferences.
                binding?.taxBasicDetails?.layoutFour?.visibility = if (
                    PreferenceUtil.isTaxSettingsEnabled(mPresenter.mSharedPreference)
                ) View.VISIBLE else View.GONE
            }
            Version.global -> {
                binding?.taxBasicDetails?.taxExemptLayout?.visibility = View.VISIBLE
            }
            Version.us -> {
                binding?.taxBasicDetails?.contactInfo?.containerLayout?.visibility = View.VISIBLE
            }
            Version.canada -> {
                binding?.taxBasicDetails?.contactInfo?.containerLayout?.visibility = View.VISIBLE
                binding?.taxBasicDetails?.checkBoxFour?.visibility = View.VISIBLE
                binding?.taxBasicDetails?.taxExemptLayout?.visibility = View.VISIBLE
            }
            // For Germany, checkBoxTwo depends on the tracking preference and the tracking card
            // depends on the tax-returns feature. The tracking label appears only when an existing
            // tax is edited.
            Version.germany -> {
                binding?.taxBasicDetails?.checkBoxTwo?.visibility =
                    if (PreferenceUtil.isTrackingEnabled(mPresenter.mSharedPreference)) View.VISIBLE else View.GONE
                binding?.taxBasicDetails?.taxExemptLayout?.visibility = View.VISIBLE
                binding?.germanyTrackingPreferenceLayout?.visibility =
                    if (FeatureAccess.hasTaxReturns()) View.VISIBLE else View.GONE
                binding?.taxTrackingDetailsLayout?.labelText?.visibility =
                    if (mPresenter.isEditMode) View.VISIBLE else View.GONE
            }
            Version.global_moss -> {
                binding?.taxBasicDetails?.taxExemptLayout?.visibility = View.VISIBLE
                binding?.taxBasicDetails?.layoutFive?.visibility = View.VISIBLE
            }
            // Mexico shows or hides both the tax-specific row and the tax factor row together,
            // based on the tax settings preference.
            Version.mx -> {
                if (PreferenceUtil.isTaxSettingsEnabled(mPresenter.mSharedPreference)) {
                    binding?.taxBasicDetails?.layoutFour?.visibility = View.VISIBLE
                    binding?.taxBasicDetails?.contactLayout?.visibility = View.VISIBLE
                } else {
                    binding?.taxBasicDetails?.layoutFour?.visibility = View.GONE
                    binding?.taxBasicDetails?.contactLayout?.visibility = View.GONE
                }
            }
            else -> {}
        }
        // The member-state picker is shown for EU mode except in the German edition, or for GCC
        // mode. For example, the UK edition in EU mode shows it, while Germany in EU mode hides it
        // here; Germany reaches the currency spinner through its own checkbox instead.
        binding?.taxBasicDetails?.customerNameLayout?.visibility =
            if ((mPresenter.isEuMode() && mPresenter.currentVersion() != Version.germany)
                || mPresenter.isGccMode()
            ) View.VISIBLE else View.GONE

        // Germany, UK and EU label the picker as an EU member state; every other edition uses the
        // GCC label.
        binding?.taxBasicDetails?.currencyLabel?.text =
            when (mPresenter.currentVersion()) {
                Version.germany, Version.uk, Version.eu -> CompanyUtil.formatLabel(mActivity, getString(R.string.eu_member_state))
                else -> getString(R.string.gcc_member_state)
            }

        // Only the US edition uses the tax authority wording; Canada and the others say tax
        // agency.
        binding?.taxBasicDetails?.contactInfo?.cylaRelText?.text =
            getString(
                if (mPresenter.currentVersion() == Version.us) R.string.tax_authority else R.string.tax_agency
            )

        // Uses the same six VAT editions as the toolbar title, so the name field and the title
        // always agree on VAT versus tax.
        binding?.taxBasicDetails?.mandatoryLabel?.text =
            getString(
                if (mPresenter.currentVersion() == Version.uk
                    || mPresenter.currentVersion() == Version.eu
                    || mPresenter.currentVersion() == Version.kenya
                    || mPresenter.currentVersion() == Version.germany
                    || mPresenter.currentVersion() == Version.southafrica
                    || mPresenter.currentVersion() == Version.mx
                ) R.string.zb_vat_name else R.string.zohoinvoice_android_settings_tax_name
            )

        // Listens on the child fragment manager for results under "tax_update_details". The
        // registration is tied to the view lifecycle, so results are ignored once the view is
        // gone.
        childFragmentManager.setFragmentResultListener(
            "tax_update_details",
            viewLifecycleOwner,
            ListResultListener(this, 3)
        )

        binding?.taxBasicDetails?.attachmentImage?.setOnClickListener(OrganizationActionClickListener(2, this))

        // Germany's checkbox listeners are attached only for that edition, so in other editions
        // the same widgets have no change listener.
        if (mPresenter.currentVersion() == Version.germany) {
            binding?.taxBasicDetails?.checkBoxTwo?.setOnCheckedChangeListener(
                ExpenseCheckListener(
                    this,
                    1
                )
            )
            binding?.taxBasicDetails?.taxExemptCheckBox?.setOnCheckedChangeListener(ExpenseCapitalAssetListener(this, 1))
        }
        // global_moss installs its own listeners on checkBoxThree and on the compound checkbox.
        if (mPresenter.currentVersion() == Version.global_moss) {
            binding?.taxBasicDetails?.checkBoxThree?.setOnCheckedChangeListener(ToggleViewsListener(this))
            binding?.taxBasicDetails?.taxExemptCheckBox?.setOnCheckedChangeListener(HideOnCheckListener(this))
        }

        // Restored before the lists load so that setupCountrySpinner copies the saved tax into the
        // fields. If the bundle holds something other than a Tax, the safe cast gives null and
        // setupCountrySpinner starts a fresh Tax.
        if (savedInstanceState != null) {
            mPresenter.tax = savedInstanceState.getSerializable(BundleKeys.TAX) as? Tax
        }

        // Each edition follows the same pattern. If needsRefresh is true it fetches from the API.
        // Otherwise it reads the lists it needs from the database by key, and calls
        // setupCountrySpinner only if all of them have items; an empty or missing list falls back
        // to a fetch.
        when (mPresenter.currentVersion()) {
            // These editions need no cached list before the spinners are set up.
            Version.india, Version.global, Version.australia, Version.kenya -> {
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    setupCountrySpinner()
                }
            }
            Version.southafrica -> {
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    mPresenter.taxSpecificValues =
                        mPresenter.mDataBaseAccessor.getResults("tax_specific_values") as ArrayList<TaxSpecificValues>?
                    if (StringUtils.hasItems(mPresenter.taxSpecificValues)) mPresenter.mView?.setupCountrySpinner()
                    else mPresenter.fetchFromApi()
                }
            }
            // Only EU or GCC mode needs the cached member-state list; other modes set up straight
            // away.
            Version.uk, Version.eu, Version.bahrain, Version.saudiarabia -> {
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    if (mPresenter.isEuMode() || mPresenter.isGccMode()) {
                        mPresenter.emiratesList =
                            mPresenter.mDataBaseAccessor.getResults(BundleKeys.EMIRATES) as ArrayList<Emirates>?
                        if (StringUtils.hasItems(mPresenter.getEmiratesList())) mPresenter.mView?.setupCountrySpinner()
                        else mPresenter.fetchFromApi()
                    } else setupCountrySpinner()
                }
            }
            // UAE in GCC mode always fetches, even when no refresh is due, and never reads the
            // cached member-state list here.
            Version.uae -> {
                if (!mPresenter.needsRefresh() && !mPresenter.isGccMode()) {
                    setupCountrySpinner()
                } else {
                    mPresenter.fetchFromApi()
                }
            }
            Version.us, Version.canada -> {
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    mPresenter.taxAuthorities =
                        mPresenter.mDataBaseAccessor.getResults("tax_authority") as ArrayList<TaxAuthority>?
                    if (StringUtils.hasItems(mPresenter.taxAuthorities)) mPresenter.mView?.setupCountrySpinner()
                    else mPresenter.fetchFromApi()
                }
            }
            // Germany has two independent needs. EU mode needs the member-state list and the VAT
            // tracking accounts, while the tax-returns feature needs the input and output tracking
            // accounts. Each need is loaded only when its flag is set.
            Version.germany -> {
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    val shouldTrackEu = mPresenter.isEuMode()
                    val shouldTrackTax = FeatureAccess.hasTaxReturns()

                    if (shouldTrackEu) {
                        mPresenter.emiratesList =
                            mPresenter.mDataBaseAccessor.getResults(BundleKeys.EMIRATES) as ArrayList<Emirates>?
                        mPresenter.germanVatTracking =
                            mPresenter.mDataBaseAccessor.getResults("german_vat_tracking") as ArrayList<Account>?
                    }
                    if (shouldTrackTax) {
                        mPresenter.germanVatInputTracking =
                            mPresenter.mDataBaseAccessor.getResults("german_vat_input_tracking") as ArrayList<Account>?
                        mPresenter.germanVatOutputTracking =
                            mPresenter.mDataBaseAccessor.getResults("german_vat_output_tracking") as ArrayList<Account>?
                    }

                    // Every list required by the flags that are set must be non-empty. For
                    // example, with tax returns on and EU mode off, 3 input accounts but an empty
                    // output list lead to fetchFromApi. With both flags off, no list is needed and
                    // setup runs at once.
                    if (shouldTrackTax && shouldTrackEu) {
                        if (StringUtils.hasItems(mPresenter.germanVatInputTracking) &&
                            StringUtils.hasItems(mPresenter.germanVatOutputTracking) &&
                            StringUtils.hasItems(mPresenter.getEmiratesList()) &&
                            StringUtils.hasItems(mPresenter.germanVatTracking)
                        ) mPresenter.mView?.setupCountrySpinner()
                        else mPresenter.fetchFromApi()
                    } else if (shouldTrackTax) {
                        if (StringUtils.hasItems(mPresenter.germanVatInputTracking) &&
                            StringUtils.hasItems(mPresenter.germanVatOutputTracking)
                        ) mPresenter.mView?.setupCountrySpinner()
                        else mPresenter.fetchFromApi()
                    } else if (shouldTrackEu) {
                        if (StringUtils.hasItems(mPresenter.getEmiratesList()) &&
                            StringUtils.hasItems(mPresenter.germanVatTracking)
                        ) mPresenter.mView?.setupCountrySpinner()
                        else mPresenter.fetchFromApi()
                    } else {
                        mPresenter.mView?.setupCountrySpinner()
                    }
                }
            }
            Version.mx -> {
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    // Mexico needs both the tax factors and the tax-specific values cached; if
                    // either is empty, everything is fetched.
                    mPresenter.taxFactors =
                        mPresenter.mDataBaseAccessor.getResults("tax_factor") as ArrayList<TaxRegimeTaxFactor>?
                    mPresenter.taxSpecificValues =
                        mPresenter.mDataBaseAccessor.getResults("tax_specific_values") as ArrayList<TaxSpecificValues>?
                    if (StringUtils.hasItems(mPresenter.taxFactors) && StringUtils.hasItems(mPresenter.taxSpecificValues)) {
                        mPresenter.mView?.setupCountrySpinner()
                    } else {
                        mPresenter.fetchFromApi()
                    }
                }
            }
            // The country list for global_moss is handled apart from the refresh check. A cached
            // list fills the country autocomplete through hideDialog. Otherwise the GET request
            // with id 387 is sent, and setSaveButtonEnabled(true) shows the progress view in place
            // of the input. The needsRefresh branch below then runs in either case.
            Version.global_moss -> {
                mPresenter.countries =
                    mPresenter.mDataBaseAccessor.getResults("countries") as ArrayList<Country>?
                if (StringUtils.hasItems(mPresenter.countries)) {
                    mPresenter.mView?.hideDialog()
                } else {
                    mPresenter.mAPIRequestController.sendGETRequest(387)
                    mPresenter.mView?.setSaveButtonEnabled(true)
                }
                if (mPresenter.needsRefresh()) {
                    mPresenter.fetchFromApi()
                } else {
                    setupCountrySpinner()
                }
            }
            else -> {}
        }
        // Runs after the per-edition branch, so a read-only user whose data needs refreshing also
        // triggers a fetch here.
        if (PreferenceUtil.isReadOnlyUser(mActivity) && mPresenter.needsRefresh()) {
            mPresenter.fetchFromApi()
        }
        // These two calls run only when the app delegate instance exists and permits diagnostics.
        val delegate = BaseAppDelegate.instance
        if (delegate != null && delegate.isDiagnosticsPermitted) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("create_tax")
        }
    }

    /**
     * Works in two phases. First it fills each edition's spinners and suggestions from the
     * presenter's lists. Then, if no tax is loaded, it creates an empty Tax for create mode;
     * otherwise it copies the tax into the fields. It always ends with showProgressBar(false).
     */
    override fun setupCountrySpinner() {
        when (mPresenter.currentVersion()) {
            Version.india -> {
                if (PreferenceUtil.isTaxSettingsEnabled(mPresenter.mSharedPreference)) {
                    // India builds the tax-specific spinner only while tax settings are enabled,
                    // which matches the row's visibility.
                    setupTaxSpecificSpinner()
                }
            }
            Version.southafrica -> {
                setupTaxSpecificSpinner()
            }
            Version.mx -> {
                if (PreferenceUtil.isTaxSettingsEnabled(mPresenter.mSharedPreference)) {
                    setupTaxSpecificSpinner()
                    mPresenter.taxFactors?.let {
                        // Slot 0 holds the prompt and factor i goes to slot i + 1. For example, 2
                        // factors give [prompt, f0, f1], and saveTax reads position minus 1 back
                        // into the list.
                        val taxFactor = Array(it.size + 1) { "" }
                        taxFactor[0] = getString(R.string.zb_select_tax_factor)
                        it.forEachIndexed { i, value -> taxFactor[i + 1] = value.valueFormatted }
                        val taxFactorAdapter = ColoredSpinnerAdapter(mActivity, taxFactor)
                        binding?.taxBasicDetails?.spinnerThree?.adapter = taxFactorAdapter
                    }
                }
            }
            Version.us, Version.canada -> {
                // Authority names become autocomplete suggestions, so the user can still type a
                // name that is not in the list. A null list leaves the field without an adapter.
                mPresenter.taxAuthorities?.map { it.tax_authority_name }?.toTypedArray()?.let {
                    val taxAdapter = ArrayAdapter(
                        mActivity, R.layout.zf_spinner_dropdown_item, it
                    )
                    binding?.taxBasicDetails?.contactInfo?.cylaRelField?.setAdapter(taxAdapter)
                }
            }

            // Germany always builds the member-state spinner. The three account spinners are
            // filled only when the tax-returns feature is on.
            Version.germany -> {
                setupCountrySpinnerVat()
                if (FeatureAccess.hasTaxReturns()) {
                    // Position 0 is the hint. The account whose id equals the tax's tax_account_id
                    // is preselected, and with no match the hint stays selected. For example, if
                    // the second account matches, position 2 is selected.
                    mPresenter.germanVatTracking?.let {
                        val vatAccounts = Array(it.size + 1) { "" }
                        vatAccounts[0] = getString(R.string.zb_track_vat_hint)
                        var selectedPosition = 0
                        it.forEachIndexed { i, account ->
                            vatAccounts[i + 1] = account.account_name
                            if (account.account_id == mPresenter.tax?.tax_account_id) {
                                selectedPosition = i + 1
                            }
                        }
                        binding?.taxBasicDetails?.paymentTermsSpinner?.adapter = ColoredSpinnerAdapter(mActivity, vatAccounts)
                        binding?.taxBasicDetails?.paymentTermsSpinner?.setSelection(selectedPosition)
                    }
                    mPresenter.germanVatOutputTracking?.let {
                        val salesAccounts = Array(it.size + 1) { "" }
                        salesAccounts[0] = getString(R.string.zb_track_sales_vat_hint)
                        // indexOfFirst returns -1 when no account is the default, which becomes 0,
                        // the hint. If the default is at index 1, position 2 is selected. A later
                        // match on the tax's own account id overrides the default, because the
                        // loop runs afterwards.
                        var selectedPosition = it.indexOfFirst { account -> account.is_default } + 1
                        // For example, code "1776" and name "Output VAT" give "[ 1776 ] Output
                        // VAT", while a blank code gives only the name.
                        it.forEachIndexed { i, account ->
                            // Prefix the account code when one is set
                            salesAccounts[i + 1] = account.accountCode?.takeIf { code -> code.isNotBlank() }
                                ?.let { code -> "[ $code ] ${account.account_name}" } ?: account.account_name
                            if (account.account_id == mPresenter.tax?.tax_account_id) {
                                selectedPosition = i + 1
                            }
                        }
                        binding?.taxTrackingDetailsLayout?.secondSpinner?.let { spinner ->
                            spinner.adapter = ColoredSpinnerAdapter(mActivity, salesAccounts)
                            spinner.setSelection(selectedPosition)
                        }
                    }
                    // Same default-then-match selection as the sales list, but matched against
                    // purchase_tax_account_id and shown in firstSpinner.
                    mPresenter.germanVatInputTracking?.let {
                        val purchaseAccounts = Array(it.size + 1) { "" }
                        purchaseAccounts[0] = getString(R.string.zb_track_purchases_vat_hint)
                        var selectedPosition = it.indexOfFirst { account -> account.is_default } + 1
                        it.forEachIndexed { i, account ->
                            purchaseAccounts[i + 1] = account.accountCode?.takeIf { code -> code.isNotBlank() }
                                ?.let { code -> "[ $code ] ${account.account_name}" } ?: account.account_name
                            if (account.account_id == mPresenter.tax?.purchase_tax_account_id) {
                                selectedPosition = i + 1
                            }
                        }
                        binding?.taxTrackingDetailsLayout?.firstSpinner?.let { spinner ->
                            spinner.adapter = ColoredSpinnerAdapter(mActivity, purchaseAccounts)
                            spinner.setSelection(selectedPosition)
                        }
                    }
                }
            }
            // EU, UK and the GCC editions only need the member-state spinner built.
            Version.eu, Version.uk -> setupCountrySpinnerVat()
            Version.uae, Version.bahrain, Version.saudiarabia -> setupCountrySpinnerVat()
            else -> {}
        }

        // With no loaded or restored tax, an empty Tax is created and the fields stay blank.
        // saveTax then fills it.
        if (mPresenter.tax == null)
            mPresenter.tax = Tax()
        else if (mPresenter.tax != null) {
            binding?.taxBasicDetails?.editTextOne?.setText(mPresenter.tax?.tax_name)
            binding?.taxBasicDetails?.editTextTwo?.setText(mPresenter.tax?.tax_percentage?.toString())
            // Checked only for the exact value "compound_tax"; saveTax writes back either
            // "compound_tax" or "tax".
            binding?.taxBasicDetails?.taxExemptCheckBox?.isChecked = (mPresenter.tax?.tax_type == "compound_tax")
            when (mPresenter.currentVersion()) {
                Version.india -> {
                    // The position comes from the order of the map's keys, which must match the
                    // order of values given to the adapter in setupTaxSpecificSpinner. A missing
                    // map gives 0, the prompt.
                    val position = mPresenter.getTaxSpecificMap()?.getKeyPosition(mPresenter.tax?.tax_specific_type) ?: 0
                    if (position != -1) binding?.taxBasicDetails?.spinnerFour?.setSelection(position)
                }
                Version.southafrica -> {
                    // Item 0 is the prompt, so a match at list index i selects i + 1. For example,
                    // a match at index 2 selects 3; with no match the prompt stays selected.
                    var position = 0
                    mPresenter.taxSpecificValues?.forEachIndexed { i, value ->
                        if (value.value == mPresenter.tax?.tax_specific_type) position = i + 1
                    }
                    if (position != -1) binding?.taxBasicDetails?.spinnerFour?.setSelection(position)
                }
                Version.us, Version.canada -> {
                    binding?.taxBasicDetails?.contactInfo?.cylaRelField?.setText(mPresenter.tax?.tax_authority_name)
                    binding?.taxBasicDetails?.checkBoxFour?.isChecked = mPresenter.tax?.is_value_added ?: false
                }
                Version.eu, Version.uk, Version.bahrain, Version.saudiarabia, Version.uae -> {
                    if (mPresenter.isEuMode() || mPresenter.isGccMode()) {
                        // The index is found in the member-state list. EU mode adds 1 for its
                        // prompt row, while the GCC list has no prompt. For example, a match at
                        // index 4 selects 5 in EU mode and 4 in GCC mode.
                        if (mPresenter.tax?.country_code?.isNotEmpty() ?: false) {
                            val countryCode = mPresenter.tax?.country_code
                            val index = mPresenter.getEmiratesList()?.let { StringUtils.findIndex(it) { e -> (e as? Emirates)?.country_code == countryCode } } ?: -1
                            if (index != -1) binding?.taxBasicDetails?.currencySpinner?.setSelection(index + (if (mPresenter.isEuMode()) 1 else 0))
                        }
                    }
                    // An excise tax shows and checks checkBoxOne. saveTax keeps "excise" only
                    // while the box is both visible and checked.
                    if (mPresenter.tax?.tax_specific_type == "excise") {
                        binding?.taxBasicDetails?.checkBoxOne?.visibility = View.VISIBLE
                        binding?.taxBasicDetails?.checkBoxOne?.isChecked = true
                    }
                }
                Version.germany -> {
                    val countryCode = mPresenter.tax?.country_code
                    // Checked only for a non-empty code other than "DE". For example, "FR" checks
                    // the box, while "" or "DE" leaves it unchecked.
                    binding?.taxBasicDetails?.checkBoxTwo?.isChecked = !TextUtils.isEmpty(countryCode) &&
                            countryCode != "DE"
                    if (!TextUtils.isEmpty(countryCode)) {
                        val index = mPresenter.getEmiratesList()?.let { StringUtils.findIndex(it) { e -> (e as? Emirates)?.country_code == countryCode } } ?: -1
                        if (index != -1) binding?.taxBasicDetails?.currencySpinner?.setSelection(index + (if (mPresenter.isEuMode()) 1 else 0))
                    }
                }
                Version.global_moss -> {
                    // Shows the country name for the tax's code; an unknown or empty code leaves
                    // the text empty. The checkbox reflects whether a code is set.
                    binding?.taxBasicDetails?.customerNameInput?.setText(mPresenter.countries?.find { it.country_code == mPresenter.tax?.country_code }?.country.orEmpty())
                    binding?.taxBasicDetails?.checkBoxThree?.isChecked = mPresenter.tax?.country_code?.let { StringUtils.hasText(it) } == true
                }
                // Uses the same prompt-offset matching as South Africa for the tax-specific type.
                Version.mx -> {
                    var position = 0
                    mPresenter.taxSpecificValues?.forEachIndexed { i, value ->
                        if (value.value == mPresenter.tax?.tax_specific_type) position = i + 1
                    }
                    if (position != -1) binding?.taxBasicDetails?.spinnerFour?.setSelection(position)
                    // The factor spinner also has a prompt at 0, so a factor matched at index i is
                    // selected at i + 1. For example, a match at index 1 selects 2.
                    mPresenter.taxFactors?.let {
                        var index = 0
                        it.forEachIndexed { i, value ->
                            if (value.value == mPresenter.tax?.tax_factor) index = i
                        }
                        if (index >= 0) {
                            binding?.taxBasicDetails?.spinnerThree?.setSelection(index + 1)
                        }
                    }
                }
                else -> {}
            }

            // Read-only users see an existing tax's name and percentage but cannot edit them;
            // updateMenu also gives them no Save item.
            if (PreferenceUtil.isReadOnlyUser(mActivity)) {
                binding?.taxBasicDetails?.editTextOne?.isEnabled = false
                binding?.taxBasicDetails?.editTextTwo?.isEnabled = false
            }
        }
        // Shows the form and rebuilds the menu, whichever path loaded the data.
        showProgressBar(false)
    }

    /**
     * Attached to the member-state spinner only for Germany in EU mode and UAE in GCC mode; see
     * setupCountrySpinnerVat.
     */
    val spinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            when (mPresenter.currentVersion()) {
                // The GCC list has no prompt row, so position indexes the list directly. When an
                // excise tax is edited, checkBoxOne is shown only if the chosen emirate's code
                // equals the organisation's country code.
                Version.uae -> if (mPresenter.isEditMode && mPresenter.tax?.tax_specific_type == "excise") {
                    binding?.taxBasicDetails?.checkBoxOne?.visibility = if (mPresenter.getEmiratesList()?.get(position)?.country_code.equals(
                            PreferenceUtil.getOrgCountryCode(mPresenter.mSharedPreference)
                        )
                    ) View.VISIBLE else View.GONE
                }
                Version.germany -> {
                    if (FeatureAccess.hasTaxReturns()) {
                        // Position 0 is the EU prompt. The VAT account row appears only when a
                        // real member state is chosen, so list item position - 1 applies. For
                        // example, position 3 means list index 2.
                        binding?.taxBasicDetails?.paymentTermsLayout?.visibility = if (position > 0) View.VISIBLE else View.GONE
                        if (mPresenter.isEditMode) {
                            // When editing, choosing a state other than the tax's own resets the
                            // VAT account to its hint, because the stored account belonged to the
                            // old state.
                            if (position > 0) {
                                if (mPresenter.getEmiratesList()?.get(position - 1)?.country !=
                                    mPresenter.tax?.country
                                ) {
                                    binding?.taxBasicDetails?.paymentTermsSpinner?.setSelection(0)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
    }

    /**
     * Builds the member-state spinner in one of two forms. EU mode puts a "select" prompt first
     * and styles it with the default adapter colouring. GCC mode has no prompt, turns off text
     * colouring and preselects the organisation's own country. In neither mode does anything
     * happen if the presenter's list is null.
     */
    fun setupCountrySpinnerVat() {
        var defaultPosition = 0

        if (mPresenter.isEuMode()) {
            mPresenter.getEmiratesList()?.let { country ->
                val countries = ArrayList<String>()
                countries.add(getString(R.string.select_a_choice, getString(R.string.eu_member_state)))
                for ((index, item) in country.withIndex()) {
                    countries.add(item.country.orEmpty())
                    if (item.country == PreferenceUtil.getOrgCountryCode(mPresenter.mSharedPreference)) {
                        if (mPresenter.currentVersion() == Version.germany) defaultPosition = index
                    }
                }

                val adapter = ColoredSpinnerAdapter(
                    context = mActivity,
                    dropDownList = countries
                )
                // Only Germany gets a preselection and the change listener in EU mode; the other
                // EU editions rely on setupCountrySpinner to set the saved state.
                binding?.taxBasicDetails?.currencySpinner?.adapter = adapter

                if (mPresenter.currentVersion() == Version.germany) {
                    binding?.taxBasicDetails?.currencySpinner?.setSelection(defaultPosition)
                    binding?.taxBasicDetails?.currencySpinner?.onItemSelectedListener = spinnerListener
                }
            }
        } else if (mPresenter.isGccMode()) {
            // With no emirate matching the organisation's country code, defaultPosition stays 0
            // and the first emirate is selected. For example, a match at index 2 selects 2.
            val country = ArrayList<String>()
            mPresenter.getEmiratesList()?.let { emirates ->
                for ((index, item) in emirates.withIndex()) {
                    country.add(item.country.orEmpty())
                    if (item.country_code == PreferenceUtil.getOrgCountryCode(mPresenter.mSharedPreference)) {
                        defaultPosition = index
                    }
                }
            }
            val adapter = ColoredSpinnerAdapter(
                context = mActivity,
                dropDownList = country,
                colorizeText = false
            )
            binding?.taxBasicDetails?.currencySpinner?.adapter = adapter
            binding?.taxBasicDetails?.currencySpinner?.setSelection(defaultPosition)
            // Only UAE reacts to GCC selection changes, to toggle the excise checkbox.
            if (mPresenter.currentVersion() == Version.uae) {
                binding?.taxBasicDetails?.currencySpinner?.onItemSelectedListener = spinnerListener
            }
        }
    }

    /**
     * Mexico and South Africa build the list from taxSpecificValues with a prompt at 0, and
     * saveTax and setupCountrySpinner apply the same offset of 1. Other editions show the map's
     * values in iteration order, which getKeyPosition and getKey must follow for selection and
     * saving to map back to keys.
     */
    fun setupTaxSpecificSpinner() {
        if (mPresenter.currentVersion() == Version.mx || mPresenter.currentVersion() == Version.southafrica) {
            mPresenter.taxSpecificValues?.let {
                val taxSpecificItems = Array(it.size + 1) { "" }
                taxSpecificItems[0] =
                    getString(R.string.select_a_choice, getString(R.string.zohoinvoice_android_settings_tax_type))
                it.forEachIndexed { i, value ->
                    taxSpecificItems[i + 1] = value.valueFormatted
                }
                val taxSpecificAdapter = ColoredSpinnerAdapter(mActivity, taxSpecificItems)
                binding?.taxBasicDetails?.spinnerFour?.adapter = taxSpecificAdapter
            }
        } else {
            val taxSpecificMap = mPresenter.getTaxSpecificMap()
            taxSpecificMap?.let {
                val taxSpecificAdapter = ColoredSpinnerAdapter(
                    context = mActivity,
                    dropDownList = ArrayList(it.values)
                )
                binding?.taxBasicDetails?.spinnerFour?.adapter = taxSpecificAdapter
            }
        }
        if (mPresenter.currentVersion() == Version.mx) {
            // Mexico relabels the tax-specific row with the localized tax type label.
            binding?.taxBasicDetails?.labelTwo?.text = CompanyUtil.getLocalizedLabel(mActivity, getString(R.string.zohoinvoice_android_settings_tax_type))
        }
    }

    /**
     * Fills the global_moss country autocomplete with the country names, then calls
     * setSaveButtonEnabled(false) to hide the progress view and show the input. A null list
     * changes nothing, so the progress view stays.
     */
    override fun hideDialog() {
        mPresenter.countries?.let { options ->
            val emirates = arrayOfNulls<String>(options.size)
            for ((i, option) in options.withIndex()) {
                emirates[i] = option.country
            }
            val spinnerAdapter = ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, emirates)
            binding?.taxBasicDetails?.customerNameInput?.setAdapter(spinnerAdapter)
            setSaveButtonEnabled(false)
        }
    }

    /**
     * Maps the tax-specific keys sent to the API to the labels shown to the user. The empty key
     * carries the "select" prompt, so choosing the prompt gives an empty key.
     */
    override fun getCustomFields(): CustomHashMap<String, String> {
        val taxSpecificMap = CustomHashMap<String, String>()
        taxSpecificMap[""] =
            getString(R.string.select_a_choice, getString(R.string.zohoinvoice_android_settings_tax_type))
        taxSpecificMap["cgst"] = getString(R.string.gst_cgst)
        taxSpecificMap["sgst"] = getString(R.string.gst_sgst)
        taxSpecificMap["igst"] = getString(R.string.gst_igst)
        taxSpecificMap["utgst"] = getString(R.string.gst_utgst)
        taxSpecificMap["cess"] = getString(R.string.gst_cess)
        return taxSpecificMap
    }

    /**
     * true shows the progress view over the country input and hides the input; false reverses
     * this. It is called while the country list is loading and again once it has loaded.
     */
    override fun setSaveButtonEnabled(enabled: Boolean) {
        if (enabled) {
            binding?.taxBasicDetails?.addressLayout?.progressView?.visibility = View.VISIBLE
            binding?.taxBasicDetails?.customerNameInput?.visibility = View.GONE
        } else {
            binding?.taxBasicDetails?.addressLayout?.progressView?.visibility = View.GONE
            binding?.taxBasicDetails?.customerNameInput?.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds the menu from scratch each time so items are never duplicated. Items appear only
     * while the form is visible and the user is not read-only. Save, id 0, is always an action
     * button; edit mode also adds item id 1 to the overflow. During loading, or for read-only
     * users, the menu is empty.
     */
    fun updateMenu() {
        binding?.toolbar?.toolbar?.menu?.clear()
        if (binding?.createTax?.visibility == View.VISIBLE) {
            if (!PreferenceUtil.isReadOnlyUser(mActivity)) {
                binding?.toolbar?.toolbar?.menu?.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
                    ?.setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS
                    )
                if (mPresenter.isEditMode) {
                    binding?.toolbar?.toolbar?.menu?.add(
                        0,
                        1,
                        0,
                        getString(R.string.zohoinvoice_android_common_items_msg)
                    )?.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
            }
        }
    }

    /**
     * Copies the form into the presenter's existing Tax, then posts it. The two flags are stored
     * on the tax and carried in its JSON. If no Tax exists, nothing is written or sent.
     */
    fun saveTax(updateInvoiceIds: Boolean, updateSalesOrder: Boolean) {
        mPresenter.tax?.let { tax ->
            tax.tax_name = binding?.taxBasicDetails?.editTextOne?.text?.toString()
            tax.tax_percentage = binding?.taxBasicDetails?.editTextTwo?.text?.toString()?.toDouble()

            tax.tax_type = if (binding?.taxBasicDetails?.taxExemptCheckBox?.isChecked == true) "compound_tax" else "tax"

            tax.updateDraftInvoice = updateInvoiceIds
            tax.updateDraftSalesOrder = updateSalesOrder

            when (mPresenter.currentVersion()) {
                Version.india -> {
                    // Turns the selected label back into its map key, for example the CGST label
                    // into "cgst".
                    tax.tax_specific_type = mPresenter.getTaxSpecificMap()?.getKey(binding?.taxBasicDetails?.spinnerFour?.selectedItem as? String)
                }
                Version.us, Version.canada -> {
                    tax.tax_authority_name = binding?.taxBasicDetails?.contactInfo?.cylaRelField?.text.toString()
                    tax.is_value_added = binding?.taxBasicDetails?.checkBoxFour?.isChecked ?: false
                }
                // EU mode removes the prompt offset and GCC mode does not. For example, EU
                // position 3 gives list index 2, and the prompt at 0 gives -1 and an empty code.
                // In GCC mode, position 0 is the first emirate.
                Version.eu, Version.uk, Version.uae, Version.bahrain, Version.saudiarabia -> {
                    if (mPresenter.isEuMode() || mPresenter.isGccMode()) {
                        val index = binding?.taxBasicDetails?.currencySpinner?.selectedItemPosition ?: 0
                        val euIndex = index - if (mPresenter.isEuMode()) 1 else 0
                        tax.country_code = if (euIndex > -1) mPresenter.getEmiratesList()?.getOrNull(euIndex)?.country_code else ""
                    }

                    // Excise is saved only when the checkbox is both visible and checked;
                    // otherwise the type is "tax".
                    tax.tax_specific_type = if (binding?.taxBasicDetails?.checkBoxOne?.visibility ?: View.GONE == View.VISIBLE && binding?.taxBasicDetails?.checkBoxOne?.isChecked == true) {
                        "excise"
                    } else {
                        "tax"
                    }
                }
                Version.germany -> {
                    // With checkBoxTwo checked, the country comes from the spinner, and the VAT
                    // account from its spinner only when that row is visible; the purchase account
                    // is cleared. When unchecked, the country is emptied and the accounts stay as
                    // they were.
                    if (binding?.taxBasicDetails?.checkBoxTwo?.isChecked == true) {
                        val index = (binding?.taxBasicDetails?.currencySpinner?.selectedItemPosition ?: 0) - if (mPresenter.isEuMode()) 1 else 0
                        tax.country_code = if (index > -1) mPresenter.getEmiratesList()?.getOrNull(index)?.country_code else ""
                        tax.tax_account_id = if (binding?.taxBasicDetails?.paymentTermsLayout?.visibility ?: View.GONE == View.VISIBLE) mPresenter.germanVatTracking?.get(
                            (binding?.taxBasicDetails?.paymentTermsSpinner?.selectedItemPosition ?: 0) - 1
                        )?.account_id else null
                        tax.purchase_tax_account_id = null
                    } else {
                        tax.country_code = ""
                    }
                    // Runs after the block above, so when the tracking card is visible its sales
                    // account replaces any VAT account chosen above. For example, sales position 2
                    // gives output account index 1, and purchase position 1 gives input account
                    // index 0.
                    if (binding?.germanyTrackingPreferenceLayout?.visibility ?: View.GONE == View.VISIBLE) {
                        tax.tax_account_id = mPresenter.germanVatOutputTracking?.get(
                            (binding?.taxTrackingDetailsLayout?.secondSpinner?.selectedItemPosition ?: 0) - 1
                        )?.account_id
                        tax.purchase_tax_account_id = mPresenter.germanVatInputTracking?.get(
                            (binding?.taxTrackingDetailsLayout?.firstSpinner?.selectedItemPosition ?: 0) - 1
                        )?.account_id
                    }
                }
                // The typed name is trimmed and must equal a country name exactly. No match, or an
                // unchecked box, stores an empty code.
                Version.global_moss -> {
                    val enteredCountry = binding?.taxBasicDetails?.customerNameInput?.text?.toString()?.trim()
                    tax.country_code = if (binding?.taxBasicDetails?.checkBoxThree?.isChecked == true) mPresenter.countries?.find { it.country == enteredCountry }?.country_code.orEmpty() else ""
                }
                Version.mx -> {
                    // getOrNull turns the prompt, position 0 and so index -1, into null instead of
                    // an exception. The same holds for the tax factor.
                    tax.tax_specific_type = mPresenter.taxSpecificValues?.getOrNull((binding?.taxBasicDetails?.spinnerFour?.selectedItemPosition ?: 0) - 1)?.value
                    val index = binding?.taxBasicDetails?.spinnerThree?.selectedItemPosition ?: 0
                    tax.tax_factor = mPresenter.taxFactors?.getOrNull(index - 1)?.value
                }
                else -> {}
            }
        }
        // The JSON is built by the Tax itself for the current edition and sent with the entity id,
        // which is empty in create mode. Request id 23 and the query suffix are passed through
        // unchanged.
        val presenter = mPresenter
        presenter.tax?.let { tax ->
            val params = HashMap<String, Any>()
            params["json"] = tax.constructJsonString(presenter.currentVersion())
            params["entity_id"] = presenter.entityId
            params["entity"] = "tax"
            presenter.mAPIRequestController.sendPOSTRequest(23, presenter.entityId, "&formatneeded=true", dataHash = params)
            // The form is hidden until a response arrives; the Save item goes with it, so a second
            // save cannot start meanwhile.
            presenter.mView?.showProgressBar(true)
        }
    }

    /**
     * Finishes the host activity; used by the back-press callback and after showTax has set the
     * result.
     */
    override fun refreshView() {
        mActivity.finish()
    }
}
