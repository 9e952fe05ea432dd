/*
 * Runs the sign-up screen that creates a new organization: a country choice fills in currency,
 * time zone, tax fields, business type, fiscal year and states, and the finished organization is
 * saved locally before background work is queued. The fragment acts as the view for
 * CreateOrganizationPresenter, which holds the lists, the country settings and the chosen country,
 * and calls back through OrganizationCreationView methods. The presenter must be built and
 * attached in onViewCreated before any fetch, because its network callbacks end up in setCountry,
 * setOrgField and showOrgDetails on this fragment. Picker choices come back as fragment results
 * under the "common_spinner_bottomsheet" key, and the address editor returns through
 * addressLauncher.
 */
package com.zoho.modules.organization.creation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.databinding.CreateOrganizationBinding
import app.databinding.OrgCreationBinding
import app.ui.view.ActionClickListener
import app.ui.view.CardPaymentClickListener
import app.ui.view.ClearClickListener
import app.ui.view.DatePickerClickListener
import app.ui.view.SheetShareClickListener
import app.sync.ProviderBatchWriter
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.clientapi.settings.CountrySettings
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.settings.misc.Address
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.modules.common.list.FragmentActionClickListener
import com.zoho.invoice.modules.common.list.AddCurrencyAndTimezoneClickListener
import com.zoho.invoice.modules.common.list.FragmentClickListener3
import com.zoho.invoice.modules.common.list.FragmentSelectionClickListener
import com.zoho.invoice.modules.common.list.ListClickListener6
import com.zoho.invoice.modules.common.list.ScreenActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseClickListener
import com.zoho.invoice.modules.settings.common.OrgCreationClickListener
import com.zoho.invoice.modules.settings.common.SettingsOnClickListener
import com.zoho.invoice.modules.settings.common.SettingsRowClickListener
import com.zoho.invoice.modules.settings.organizationProfile.OrganizationActionClickListener
import com.zoho.invoice.modules.transactions.common.create.AddAddressClickListener
import com.zoho.invoice.modules.transactions.common.create.ValueSupplier
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TransactionTemplateFontUpdateWorker
import com.zoho.invoice.util.WebAnalyticsIReferrerWorker
import com.zoho.invoice.util.WorkScheduler
import com.zoho.modules.organization.creation.address.AddAddressActivity
import database.DatabaseAccessor
import dialog.BundleKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import insets.WindowInsetsHelper
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Holds no form data of its own besides the view binding; every list and the current country
 * selection live in presenter, which the methods here read through its getters.
 */
class CreateOrganizationFragment : BaseFragment(), OrganizationCreationView {

    /**
     * The getter builds a new Lazy on each read, so the value is taken from the current binding
     * every time and is null once binding is cleared.
     */
    val inRegionalPreferenceLazy: Lazy<Any?> get() = lazy { binding?.inRegionalPreference }

    /**
     * Casts the included regional-preference block to OrgCreationBinding, or gives null when
     * binding or the block is missing.
     */
    fun inRegionalPreferenceBinding() = inRegionalPreferenceLazy.value as OrgCreationBinding?

    val regionalPreferenceLazy: Lazy<Any?> get() = lazy(ValueSupplier(this, 1))

    /**
     * Reads through a fresh Lazy from ValueSupplier built with this fragment and 1, cast to the
     * same binding type as the other block.
     */
    fun regionalPreferenceBinding() = regionalPreferenceLazy.value as OrgCreationBinding?

