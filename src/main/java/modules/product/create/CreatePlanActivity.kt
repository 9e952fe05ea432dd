/*
 * Creates a new subscription plan or edits an existing one, with a SubscriptionLineItemPresenter
 * doing the loading and saving. onCreate builds the presenter from the launching intent's extras
 * and any saved presenter bundle, then asks it to load units, income accounts and revenue
 * recognition rules. When the presenter reports action 1 to onPresenterResponse, the form is
 * filled with defaults for a new plan or with the stored plan's values. The Save menu item checks
 * fields in a fixed order, copies the form and the country-specific tax choices into
 * presenter.lineItemEditPage.plan, and calls submitPlanOrAddon. Success arrives as action 6, which
 * hands the saved Plan back to the caller and finishes. Presenter state, including the
 * storeDescriptions feature list, is written in onSaveInstanceState and read back in onCreate.
 */
package modules.product.create

import adapters.ColoredSpinnerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.window.core.DelegatingFunction
import com.google.android.material.chip.Chip
import com.stripe.android.stripe3ds2.views.j
import com.stripe.android.stripe3ds2.views.k_2
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.handlers.ColorClickLambda
import com.zoho.invoice.modules.transactions.common.details.DetailsActionClickListener
import com.zoho.invoice.modules.transactions.common.details.MultiActionClickListener
import com.zoho.invoice.util.AnalyticsTracker
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.CreatePlanBinding
import app.presenter.AddonView
import app.presenter.CreatePlanAutoRenewListener
import app.presenter.PlanCheckedListener
import app.presenter.PlanDialogCancelListener
import app.presenter.PlanDropdownTouchListener
import app.presenter.PlanTagChipRemoveListener
import app.presenter.PlanTagEditorActionListener
import app.presenter.PlanTagsResultCallback
import app.presenter.SubscriptionLineItemPresenter
import modules.subscription.model.Plan
import refund.ui.CreateRefundClickListener
import util.showToast

/**
 * Screen for the plan form, acting as the AddonView that the presenter reports to; the presenter,
 * the custom field handler and the shared line item views come from
 * BaseSubscriptionLineItemCreateActivity.
 */
class CreatePlanActivity : BaseSubscriptionLineItemCreateActivity(), AddonView {

