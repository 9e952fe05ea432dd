/*
 * Lets a user fill in a one-off charge against a subscription and post it. onCreate builds a
 * ChargeSubscriptionPresenter from the intent extras, restoring a serialized
 * ChargeSubscriptionEditpage after recreation. If the presenter has no charge data yet, it sends a
 * GET request and shows the loader; otherwise it shows the form at once. populateForm fills the
 * tax, place-of-supply, text, account and custom-field views from the presenter's state, and the
 * sections it makes visible decide what saveFormValues reads back and what the save handler
 * checks. The presenter holds the shared state, and saveFormValues copies the widget values into
 * its chargeSubscription both before the save POST and in onSaveInstanceState.
 */
package modules.subscription.actions.addcharge

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts

import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.transactions.common.create.TransactionActionClickListener
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R

import database.DatabaseAccessor

import java.util.ArrayList
import java.util.HashMap

import modules.subscription.model.ChargeSubscriptionEditpage

import app.databinding.AddChargeBinding
import app.subscription.AddChargeView
import app.subscription.ChargeSubscriptionPresenter
import app.subscription.DropDownTouchListener
import app.subscription.NameTextUpdater
import app.subscription.NotesTextUpdater
import app.subscription.PlaceOfSupplySelectListener
import app.subscription.TaxableCheckedListener
import adapters.ColoredSpinnerAdapter
import app.common2.SpinnerHelper

/**
 * Serves as the AddChargeView the presenter calls back into and as the CustomFieldCoupler handed
 * to CustomFieldRenderer; the three coupler callbacks at the end do nothing.
 */
