/*
 * Drives a form for creating or editing a subscription addon, backed by a
 * SubscriptionLineItemPresenter that owns the addon, its price brackets and the lookup lists.
 * onCreate builds the presenter, restoring it from the saved bundle after recreation, and wires
 * the listeners. It then either fetches the addon with a GET request or, when the presenter
 * already holds an edit page, replays events 1 and 5 itself. The presenter reports back through
 * onPresenterResponse with numeric event codes; event 1 fills the form from the addon and event 6
 * returns the saved addon to the caller. Tapping Save validates the fields in a fixed order,
 * copies the form into presenter.lineItemEditPage.addon and calls submitPlanOrAddon.
 */
package modules.product.create

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.module.custommodule.details.ui.BackPressHandler
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.ActivityResultCallbackHandler
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseHelpClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.CreationClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseActionClickListener
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import adapters.ColoredSpinnerAdapter
import databinding.AddPricingBracketDialogBinding
import databinding.CreateAddonLayoutBinding
import app.common2.SpinnerHelper
import listeners.PriceBracketAddClickListener
import app.presenter.AddonDialogCancelListener
import app.presenter.AddonPlanCheckedListener
import app.presenter.AddonPricingDropdownTouchListener
import app.presenter.AddonPricingRadioListener
import app.presenter.AddonView
import app.presenter.PriceBracketEditListener
import app.presenter.PriceBracketRemoveListener
import app.presenter.PriceBracketSaveListener
import app.presenter.SubscriptionLineItemPresenter
import modules.product.details.DetailsClickListener
import modules.product.model.PriceBracket
import modules.subscription.model.Addon
import modules.subscription.model.Plan
import util.showToast

/**
 * Screen used to create or edit an addon. It receives the presenter's
 * events through [AddonView].
 */
class CreateAddonActivity : BaseSubscriptionLineItemCreateActivity(), AddonView {

    /**
     * Assigned in onCreate before any listener or presenter event can run. The selection listener
     * below reads it only when a callback fires, so declaring that listener as a field before the
     * binding exists is fine.
     */
    lateinit var binding: CreateAddonLayoutBinding