    /**
     * Binding for create_plan_layout, assigned in onCreate; reading it before then throws
     * UninitializedPropertyAccessException, so no method below may run before onCreate.
     */
    lateinit var binding4: CreatePlanBinding
    /**
     * Registered while the activity is being constructed, which is before it starts, as the
     * activity result API requires; the result is passed to a PlanTagsResultCallback that holds
     * this activity.
     */
    val resultLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlanTagsResultCallback(this))
    val eventHandler = PlanDialogCancelListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        val sp = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        sp.getString("app_theme", "grey_theme") == "grey_theme"
        // setTheme is called before super.onCreate and before any view is inflated, because a
        // theme set after inflation does not restyle views that already exist.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        // The layout is inflated with no parent, bound, and only then set as the content view, so
        // binding4 and the screen refer to the same view tree.
        val rootView = layoutInflater.inflate(R.layout.create_plan_layout, null, false)
        binding4 = CreatePlanBinding.bind(rootView)
        setContentView(rootView)
        // The base class reads customFieldsBinding, lineItemTaxBinding and revenueRecognitionBinding, so they
        // must be set before setupLineItemViews runs.
        customFieldsBinding = binding4.productCustomFieldCardview
        lineItemTaxBinding = binding4.taxPreferencesLayout
        revenueRecognitionBinding = binding4.revenueRecognitionLayout
        // The service preferences and the edition version are passed to the presenter, which later
        // reads them through mSharedPreference and version to choose the tax branches in
        // onPresenterResponse and onOptionsItemSelected.
        val servicePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val version = PreferenceUtil.getVersion(this)
        // After recreation, the bundle stored under "presenter" by onSaveInstanceState restores
        // the presenter's state; on a first launch null is passed instead. intent.extras!! throws
        // if the activity was started without extras.
        presenter = if (savedInstanceState != null)
            SubscriptionLineItemPresenter(
                servicePrefs,
                intent.extras!!,
                savedInstanceState.getBundle("presenter"),
                version,
                ZIApiController(applicationContext),
                DatabaseAccessor(this)
            ) else
            SubscriptionLineItemPresenter(
                servicePrefs,
                intent.extras!!,
                null,
                version,
                ZIApiController(applicationContext),
                DatabaseAccessor(this)
            )
        // Attach the view before any presenter call below, because the loads report back through
        // onPresenterResponse.
        presenter.attachView(this)

        // The toolbar serves as the action bar, but its built-in title is switched off; the text
        // is set straight on the toolbar view below.
        setSupportActionBar(binding4.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // An empty entity id means a new plan. Any other id means an existing plan is being
        // edited, and that same flag picks between the two branches in onPresenterResponse action 1.
        binding4.toolbar.toolbar.title = if (presenter.isEntityIdEmpty) getString(R.string.zsm_plans_addplan) else getString(R.string.zsm_plans_editplan)
        // The same currency symbol is shown beside both the recurring price and the setup fee
        // fields.
        val currency = PreferenceUtil.getCurrencySymbol(this)
        binding4.amountCurrency.setText(currency)
        binding4.setupAmountCurrency.setText(currency)

        // The telriFen card stays as the layout defines it unless this preference is enabled, in
        // which case it is shown.
        if (PreferenceUtil.isTelriFenEnabled(presenter.mSharedPreference)) {
            binding4.telriFenCardview.visibility = View.VISIBLE
        }
        setupTaxCategoryInfo()

        // setupLineItemViews and setListeners run once here against the bindings set above;
        // setupLineItemViews runs again in action 1 after the presenter's data has arrived.
        super.setupLineItemViews()
        super.setListeners()

        // Touching the unit field is handled by PlanDropdownTouchListener, and the unit
        // suggestions are attached to the field in action 1.
        binding4.planUnitEt.setOnTouchListener(PlanDropdownTouchListener(this))

        // Changing the billing cycle radio group is handled by CreatePlanAutoRenewListener; the
        // save path reads the same group to choose between -1 and the typed cycle count.
        binding4.billingCyclesRg.setOnCheckedChangeListener(CreatePlanAutoRenewListener(this))
        binding4.planCodeHelp.setOnClickListener(DetailsActionClickListener(this, 3))
        binding4.planFeatureInfo.setOnClickListener(CreateRefundClickListener(this, 1))
        binding4.planUnitHelp.setOnClickListener(j(this, 1))
        binding4.telriFenLayout.setOnClickListener(k_2(this, 2))
        binding4.planAccountInfo.setOnClickListener(ColorClickLambda(this, 3))
        binding4.setupfeeAccountInfo.setOnClickListener(MultiActionClickListener(this, 2))
        // Toggling the widget checkbox and submitting from the feature text field are handled by
        // listeners that hold this activity; feature text ends up in presenter.storeDescriptions,
        // which renderFeatureChips draws.
        binding4.widgetCb.setOnCheckedChangeListener(PlanCheckedListener(this))
        binding4.featureDescription.setOnEditorActionListener(PlanTagEditorActionListener(this))
        // These loads answer later through onPresenterResponse, and the form is filled only when
        // action 1 arrives, not here.
        presenter.getUnitsAccounts()
        presenter.loadRevenueRecognitionRules()
        // Back presses are handled by a DelegatingFunction built with this activity and 5, invoked
        // each time the callback fires.
        registerBackPressCallback { DelegatingFunction(this, 5)() }

    }


    /**
     * Shows the progress bar and hides the form's scroll view. The invalidateOptionsMenu call
     * makes onCreateOptionsMenu run again, and since the scroll view is now gone, the Save item is
     * removed. Action 4 calls this, and so does the save path just before submitting.
     */
    fun hideErrorLayout() {
        binding4.progressBar.root.visibility = View.VISIBLE
        binding4.scrollviewDetail.visibility = View.GONE
        invalidateOptionsMenu()
    }



    /**
     * The reverse of hideErrorLayout: it hides the progress bar and shows the form, and refreshing
     * the menu brings Save back if lineItemEditPage is set. Action 5 and onRequestFailed call it.
     */
    fun showErrorLayout() {
        binding4.progressBar.root.visibility = View.GONE
        binding4.scrollviewDetail.visibility = View.VISIBLE
        invalidateOptionsMenu()
    }

    /**
     * Dispatches presenter callbacks by action id: 2 and 3 open and close a progress dialog, 1
     * fills the form, 6 returns the saved plan, 7 attaches a chosen file to a custom field, 8
     * shows a toast, and 4 and 5 switch between the progress bar and the form. Any other id,
     * including null, is ignored.
     */
    override fun onPresenterResponse(actionId: Int?, params: Any?) {
        when (actionId) {
            2 -> showAndCloseProgressDialogBox(true)
            3 -> showAndCloseProgressDialogBox(false)
            1 -> {
                // Runs the base line item setup again now that the presenter holds the loaded
                // data.
                super.setupLineItemViews()

                // The revenue recognition card is shown only when this setting is on; the save
                // path uses the same check before it reads a rule.
                if(presenter.isSettingEnabled()) {
                    binding4.revenueRecognitionCardLayout.visibility = View.VISIBLE
                }


                // Account names are added in the same order as getIncomeAccounts, so a spinner
                // position is also an index into that list, which the save path relies on. The
                // last account flagged default wins; for example, with [A, B default, C default],
                // defaultPosition is 2, and with no default it stays 0. A null account_name
                // throws.
                val incomeAccounts: MutableList<Account> = presenter.getIncomeAccounts()
                val incomeAccountNames: ArrayList<String> = ArrayList()
                val length = incomeAccounts.size
                var defaultPosition = 0
                if (length > 0) {
                    for ((index, account) in incomeAccounts.withIndex()) {
                        if (account.is_default) {
                            defaultPosition = index
                        }
                        incomeAccountNames.add(account.account_name!!)
                    }


                    // Both account spinners get their own adapter over the same names and start on
                    // the same default; when the list is empty neither spinner gets an adapter.
                    binding4.planAccountsSpinner.adapter = ColoredSpinnerAdapter(this, incomeAccountNames.toTypedArray(), false, 120)
                    binding4.planAccountsSpinner.setSelection(defaultPosition)


                    binding4.setupfeeAccountsSpinner.adapter = ColoredSpinnerAdapter(this, incomeAccountNames.toTypedArray(), false, 120)
                    binding4.setupfeeAccountsSpinner.setSelection(defaultPosition)
                }


                // setup general info
                val intervalAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.plan_recurrence_freq))
                intervalAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)


                binding4.intervalSpinner.setAdapter(intervalAdapter)
                // Each unit's text becomes a dropdown suggestion for the unit field. With no
                // units, no adapter is attached and the field keeps whatever text it already has.
                val units: ArrayList<Units> = presenter.getUnits()

                val values = ArrayList<String>()
                if (units.size > 0) {
                    for (unit in units) {
                        values.add(unit.unit.toString())
                    }

                    val adapter = ArrayAdapter(this, R.layout.zf_spinner_dropdown_item, values)
                    binding4.planUnitEt.setAdapter(adapter)
                }

                // For a new plan, the interval is set to 1 and the spinner to position 1, which is
                // the position the edit branch uses for "months".
                if (presenter.isEntityIdEmpty) {
                    binding4.intervalSpinner.setSelection(1)
                    binding4.intervalEt.setText("1") //create plan

                    val lineItemEdit = presenter.lineItemEditPage

                    // An empty Plan is created when there is none, so that the save path has an
                    // object to fill. If lineItemEditPage itself is null, nothing is created and
                    // the save path copies no values.
                    if (lineItemEdit?.plan == null) {
                        lineItemEdit?.plan = Plan()
                    }

                } else {
                    // Edit branch: the stored plan's values are copied into the form, and nothing
                    // happens if the edit page or its plan is null.
                    presenter.lineItemEditPage?.plan?.let { plan ->
                        binding4.planCode.isEnabled = false

                        // The plan code field is disabled first, so an existing plan's code is
                        // shown but cannot be edited.
                        binding4.planName.setText(plan.name)
                        binding4.planCode.setText(plan.code)
                        binding4.planPrice.setText(plan.recurring_price.toString())
                        binding4.intervalEt.setText(plan.interval.toString())
                        binding4.planUnitEt.setText(plan.unit)

                        // Maps interval_unit to a spinner position: "months" goes to 1, "years" to
                        // 2, and any other value, null included, to 0.
                        when (plan.interval_unit) {
                            "months" -> binding4.intervalSpinner.setSelection(1)
                            "years" -> binding4.intervalSpinner.setSelection(2)
                            else -> binding4.intervalSpinner.setSelection(0)
                        }

                        // A billing_cycles value of -1 means auto renew, which matches the -1
                        // written on save. Any other value, 0 included, selects "expires" and
                        // shows that number as the cycle count.
                        if (plan.billing_cycles == -1) {
                            binding4.autoRenewRb.isChecked = true
                        } else {
                            binding4.expiresRb.isChecked = true
                            binding4.expiryCycles.setText(plan.billing_cycles.toString())
                        }

                        // A trial period or setup fee of zero or less leaves its field blank. A
                        // blank field then leaves the plan's existing value unchanged when saving.
                        if (plan.trial_period > 0) {
                            binding4.trialPeriodDays.setText(plan.trial_period.toString())
                        }

                        if (plan.setup_fee > 0) {
                            binding4.setupFeeEt.setText(plan.setup_fee.toString())
                        }


                        binding4.planDescription.setText(plan.description)
                        binding4.widgetCb.isChecked = plan.show_in_widget

                        // The plan's account is found by id among the income accounts. If no
                        // account matches, the spinner keeps the default position chosen above.
                        if (!plan.account_id.isNullOrEmpty()) {
                            for ((index, account) in presenter.getIncomeAccounts()
                                .withIndex()) {
                                if (account.account_id == plan.account_id) {
                                    binding4.planAccountsSpinner.setSelection(index)
                                    break
                                }
                            }
                        }

                        // The setup fee account is matched the same way, with the same fallback to
                        // the default position.
                        if (!plan.setup_fee_account_id.isNullOrEmpty()) {
                            for ((index, account) in presenter.getIncomeAccounts()
                                .withIndex()) {
                                if (account.account_id == plan.setup_fee_account_id) {
                                    binding4.setupfeeAccountsSpinner.setSelection(index)
                                    break
                                }
                            }
                        }


                        // store_markup_description holds the feature list joined by "|". For
                        // example, "Fast|Secure" becomes ["Fast", "Secure"]. Text without a "|" is
                        // added as a single entry. The save path joins the list back together the
                        // same way.
                        if (plan.show_in_widget) {
                            if (!plan.store_markup_description.isNullOrEmpty()) {
                                val smdText: String = plan.store_markup_description.toString()

                                if (smdText.contains("|")) {
                                    val descriptions =
                                        plan.store_markup_description!!.split("|")
                                    presenter.storeDescriptions = descriptions as ArrayList<String>
                                } else {
                                    presenter.storeDescriptions.add(smdText)
                                }
                            }

                            // Chips are redrawn whenever the widget flag is set, even when no
                            // descriptions were added, which leaves the chip group hidden.
                            renderFeatureChips()
                        }



                        // Each edition branch below restores only the tax controls that edition
                        // shows, and most of the branches are gated on this registration flag.
                        val isTaxRegistered =
                            presenter.mSharedPreference.getBoolean("is_tax_registered", false)

                        // An edition with no branch here leaves the tax controls at the values set
                        // by setupLineItemViews.
                        when (presenter.version) {
                            Version.uk -> {
                                if (isTaxRegistered) {
                                    if (presenter.mSharedPreference
                                            .getBoolean("is_ec_reporting_enabled", false)
                                    ) {
                                        // The product type maps to radio choices.
                                        // "digital_service" checks both service and
                                        // digitalServices, and an unknown type checks nothing.
                                        when (plan.product_type) {
                                            "goods" -> binding4.taxPreferencesLayout.goods.isChecked =
                                                true
                                            "service" -> binding4.taxPreferencesLayout.service.isChecked =
                                                true
                                            "digital_service" -> {
                                                binding4.taxPreferencesLayout.service.isChecked =
                                                    true
                                                binding4.taxPreferencesLayout.digitalServices.isChecked =
                                                    true
                                            }
                                        }
                                    }

                                    // Position 0 of taxSpinner means no tax, since the save path
                                    // turns it into an empty tax_id, so list index i sits at
                                    // position i + 1. For example, the second tax (index 1) is
                                    // selected at position 2.
                                    if (!plan.tax_id.isNullOrEmpty()) {
                                        val taxes: List<Tax> = presenter.getSubscriptionTaxes()
                                        for ((index, tax) in taxes.withIndex()) {
                                            if (tax.tax_id == plan.tax_id) {
                                                binding4.taxPreferencesLayout.taxSpinner.setSelection(index + 1)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // In the global edition the product type is restored only when VAT
                            // MOSS is on, but the tax is restored either way, with no registration
                            // check.
                            Version.global -> {
                                if (presenter.mSharedPreference
                                        .getBoolean("is_vat_moss_enabled", false)
                                ) {
                                    when (plan.product_type) {
                                        "goods" -> binding4.taxPreferencesLayout.goods.isChecked =
                                            true
                                        "service" -> binding4.taxPreferencesLayout.service.isChecked =
                                            true
                                        "digital_service" -> {
                                            binding4.taxPreferencesLayout.service.isChecked =
                                                true
                                            binding4.taxPreferencesLayout.digitalServices.isChecked =
                                                true
                                        }
                                    }
                                }

                                if (!plan.tax_id.isNullOrEmpty()) {
                                    val taxes: List<Tax> = presenter.getSubscriptionTaxes()
                                    for ((index, tax) in taxes.withIndex()) {
                                        if (tax.tax_id == plan.tax_id) {
                                            binding4.taxPreferencesLayout.taxSpinner.setSelection(index + 1)
                                            break
                                        }
                                    }
                                }
                            }
                            // When Avalara is on, only the tax code text is restored. Otherwise a
                            // registered organisation gets the taxable or exempt choice, and an
                            // exempt plan also gets its exemption code.
                            Version.us, Version.canada -> {
                                if (presenter.mSharedPreference
                                        .getBoolean("is_avalara_enabled", false)
                                ) {
                                    if (!plan.avatax_tax_code.isNullOrEmpty()) {
                                        binding4.taxPreferencesLayout.taxCodeAtv.setText(plan.avatax_tax_code)
                                    }
                                } else {
                                    if (isTaxRegistered) {
                                        if (plan.is_taxable) {
                                            binding4.taxPreferencesLayout.taxable.isChecked = true
                                        } else {
                                            binding4.taxPreferencesLayout.taxExempt.isChecked = true
                                            binding4.taxPreferencesLayout.taxExemptAtv.setText(plan.tax_exemption_code)
                                        }
                                    }
                                }
                            }
                            // The India edition restores taxable or exempt, goods or service, and
                            // HSN/SAC, and then the GST spinners. Unlike taxSpinner, these
                            // spinners are selected at the plain list index, with no +1 offset.
                            Version.india -> {
                                if (isTaxRegistered) {
                                    if (plan.is_taxable) {
                                        binding4.taxPreferencesLayout.taxable.isChecked = true
                                    } else {
                                        binding4.taxPreferencesLayout.taxExempt.isChecked = true
                                        binding4.taxPreferencesLayout.taxExemptAtv.setText(plan.tax_exemption_code)
                                    }
                                }
                                when (plan.product_type) {
                                    "goods" -> binding4.taxPreferencesLayout.goods.isChecked =
                                        true
                                    "service" -> binding4.taxPreferencesLayout.service.isChecked =
                                        true
                                }

                                if (!TextUtils.isEmpty(plan.hsn_or_sac)) {
                                    binding4.taxPreferencesLayout.hsnSacValue.setText(plan.hsn_or_sac)
                                }

                                // A preference whose specification is "inter" selects the matching
                                // entry in the inter-state spinner. Any other specification goes
                                // to the intra-state spinner. A tax id with no match leaves the
                                // spinner unchanged.
                                plan.item_tax_preferences?.forEach { tax ->

                                    if (tax.tax_specification == "inter") {
                                        for ((index, tax1) in presenter.getInterOrIntraTaxes(true).withIndex()) {
                                            if (tax.tax_id == tax1.tax_id) {
                                                binding4.taxPreferencesLayout.gstTaxes.interTaxSpinner.setSelection(
                                                    index
                                                )
                                                break
                                            }
                                        }
                                    } else {
                                        for ((index, tax1) in presenter.getInterOrIntraTaxes(false).withIndex()) {
                                            if (tax.tax_id == tax1.tax_id) {
                                                binding4.taxPreferencesLayout.gstTaxes.intraTaxSpinner.setSelection(
                                                    index
                                                )
                                                break
                                            }
                                        }

                                    }
                                }
                            }
                            // Australia restores only the taxable or exempt choice and the
                            // exemption code, and only for registered organisations.
                            Version.australia -> {
                                if (isTaxRegistered == true) {
                                    if (plan.is_taxable) {
                                        binding4.taxPreferencesLayout.taxable.isChecked = true
                                    } else {
                                        binding4.taxPreferencesLayout.taxExempt.isChecked = true
                                        binding4.taxPreferencesLayout.taxExemptAtv.setText(plan.tax_exemption_code)
                                    }
                                }
                            }
                            // UAE, Saudi Arabia and Bahrain restore both the product type and the
                            // tax, but only for registered organisations.
                            Version.uae, Version.saudiarabia, Version.bahrain -> {
                                if (isTaxRegistered) {
                                    when (plan.product_type) {
                                        "goods" -> binding4.taxPreferencesLayout.goods.isChecked =
                                            true
                                        "service" -> binding4.taxPreferencesLayout.service.isChecked =
                                            true
                                        "digital_service" -> {
                                            binding4.taxPreferencesLayout.service.isChecked =
                                                true
                                            binding4.taxPreferencesLayout.digitalServices.isChecked =
                                                true
                                        }
                                    }
                                    if (!plan.tax_id.isNullOrEmpty()) {
                                        val taxes: List<Tax> = presenter.getSubscriptionTaxes()
                                        for ((index, tax) in taxes.withIndex()) {
                                            if (tax.tax_id == plan.tax_id) {
                                                binding4.taxPreferencesLayout.taxSpinner.setSelection(index + 1)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                        // With advanced tax on, the plan's tax category is handed to
                        // updateTaxCategory, and the save path later checks that a category name
                        // is shown.
                        if (presenter.isAdvancedTaxEnabled()){
                            updateTaxCategory(plan.productTaxCategory)
                        }
                    }
                }


                // Refreshes the menu now that lineItemEditPage is loaded, so Save can appear.
                invalidateOptionsMenu()
            }
            // Action 6 follows a successful submit. The returned Plan goes back to the caller
            // under "detailsObj" with RESULT_OK. The analytics event still runs after finish,
            // because finish only schedules the activity to close.
            6 -> {
                val plan = params as Plan
                val returnIntent = Intent()
                returnIntent.putExtra("detailsObj", plan)
                setResult(RESULT_OK, returnIntent)
                finish()
                AnalyticsTracker.trackEvent(
                    this, "product_onboarding", "creation_screen", "", 16)
            }
            // Action 7 passes the chosen document to the custom field at
            // presenter.indexOfAttachmentField. Any null id, name or file type throws.
            7 -> {
                val attachmentDetails = params as AttachmentDetails
                customFieldsHandler.onAttachmentSelected(
                    presenter.indexOfAttachmentField,
                    attachmentDetails.documentID!!,
                    attachmentDetails.documentName!!,
                    attachmentDetails.fileType!!
                )
            }

            // Action 8 expects params to be a String, and the cast throws if it is not.
            8 -> {
                showToast(params as String)
            }

            4 -> hideErrorLayout()
            5 -> showErrorLayout()
            else -> {
            }
        }
    }

    /**
     * Shows the form again so the user can retry, then passes the action id and message to the
     * base class's network error handling.
     */
    override fun onRequestFailed(actionId: Int, errorMessage: String) {
        showErrorLayout()
        handleNetworkError(actionId, errorMessage)
    }


    /**
     * Rebuilt on every invalidateOptionsMenu call. Save uses item id 0 and is added only when the
     * edit page exists and the form is visible, so it is missing while the progress bar shows.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.run {
            clear()
            presenter.lineItemEditPage?.let {
                if (binding4.scrollviewDetail.visibility ==  View.VISIBLE)
                    add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_ALWAYS
                    )
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes the screen without saving. Item 0 is Save. All other items, and every path, end
     * in the base class's handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> finish()
            item.itemId == 0 -> {
                // Checks run in order, and the first failure focuses its field, shows an error and
                // returns, so at most one error appears per tap.
                if (binding4.planName.text.toString().isBlank()) {
                    binding4.planName.requestFocus()
                    binding4.planName.error = getString(R.string.zsm_plans_name_hint)
                    return super.onOptionsItemSelected(item)
                }
                if (binding4.planCode.text.toString().isBlank()) {
                    binding4.planCode.requestFocus()
                    binding4.planCode.error = getString(R.string.zsm_plans_unique_code)
                    return super.onOptionsItemSelected(item)
                }

                // The price must parse as a Double. For example, "12.5" passes, while "12,5" and
                // "abc" fail.
                if (binding4.planPrice.text.toString().isBlank() || binding4.planPrice.text?.toString()?.toDoubleOrNull() == null) {
                    binding4.planPrice.requestFocus()
                    binding4.planPrice.error = getString(R.string.zsm_plans_price_empty)
                    return super.onOptionsItemSelected(item)
                }

                // This is only the blank check. Whether the interval is a valid integer is checked
                // further down.
                if (binding4.intervalEt.text.toString().isBlank()) {
                    binding4.intervalEt.requestFocus()
                    binding4.intervalEt.error = getString(R.string.zsm_plans_valid_bill_every)
                    return super.onOptionsItemSelected(item)
                }
                // The cycle count is required only while its field is visible.
                if (binding4.expiryCycles.isVisible && binding4.expiryCycles.text.toString().isBlank()) {
                    binding4.expiryCycles.error =
                        getString(R.string.zsm_android_billing_cycle_warning)
                    binding4.expiryCycles.requestFocus()
                    return super.onOptionsItemSelected(item)
                }

                // When advanced tax is on and the preference requires a category, a blank category
                // name blocks the save with a dialog.
                if (presenter.isAdvancedTaxEnabled() && PreferenceUtil.isTaxCategoryRequired(presenter.mSharedPreference)) {
                    if (lineItemTaxBinding?.taxCategory?.taxCategoryName?.text?.toString().isNullOrBlank()) {
                        DialogUtils.showMessageDialog(
                            this,
                            R.string.zb_select_tax_category
                        )
                        return super.onOptionsItemSelected(item)
                    }
                }


                // While the exemption layout is visible, an exemption reason must be chosen.
                if (binding4.taxPreferencesLayout.taxExemptionsLayout.isVisible) {
                    if (TextUtils.isEmpty(
                            binding4.taxPreferencesLayout.taxExemptAtv.text.toString()
                        )
                    ) {
                        DialogUtils.showMessage(
                            this,
                            getString(R.string.zsm_android_subscription_exemption_reason_not_chosen)
                        )
                        return super.onOptionsItemSelected(item)
                    }
                }



                // The interval must parse as an Int. "1.5", "abc" and values beyond the Int range
                // fail here. The parsed value is discarded and parsed again on save. The exception
                // is reported when diagnostics are permitted.
                try {
                    binding4.intervalEt.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    binding4.intervalEt.requestFocus()
                    binding4.intervalEt.error = getString(R.string.zsm_plans_valid_bill_every)
                    (BaseAppDelegate.getInstance())?.apply {
                        if (isDiagnosticsPermitted) {
                            AppticsNonFatals.a(e, null)
                        }
                    }
                    return super.onOptionsItemSelected(item)
                }

                // When "expires" is checked, the cycle count must also parse as an Int. The save
                // path parses it again for billing_cycles.
                if (binding4.billingCyclesRg.checkedRadioButtonId == R.id.expires_rb) {
                    try {
                        binding4.expiryCycles.text.toString().toInt()
                    } catch (e: NumberFormatException) {
                        binding4.expiryCycles.error =
                            getString(R.string.zsm_enter_valid_billing_cycles)
                        binding4.expiryCycles.requestFocus()
                        (BaseAppDelegate.getInstance())?.apply {
                            if (isDiagnosticsPermitted) {
                                AppticsNonFatals.a(e, null)
                            }
                        }
                        return super.onOptionsItemSelected(item)
                    }
                }

                // Nothing below runs unless every mandatory custom field passes
                // validateMandatoryFields.
                customFieldsHandler.run {
                    if (validateMandatoryFields()) {
                        // Form values are copied into the presenter's plan, which is the object
                        // submitPlanOrAddon sends. If the plan is null nothing is copied, but the
                        // submit below still runs.
                        presenter.lineItemEditPage?.plan?.let {
                            it.name = binding4.planName.text?.toString()?.trim()
                            it.code = binding4.planCode.text?.toString()?.trim()
                            it.description = binding4.planDescription.text.toString()
                            it.unit = binding4.planUnitEt.text.toString()

                            // Auto renew is stored as -1, and any other choice stores the parsed
                            // cycle count. Read back, -1 checks autoRenewRb in action 1.
                            val billingCycles = if (binding4.billingCyclesRg.checkedRadioButtonId ==
                                R.id.auto_renew_rb) -1 else binding4.expiryCycles.text.toString().toInt()
                            it.billing_cycles = billingCycles

                            // A blank trial period or setup fee leaves the plan's current value in
                            // place instead of resetting it to zero.
                            if (!TextUtils.isEmpty(binding4.trialPeriodDays.text?.toString())) {
                                it.trial_period = binding4.trialPeriodDays.text?.toString()?.toInt() ?: 0
                            }

                            if (!TextUtils.isEmpty(binding4.setupFeeEt.text?.toString()) ) {
                                it.setup_fee = binding4.setupFeeEt.text?.toString()?.toDouble() ?: 0.0
                            }

                            it.product_id = presenter.arguments.getString("product_id")
                            it.recurring_price = binding4.planPrice.text?.toString()!!.toDouble()
                            it.show_in_widget = binding4.widgetCb.isChecked
                            it.interval = binding4.intervalEt.text.toString().toInt()
                            // The interval spinner position indexes plan_recurrence_freq_value.
                            // For example, position 1 stores the value at index 1 of that array.
                            val recurrenceFrequencies: Array<String> =
                                resources.getStringArray(R.array.plan_recurrence_freq_value)
                            val intervalUnits =
                                recurrenceFrequencies[binding4.intervalSpinner.selectedItemPosition]
                            it.interval_unit = intervalUnits

                            // An account id is stored only when its layout is visible. The spinner
                            // position indexes getIncomeAccounts because the names were built in
                            // that order in action 1.
                            if (binding4.planAccountsLayout.isVisible) {
                                val accounts: MutableList<Account> = presenter.getIncomeAccounts()
                                it.account_id = accounts[binding4.planAccountsSpinner.selectedItemPosition].account_id
                            }

                            if (binding4.setupfeeAccountsLayout.isVisible) {
                                val accounts: MutableList<Account> =
                                    presenter.getIncomeAccounts()
                                it.setup_fee_account_id = accounts[binding4.setupfeeAccountsSpinner.selectedItemPosition].account_id
                            }

                            // Tax fields are written per edition, mirroring the restore branches
                            // in onPresenterResponse. Editions without a branch get an empty
                            // tax_id.
                            val isTaxRegistered =
                                presenter.mSharedPreference.getBoolean("is_tax_registered", false)
                            when (presenter.version) {
                                Version.australia -> {
                                    if (isTaxRegistered) {
                                        it.is_taxable =
                                            binding4.taxPreferencesLayout.belreRaType.checkedRadioButtonId == R.id.taxable
                                        if (binding4.taxPreferencesLayout.taxExemptionsLayout.visibility == View.VISIBLE) {
                                            it.tax_exemption_code =
                                                binding4.taxPreferencesLayout.taxExemptAtv.text.toString()
                                        } else it.tax_exemption_code = ""
                                    }
                                }
                                Version.global -> {
                                    // Position 0, or an empty tax list, stores an empty tax_id.
                                    // Otherwise the tax at position - 1 is stored; for example,
                                    // position 3 stores taxes[2].tax_id.
                                    it.tax_id =
                                        if (binding4.taxPreferencesLayout.taxSpinner.selectedItemPosition == 0 || presenter.getSubscriptionTaxes().size <= 0) "" else presenter.getSubscriptionTaxes()[binding4.taxPreferencesLayout.taxSpinner.selectedItemPosition - 1].tax_id

                                    if (presenter.mSharedPreference
                                            .getBoolean("is_vat_moss_enabled", false)
                                    ) {
                                        // Goods gives "goods". Otherwise an unchecked
                                        // digitalServices gives "service" and a checked one gives
                                        // "digital_service".
                                        it.product_type =
                                            if (binding4.taxPreferencesLayout.serviceType.checkedRadioButtonId == R.id.goods) "goods" else if (!binding4.taxPreferencesLayout.digitalServices.isChecked) "service" else "digital_service"
                                    }
                                }
                                Version.uae, Version.saudiarabia, Version.bahrain -> {
                                    if (isTaxRegistered) {
                                        it.tax_id =
                                            if (binding4.taxPreferencesLayout.taxSpinner.selectedItemPosition == 0) "" else presenter.getSubscriptionTaxes()[binding4.taxPreferencesLayout.taxSpinner.selectedItemPosition - 1].tax_id
                                    }
                                    // The digitalServices checkbox is read only when it is
                                    // visible. When it is hidden, a non-goods choice always stores
                                    // "service".
                                    it.product_type =
                                        if (binding4.taxPreferencesLayout.serviceType.checkedRadioButtonId == R.id.goods) "goods"
                                        else
                                            if (binding4.taxPreferencesLayout.digitalServices.isVisible) {
                                                if (!binding4.taxPreferencesLayout.digitalServices.isChecked) "service" else "digital_service"
                                            } else "service"
                                }

                                // With Avalara on, only the tax code is stored. Otherwise a
                                // registered organisation stores taxable or exempt, and the
                                // exemption code is empty unless the exemption layout is showing.
                                Version.us, Version.canada -> {
                                    if (presenter.mSharedPreference
                                            .getBoolean("is_avalara_enabled", false)
                                    ) {
                                        it.avatax_tax_code =
                                            binding4.taxPreferencesLayout.taxCodeAtv.text.toString()

                                    } else if (isTaxRegistered) {
                                        it.is_taxable =
                                            binding4.taxPreferencesLayout.belreRaType.checkedRadioButtonId == R.id.taxable
                                        it.tax_exemption_code =
                                            if (binding4.taxPreferencesLayout.taxExemptionsLayout.visibility == View.VISIBLE)
                                                binding4.taxPreferencesLayout.taxExemptAtv.text.toString() else ""
                                    }
                                }

                                // For the UK, tax_id changes only when a real tax is selected.
                                // Position 0 leaves the plan's earlier tax_id in place, unlike the
                                // global branch, which clears it.
                                Version.uk -> {
                                    if (isTaxRegistered) {
                                        if (presenter.mSharedPreference
                                                .getBoolean("is_ec_reporting_enabled", false)
                                        ) {
                                            it.product_type =
                                                if (binding4.taxPreferencesLayout.serviceType.checkedRadioButtonId == R.id.goods) "goods"
                                                else
                                                    if (binding4.taxPreferencesLayout.digitalServices.isVisible) {
                                                        if (!binding4.taxPreferencesLayout.digitalServices.isChecked) "service" else "digital_service"
                                                    } else "service"
                                        }
                                        if (binding4.taxPreferencesLayout.taxSpinner.selectedItemPosition != 0 && presenter.getSubscriptionTaxes().size > 0) {
                                            it.tax_id =
                                                presenter.getSubscriptionTaxes()[binding4.taxPreferencesLayout.taxSpinner.selectedItemPosition - 1].tax_id
                                        }
                                    }
                                }
                                // For India, HSN/SAC, goods or service and taxable are stored for
                                // registered organisations. Which GST controls are visible then
                                // decides between storing tax preferences and storing an exemption
                                // code.
                                Version.india -> {
                                    if (isTaxRegistered) {
                                        it.hsn_or_sac =
                                            if (binding4.taxPreferencesLayout.hsnSacValue.text.toString().isNotBlank()) binding4.taxPreferencesLayout.hsnSacValue.text.toString() else ""


                                        it.product_type =
                                            if (binding4.taxPreferencesLayout.serviceType.checkedRadioButtonId == R.id.goods) "goods" else "service"
                                        it.is_taxable =
                                            binding4.taxPreferencesLayout.belreRaType.checkedRadioButtonId == R.id.taxable
                                        // When the GST spinners are visible the plan is taxable.
                                        // The exemption code is cleared and the preferences are
                                        // rebuilt as exactly two entries, inter-state first and
                                        // then intra-state, with each spinner position indexing
                                        // its own tax list directly.
                                        if (binding4.taxPreferencesLayout.gstTaxes.root.visibility == View.VISIBLE) {

                                            it.tax_exemption_code = ""
                                            it.item_tax_preferences?.clear()
                                            it.item_tax_preferences = ArrayList()

                                            it.item_tax_preferences
                                                ?.add(
                                                    Tax(
                                                        presenter.getInterOrIntraTaxes(true)[binding4.taxPreferencesLayout.gstTaxes.interTaxSpinner.selectedItemPosition].tax_id, "inter"
                                                    )
                                                )

                                            it.item_tax_preferences
                                                ?.add(
                                                    Tax(
                                                        presenter.getInterOrIntraTaxes(false)[binding4.taxPreferencesLayout.gstTaxes.intraTaxSpinner.selectedItemPosition].tax_id, "intra"
                                                    )
                                                )
                                        } else {
                                            // Otherwise the plan is treated as exempt. The
                                            // exemption code is stored and any previous tax
                                            // preferences are cleared.
                                            it.tax_exemption_code =
                                                binding4.taxPreferencesLayout.taxExemptAtv.text.toString()

                                            it.item_tax_preferences?.clear()
                                        }
                                    }
                                }
                                else -> it.tax_id = ""
                            }
                            // Custom field values are collected after mandatory validation has
                            // passed.
                            it.custom_fields = customFieldsHandler.collectFieldValues()
                            // Features are joined with "|" and no trailing separator. For example,
                            // ["Fast", "Secure"] becomes "Fast|Secure", and an empty list becomes
                            // an empty string. Action 1 splits on the same character.
                            val smd = StringBuffer("")
                            presenter.storeDescriptions.forEachIndexed { index, s ->
                                smd.append(s)
                                if (index != presenter.storeDescriptions.size - 1) smd.append("|")
                            }
                            it.store_markup_description = smd.toString()

                            // The rule is matched by its shown name. If no rule has that name, or
                            // the rules are null, revenue_recognition_rule_id becomes null.
                            if (presenter.isSettingEnabled()) {
                                val rrSelectedString = binding4.revenueRecognitionLayout.revenueRecognitionRule.text.toString()
                                val selectedRR = presenter.getRevenueRecognitionRules()?.find { it.name == rrSelectedString}
                                it.revenue_recognition_rule_id = selectedRR?.rule_id
                            }


                        }

                        // Switches to the progress bar and removes Save from the menu while the
                        // request runs. The result comes back as action 6 or through
                        // onRequestFailed.
                        hideErrorLayout()

                        presenter.submitPlanOrAddon()
                    }
                }
            }

        }
        // Every branch, including a successful submit, ends by returning the base class's result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stores the presenter's state, including the feature list, under the key onCreate reads when
     * it rebuilds the presenter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBundle("presenter", presenter.toBundle())
        super.onSaveInstanceState(outState)
    }


    /**
     * Clears the chip group and rebuilds it from presenter.storeDescriptions, so the list is the
     * only source of truth. Each chip's close listener gets the index its text had in the list
     * when the chip was drawn.
     */
    fun renderFeatureChips() {
        binding4.featuresChipGroup.removeAllViews()
        presenter.storeDescriptions.forEachIndexed { index, s ->
            val chip = layoutInflater.inflate(R.layout.plan_feature_chip_layout, null, false) as Chip

            chip.text = s
            binding4.featuresChipGroup.addView(chip)
            chip.apply {
                setOnCloseIconClickListener(PlanTagChipRemoveListener(this@CreatePlanActivity, index, this))

            }
        }

        // The chip group is shown only when at least one feature exists.
        if (presenter.storeDescriptions.size > 0) binding4.featuresChipGroup.visibility = View.VISIBLE else binding4.featuresChipGroup.visibility = View.GONE
    }

}