class AddChargeActivity : BaseActivity(), AddChargeView,
    CustomFieldRenderer.CustomFieldCoupler {
    /**
     * Read once in onCreate; selectTax, populateTaxSpinner, saveFormValues and the save checks
     * branch on it, while populateForm asks getVersion() again, and both come from
     * PreferenceUtil.getVersion.
     */
    lateinit var mVersion: Version

    /**
     * Registered with an empty callback, so any result delivered to it is discarded.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Assigned in onCreate before anything else reads it; it holds the charge data, taxes,
     * exemptions, income accounts, preferences and the API and database helpers.
     */
    lateinit var mPstr: ChargeSubscriptionPresenter

    lateinit var binding: AddChargeBinding
    /**
     * Assigned only in populateForm, so the save handler's validateFields and the custom-field
     * read in saveFormValues depend on populateForm having run; each populateForm call replaces
     * it.
     */
    lateinit var mCustomFieldsHandler: CustomFieldRenderer

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it is in effect when the layout is
        // inflated and the toolbar is installed as the support action bar.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = AddChargeBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        val c = applicationContext
        val sharedPreferences = c.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // On recreation the editpage written by onSaveInstanceState is handed back, so edits
        // survive; a missing or wrongly typed value becomes null through as?. The extras are
        // force-unwrapped, so starting this screen without extras throws.
        mPstr = if (savedInstanceState != null)
            ChargeSubscriptionPresenter(
                intent.getExtras()!!,
                ZIApiController(applicationContext),
                DatabaseAccessor(applicationContext),
                sharedPreferences,
                savedInstanceState.getSerializable("editpage") as? ChargeSubscriptionEditpage
            )
        else
            ChargeSubscriptionPresenter(
                intent.getExtras()!!,
                ZIApiController(applicationContext),
                DatabaseAccessor(applicationContext),
                sharedPreferences,
                null
            )
        mVersion = PreferenceUtil.getVersion(this)
        setSupportActionBar(binding.toolBar.toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.setDisplayShowTitleEnabled(false)
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
        binding.toolBar.toolbar.setTitle(getString(R.string.customer_subscription_add_charge))
        // With no currency code, the currency label keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(mPstr.currencyCode))
            binding.amountCurrency.setText(mPstr.currencyCode)

        if (PreferenceUtil.isTelriFenEnabled(mPstr.mSharedPreference))
            binding.telriFenView.setVisibility(View.VISIBLE)
        else
            binding.telriFenView.setVisibility(View.GONE)

        if (mPstr.unbilledEnabled)
            binding.unbilledChargesCardview.setVisibility(View.VISIBLE)
        else
            binding.unbilledChargesCardview.setVisibility(View.GONE)

        // Each listener is given this activity, so it can reach the binding and the presenter
        // through it.
        binding.placeOfSupplySpinner.setOnItemSelectedListener(PlaceOfSupplySelectListener(this))
        binding.taxType.setOnCheckedChangeListener(TaxableCheckedListener(this))
        binding.taxExemptAtv.setOnTouchListener(DropDownTouchListener(this))
        binding.telriFen.setOnClickListener(
            TransactionActionClickListener(
                this,
                1
            )
        )

        // The branch below reaches this screen only through mPstr.mView, so attachView has to run
        // before it.
        mPstr.attachView(this)
        // Charge data that was restored or passed in is drawn at once; otherwise a GET for
        // entityId goes out and the loader stays visible.
        if (mPstr.chargeSubscription == null) {
            mPstr.mView?.showLoading()
            mPstr.mAPIRequestController.sendGETRequest(
                7,
                mPstr.entityId,
                "&formatneeded=true"
            )
        } else {
            mPstr.mView?.showContent()
            mPstr.mView?.populateForm()
        }
        // Back closes the screen without saving and without setting a result.
        registerBackPressCallback { finish() }
    }

    /**
     * The whole tax block is used only for a tax-registered organisation in India, Saudi Arabia or
     * the UAE; in every other case taxRootView is hidden and only the amount, text, account and
     * custom-field parts are filled.
     */
    override fun populateForm() {

        val currentVersion = mPstr.mView?.getVersion()
        if (mPstr.taxRegistered && (currentVersion == Version.india || currentVersion == Version.saudiarabia || currentVersion == Version.uae)) {
            val taxRegistered = mPstr.taxRegistered
            mPstr.chargeSubscription?.let { overview ->
                if (when (mPstr.mView?.getVersion()) {
                        Version.uae -> {
                            taxRegistered && (overview.tax_treatment == "gcc_vat_not_registered" || overview.tax_treatment == "vat_registered"
                                    || overview.tax_treatment == "vat_not_registered")
                        }
                        Version.saudiarabia -> {
                            taxRegistered && overview.tax_treatment == "gcc_vat_registered"
                        }
                        Version.india -> taxRegistered && overview.gst_treatment != "overseas"
                        else -> false
                    }) {
                    binding.placeOfSupplyLayout.setVisibility(View.VISIBLE)
                    binding.taxRootView.setVisibility(View.VISIBLE)
                    val data = mPstr.getPlaceOfSupplyOptions()
                    val adapter = CommonDetailsAdapter(this, data)
                    binding.placeOfSupplySpinner.setAdapter(adapter)
                    // -1 means no stored choice. Otherwise the stored index is applied to a fresh
                    // getPlaceOfSupplyOptions() list, and that element is found in the adapter
                    // with getPosition, which matches by equals.
                    if (mPstr.placeOfSupplyPosition != -1) {
                        binding.placeOfSupplySpinner.setSelection(
                            adapter.getPosition(
                                mPstr.getPlaceOfSupplyOptions()[mPstr.placeOfSupplyPosition]
                            )
                        )
                    }
                }
            }
            // This runs whether or not the place-of-supply row was shown; populateTaxSpinner
            // applies its own version and treatment test.
            populateTaxSpinner()
            if (mPstr.mView?.getVersion() == Version.india && mPstr.taxRegistered && mPstr.chargeSubscription?.is_taxable == true) {
                binding.taxTypeLayout.setVisibility(View.VISIBLE)
                val data = ArrayList<String>()
                // The charge's exemptions are used only when the presenter's list is empty, so a
                // list the presenter already holds takes precedence.
                if (mPstr.taxExemptions.size == 0) {
                    mPstr.chargeSubscription?.tax_exemptions?.let {
                        mPstr.taxExemptions = it
                    }
                }
                // Only the codes are offered as suggestions; saveFormValues stores whatever text
                // is typed as tax_exemption_code.
                for (items in mPstr.taxExemptions) {
                    data.add(items.tax_exemption_code)
                }
                binding.taxExemptAtv.setAdapter(
                    ArrayAdapter(
                        this,
                        android.R.layout.simple_spinner_dropdown_item, data
                    )
                )
            }
            // In the UAE the tax label gets no mandatory marker, which matches the save checks:
            // only India rejects tax spinner row 0.
            if (mVersion == Version.uae) {
                binding.taxLabel.setText(getString(R.string.tax))
            } else {
                binding.taxLabel.setText(CompanyUtil.getMandatoryLabel(this, getString(R.string.tax)))
                binding.taxExemptLabel.setText(CompanyUtil.getMandatoryLabel(this, getString(R.string.exemption_reason)))
                binding.taxTypeLabel.setText(CompanyUtil.getMandatoryLabel(
                    this,
                    getString(R.string.zohoinvoice_android_settings_tax_type)
                ))
            }
        } else {
            binding.taxRootView.setVisibility(View.GONE)
        }
        // The text fields are filled through View.post, so each update runs on the UI thread after
        // the current message, after populateForm has returned.
        if (!TextUtils.isEmpty(mPstr.chargeSubscription?.amount)) {
            binding.amountValue.post { binding.amountValue.setText(mPstr.chargeSubscription?.amount) }
        }
        if (!TextUtils.isEmpty(mPstr.chargeSubscription?.notes)) {
            binding.descriptionValue.post(NotesTextUpdater(this))
        }
        if (!TextUtils.isEmpty(mPstr.chargeSubscription?.name)) {
            binding.reasonValue.post(NameTextUpdater(this))
        }
        // This only ever shows the checkbox; saveFormValues reads it only when
        // isPartialPaymentsEnabled is true.
        if (mPstr.chargeSubscription?.isPartialPaymentsEnabled == true)
            binding.partialPaymentCheckbox.setVisibility(View.VISIBLE)
        // With no income accounts, the account spinner keeps its layout state. Spinner rows follow
        // incomeAccounts one to one, and saveFormValues relies on that to map a position back to
        // an account id.
        if (mPstr.incomeAccounts.size > 0) {
            val arrayList = ArrayList<String>()
            for (incomeAcc in mPstr.incomeAccounts) {
                arrayList.add(incomeAcc.getAccount_name().toString())
            }
            val adapter = ColoredSpinnerAdapter(this, arrayList, false)
            binding.accountsSpinner.setAdapter(adapter)
            // Preselect the default income account, or the first one if none is marked default
            var defaultIndex = 0
            // Example: for accounts [A, B, C] with only B marked default, defaultIndex becomes 1;
            // with none marked it stays 0, so A is selected.
            for ((index, account) in mPstr.incomeAccounts.withIndex()) {
                if (account.is_default()) {
                    defaultIndex = index
                    break
                }
            }
            binding.accountsSpinner.setSelection(defaultIndex)
            binding.accountsSpinner.setVisibility(View.VISIBLE)
        }

        // A charge without item_custom_fields gets an empty list. The style, color and root view
        // are set before initialize and renderCustomFields.
        mCustomFieldsHandler = CustomFieldRenderer(
            mPstr.chargeSubscription?.item_custom_fields ?: arrayListOf(),
            this
        )

        mCustomFieldsHandler.mandatorySymbolStyle = "mandatory_symbol_after_label"
        mCustomFieldsHandler.lookupTextColor = R.color.common_value_color
        mCustomFieldsHandler.rootView = binding.itemCustomFieldsLayout

        mCustomFieldsHandler.initialize(this)
        mCustomFieldsHandler.renderCustomFields()

        // This rebuilds the menu so onCreateOptionsMenu can add Save now that chargeSubscription
        // is set.
        invalidateOptionsMenu()
    }

    /**
     * The tax spinner is shown for the UAE when tax_treatment is vat_registered or
     * vat_not_registered, and for India when the charge is taxable; `== true` turns a null
     * chargeSubscription into no spinner. UAE rows are Select a tax, Exempt, then taxes; India
     * rows are Non-taxable, then taxes.
     */
    fun populateTaxSpinner() {
        val taxRegistered = mPstr.taxRegistered
        if (mPstr.chargeSubscription?.let { subscription ->
                when (mPstr.mView?.getVersion()) {
                    Version.uae -> taxRegistered && (subscription.tax_treatment == "vat_registered"
                            || subscription.tax_treatment == "vat_not_registered")
                    Version.india -> taxRegistered && subscription.is_taxable
                    else -> false
                }
            } == true) {
            binding.taxLayout.setVisibility(View.VISIBLE)
            binding.taxRootView.setVisibility(View.VISIBLE)
            if (mVersion == Version.india) {
                binding.taxTypeLayout.setVisibility(View.VISIBLE)
            }
            val arrayList = ArrayList<String>()
            if (mVersion == Version.uae) {
                arrayList.add(getString(R.string.select_a_tax))
                arrayList.add(getString(R.string.exempt))
            } else {
                if (mVersion == Version.india) {
                    arrayList.add(getString(R.string.zsm_android_common_tax_non_taxable))
                }
            }
            // Taxes are loaded only when the presenter's list is empty, so repeated calls do not
            // add the same rows twice.
            if (mPstr.taxes.size == 0) {
                if (mPstr.mView?.getVersion() == Version.india) {
                    // When the charge's place of supply equals the stored state_code, the
                    // organisation's tax_group rows are loaded; any other place loads rows whose
                    // tax_specification is inter.
                    if (mPstr.chargeSubscription?.place_of_supply == mPstr.mSharedPreference.getString(
                            "state_code",
                            ""
                        )
                    ) {
                        val cursor = mPstr.mDataBaseAccessor.getRows(
                            ProviderContracts.Taxes.CONTENT_URI,
                            null,
                            "companyID=? AND tax_type=?",
                            arrayOf(mPstr.mSharedPreference.getString("org_id", ""), "tax_group"),
                            null
                        )
                        // A null cursor leaves the list empty, and a cursor that was obtained is
                        // closed once its rows are read.
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    mPstr.taxes.add(Tax(cursor))
                                }
                            }
                            cursor.close()
                        }
                    } else {
                        val cursor = mPstr.mDataBaseAccessor.getRows(
                            ProviderContracts.Taxes.CONTENT_URI,
                            null,
                            "companyID=? AND tax_specification=?",
                            arrayOf(mPstr.mSharedPreference.getString("org_id", ""), "inter"),
                            null
                        )
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                while (cursor.moveToNext()) {
                                    mPstr.taxes.add(Tax(cursor))
                                }
                            }
                            cursor.close()
                        }
                    }
                } else {
                    // Outside India the charge's own tax list replaces the presenter's list, and
                    // an absent list leaves it empty.
                    mPstr.chargeSubscription?.taxes?.let {
                        mPstr.taxes = it
                    }
                }
            }
            // Each tax becomes a row such as "VAT [5%]" for name VAT and formatted percentage 5,
            // after the prompt rows added above.
            for (tax in mPstr.taxes) {
                arrayList.add(tax.getTax_name() + " [" + tax.getTax_percentage_formatted() + "%]")
            }
            val adapter = ColoredSpinnerAdapter(this, arrayList, true)
            binding.taxSpinner.setAdapter(adapter)
        }
    }

    /**
     * This and showContent switch between the progress bar and the form's scroll view.
     */
    override fun showLoading() {
        with(binding){
            progressBar.root.visibility = View.VISIBLE
            scrollviewDetail.visibility = View.GONE
        }
    }

    override fun showContent() {
        with(binding){
            progressBar.root.visibility = View.GONE
            scrollviewDetail.visibility = View.VISIBLE
        }
    }

    /**
     * The progress dialog is closed before the error is reported, so a failed request does not
     * leave it open.
     */
    override fun onError(errorStatus: Int, errorMessage: String) {
        showAndCloseProgressDialogBox(false)
        handleNetworkError(errorStatus, errorMessage)
    }

    override fun showProgress() {
        showAndCloseProgressDialogBox(true)
    }

    override fun hideProgress() {
        showAndCloseProgressDialogBox(false)
    }

    /**
     * These getters give the presenter localized labels, the version and a typeface from this
     * Activity.
     */
    override fun getEmiratesLabel(): String {
        return getString(R.string.zsm_android_gcc_uae_emirates)
    }

    override fun getMemberStatesLabel(): String {
        return getString(R.string.zsm_android_gcc_member_states)
    }

    override fun getPlaceOfSupplyPrompt(): String {
        return getString(R.string.select_a_place_of_supply)
    }

    /**
     * Reads preferences on every call, unlike mVersion, which is captured once.
     */
    override fun getVersion(): Version {
        return PreferenceUtil.getVersion(this)
    }

    override fun getTypeface(): Typeface {
        return CompanyUtil.getRobotoRegularTypeface(this)
    }

    /**
     * Takes an index into mPstr.taxes; with the UAE offset, tax 0 is row 2, after the prompt and
     * Exempt rows.
     */
    override fun selectTax(position: Int) {
        // The tax spinner has leading prompt rows ahead of the taxes: one for India and two for the
        // UAE. A zero-based tax index is shifted by that count, so for India tax 0 lands on row 1.
        binding.taxSpinner.setSelection(position + if (mVersion == Version.uae) 2 else 1)
    }

    /**
     * Copies the widgets into chargeSubscription and does nothing when it is null. Only visible
     * sections are read, so hidden fields keep the values they were loaded with.
     */
    fun saveFormValues() {
        with(binding) {
            mPstr.chargeSubscription?.apply {
                amount = amountValue.text.toString()
                notes = descriptionValue.text.toString()
                name = reasonValue.text.toString()
                if (taxRootView.getVisibility() == View.VISIBLE) {
                    if (placeOfSupplyLayout.getVisibility() == View.VISIBLE)
                        place_of_supply = (placeOfSupplySpinner.selectedItem as CommonDetails).getId()
                    if (mVersion == Version.india) {
                        if (taxLayout.getVisibility() == View.VISIBLE)
                            // Uses the same number of leading rows that selectTax adds: 1 for
                            // India here and 2 for the UAE below.
                            tax_id = (SpinnerHelper.getSelectedItem(
                                    taxSpinner,
                                    1,
                                    mPstr.taxes
                                ) as Tax).tax_id
                        // This runs after the tax spinner step, so a visible exemption overrides
                        // it: tax_id is cleared and the typed code is stored.
                        if (taxExemptLayout.getVisibility() == View.VISIBLE) {
                            tax_id = ""
                            tax_exemption_code = taxExemptAtv.getText().toString()
                        }
                    } else if (mVersion == Version.uae) {
                        if (taxLayout.getVisibility() == View.VISIBLE) {
                            // UAE rows: 0, the prompt, leaves tax_id unchanged; 1, Exempt, clears
                            // it; 2 and above pick taxes[position - 2].
                            if (taxSpinner.getSelectedItemPosition() != 0) {
                                if (taxSpinner.getSelectedItemPosition() == 1) {
                                    tax_id = ""
                                } else {
                                    tax_id = (SpinnerHelper.getSelectedItem(
                                            taxSpinner,
                                            2,
                                            mPstr.taxes
                                        ) as Tax).tax_id
                                }
                            }
                        }
                    }
                }
                if (accountsLayout.getVisibility() == View.VISIBLE) {
                    // The spinner position indexes incomeAccounts directly, which holds only while
                    // the rows are built in the same order, as populateForm does.
                    accountID = mPstr.incomeAccounts
                            .get(accountsSpinner.getSelectedItemPosition()).getAccount_id()
                }
                if (itemCustomFieldsLayout.getVisibility() == View.VISIBLE) {
                    item_custom_fields = mCustomFieldsHandler.getCustomFieldValues()
                }
                if (isPartialPaymentsEnabled)
                    allowPartialPayments = partialPaymentCheckbox.isChecked

                // addToUnBilledCharges is true only when the invoice-later option is checked; when
                // unbilled charges are disabled it is left untouched.
                if (mPstr.unbilledEnabled) addToUnBilledCharges = (unbilledChargesOption.checkedRadioButtonId == R.id.invoice_later_rb)
            }
        }
    }

    /**
     * Shows the message and returns it to the caller under the extra "message" with RESULT_OK.
     */
    override fun finishWithMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        val returnIntent = Intent()
        returnIntent.putExtra("message", message)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    /**
     * The form is copied into chargeSubscription before it is serialized, so onCreate can rebuild
     * the presenter from "editpage" with the user's edits.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        saveFormValues()
        outState.putSerializable("editpage", mPstr.chargeSubscription)
        super.onSaveInstanceState(outState)
    }

    /**
     * Save is offered only once charge data exists, and SHOW_AS_ACTION_ALWAYS keeps it in the
     * toolbar instead of the overflow.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (mPstr.chargeSubscription != null && menu != null) {
            val menuItem =
                menu.add(
                    Menu.NONE, SAVE_MENU_ID,
                    Menu.NONE, getString(R.string.zohoinvoice_android_common_save)
                )
            menuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Save checks run in this order: custom fields, amount, reason, place of supply, India tax,
     * exemption reason. The first failure shows an error and returns before anything is sent; a
     * failed custom-field check sends nothing and shows no error from here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == SAVE_MENU_ID) {
            if (mCustomFieldsHandler.validateFields()) {
                if (TextUtils.isEmpty(binding.amountValue.getText()?.toString())) {
                    binding.amountValue.requestFocus()
                    binding.amountValue.setError(
                        getString(
                            R.string.zsm_android_empty_warning,
                            getString(R.string.amount)
                        )
                    )
                    return super.onOptionsItemSelected(item)
                }
                if (TextUtils.isEmpty(binding.reasonValue.getText()?.toString())) {
                    binding.reasonValue.requestFocus()
                    binding.reasonValue.setError(
                        getString(
                            R.string.zsm_android_empty_warning,
                            getString(R.string.zohoinvoice_android_cn_reason)
                        )
                    )
                    return super.onOptionsItemSelected(item)
                }
                if (binding.taxRootView.getVisibility() == View.VISIBLE) {
                    if (binding.placeOfSupplyLayout.getVisibility() == View.VISIBLE) {
                        // Row 0 of the place-of-supply spinner counts as no choice.
                        if (binding.placeOfSupplySpinner.getSelectedItemPosition() == 0) {
                            DialogUtils.showMessageDialog(
                                this,
                                getString(
                                    R.string.zsm_android_empty_warning,
                                    getString(R.string.place_of_supply)
                                )
                            )
                            return super.onOptionsItemSelected(item)
                        }
                    }
                    if (binding.taxLayout.getVisibility() == View.VISIBLE) {
                        // In the UAE, row 0 passes this check; saveFormValues then leaves tax_id
                        // as loaded.
                        if (binding.taxSpinner.getSelectedItemPosition() == 0) {
                            if (mVersion == Version.india) {
                                DialogUtils.showMessageDialog(this, getString(R.string.select_a_tax))
                                return super.onOptionsItemSelected(item)
                            }
                        }
                    }
                    if (binding.taxExemptLayout.getVisibility() == View.VISIBLE) {
                        if (TextUtils.isEmpty(binding.taxExemptAtv.getText().toString())) {
                            DialogUtils.showMessageDialog(
                                this,
                                getString(
                                    R.string.zsm_android_empty_warning,
                                    getString(R.string.exemption_reason)
                                )
                            )
                            return super.onOptionsItemSelected(item)
                        }
                    }
                }
                // The widgets are copied into the charge first, so the JSON built next reflects
                // what is on screen.
                saveFormValues()
                mPstr.chargeSubscription?.let { subscription ->
                    val dataMap = HashMap<String, Any?>()
                    dataMap["raw_json"] = subscription.getJsonForApplyingCharge(mPstr.mSharedPreference)

                    mPstr.mAPIRequestController.sendPOSTRequest(
                        144,
                        mPstr.entityId,
                        dataHash = dataMap
                    )

                    // The progress dialog opened here is closed through hideProgress or onError.
                    mPstr.mView?.showProgress()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onTableEntityChanged(selectedValue: String) {}

    override fun onFieldSelected(position: Int, tableEntity: String) {}

    override fun onFieldValueChanged(position: Int, customFieldId: String) {}

    /**
     * Backs the place-of-supply spinner. Entries flagged isHeaderLabel use a header layout in the
     * dropdown and cannot be selected. convertView is not reused, so a new view is inflated for
     * every row.
     */
    inner class CommonDetailsAdapter(
        mContext: AddChargeActivity,
        objects: ArrayList<CommonDetails>
    ) : ArrayAdapter<CommonDetails>(
        mContext,
        R.layout.toolbar_spinner_dropdown_item,
        objects
    ) {
        val items: ArrayList<CommonDetails> = objects
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val v = layoutInflater
                .inflate(R.layout.customer_bank_spinner_item, parent, false)
            ((v.findViewById<View>(R.id.text) as TextView)).setText(items[position].getText())
            return v
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val layoutId = if (items[position].isHeaderLabel) {
                R.layout.spinner_header
            } else {
                R.layout.zs_custom_spinner_dropdown_item
            }
            val dropDownView = layoutInflater.inflate(layoutId, parent, false)
            (dropDownView.findViewById<TextView>(R.id.text1)).text = items[position].text
            return dropDownView
        }

        override fun isEnabled(position: Int): Boolean {
            return !items[position].isHeaderLabel
        }
    }

    companion object {
        /**
         * The same id is used when Save is added and when a tapped item is matched in
         * onOptionsItemSelected.
         */
        const val SAVE_MENU_ID = 0
    }
}