    /**
     * Registered during field initialisation, which the Activity Result API requires: registration
     * must happen before the activity reaches STARTED. Results are handed to
     * ActivityResultCallbackHandler along with this activity.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallbackHandler(this))

    // Shows the unit price field for the first pricing scheme and the price brackets for the others
    val pricingSchemeSelectedListener = object : AdapterView.OnItemSelectedListener {
        // Position 0 is "unit" in getPricingScheme; positions 1 to 3 are volume, tier and package,
        // which all use brackets. For example, picking position 2 hides unitPriceLayout and shows
        // the add button, the bracket list and the help icon. The Save checks depend on these
        // visibilities: the unit price is validated only while unitPriceLayout is visible, and the
        // bracket count only while priceBracketsView is visible.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            when (position) {
                0 -> {
                    binding.unitPriceLayout.visibility = View.VISIBLE
                    binding.addPriceBracket.visibility = View.GONE
                    binding.priceBracketsView.visibility = View.GONE
                    binding.pricingSchemeHelp.visibility = View.GONE
                }
                else -> {
                    binding.unitPriceLayout.visibility = View.GONE
                    binding.addPriceBracket.visibility = View.VISIBLE
                    binding.priceBracketsView.visibility = View.VISIBLE
                    binding.pricingSchemeHelp.visibility = View.VISIBLE
                }
            }
        }

        // With nothing selected, the current visibilities stay as they are.
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    val addonDialogCancelListener = AddonDialogCancelListener(this)

    /**
     * Called with the events sent by the presenter.
     */
    override fun onPresenterResponse(eventCode: Int?, data: Any?) {
        // Event codes: 1 fills the form, 2 and 3 open and close the progress dialog, 4 and 5
        // switch between the loader and the form, 6 returns the saved addon, 7 updates an
        // attachment field and 8 shows a toast. Any other code, including null, does nothing.
        when (eventCode) {
            1 -> {
                // This runs first because it installs the adapters on the interval, pricing scheme
                // and account spinners. The setSelection calls below only have items to pick once
                // those adapters are set.
                setupLineItemViews()
                // Create mode. An empty Addon is put in place so that Save's
                // lineItemEditPage?.addon?.let block has an object to write into. The defaults are
                // position 1 of the interval spinner, which is "monthly" in the mapping used for
                // edit mode, and the recurring type.
                if (presenter.isEntityIdEmpty) {
                    if (presenter.lineItemEditPage?.addon == null) {
                        presenter.lineItemEditPage?.addon = Addon()
                    }
                    binding.pricingIntervalSpinner.setSelection(1)
                    binding.recurringRb.isChecked = true
                } else {
                    // Edit mode copies the stored addon into the views. The code field is
                    // disabled, so an existing addon keeps its code. Save reads that code back
                    // from the field.
                    presenter.lineItemEditPage?.addon?.let {
                        binding.addonNameEt.setText(it.name)
                        binding.addonCodeEt.isEnabled = false
                        binding.addonCodeEt.setText(it.code)
                        binding.addonUnitEt.setText(it.unit_name)
                        // Any type other than "one_time", null included, checks the recurring
                        // button.
                        if (it.type == "one_time") {
                            binding.oneTimeRb.isChecked = true
                        } else {
                            binding.recurringRb.isChecked = true
                        }
                        // Interval positions are 0 weekly, 1 monthly and 2 yearly. An unknown
                        // value leaves the spinner where it already is.
                        if (!TextUtils.isEmpty(it.interval_unit)) {
                            when (it.interval_unit) {
                                "weekly" -> binding.pricingIntervalSpinner.setSelection(0)
                                "monthly" -> binding.pricingIntervalSpinner.setSelection(1)
                                "yearly" -> binding.pricingIntervalSpinner.setSelection(2)
                            }
                        }
                        // This mirrors getPricingScheme: unit is 0, volume 1 and tier 2, and any
                        // other value, null included, falls to 3 ("package"). The change reaches
                        // pricingSchemeSelectedListener, which onCreate registers before it
                        // replays event 1, so the unit price and bracket views follow the restored
                        // scheme.
                        when (it.pricing_scheme) {
                            "unit" -> binding.pricingSchemeSpinner.setSelection(0)
                            "tier" -> binding.pricingSchemeSpinner.setSelection(2)
                            "volume" -> binding.pricingSchemeSpinner.setSelection(1)
                            else -> binding.pricingSchemeSpinner.setSelection(3)
                        }
                        // The unit scheme keeps its single price in the first bracket, matching
                        // the single bracket that Save builds for position 0. Other schemes hand
                        // their bracket list to the presenter, which the bracket rows and the edit
                        // and remove listeners work from, and then render it.
                        if (it.pricing_scheme == "unit") {

                            binding.addonUnitPriceEt.setText(it.price_brackets?.get(0)?.price.toString())
                        } else {
                            presenter.priceBrackets = it.price_brackets!!
                            populatePriceBrackets()
                        }
                        binding.associateAllPlansSwitch.isChecked = it.applicable_to_all_plans

                        if (!TextUtils.isEmpty(it.description)) {
                            binding.addonDescription.setText(it.description)
                        }

                        // The spinner index matches the list index because setupLineItemViews
                        // fills the adapter from the same getIncomeAccounts list in the same
                        // order. The first matching account wins. Without a match, the default
                        // account chosen by setupLineItemViews stays selected.
                        if (!TextUtils.isEmpty(it.account_id)) {
                            for ((i, e) in presenter.getIncomeAccounts().withIndex()) {
                                if (e.account_id == it.account_id) {
                                    binding.accountsSpinner.setSelection(i)
                                    break
                                }
                            }
                        }
                        // Each version branch below restores only the tax controls that the
                        // version uses. Save writes the same fields back in a matching when block.
                        val isTaxRegistered: Boolean = presenter.mSharedPreference.getBoolean("is_tax_registered", false)
                        when (presenter.version) {
                            Version.global -> {

                                // For global, the product type is restored only when a preference
                                // flag is on. "digital_service" checks both the service button and
                                // the digital services box.
                                if (presenter.mSharedPreference.getBoolean("is_vat_moss_enabled", false)) {
                                    when (it.product_type) {
                                        "goods" -> binding.taxPreferencesLayout.goods.isChecked = true
                                        "service" -> binding.taxPreferencesLayout.service.isChecked = true
                                        "digital_service" -> {
                                            binding.taxPreferencesLayout.service.isChecked = true
                                            binding.taxPreferencesLayout.digitalServices.isChecked = true
                                        }
                                    }
                                }
                                if (!TextUtils.isEmpty(it.tax_id)) {
                                    // forEachIndexed has no break, so the labelled run block with
                                    // return@breaking stops at the first matching tax. A tax at
                                    // list index 2 is selected at spinner position 3. Save
                                    // reverses this offset by passing 1 to
                                    // SpinnerHelper.getSelectedItem.
                                    run breaking@{
                                        presenter.getSubscriptionTaxes().forEachIndexed { index, tax ->
                                            if (tax.tax_id == it.tax_id) {
                                                // The first spinner item is not a tax
                                                binding.taxPreferencesLayout.taxSpinner.setSelection(index + 1)
                                                return@breaking
                                            }
                                        }
                                    }
                                }
                            }
                            // For us and canada, when a preference flag is on only the tax code
                            // text is restored. Otherwise, for tax-registered organisations, the
                            // taxable or exempt button is checked, and the exempt case also
                            // restores the exemption code.
                            Version.us, Version.canada -> {
                                if (presenter.mSharedPreference.getBoolean("is_avalara_enabled", false)) {
                                    if (!TextUtils.isEmpty(it.avatax_tax_code)) {
                                        binding.taxPreferencesLayout.taxCodeAtv.setText(it.avatax_tax_code)
                                    }
                                } else {
                                    if (isTaxRegistered) {
                                        if (it.is_taxable) {
                                            binding.taxPreferencesLayout.taxable.isChecked = true
                                        } else {
                                            binding.taxPreferencesLayout.taxExempt.isChecked = true
                                            binding.taxPreferencesLayout.taxExemptAtv.setText(it.tax_exemption_code)
                                        }
                                    }
                                }
                            }
                            // For uk, this uses the same product-type logic as global, but only
                            // for registered organisations and behind its own preference flag. The
                            // tax spinner keeps the same one-item offset.
                            Version.uk -> {
                                if (isTaxRegistered) {
                                    if (presenter.mSharedPreference.getBoolean("is_ec_reporting_enabled", false)) {
                                        when (it.product_type) {
                                            "goods" -> binding.taxPreferencesLayout.goods.isChecked = true
                                            "service" -> binding.taxPreferencesLayout.service.isChecked = true
                                            "digital_service" -> {
                                                binding.taxPreferencesLayout.service.isChecked = true
                                                binding.taxPreferencesLayout.digitalServices.isChecked = true
                                            }
                                        }
                                    }
                                    if (!TextUtils.isEmpty(it.tax_id)) {
                                        run breaking@{
                                            presenter.getSubscriptionTaxes().forEachIndexed { index, tax ->
                                                if (tax.tax_id == it.tax_id) {
                                                    binding.taxPreferencesLayout.taxSpinner.setSelection(index + 1)
                                                    return@breaking
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // For uae, saudiarabia and bahrain, the product type and tax are
                            // restored whenever the organisation is tax-registered; no further
                            // flag is read.
                            Version.uae, Version.saudiarabia, Version.bahrain -> {
                                if (isTaxRegistered) {
                                    when (it.product_type) {
                                        "goods" -> binding.taxPreferencesLayout.goods.isChecked = true
                                        "service" -> binding.taxPreferencesLayout.service.isChecked = true
                                        "digital_service" -> {
                                            binding.taxPreferencesLayout.service.isChecked = true
                                            binding.taxPreferencesLayout.digitalServices.isChecked = true
                                        }
                                    }
                                    if (!TextUtils.isEmpty(it.tax_id)) {
                                        run breaking@{
                                            presenter.getSubscriptionTaxes().forEachIndexed { index, tax ->
                                                if (tax.tax_id == it.tax_id) {
                                                    binding.taxPreferencesLayout.taxSpinner.setSelection(index + 1)
                                                    return@breaking
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            Version.australia -> {
                                // This reads the same preference key as isTaxRegistered, so it
                                // gives the same answer.
                                if (presenter.mSharedPreference.getBoolean("is_tax_registered", false)) {
                                    if (it.is_taxable) {
                                        binding.taxPreferencesLayout.taxable.isChecked = true
                                    } else {
                                        binding.taxPreferencesLayout.taxExempt.isChecked = true
                                        binding.taxPreferencesLayout.taxExemptAtv.setText(it.tax_exemption_code)
                                    }
                                }
                            }
                            // For india, the product type is restored even when the organisation
                            // is not tax-registered, and only goods and service are recognised.
                            Version.india -> {
                                if (isTaxRegistered) {
                                    if (it.is_taxable) {
                                        binding.taxPreferencesLayout.taxable.isChecked = true
                                    } else {
                                        binding.taxPreferencesLayout.taxExempt.isChecked = true
                                        binding.taxPreferencesLayout.taxExemptAtv.setText(it.tax_exemption_code)
                                    }
                                }
                                when (it.product_type) {
                                    "goods" -> binding.taxPreferencesLayout.goods.isChecked = true
                                    "service" -> binding.taxPreferencesLayout.service.isChecked = true
                                }
                                if (!TextUtils.isEmpty(it.hsn_or_sac)) {
                                    binding.taxPreferencesLayout.hsnSacValue.setText(it.hsn_or_sac)
                                }
                                // This inner it is the addon's tax preference list and shadows the
                                // addon. A preference whose specification is "inter" is looked up
                                // in the inter list, and every other one in the intra list. These
                                // spinners index the lists directly with no offset, just as Save
                                // reads them back with get(selectedItemPosition).
                                it.item_tax_preferences?.let {
                                    for (tp in it) {
                                        if (tp.tax_specification == "inter") {
                                            for ((index, t) in presenter.getInterOrIntraTaxes(true).withIndex()) {
                                                if (tp.tax_id == t.tax_id) {
                                                    binding.taxPreferencesLayout.gstTaxes.interTaxSpinner.setSelection(index)
                                                    break
                                                }
                                            }
                                        } else {
                                            for ((index, t) in presenter.getInterOrIntraTaxes(false).withIndex()) {
                                                if (tp.tax_id == t.tax_id) {
                                                    binding.taxPreferencesLayout.gstTaxes.intraTaxSpinner.setSelection(index)
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                        // The tax category is restored only when advanced tax is enabled, which is
                        // the same condition that makes Save check it.
                        if (presenter.isAdvancedTaxEnabled()) {
                            updateTaxCategory(it.productTaxCategory)
                        }
                    }
                }
                // Runs in both modes. invalidateOptionsMenu makes onCreateOptionsMenu run again
                // now that the edit page exists. Save still appears only once the form is visible.
                binding.addonNameEt.requestFocus()
                invalidateOptionsMenu()
            }
            // data must be an Addon, or the cast throws ClassCastException. The caller receives it
            // under "detailsObj" with RESULT_OK, and the screen closes.
            6 -> {
                (data as Addon).let {
                    val detailsIntent = Intent()
                    detailsIntent.putExtra("detailsObj", it)
                    setResult(Activity.RESULT_OK, detailsIntent)
                    finish()
                }
            }
            8 -> {
                showToast(data as String)
            }
            7 -> {
                (data as AttachmentDetails).let {
                    // The attachment is written into the custom field whose index the presenter
                    // holds. The document ID, name and file type must all be non-null because of
                    // the !! operators.
                    customFieldsHandler.updateAttachment(presenter.indexOfAttachmentField, it.documentID!!, it.documentName!!, it.fileType!!)
                }
            }
            2 -> {
                showAndCloseProgressDialogBox(true)
            }
            3 -> {
                showAndCloseProgressDialogBox(false)
            }
            4 -> {
                showLoadingView()
            }
            5 -> {
                showContentView()
            }
        }
    }

    /**
     * The base class sets up its views first, then the addon-specific adapters are added. The
     * revenue recognition card is only ever shown here, never hidden.
     */
    override fun setupLineItemViews() {
        super.setupLineItemViews()
        if (presenter.isSettingEnabled()) {
            binding.revenueRecognitionCardLayout.visibility = View.VISIBLE
        }
        // Account names are added in list order. The last account flagged is_default sets the
        // selection, or position 0 when none is flagged. For example, three accounts with the
        // second as default select position 1. An empty list leaves the spinner without an
        // adapter.
        val incomeAccounts = presenter.getIncomeAccounts()
        val list = ArrayList<String>()
        if (incomeAccounts.size > 0) {
            var i = 0
            var accountPosition = 0
            incomeAccounts.forEach {
                if (it.is_default) {
                    accountPosition = i
                }
                list.add(it.account_name!!)
                i++
            }
            binding.accountsSpinner.adapter = ColoredSpinnerAdapter(this, list, false)
            binding.accountsSpinner.setSelection(accountPosition)
        }
        // Without plans, "all plans" is forced on and the switch is locked, so Save never rebuilds
        // the plan list from an empty checkbox layout.
        if (presenter.getPlans().size == 0) {
            binding.associateAllPlansSwitch.isChecked = true
            binding.associateAllPlansSwitch.isEnabled = false
            binding.noPlansHintTv.visibility = View.VISIBLE
        }
        // The order of these arrays matters. Interval positions must match the weekly, monthly and
        // yearly mapping in event 1, and also index addon_frequency_labels and
        // addon_frequency_values. Pricing scheme positions must match getPricingScheme and
        // addong_pricing_scheme_value.
        val plansFrequency = resources.getStringArray(R.array.plan_recurrence_freq)
        binding.pricingIntervalSpinner.adapter = ColoredSpinnerAdapter(this, plansFrequency, false)
        val pricingSchemeType = resources.getStringArray(R.array.addon_pricing_scheme)
        binding.pricingSchemeSpinner.adapter = ColoredSpinnerAdapter(this, pricingSchemeType, false)
        // Unit suggestions are attached only when the presenter returns at least one unit.
        val units = presenter.getUnits()
        val unitNames = java.util.ArrayList<String>()
        if (units.size > 0) {
            for (unit in units) {
                unitNames.add(unit.unit.toString())
            }
            binding.addonUnitEt.setAdapter(ArrayAdapter(this, R.layout.zf_spinner_dropdown_item, unitNames))
        }
    }

    /**
     * Called when a presenter API request fails.
     */
    override fun onRequestFailed(status: Int, errorMessage: String) {
        // The form is shown again before the error is reported, so the screen does not stay behind
        // the loader that was shown before the request.
        showContentView()
        handleNetworkError(status, errorMessage)
    }

    /**
     * Maps the spinner position to a scheme key. Any unmatched position, including -1 when nothing
     * is selected, gives "unit". Save takes its key from addong_pricing_scheme_value instead, so
     * both mappings must stay aligned.
     */
    fun getPricingScheme(): String {
        return when(binding.pricingSchemeSpinner.selectedItemPosition){
            1 -> {
                "volume"
            }
            2 -> {
                "tier"
            }
            3 -> {
                "package"
            }
            else -> {
                "unit"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showPriceBracketDialog(isCreate: Boolean, priceBracket: PriceBracket?, index: Int) {
        val pricingScheme = getPricingScheme()

        val alertDialog = Dialog(this)
        val dialogBinding = AddPricingBracketDialogBinding.inflate(LayoutInflater.from(this))
        alertDialog.setContentView(dialogBinding.root)
        alertDialog.setCancelable(false)
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        alertDialog.show()

        dialogBinding.cancel.setOnClickListener { alertDialog.dismiss() }
        dialogBinding.save.setOnClickListener(PriceBracketSaveListener(pricingScheme, dialogBinding, isCreate, this, index, alertDialog))
        if (pricingScheme == "package") {
            dialogBinding.startingQtyLayout.visibility = View.GONE
        }
        val price = this.getString(R.string.zsm_android_common_price)
        // The label joins the price text, the currency symbol in parentheses and the per-unit
        // text. For a recurring addon it also adds the frequency label at the interval spinner's
        // position; one-time addons get no frequency. For example, recurring at position 2 appends
        // addon_frequency_labels[2].
        val currency = PreferenceUtil.getCurrencySymbol(this)
        val unit = this.getString(R.string.zsm_addon_perunit)
        var frequency = ""
        if (binding.addonTypeRg.checkedRadioButtonId == R.id.recurring_rb) {
            val frequencyLabel = resources.getStringArray(R.array.addon_frequency_labels)
            frequency = frequencyLabel[binding.pricingIntervalSpinner.selectedItemPosition]
        }
        val labelText = dialogBinding.priceLabelTv
        labelText.text = "$price ($currency)$unit$frequency"

        // Editing prefills the fields from the bracket. The start quantity is skipped for package,
        // whose field is hidden.
        if (!isCreate) {
            if (pricingScheme != "package"){
                dialogBinding.startQtyEt.setText(priceBracket!!.start_quantity.toString())
            }
            dialogBinding.endQtyEt.setText(priceBracket!!.end_quantity.toString())
            dialogBinding.priceValueEt.setText(priceBracket.price.toString())
        }
    }

    /**
     * Rebuilds the list from scratch: old rows are removed, then one row is added per
     * presenter.priceBrackets entry at its list index, so row order follows list order. Each
     * remove and edit listener captures its index, so this must run again after any list change to
     * keep those indices correct.
     */
    fun populatePriceBrackets() {
        binding.priceBracketsView.removeAllViews()
        val pricingScheme = getPricingScheme()

        presenter.priceBrackets.forEachIndexed { index, priceBracket ->
            val lineItemView = layoutInflater.inflate(R.layout.addon_lineitem_view, null) as RelativeLayout
            val addonName = lineItemView.findViewById<TextView>(R.id.addon_name)
            if (pricingScheme == "package") {
                // A package row shows only the end quantity, parsed with toInt. For other schemes,
                // an empty end quantity marks an open-ended "above start" bracket; otherwise the
                // start to end range is shown.
                addonName.text = this.getString(R.string.zsm_addon_package_qty, priceBracket.end_quantity!!.toInt())
            } else {
                if (TextUtils.isEmpty(priceBracket.end_quantity)) {
                    addonName.text = this.getString(R.string.zsm_addon_tier_volume_above, priceBracket.start_quantity.toString())
                } else {
                    addonName.text = this.getString(R.string.zsm_addon_volume_qty, priceBracket.start_quantity, priceBracket.end_quantity!!.toInt())
                }
            }
            lineItemView.findViewById<TextView>(R.id.price)?.text = this.getString(R.string.price_value, PreferenceUtil.getCurrencySymbol(this), priceBracket.price.toString())
            lineItemView.findViewById<ImageView>(R.id.remove_item)?.setOnClickListener(PriceBracketRemoveListener(this, index))
            lineItemView.findViewById<LinearLayout>(R.id.root_view).setOnClickListener(PriceBracketEditListener(this, priceBracket, index))
            binding.priceBracketsView.addView(lineItemView, index)
        }
    }

    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The grey theme is applied whatever the stored app theme is
        val sharedPreferences: SharedPreferences = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        sharedPreferences.getString("app_theme", "grey_theme")
        // The theme must be set before super.onCreate and before the layout is inflated, so the
        // views pick it up.
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)

        // The shared sub-bindings are handed to the base-class fields before setupTaxCategoryInfo
        // and super.setListeners run below.
        binding = CreateAddonLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        customFieldsBinding = binding.productCustomFieldCardview
        lineItemTaxBinding  = binding.taxPreferencesLayout
        revenueRecognitionBinding = binding.revenueRecognitionLayout

        // This "ServicePrefs" file becomes the presenter's mSharedPreference, from which every tax
        // flag in this screen is read.
        val sharedPreference = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        val version = PreferenceUtil.getVersion(this)

        // The screen must be launched with extras; the !! throws otherwise.
        val extras = intent.extras!!
        // After recreation, the presenter is rebuilt from the bundle that onSaveInstanceState
        // stored under "presenter". attachView routes the presenter's events to
        // onPresenterResponse.
        presenter = if (savedInstanceState != null) {
            SubscriptionLineItemPresenter(
                sharedPreference,
                extras,
                savedInstanceState.getBundle("presenter"),
                version,
                ZIApiController(applicationContext),
                DatabaseAccessor(this)
            )
        } else {
            SubscriptionLineItemPresenter(sharedPreference, extras, null, version, ZIApiController(applicationContext), DatabaseAccessor(this))
        }
        presenter.attachView(this)

        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.toolbar.toolbar.title = if (presenter.isEntityIdEmpty) getString(R.string.zsm_addon_addaddon) else getString(R.string.zsm_addon_editaddon)
        binding.amountCurrency.text = PreferenceUtil.getCurrencySymbol(this)

        // telriFenCardview is shown only when tax is enabled.
        if (PreferenceUtil.isTaxEnabled(presenter.mSharedPreference))
            binding.telriFenCardview.visibility = View.VISIBLE

        setupTaxCategoryInfo()
        super.setListeners()

        // The pricing scheme listener is attached here, before event 1 can run, so the spinner
        // selections made while filling the form also set the price view visibilities.
        binding.addonUnitEt.setOnTouchListener(AddonPricingDropdownTouchListener(this))
        binding.addonTypeRg.setOnCheckedChangeListener(AddonPricingRadioListener(this))
        binding.telriFenLayout.setOnClickListener(ExpenseActionClickListener(this, 2))
        binding.addonCodeHelp.setOnClickListener(ExpenseHelpClickListener(this, 2))
        binding.pricingSchemeSpinner.onItemSelectedListener = pricingSchemeSelectedListener
        binding.addonUnitHelp.setOnClickListener(com.stripe.cots.activity.ActivityClickListener(this, 5))
        binding.pricingSchemeHelp.setOnClickListener(DetailsClickListener(this, 2))
        binding.addPriceBracket.setOnClickListener(PriceBracketAddClickListener(this, 4))
        binding.addonIntervalHelp.setOnClickListener(CreationClickListener(this, 5))

        binding.associateAllPlansSwitch.setOnCheckedChangeListener(AddonPlanCheckedListener(this))

        // Without a cached edit page, the loader is shown and the addon data is requested. The
        // filter always includes formatneeded and product_id, and adds addon_code in edit mode.
        // For example, entityId "A1" and product "P1" give
        // "&formatneeded=true&addon_code=A1&product_id=P1". With a cached page, the form is filled
        // and shown at once.
        if (presenter.lineItemEditPage == null) {
            onPresenterResponse(4, null)
            val filterCriteria: StringBuilder = if (presenter.isEntityIdEmpty) {
                StringBuilder("&formatneeded=true&product_id=").append(presenter.arguments.getString("product_id"))
            } else {
                StringBuilder("&formatneeded=true&addon_code=")
                    .append(presenter.entityId)
                    .append("&product_id=").append(presenter.arguments.getString("product_id"))
            }
            presenter.mAPIRequestController.sendGETRequest(
                172,
                additionalParams = filterCriteria.toString(),
                module = "addons"
            )
        } else {
            onPresenterResponse(1, null)
            onPresenterResponse(5, null)
        }
        // Revenue recognition rules are loaded on both paths, and a back press handler is
        // registered on both.
        presenter.loadRevenueRecognitionRules()
        registerBackPressCallback(BackPressHandler(this, 2))
    }

    /**
     * Adds the save action once the addon details are shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Save is added only when the edit page exists and the form is visible, so it is hidden
        // while loading. showLoadingView and showContentView call invalidateOptionsMenu to rerun
        // this. The item's ID is Menu.NONE, and onOptionsItemSelected matches on that ID.
        menu?.let {
            menu.clear()
            if (presenter.lineItemEditPage != null) {
                if (binding.scrollviewDetail.visibility == View.VISIBLE) {
                    val saveMenuItem = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, this.getString(R.string.zohoinvoice_android_common_save))
                    saveMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * To handle click events on the action bar items.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen without saving. The Menu.NONE branch is Save.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            Menu.NONE -> {
                // The checks run in order and stop at the first failure: name, code, unit, unit
                // price, bracket count, tax category, exemption reason, then mandatory custom
                // fields. For example, with both code and unit blank, only the code error is
                // shown. The addon is filled and submitted only when every check passes.
                if (binding.addonNameEt.text.toString().isBlank()) {
                    binding.addonNameEt.requestFocus()
                    binding.addonNameEt.error = this.getString(R.string.zsm_addons_name_hint)
                } else if (binding.addonCodeEt.text.toString().isBlank()) {
                    binding.addonCodeEt.requestFocus()
                    binding.addonCodeEt.error = this.getString(R.string.zsm_addons_unique_code)
                } else if (TextUtils.isEmpty(binding.addonUnitEt.text.toString())){
                    binding.addonUnitEt.requestFocus()
                    binding.addonUnitEt.error = this.getString(
                        R.string.zsm_android_common_hint,
                        binding.addonUnitTv.text.toString()
                    )
                } else if ((binding.unitPriceLayout.visibility == View.VISIBLE) &&
                    (binding.addonUnitPriceEt.text.toString().isBlank() || binding.addonUnitPriceEt.text.toString().toDoubleOrNull() == null) ){
                    DialogUtils.showMessageDialog(
                        this,
                        this.getString(
                            R.string.zsm_android_common_hint,
                            binding.priceLabel.text.toString()
                        )
                    )
                } else if ((binding.priceBracketsView.visibility == View.VISIBLE) &&
                    binding.priceBracketsView.childCount <= 0){
                    DialogUtils.showMessageDialog(
                        this,
                        this.getString(
                            R.string.zsm_android_common_hint,
                            binding.priceLabel.text.toString()
                        )
                    )
                } else if (presenter.isAdvancedTaxEnabled() && PreferenceUtil.isTaxCategoryMandatory(
                        presenter.mSharedPreference)
                    && lineItemTaxBinding?.taxCategory?.taxCategoryName?.text?.toString().isNullOrBlank()){
                    DialogUtils.showMessageDialog(
                        this,
                        R.string.zb_select_tax_category
                    )
                } else if (binding.taxPreferencesLayout.taxExemptionsLayout.visibility == View.VISIBLE &&
                    TextUtils.isEmpty(binding.taxPreferencesLayout.taxExemptAtv.text.toString()) ){
                    DialogUtils.showMessageDialog(
                        this,
                        this.getString(R.string.zsm_android_subscription_exemption_reason_not_chosen)
                    )
                } else if (customFieldsHandler.validateMandatoryFields()){
                    presenter.lineItemEditPage?.addon?.let {
                        val isTaxRegistered: Boolean = presenter.mSharedPreference.getBoolean("is_tax_registered", false)
                        when (presenter.version) {
                            Version.uk -> {
                                if (isTaxRegistered) {
                                    if (presenter.mSharedPreference.getBoolean("is_ec_reporting_enabled", false)) {
                                        // The goods button gives "goods". Otherwise the result is
                                        // "digital_service" only if the digital services box is
                                        // visible and checked, and "service" in every other case.
                                        it.product_type = if (binding.taxPreferencesLayout.serviceType.checkedRadioButtonId == R.id.goods) {
                                            "goods"
                                        } else if (binding.taxPreferencesLayout.digitalServices.visibility == View.VISIBLE) {
                                            if (binding.taxPreferencesLayout.digitalServices.isChecked) {
                                                "digital_service"
                                            } else {
                                                "service"
                                            }
                                        } else {
                                            "service"
                                        }
                                    }
                                    // Spinner position 0, or an empty tax list, clears tax_id.
                                    // Otherwise SpinnerHelper maps the position back through the
                                    // offset of 1 to the selected Tax.
                                    if (binding.taxPreferencesLayout.taxSpinner.selectedItemPosition != 0 &&
                                            presenter.getSubscriptionTaxes().size > 0) {
                                        it.tax_id = (SpinnerHelper.getSelectedItem(
                                            binding.taxPreferencesLayout.taxSpinner,
                                            1,
                                            presenter.getSubscriptionTaxes()
                                        ) as Tax).tax_id
                                    } else {
                                        it.tax_id = ""
                                    }
                                }
                            }
                            Version.us, Version.canada -> {
                                // When the preference flag is on, only the tax code text is
                                // stored. Otherwise, registered organisations store the taxable
                                // choice and store the exemption code only while the exemption
                                // layout is visible.
                                if (presenter.mSharedPreference.getBoolean("is_avalara_enabled", false)) {
                                    it.avatax_tax_code = binding.taxPreferencesLayout.taxCodeAtv.text.toString()
                                } else {
                                    if (isTaxRegistered) {
                                        it.is_taxable = binding.taxPreferencesLayout.belreRaType.checkedRadioButtonId == R.id.taxable
                                        it.tax_exemption_code = if (binding.taxPreferencesLayout.taxExemptionsLayout.visibility == View.VISIBLE) {
                                            binding.taxPreferencesLayout.taxExemptAtv.text.toString()
                                        } else {
                                            ""
                                        }
                                    }
                                }
                            }
                            Version.uae, Version.saudiarabia, Version.bahrain -> {
                                if (isTaxRegistered) {
                                    if (binding.taxPreferencesLayout.taxSpinner.selectedItemPosition != 0) {
                                        it.tax_id = (SpinnerHelper.getSelectedItem(
                                            binding.taxPreferencesLayout.taxSpinner,
                                            1,
                                            presenter.getSubscriptionTaxes()
                                        ) as Tax).tax_id
                                    } else {
                                        it.tax_id = ""
                                    }
                                }

                                // For these versions, the product type is written whether or not
                                // the organisation is tax-registered, using the same visibility
                                // rule as uk.
                                it.product_type = if (binding.taxPreferencesLayout.serviceType.checkedRadioButtonId == R.id.goods) {
                                    "goods"
                                } else if (binding.taxPreferencesLayout.digitalServices.visibility == View.VISIBLE) {
                                    if (binding.taxPreferencesLayout.digitalServices.isChecked) {
                                        "digital_service"
                                    } else {
                                        "service"
                                    }
                                } else {
                                    "service"
                                }
                            }
                            // For global, tax_id is always written, and is empty when no tax is
                            // picked. The product type is written only behind the preference flag,
                            // and the digital services box is read without checking its
                            // visibility.
                            Version.global -> {
                                if (binding.taxPreferencesLayout.taxSpinner.selectedItemPosition != 0 &&
                                    presenter.getSubscriptionTaxes().size > 0) {
                                    it.tax_id = (SpinnerHelper.getSelectedItem(
                                        binding.taxPreferencesLayout.taxSpinner,
                                        1,
                                        presenter.getSubscriptionTaxes()
                                    ) as Tax).tax_id
                                } else {
                                    it.tax_id = ""
                                }
                                if (presenter.mSharedPreference.getBoolean("is_vat_moss_enabled", false)) {
                                    it.product_type = when (binding.taxPreferencesLayout.serviceType.checkedRadioButtonId) {
                                        R.id.goods -> {
                                            "goods"
                                        }
                                        else -> {
                                            if (binding.taxPreferencesLayout.digitalServices.isChecked) {
                                                "digital_service"
                                            } else {
                                                "service"
                                            }
                                        }
                                    }
                                }
                            }
                            // For india, the HSN/SAC, product type and taxable choice are stored
                            // only for registered organisations. A visible GST layout replaces the
                            // tax preferences with exactly two entries, inter then intra, taken by
                            // spinner position with no offset, and clears the exemption code.
                            // Otherwise the exemption code is stored and the preferences are
                            // cleared.
                            Version.india -> {
                                if (isTaxRegistered) {
                                    it.hsn_or_sac = if (binding.taxPreferencesLayout.hsnSacValue.text.toString().isNotBlank()) {
                                        binding.taxPreferencesLayout.hsnSacValue.text.toString()
                                    } else {
                                        ""
                                    }

                                    it.product_type = when (binding.taxPreferencesLayout.serviceType.checkedRadioButtonId) {
                                        R.id.goods -> {
                                            "goods"
                                        }
                                        else -> {
                                            "service"
                                        }
                                    }
                                    it.is_taxable = binding.taxPreferencesLayout.belreRaType.checkedRadioButtonId == R.id.taxable
                                    if (binding.taxPreferencesLayout.gstTaxes.root.visibility == View.VISIBLE) {
                                        it.tax_exemption_code = ""
                                        it.item_tax_preferences?.clear()
                                        it.item_tax_preferences = ArrayList<Tax>()
                                        it.item_tax_preferences?.add(Tax(presenter.getInterOrIntraTaxes(true).get(binding.taxPreferencesLayout.gstTaxes.interTaxSpinner.selectedItemPosition).tax_id, "inter"))
                                        it.item_tax_preferences?.add(Tax(presenter.getInterOrIntraTaxes(false).get(binding.taxPreferencesLayout.gstTaxes.intraTaxSpinner.selectedItemPosition).tax_id, "intra"))
                                    } else {
                                        it.tax_exemption_code = binding.taxPreferencesLayout.taxExemptAtv.text.toString()
                                        it.item_tax_preferences?.clear()
                                    }
                                }
                            }
                            Version.australia -> {
                                if (isTaxRegistered) {
                                    it.is_taxable = binding.taxPreferencesLayout.belreRaType.checkedRadioButtonId == R.id.taxable
                                    it.tax_exemption_code = if (binding.taxPreferencesLayout.taxExemptionsLayout.visibility == View.VISIBLE) {
                                        binding.taxPreferencesLayout.taxExemptAtv.text.toString()
                                    } else {
                                        ""
                                    }
                                }
                            }
                            else -> {
                                // Versions not listed above only clear tax_id.
                                it.tax_id = ""
                            }
                        }
                        // Name and code are trimmed; the unit text is stored as typed.
                        it.name = binding.addonNameEt.text?.toString()?.trim()
                        it.code = binding.addonCodeEt.text?.toString()?.trim()
                        it.product_id = presenter.arguments.getString("product_id")
                        it.unit_name = binding.addonUnitEt.text.toString()
                        it.type = if (binding.addonTypeRg.checkedRadioButtonId == R.id.one_time_rb) {
                            "one_time"
                        } else {
                            "recurring"
                        }
                        // When the interval layout is hidden, interval_unit keeps whatever value
                        // it already had.
                        if (binding.pricingIntervalLayout.visibility == View.VISIBLE) {
                            val intervalUnits = resources.getStringArray(R.array.addon_frequency_values)
                            it.interval_unit = intervalUnits[binding.pricingIntervalSpinner.selectedItemPosition]
                        }

                        // Position 0 (unit) replaces the presenter's brackets with a single
                        // bracket holding the typed price, which drops any rows kept from another
                        // scheme. For example, a unit price of "9.99" gives one bracket with price
                        // 9.99. The addon then takes the presenter's bracket list.
                        val pricingSchemeValue = resources.getStringArray(R.array.addong_pricing_scheme_value)
                        it.pricing_scheme = pricingSchemeValue[binding.pricingSchemeSpinner.selectedItemPosition]
                        if (binding.pricingSchemeSpinner.selectedItemPosition == 0) {
                            val bracket = PriceBracket()
                            bracket.price = binding.addonUnitPriceEt.text.toString().toDouble()
                            presenter.priceBrackets.clear()
                            presenter.priceBrackets.add(bracket)
                        }
                        it.price_brackets = presenter.priceBrackets

                        it.applicable_to_all_plans = binding.associateAllPlansSwitch.isChecked
                        // The account ID is taken by spinner position, which lines up with
                        // getIncomeAccounts because setupLineItemViews built the adapter from that
                        // list.
                        if (binding.accountsLayout.visibility == View.VISIBLE) {
                            it.account_id =
                                presenter.getIncomeAccounts()[binding.accountsSpinner.selectedItemPosition].account_id
                        }

                        // When not all plans apply, the plan list is rebuilt from the checked
                        // boxes, each of whose tag holds a plan code. Every child of
                        // associatedPlansLayout is cast to CheckBox. With the switch on, plans is
                        // left untouched.
                        if (!binding.associateAllPlansSwitch.isChecked) {
                            it.plans = ArrayList()
                            for (i in 0 until binding.associatedPlansLayout.childCount) {
                                if ((binding.associatedPlansLayout.getChildAt(i) as CheckBox).isChecked) {
                                    val plan = Plan()
                                    plan.code =
                                        (binding.associatedPlansLayout.getChildAt(i) as CheckBox).tag.toString()
                                    it.plans?.add(plan)
                                }
                            }
                        }
                        // A blank description is stored as an empty string rather than the
                        // whitespace typed.
                        it.description = if (binding.addonDescription.text.toString().isNotBlank()) {
                            binding.addonDescription.text.toString()
                        } else {
                            ""
                        }
                        it.custom_fields = customFieldsHandler.collectFieldValues()

                        // The rule is matched by its displayed name. The first rule with that name
                        // wins, and no match stores a null rule ID.
                        if(presenter.isSettingEnabled()){
                            val selectedRevenueRecName = revenueRecognitionBinding?.revenueRecognitionRule?.text?.toString()
                            val selectedRevenueRecId = presenter.revenueRecognitionRules?.find { it.name == selectedRevenueRecName }?.rule_id
                            it.revenue_recognition_rule_id = selectedRevenueRecId
                        }
                    }
                    // The loader hides the form and the Save item while the request runs. The
                    // outcome comes back as presenter events or through onRequestFailed.
                    showLoadingView()
                    presenter.submitPlanOrAddon()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Save presenter states at the time of orientation changes
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreate reads to rebuild the presenter after recreation.
        outState.putBundle("presenter", presenter.toBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Method is used to show the loader view..while the data is
     * either loading or response is awaited.
     */
    fun showLoadingView(){
        binding.progressBar.root.visibility = View.VISIBLE
        binding.scrollviewDetail.visibility = View.GONE
        // The menu is rebuilt because Save is offered only while scrollviewDetail is visible.
        invalidateOptionsMenu()
    }

    /**
     * Method is used to revert the action performed from showLoadingView()
     * method after the data is added onto the UI components
     */
    fun showContentView(){
        binding.progressBar.root.visibility = View.GONE
        binding.scrollviewDetail.visibility = View.VISIBLE
        // Save comes back once onCreateOptionsMenu sees the form visible and an edit page present.
        invalidateOptionsMenu()
    }
}