    val addressLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddressResultCallback(this))

    /**
     * Built once per fragment instance and registered in onViewCreated for the bottom-sheet
     * picker's results.
     */
    val spinnerResultListener = CommonSpinnerResultListener(this)

    /**
     * These listeners are shared objects, each given this fragment and an integer selector, and
     * are attached to views in onViewCreated.
     */
    val continueClickListener = AddAddressClickListener(this, 1)

    val retryClickListener = FragmentClickListener3(this, 2)

    val organizationActionClickListener = OrganizationActionClickListener(1, this)

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and does
     * nothing while no view exists.
     */
    var binding: CreateOrganizationBinding? = null

    /**
     * Assigned in onViewCreated; reading it before then throws, and onDestroyView relies on it
     * having been set.
     */
    lateinit var presenter: CreateOrganizationPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateOrganizationBinding.inflate(inflater, container, false)
        // The non-null assertion throws if the layout has no languageLayout, so the inflated
        // layout must contain that view.
        WindowInsetsHelper.applyInsets(binding?.languageLayout!!, intArrayOf(WindowInsetsCompat.Type.displayCutout(), WindowInsetsCompat.Type.navigationBars()), true, false, false, false, false)
        return binding?.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each dependency is made from the application context so the presenter does not hold on
        // to the activity through them.
        val apiController = ZIApiController(mActivity.applicationContext)
        val dbAccessor = DatabaseAccessor(mActivity.applicationContext)
        val prefs = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Present only after a configuration change or process restore, and written by
        // onSaveInstanceState under the same keys.
        val signupDetails = savedInstanceState?.getBundle("signupDetails")
        // Lists start empty so later methods can index and size them before the server has filled
        // them.
        presenter = CreateOrganizationPresenter().apply {
            countryNames = ArrayList()
            countrySuggestions = ArrayList()
            timeZoneNames = ArrayList()
            stateNames = ArrayList()
            industryNames = ArrayList()
            currencyNames = ArrayList()
            languageNames = ArrayList()
            address = Address()
            setMDataBaseAccessor(dbAccessor)
            setMSharedPreference(prefs)
            setMAPIRequestController(apiController)
            // Inside apply, this is the presenter, so API responses are delivered to it and not to
            // the fragment.
            getMAPIRequestController().setNetworkCallback(this)
            // Restored values are cast with as?, so a missing or mismatched entry becomes null and
            // the screen refetches below.
            if (signupDetails != null) {
                countrySettingsList = signupDetails.getSerializable(BundleKeys.countryVersion2) as? ArrayList<CountrySettings>
                orgDetails = signupDetails.getSerializable(BundleKeys.orgDetails) as? OrgDetails
                vatRegisteredDate = signupDetails.getString("vatRegisteredDate")
                currencies = signupDetails.getSerializable("currencies") as? ArrayList<Currency>
            }
        }
        // Must come before fetchOrgDetails or restoreSavedData, since both lead to calls on the
        // attached view.
        presenter.attachView(this)

        // If setting the header drawable throws, the header falls back to a plain onboarding
        // background colour.
        try {
            binding?.topDataLayout?.setBackgroundResource(com.zoho.zsm.R.drawable.ic_org_header)
        } catch (e: Exception) {
            binding?.topDataLayout?.setBackgroundColor(ContextCompat.getColor(mActivity, com.zoho.zsm.R.color.zb_onboarding_background))
        }
        if (presenter.shouldShowIndustry()) {
            binding?.industryLayout?.visibility = View.VISIBLE
        }
        if (!presenter.useNewLayout()) {
            binding?.regionalPreferenceRoot?.visibility = View.GONE
            binding?.inRegionalPreferenceRoot?.visibility = View.VISIBLE
        }
        if ("com.zoho.zsm" == "com.zoho.inventory") {
            binding?.inventoryStartDateLayout?.visibility = View.VISIBLE
            val calendar = Calendar.getInstance()
            binding?.inventoryDate?.text = CompanyUtil.formatDate(PreferenceUtil.getDateFormat(presenter.getMSharedPreference()), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        }
        // A null country list means nothing has been fetched yet: offline shows the retry panel,
        // online starts the fetch. A restored list skips the network and refills the form from
        // saved data instead.
        if (presenter.countrySettingsList == null) {
            if (!InvoiceUtil.isNetworkConnected(mActivity)) {
                AnalyticsTracker.trackEvent("create_org_no_network", "settings")
                setNetworkIssueVisible(true)
            } else {
                presenter.fetchOrgDetails()
            }
        } else {
            presenter.restoreSavedData()
            // Despite its name, showLoading fills the company name and applies the default
            // country, which drives all country-dependent fields.
            showLoading()
        }
        binding?.continueButton?.setOnClickListener(continueClickListener)
        binding?.retryNowBtn?.setOnClickListener(retryClickListener)
        // Registered on the activity's fragment manager with the view's lifecycle, so results stop
        // arriving once the view is destroyed.
        mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, spinnerResultListener)
        binding?.moreActions?.setOnClickListener(organizationActionClickListener)
        binding?.businessLocation?.setOnClickListener(ListClickListener6(1, this))
        binding?.stateSpinner?.setOnClickListener(CardPaymentClickListener(2, this))
        binding?.languageLayout?.setOnClickListener(SheetShareClickListener(2, this))
        binding?.industryTypeValue?.setOnClickListener(DatePickerClickListener(this, 1))
        binding?.addAddress?.setOnClickListener(ActionClickListener(this, 2))
        // Both preference blocks get listeners, and whichever block is missing from the layout
        // simply gets none because of the safe calls.
        inRegionalPreferenceBinding()?.timeZoneValue?.setOnClickListener(ClearClickListener(this, 2))
        inRegionalPreferenceBinding()?.baseCurrency?.setOnClickListener(ScreenActionClickListener(this, 3))
        inRegionalPreferenceBinding()?.fiscalYear?.setOnClickListener(FragmentSelectionClickListener(1, this))
        binding?.taxRegDateValue?.setOnClickListener(FragmentActionClickListener(1, this))
        binding?.taxRegisteredCheckbox?.setOnCheckedChangeListener(CountryToggleListener(this))
        regionalPreferenceBinding()?.timeZoneValue?.setOnClickListener(AddCurrencyAndTimezoneClickListener(2, this))
        regionalPreferenceBinding()?.baseCurrency?.setOnClickListener(ExpenseClickListener(this, 1))
        regionalPreferenceBinding()?.fiscalYear?.setOnClickListener(CreateOrganizationClickListener(this, 0))
        binding?.moreInfo?.setOnClickListener(SettingsOnClickListener(this, 1))
        binding?.inventoryDate?.setOnClickListener(OrgCreationClickListener(this, 1))
        binding?.businessTypeEditText?.setOnClickListener(SettingsRowClickListener(this, 1))
        // Back presses go to ExitConfirmationBackCallback only while the view lifecycle is active.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, ExitConfirmationBackCallback(this))
    }

    /**
     * Clearing binding makes later callbacks from the presenter or coroutines harmless no-ops on
     * the UI.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        presenter.detachView()
    }

    /**
     * Saves only what avoids a refetch: country settings, org details, VAT date and currencies,
     * under the keys onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val bundle = Bundle()
        bundle.putSerializable(BundleKeys.countryVersion2, presenter.countrySettingsList)
        bundle.putSerializable(BundleKeys.orgDetails, presenter.orgDetails)
        bundle.putString("vatRegisteredDate", presenter.vatRegisteredDate)
        bundle.putSerializable("currencies", presenter.currencies)
        outState.putBundle("signupDetails", bundle)
    }

    override fun getOrgEmail(): String {
        return PreferenceUtil.getUserEmail(mActivity)
    }

    override fun getOrgPhone(): String {
        return PreferenceUtil.getUserPhone(mActivity)
    }

    /**
     * Called once the organization exists on the server. Local storage and tracking run on the IO
     * dispatcher while the main thread starts the success animation straight away.
     */
    override fun showOrgDetails(organization: OrgDetails) {
        // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed before it finishes.
        lifecycleScope.launch(Dispatchers.IO) {
            // Old cached data and any organizations table rows are removed first so the new
            // organization ends up as the only stored one.
            DatabaseAccessor(mActivity.applicationContext).cleanDBCache()
            DatabaseAccessor(mActivity).clearTable(ProviderContracts.Organizations.CONTENT_URI, null, null)
            ProviderBatchWriter.insertOrganizations(mActivity, arrayListOf(organization))
            // The new organization is the one in use: its requests and the business profile's restart name it.
            PreferenceUtil.setDefaultOrg(mActivity, organization, false)
            // Stops the remaining tracking steps if no application context is available.
            val context = mActivity.applicationContext ?: return@launch
            val orgDetails = organization
            val isEmpty = StringUtils.isNullOrEmpty(PreferenceUtil.getUtmSource(context))
            val isEmpty2 = StringUtils.isNullOrEmpty(PreferenceUtil.getUtmCampaign(context))
            // The referrer worker runs when either the UTM source or the campaign is missing.
            // REPLACE swaps out any pending job of the same unique name, and failed runs retry
            // with a linear five-hour backoff once the network constraint is met.
            if (isEmpty || isEmpty2) {
                val workRequest = OneTimeWorkRequest.Builder(WebAnalyticsIReferrerWorker::class.java)
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.HOURS)
                        .setConstraints(WorkScheduler.getNetworkConstraints()).build()
                WorkManager.getInstance(context).enqueueUniqueWork("is_web_analytics_install_referrer_tracking", ExistingWorkPolicy.REPLACE, workRequest)
            }
            val source = PreferenceUtil.getUtmSource(context)
            if (!StringUtils.isNullOrEmpty(source)) {
                // Maps the stored UTM source to a tracking key. For example,
                // "invoice_generator_android" becomes "android_signup_from_invoice_generator"
                // after removeSuffix. Any unlisted source gives an empty key, and then nothing is
                // queued.
                val trackingKey = when (source) {
                    "gclid" -> "android_signup_from_google_ad"
                    in listOf("invoice_generator_android", "estimate_generator_android", "purchaseorder_generator_android", "inventory_stock_tracker_android", "zoho_subscriptions_android", "revenue_forecaster_android", "zoho_invoice_android", "zoho_books_android", "zoho_expense_android", "zoho_inventory_android") -> "android_signup_from_${source.removeSuffix("_android")}"
                    else -> ""
                }
                if (!StringUtils.isNullOrEmpty(trackingKey)) {
                    WorkScheduler.enqueueMicsTrackingWork(context, "signupFromOtherAppsTrackingWorker", trackingKey)
                }
            }
            val prefs = PreferenceUtil.getSharedPrefs(context)
            // The stored login source selects one of three sign-up keys; a missing value falls
            // back to "" and so to the general sign-in key.
            val loginSource = prefs.getString("app_login_source", "")!!
            val signupTrackingKey = when (loginSource) {
                "sign_up" -> {
                    val phone = PreferenceUtil.getSignupPhone(context)
                    // The expected form is "91" followed by a 10-digit number, giving 12
                    // characters in total. For example, "91" plus 9876543210 counts as a mobile
                    // sign-up. Any other length or prefix is tracked as an email sign-up.
                    if (phone.startsWith("91") && phone.length == 12) "android_signup_mobile_number" else "android_signup_email"
                }
                "google_login" -> "android_signup_sign_in_with_google"
                else -> "android_signup_zoho_general_signin"
            }
            // Queued for every organization created here, whatever the login source.
            WorkScheduler.enqueueMicsTrackingWork(context, "signupTrackingWorker", signupTrackingKey)
            if ("com.zoho.zsm" == "com.zoho.invoice") {
                WorkScheduler.scheduleUserEngagementWork(context, 1000, 1, "onboardingNotificationWorker")
            }
            // A missing language counts as "en". Only "ar" and "ar_eg" queue the template font
            // update.
            val orgLang = orgDetails.getLanguage() ?: "en"
            if (orgLang == "ar" || orgLang == "ar_eg") {
                // Queues one unique job per module, named for example
                // "invoiceTemplateFontUpdateWorker", with the module passed as input data so each
                // job updates one template type.
                listOf("invoice", "estimate", "paymentreceipt").forEach { module ->
                    val data = Data.Builder().putString("module", module).build()
                    val request = OneTimeWorkRequest.Builder(TransactionTemplateFontUpdateWorker::class.java)
                            .setBackoffCriteria(BackoffPolicy.LINEAR, 5, TimeUnit.HOURS)
                            .setInputData(data)
                            .setConstraints(WorkScheduler.getNetworkConstraints())
                            .build()
                    WorkManager.getInstance(context).enqueueUniqueWork("${module}TemplateFontUpdateWorker", ExistingWorkPolicy.REPLACE, request)
                }
            }
        }
        // Hides both the progress view and the form so only the success animation stays visible.
        setToggles(showloading = false, showOrgCreation = false)
        binding?.lottieLayout?.visibility = View.VISIBLE
        binding?.rootLayout?.visibility = View.GONE
        binding?.lottie?.playAnimation()
        // What follows the animation is left to FragmentAnimationEndListener, built with this
        // fragment.
        binding?.lottie?.addAnimatorListener(FragmentAnimationEndListener(this))
    }

    /**
     * Passes field errors to the activity's shared network error handler together with this
     * screen's source string.
     */
    override fun setFieldError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode, errorMessage, "com.zoho.zsm" == "com.zoho.inventory", com.zoho.zsm.R.string.from_organization_creation)
    }

    override fun showLoading() {
        // Keeps whatever the user has typed unless the presenter holds a non-blank name.
        if (!presenter.getOrgName().isNullOrBlank()) {
            binding?.companyName?.setText(presenter.getOrgName())
        }
        setCountry(presenter.getDefaultCountry())
    }

    /**
     * showloading switches between the progress view and the form. showOrgCreation only controls
     * the creation text inside the progress view.
     */
    override fun setToggles(showloading: Boolean, showOrgCreation: Boolean) {
        binding?.progressBar?.createOrgText?.visibility = if (showOrgCreation) View.VISIBLE else View.GONE
        if (showloading) {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.rootLayout?.visibility = View.GONE
        } else {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.rootLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * Puts a dropdown into a loading state: disabled, emptied and with a fetching hint while data
     * loads, then re-enabled with its normal hint and arrow. Field names other than "states" and
     * "industries" are ignored.
     */
    override fun setOrgField(field: String, startLoading: Boolean) {
        when (field) {
            "states" -> {
                // The free-text state field is hidden while loading; updateStateVisibility may
                // bring it back if no state names arrive.
                binding?.stateValue?.visibility = View.GONE
                binding?.stateSpinner?.apply {
                    visibility = View.VISIBLE
                    isEnabled = !startLoading
                    if (startLoading) {
                        text = ""
                        hint = getString(com.zoho.zsm.R.string.fetching_details)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(com.zoho.zsm.R.drawable.organization_state_drawable, 0, 0, 0)
                    } else {
                        hint = getString(com.zoho.zsm.R.string.errormsg_select_your_state)
                        // Chooses spinner or free text from the now-loaded state names before the
                        // arrow icon is restored.
                        updateStateVisibility()
                        setCompoundDrawablesRelativeWithIntrinsicBounds(com.zoho.zsm.R.drawable.organization_state_drawable, 0, com.zoho.zsm.R.drawable.ic_arrow_down, 0)
                    }
                }
            }
            "industries" -> {
                binding?.industryTypeValue?.apply {
                    isEnabled = !startLoading
                    if (startLoading) {
                        text = ""
                        hint = getString(com.zoho.zsm.R.string.fetching_details)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(com.zoho.zsm.R.drawable.ic_org_industry, 0, 0, 0)
                    } else {
                        hint = getString(com.zoho.zsm.R.string.zohoinvoice_android_manualjournals_exemptionhint)
                        setCompoundDrawablesRelativeWithIntrinsicBounds(com.zoho.zsm.R.drawable.ic_org_industry, 0, com.zoho.zsm.R.drawable.ic_arrow_down, 0)
                    }
                }
            }
        }
    }

    override fun setSelectedState(state: String) {
        binding?.stateSpinner?.text = state
    }

    /**
     * Despite its name, this sets the selected language and decides whether the language picker
     * can be opened.
     */
    override fun setOrgName(selectedLanguage: String) {
        binding?.languageSpinner?.text = selectedLanguage
        val version = presenter.selectedCountry?.getVersion()
        // For the listed versions the picker is enabled only when more than one language exists;
        // any other version, or no selected country, leaves it enabled. For example, a UK country
        // with a single language gets a disabled picker drawn at 0.4 alpha.
        val isLanguageEnabled = when (version) {
            Version.uk.toString(), Version.us.toString(), Version.australia.toString(), "kenya", Version.southafrica.toString() -> {
                presenter.languageNames.size > 1
            }
            else -> true
        }
        binding?.languageLayout?.isEnabled = isLanguageEnabled
        val alpha = if (isLanguageEnabled) 1.0f else 0.4f
        binding?.languageSpinner?.alpha = alpha
        binding?.languageIcon?.alpha = alpha
        binding?.languageDropIcon?.alpha = alpha
    }

    /**
     * The three getters read from the preference block picked by useNewLayout:
     * inRegionalPreference when true, regionalPreference otherwise. Each returns trimmed text, or
     * null if that block is absent.
     */
    fun getBaseCurrencyText(): String? {
        return (if (presenter.useNewLayout()) inRegionalPreferenceBinding() else regionalPreferenceBinding())?.baseCurrency?.text?.toString()?.trim()
    }

    fun getFiscalYearText(): String? {
        return (if (presenter.useNewLayout()) inRegionalPreferenceBinding() else regionalPreferenceBinding())?.fiscalYear?.text?.toString()?.trim()
    }

    fun getTimeZoneText(): String? {
        return (if (presenter.useNewLayout()) inRegionalPreferenceBinding() else regionalPreferenceBinding())?.timeZoneValue?.text?.toString()?.trim()
    }

    /**
     * An empty time zone leaves the shown text alone, but the lock state is still refreshed: the
     * field is locked for India and unlocked for every other country.
     */
    fun setTimeZone(timeZone: String?) {
        val timeZoneText = if (presenter.useNewLayout()) inRegionalPreferenceBinding() else regionalPreferenceBinding()
        timeZoneText?.timeZoneValue?.let {
            if (!TextUtils.isEmpty(timeZone)) {
                it.text = timeZone
                it.error = null
            }

            val isIndia = presenter.selectedCountry?.getVersion() == Version.india.toString()
            setDropdownEnabled(it, !isIndia, 0)
        }
    }

    /**
     * A blank currency is ignored entirely, so both the shown text and its lock state stay as they
     * were.
     */
    fun setBaseCurrency(currency: String?) {
        if (!currency.isNullOrBlank()) {
            (if (presenter.useNewLayout()) inRegionalPreferenceBinding() else regionalPreferenceBinding())?.baseCurrency?.let {
                it.text = currency
                it.error = null
                // The presenter decides whether the chosen currency may still be changed, which
                // sets the arrow or lock icon.
                setDropdownEnabled(it, presenter.isCurrencyEditable(), 0)
            }
        }
    }

    /**
     * Applies a country choice to the whole form: location text, edition warning, location lock,
     * selectedCountry, currency, time zone, tax fields, business type, fiscal year and states.
     * Both the picker result path and showLoading rely on it.
     */
    @Suppress("UNCHECKED_CAST")
    fun setCountry(country: String?) {
        // Blank input returns early, so an empty picker result leaves the form as it was.
        if (country.isNullOrBlank()) {
            return
        }
        binding?.businessLocation?.text = country
        // Countries for which the global edition warning is shown
        val isWarningCountry = listOf("Andorra", "Albania", "Austria", "Bosnia and Herzegovina", "Belgium", "Bulgaria", "Belarus", "Switzerland", "Cyprus",
                "Czech Republic", "Denmark", "Estonia", "Spain", "Finland", "Faroe Islands", "France", "Gibraltar",
                "Greece", "Croatia", "Hungary", "Ireland", "Isle of Man", "Iceland", "Italy", "Liechtenstein",
                "Lithuania", "Luxembourg", "Latvia", "Monaco", "Moldova", "Montenegro", "North Macedonia", "Malta",
                "Netherlands", "Norway", "Poland", "Portugal", "Romania", "Serbia", "Russia", "Sweden", "Slovenia",
                "Slovakia", "San Marino", "Ukraine", "Vatican City").contains(country)
        // With the warning shown, the location row's bottom margin drops to zero; without it the
        // margin is 12dp.
        if (isWarningCountry) {
            binding?.orgCreationGlobalEditionInfo?.visibility = View.VISIBLE
            binding?.orgCreationGlobalEditionInfoText?.text = String.format(getString(com.zoho.zsm.R.string.zb_org_creation_country_warning_desc), getString(com.zoho.zsm.R.string.app_name))
            (binding?.businessLocationLayout?.layoutParams as ViewGroup.MarginLayoutParams?)?.bottomMargin = resources.getDimension(com.zoho.zsm.R.dimen.zb_dimen_0dp).toInt()
        } else {
            binding?.orgCreationGlobalEditionInfo?.visibility = View.GONE
            (binding?.businessLocationLayout?.layoutParams as ViewGroup.MarginLayoutParams?)?.bottomMargin = resources.getDimension(com.zoho.zsm.R.dimen.dp12).toInt()
        }
        // Locks the location picker only when the data-centre domain check matches and the country
        // is BundleKeys.indiaCountry; all other cases stay editable.
        binding?.businessLocation?.let { setDropdownEnabled(it, !(country.isNotBlank() && (CompanyUtil.getDcBaseDomain() == "zoho.in" && country == BundleKeys.indiaCountry)), com.zoho.zsm.R.drawable.organization_location_drawable) }
        // Without country settings, the previous selectedCountry is kept. With them, it is reset
        // and then replaced by the first case-insensitive name match, or null if nothing matches.
        presenter.countrySettingsList?.let {
            presenter.selectedCountry = null
            presenter.selectedCountry = it.firstOrNull { countrySetting -> countrySetting.getCountry().equals(country, ignoreCase = true) }
        }
        // Both preference blocks are unlocked first so a lock from the previous country does not
        // persist; setBaseCurrency and setTimeZone below lock again where needed.
        inRegionalPreferenceBinding()?.let {
            setDropdownEnabled(it.baseCurrency, true, 0)
            setDropdownEnabled(it.timeZoneValue, true, 0)
        }
        regionalPreferenceBinding()?.let {
            setDropdownEnabled(it.baseCurrency, true, 0)
            setDropdownEnabled(it.timeZoneValue, true, 0)
        }
        // Everything in this block uses the matched country settings, so an unknown country skips
        // currency, tax, business type and fiscal year updates.
        presenter.selectedCountry?.run {
            var currencyName = ""
            // Relies on currencies and currencyNames being parallel lists: the index of the
            // matching currency code picks the display name. With no match the name stays "", and
            // setBaseCurrency then keeps the old text.
            presenter.currencies?.let { currencies ->
                for (index in currencies.indices) {
                    if (currencies[index].getCurrency_code() == getCurrency()) {
                        currencyName = presenter.currencyNames[index]
                        break
                    }
                }
            }
            setBaseCurrency(currencyName)
            // Matches the country's time zone id against the presenter's zones ignoring case; no
            // match passes "", which keeps the current text but still refreshes the India lock.
            setTimeZone(presenter.timeZones?.find { it.getId().equals(getTime_zone(), ignoreCase = true) }?.getText() ?: "")
            if ("com.zoho.zsm" == "com.zoho.invoice" || "com.zoho.zsm" == "com.zoho.zsm") {
                val version = getVersion() ?: ""
                binding?.taxDetailsLayout?.visibility = View.VISIBLE
                // Unchecked on every country change so a registration state from the previous
                // country is not carried over.
                binding?.taxRegisteredCheckbox?.isChecked = false
                // Each tax version sets its own input type, checkbox text and number label. Canada
                // and US change only the checkbox text, so the label and input type from the
                // previous country stay. Any version not listed hides the tax section.
                when (version) {
                    Version.india.toString() -> {
                        binding?.taxRegNumberValue?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_india_gst_registered)
                        binding?.taxRegNumberText?.text = getString(com.zoho.zsm.R.string.zohobilling_gstin_label)
                    }
                    Version.uk.toString() -> {
                        binding?.taxRegNumberValue?.inputType = InputType.TYPE_CLASS_TEXT
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_registered_vat_text)
                        binding?.taxRegNumberText?.text = getString(com.zoho.zsm.R.string.zb_sett_vatnum)
                    }
                    Version.uae.toString(), Version.bahrain.toString(), Version.saudiarabia.toString() -> {
                        binding?.taxRegNumberValue?.inputType = InputType.TYPE_CLASS_NUMBER
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_registered_vat_text)
                        binding?.taxRegNumberText?.text = getString(com.zoho.zsm.R.string.tax_registration_number)
                        // For these Gulf versions, a VAT date kept in the presenter, for example
                        // after a restore, is shown again.
                        if (!TextUtils.isEmpty(presenter.vatRegisteredDate)) {
                            binding?.taxRegDateValue?.text = presenter.vatRegisteredDate
                        }
                    }
                    Version.canada.toString() -> binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohoinvoice_android_signup_registered_tax_text)
                    Version.oman.toString(), Version.mx.toString() -> {
                        binding?.taxRegNumberValue?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_registered_vat_text)
                        binding?.taxRegNumberText?.text = when (version) {
                            Version.mx.toString() -> getString(com.zoho.zsm.R.string.zb_vat_rfc)
                            else -> getString(com.zoho.zsm.R.string.tax_registration_number)
                        }
                    }
                    Version.kenya.toString() -> {
                        binding?.taxRegNumberValue?.inputType = InputType.TYPE_CLASS_TEXT
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_registered_vat_text)
                        binding?.taxRegNumberText?.text = getString(com.zoho.zsm.R.string.zb_sett_vatnum)
                        binding?.taxRegNumberValue?.hint = "PIN"
                    }
                    Version.australia.toString() -> {
                        binding?.taxRegNumberValue?.inputType = InputType.TYPE_CLASS_NUMBER
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_india_gst_registered)
                        binding?.taxRegNumberText?.text = getString(com.zoho.zsm.R.string.zohoinvoice_android_austrailia_business_number)
                    }
                    Version.us.toString() -> binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_us_sales_tax)
                    Version.germany.toString() -> {
                        binding?.taxRegisteredCheckbox?.text = getString(com.zoho.zsm.R.string.zohobilling_signup_registered_vat_text)
                        binding?.taxRegNumberText?.text = getString(com.zoho.zsm.R.string.zb_sett_vatnum)
                    }
                    else -> binding?.taxDetailsLayout?.visibility = View.GONE
                }
            }

            // The business-type row appears only when the country defines business types, and its
            // mandatory flag comes from that definition.
            getBusinessType()?.let { setBusinessTypeVisibility(true, it.isOrgBusinessTypeMandatory()) } ?: setBusinessTypeVisibility(false, false)

            // A missing fiscal start month falls back to the January string. Its position in
            // fiscalmonth_value_array picks the display text at the same position in
            // fiscal_year_list, so the two arrays must stay in the same order.
            val financialMonth = getFiscal_year_start_month() ?: getString(com.zoho.zsm.R.string.zb_january_month)
            if (!TextUtils.isEmpty(financialMonth)) {
                val fiscalIndex = resources.getStringArray(com.zoho.zsm.R.array.fiscalmonth_value_array).indexOf(financialMonth)
                val value = resources.getStringArray(com.zoho.zsm.R.array.fiscal_year_list)[fiscalIndex]
                val fiscalText = if (presenter.useNewLayout()) {
                    inRegionalPreferenceBinding()
                } else {
                    regionalPreferenceBinding()
                }
                fiscalText?.fiscalYear?.setText(value)
            }
        }
        presenter.onCountrySelected(country)
        // Here country is already known to be non-blank, so the default-country fallback is only a
        // guard.
        val countryName = country.ifBlank { presenter.getDefaultCountry() }
        if (countryName.isNotBlank()) {
            // States cached in the local database are used directly. Otherwise they are requested
            // from the server and the state spinner is put into its loading state until the
            // response arrives.
            val statesArray = presenter.getMDataBaseAccessor().getCommonDetails("states", null, null, null, null, countryName, null) as ArrayList<CommonDetails>
            presenter.states = statesArray
            if (statesArray.size > 0) {
                presenter.showStates()
            } else {
                // For example, "India" gives "&country_code=India&include_other_territory=false".
                val params = "&country_code=" + countryName + "&include_other_territory=false"
                val meta = hashMapOf<String, Any>("country" to countryName, "isFromSignup" to true)
                presenter.getMAPIRequestController().sendRequest(386, "", params, null, null, null, meta, null, 0)
                // Goes through the presenter's view reference, which is this fragment while it is
                // attached.
                presenter.getMView()?.setOrgField("states", true)
            }
        }
        // Runs again at the end so the state label and field match the current country even before
        // any server reply.
        updateStateVisibility()
    }

    /**
     * True shows only the network-issue panel. False hides the panel and shows the progress view
     * and form together.
     */
    fun setNetworkIssueVisible(visiblity: Boolean) {
        if (visiblity) {
            binding?.progressBar?.root?.visibility = View.GONE
            binding?.rootLayout?.visibility = View.GONE
            binding?.networkIssueLayout?.visibility = View.VISIBLE
        } else {
            binding?.progressBar?.root?.visibility = View.VISIBLE
            binding?.rootLayout?.visibility = View.VISIBLE
            binding?.networkIssueLayout?.visibility = View.GONE
        }
    }

    /**
     * Chooses the state label and input. A dropdown-style country gets a localized label, or the
     * emirate label for the UAE. The spinner is used only when a country is set and state names
     * exist; otherwise the free-text field and the default label are shown.
     */
    fun updateStateVisibility() {
        val country = binding?.businessLocation?.text?.toString()
        if (!country.isNullOrBlank()) {
            val stateText = if (presenter.isStatesDropdownView(country)) {
                var stateText1 = getString(com.zoho.zsm.R.string.zohoinvoice_android_state_province_label)
                if (country == BundleKeys.uaeCountry) {
                    stateText1 = getString(com.zoho.zsm.R.string.zohoinvoice_android_uae_emirate)
                }
                CompanyUtil.localize(mActivity, stateText1)
            } else {
                getString(com.zoho.zsm.R.string.zohoinvoice_android_state_province_label)
            }
            binding?.stateText?.text = stateText
        }
        if (!country.isNullOrBlank() && presenter.stateNames.isNotEmpty()) {
            binding?.stateSpinner?.visibility = View.VISIBLE
            binding?.stateValue?.visibility = View.GONE
        } else {
            binding?.stateText?.text = getString(com.zoho.zsm.R.string.zohoinvoice_android_state_province_label)
            binding?.stateSpinner?.visibility = View.GONE
            binding?.stateValue?.visibility = View.VISIBLE
        }
    }

    /**
     * Copies the current country and state into presenter.address, then opens AddAddressActivity;
     * the result returns through addressLauncher to AddressResultCallback.
     */
    fun openAddAddress(updateEquifax: Boolean) {
        presenter.address.apply {
            setCountry(binding?.businessLocation?.text?.toString())
            if (binding?.stateSpinner?.visibility == View.VISIBLE) {
                // Relies on stateNames and states sharing indices: the selected name's index picks
                // the state id. A name not in the list gives -1, and the state code is then set to
                // "".
                val stateIndex = binding?.stateSpinner?.text?.toString()?.let { presenter.stateNames.indexOf(it) } ?: -1
                setStateCode(if (stateIndex >= 0) presenter.states?.get(stateIndex)?.getId() else "")
            } else {
                setState(binding?.stateValue?.text?.toString())
            }
        }

        val bundle = Bundle()
        bundle.putString("entity", "address")
        bundle.putSerializable("address", presenter.address)
        bundle.putSerializable(BundleKeys.countryVersion2, presenter.countrySettingsList)
        // The flag asks the address screen to mark the postal code field with an error when it
        // opens.
        bundle.putBoolean("set_error_in_postal_code", updateEquifax)
        val intent = Intent(context, AddAddressActivity::class.java).apply { putExtras(bundle) }
        addressLauncher.launch(intent)
    }

    /**
     * Shows or hides the business-type row and localizes its label when the type is mandatory; the
     * "*" check keeps a label that already has one from being processed again.
     */
    fun setBusinessTypeVisibility(visible: Boolean, isMandatory: Boolean) {
        binding?.businessTypeLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        val businessTypeLabelText = binding?.businessTypeLabel?.text
        if (isMandatory && businessTypeLabelText != null && !businessTypeLabelText.contains("*")) {
            binding?.businessTypeLabel?.text = CompanyUtil.localize(mActivity, businessTypeLabelText.toString())
        }
    }

    /**
     * Fills the bottom-sheet arguments for the requested picker: title, current selection and
     * option list. An unknown module still opens a sheet with only the entity and multi-line
     * flags.
     */
    fun openSpinner(module: String) {
        val bundle = Bundle()
        when (module) {
            "business_type" -> {
                val mBusinessTypeDetails = presenter.selectedCountry?.getBusinessType()
                bundle.putString("title", getString(com.zoho.zsm.R.string.zohoinvoice_android_organization_business_type))
                bundle.putString("selectedFilter", mBusinessTypeDetails?.getSelectedBusinessType()?.getBusinessTypeName())
                bundle.putStringArrayList(BundleKeys.source, mBusinessTypeDetails?.getList()?.map { it.getBusinessTypeName() } as ArrayList<String?>)
            }
            "currencies" -> {
                bundle.putString("title", getString(com.zoho.zsm.R.string.zsm_currencies))
                bundle.putString("selectedFilter", getBaseCurrencyText())
                bundle.putStringArrayList(BundleKeys.source, presenter.currencyNames)
            }
            "timezones" -> {
                bundle.putString("title", getString(com.zoho.zsm.R.string.zsm_timezones))
                bundle.putString("selectedFilter", getTimeZoneText())
                bundle.putStringArrayList(BundleKeys.source, presenter.timeZoneNames)
            }
            "countries" -> {
                bundle.putString("title", getString(com.zoho.zsm.R.string.org_business_location_label))
                bundle.putString("selectedFilter", binding?.businessLocation?.text.toString())
                bundle.putStringArrayList(BundleKeys.source, presenter.countryNames)
                bundle.putStringArrayList("suggestion_list", presenter.countrySuggestions)
            }
            "states" -> {
                bundle.putString("title", getString(com.zoho.zsm.R.string.zohoinvoice_android_common_customer_state))
                bundle.putString("selectedFilter", binding?.stateSpinner?.text.toString())
                bundle.putStringArrayList(BundleKeys.source, presenter.stateNames)
                // Custom entries are allowed only for countries whose states are not shown as a
                // fixed dropdown.
                bundle.putBoolean("is_custom_entries_allowed", !presenter.isStatesDropdownView(binding?.businessLocation?.text?.toString() ?: ""))
            }
            "languages" -> {
                bundle.putString("title", getString(com.zoho.zsm.R.string.zsm_languages))
                bundle.putString("selectedFilter", binding?.languageSpinner?.text.toString())
                bundle.putStringArrayList(BundleKeys.source, presenter.languageNames)
            }
            "industries" -> {
                bundle.putString("title", getString(com.zoho.zsm.R.string.zb_business_industry))
                bundle.putString("selectedFilter", binding?.industryTypeValue?.text.toString())
                bundle.putStringArrayList(BundleKeys.source, presenter.industryNames)
                bundle.putBoolean("is_custom_entries_allowed", true)
            }
            "fiscal_year" -> {
                // The fiscal-year options come straight from the same resource array that
                // setCountry indexes into.
                val lis = ArrayList<String>(resources.getStringArray(com.zoho.zsm.R.array.fiscal_year_list).asList())
                bundle.putString("title", getString(com.zoho.zsm.R.string.zsm_fiscal_year))
                bundle.putString("selectedFilter", getFiscalYearText())
                bundle.putStringArrayList(BundleKeys.source, lis)
            }
        }
        bundle.putString("entity", module)
        bundle.putBoolean("is_multi_line_allowed", true)
        // The tag matches the result key registered in onViewCreated, so selections come back to
        // spinnerResultListener with the entity set here.
        CommonSpinnerBottomSheetHandler(null).apply { arguments = bundle }.show(parentFragmentManager, "common_spinner_bottomsheet")
    }

    companion object {
        @JvmStatic
        fun setDropdownEnabled(view: TextView, enabled: Boolean, enabledRes: Int) {
            view.isEnabled = enabled
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(enabledRes, 0, if (enabled) com.zoho.zsm.R.drawable.ic_arrow_down else com.zoho.zsm.R.drawable.ic_lock_icon, 0)
        }
    }

}
