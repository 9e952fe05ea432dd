/*
 * Lets the user enter or edit one debit-or-credit line (account, description, contact, amount and
 * tax choice) and hands the edited LineItem back to the calling screen. onCreate reads the
 * incoming item and flags from the launch intent, loads taxes, tax exemptions and tax authorities
 * from the content provider, builds the tax spinner and the dropdowns, then calls populateFields
 * to copy the item into the views. Choosing an account goes out through onSelectAccountClick and
 * returns in onActivityResult. That path can reject the account; otherwise it resets the contact
 * and re-filters contact search. The Save menu item validates the views, writes them into lineItem
 * and returns it through setResult on launchIntent. Most of the tax behaviour branches on the
 * organisation Version.
 */
package com.zoho.invoice.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.loader.content.CursorLoader

import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.Version
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.modules.transactions.common.details.ErrorInfoBottomSheetFragment
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.buildApiUrl
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.autocomplete.AutocompleteAdapter
import util.FeatureAccess

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class AddCreditDebitActivity : BaseActivity() {

    /**
     * True when the caller passed isUpdateLineItem. It decides the result code (29 or 30), whether
     * populateFields matches the spinner to the item's tax name, and, for the UK, whether the VAT
     * return preference locks the spinner in onCreate.
     */
    var isUpdateMode = false
    /**
     * Read from the isAddMode extra. Only when both this and isUpdateMode are false does
     * populateFields reload the account's tax disability and type from the accounts table.
     */
    var isAddMode = true
    /**
     * The line being edited. It is filled from the item extra, created empty when absent, mutated
     * by the view handlers and finally sent back under the same extra name. clearContact and
     * selectContact dereference it with !!, so it must be set before they run.
     */
    var lineItem: LineItem? = null
    /**
     * All taxes of the current company, in cursor order. Spinner entries after the leading None
     * (and Non-Taxable) rows map one to one onto this list, which is how the save handler converts
     * a spinner position back into a Tax.
     */
    lateinit var taxes: ArrayList<Tax>
    var isDebit = false
    var currencyId: String? = null
    var currencyCode: String? = null
    var isContactSelected = false
    lateinit var accountText : TextView
    lateinit var descriptionEdit : EditText
    lateinit var taxSpinner : Spinner
    lateinit var debitAmountEdit : EditText
    lateinit var creditAmountEdit : EditText
    lateinit var taxLabel : TextView
    lateinit var addItemRoot : LinearLayout
    lateinit var contactLabel : TextView
    lateinit var taxLayout : LinearLayout
    lateinit var taxInfoButton : ImageButton
    lateinit var taxExemptionLayout : LinearLayout
    lateinit var taxExemptionRadioLayout : LinearLayout
    lateinit var cylaRelLayout : LinearLayout
    lateinit var contactAutoComplete: ZFAutocompleteTextview
    lateinit var contactInputLayout: TextInputLayout
    lateinit var cylaRelText : AutoCompleteTextView
    lateinit var taxExemptionText :AutoCompleteTextView
    lateinit var taxExemptionTypeGroup : RadioGroup
    lateinit var customerButton : RadioButton
    lateinit var taxExemptions : ArrayList<TaxExemption>
    lateinit var taxAuthorities : ArrayList<TaxAuthority>
    /**
     * Exemption codes taken from taxExemptions in the same order. They feed the exemption dropdown
     * and are the set of accepted codes checked by taxExemptionWatcher.
     */
    lateinit var exemptionCodes : ArrayList<String>
    /**
     * Kept from onCreate. It supplies reporting_method when an account comes back, and it is
     * reused as the result intent that carries the edited item.
     */
    lateinit var launchIntent : Intent
    /**
     * UK only: when set, the tax spinner is forced to None and disabled in onActivityResult and
     * populateFields; in onCreate this happens only together with update mode.
     */
    var vatReturnPreference = false
    lateinit var actionBar : ActionBar
    lateinit var amountFormat : DecimalFormat
    lateinit var version: Version
    var isTaxEnabled = false
    /**
     * Result code passed to setResult on save: 29 when updating an existing line, 30 otherwise;
     * set in onCreate.
     */
    var resultCode = 0


    /**
     * Handles the account picker started by onSelectAccountClick with request code 5; any other
     * request code, or a null data intent, is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            when(requestCode) {
                5 -> {
                    // The reporting method comes from the intent that opened this screen, not from
                    // the picker result.
                    val reportingMethod = launchIntent.getStringExtra("reporting_method")
                    val name = data!!.getStringExtra("name")
                    val isAccountsPayable = data.getBooleanExtra("is_accounts_payable", false)
                    val isAccountsReceivable = data.getBooleanExtra("is_accounts_receivable", false)
                    // A payable or receivable account is refused when the reporting method is
                    // accrual_and_cash or cash. The bottom sheet names the account and the method,
                    // and the early return leaves lineItem and the views untouched. With any other
                    // reporting method, or none, the account is accepted.
                    if (isAccountsPayable || isAccountsReceivable) {
                        if (reportingMethod != null) {
                            if (reportingMethod == "accrual_and_cash" || reportingMethod == "cash") {
                                val reportingMethodString = getString(if ("accrual_and_cash" == reportingMethod) R.string.zb_android_manual_journals_accrual_and_cash else R.string.zb_android_manual_journals_cash_only)
                                val errorMessage = getString(R.string.zb_android_manual_journals_account_error_message, reportingMethodString, name)
                                val bundle = Bundle()
                                bundle.putString("bottomsheet_title_text", getString(R.string.zb_android_manual_journals_selected_account_error_title))
                                bundle.putString("bottom_sheet_error_message", errorMessage)
                                val errorInfoBottomSheetFragment = ErrorInfoBottomSheetFragment()
                                errorInfoBottomSheetFragment.arguments = bundle
                                errorInfoBottomSheetFragment.show(supportFragmentManager, "")
                                return
                            }
                        }
                    }
                    // Created here so that clearContact, which dereferences lineItem, cannot run
                    // on null.
                    if (lineItem == null) {
                        lineItem = LineItem(true)
                    }
                    // A contact chosen for the previous account may not match the new account's
                    // contact type, so it is dropped before the new account is applied.
                    clearContact()
                    lineItem!!.setAccount_name(name)
                    lineItem!!.setAccount_id(data!!.getStringExtra("id"))
                    lineItem!!.setTaxDisability(data!!.getBooleanExtra("tax_disability", false))
                    lineItem!!.setAccountType(data!!.getStringExtra("account_type"))
                    accountText.text = data!!.getStringExtra("name")
                    // Restricts contact autocomplete to vendors for payable accounts and to
                    // customers for receivable ones.
                    updateContactSearch(isAccountsPayable, isAccountsReceivable)

                    // In these versions a tax-disabled account locks the spinner on None; any
                    // other account unlocks it but keeps the current selection.
                    if ((version == Version.india) || (version == Version.eu) || (version == Version.global) || (version == Version.global_moss)) {
                        if (lineItem!!.getTaxDisability()) {
                            taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                            taxSpinner.isEnabled = false
                        } else {
                            taxSpinner.isEnabled = true
                        }
                    }
                    // US, Australia and Canada lock a tax-disabled account on Non-Taxable and hide
                    // the exemption, authority and exemption-type inputs. Otherwise the selection
                    // returns to None and the spinner unlocks.
                    if ((version == Version.us) || (version == Version.australia) || (version == Version.canada)) {
                        if (lineItem!!.getTaxDisability()) {
                            taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("Non-Taxable"))
                            taxSpinner.isEnabled = false
                            taxExemptionLayout.visibility = View.GONE
                            cylaRelLayout.visibility = View.GONE
                            taxExemptionTypeGroup.visibility = View.GONE
                        } else {
                            taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                            taxSpinner.isEnabled = true
                        }
                    }

                    // For the UK either the VAT return preference or tax disability locks the
                    // spinner; both branches reset the selection to None.
                    if (version == Version.uk){
                        if(vatReturnPreference || lineItem!!.getTaxDisability()){
                            taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                            taxSpinner.isEnabled = false
                        }else{
                            taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                            taxSpinner.isEnabled = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the shared list screen over the company's accounts, sorted case-insensitively by
     * account name. The request code 5 must match the branch in onActivityResult that reads the
     * returned name, id and flags.
     */
    fun onSelectAccountClick(view: View) {
        val intent = Intent(this, BaseListActivity::class.java)
        intent.putExtra("selection", "companyID=?")
        intent.putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId()))
        intent.putExtra("entity", 359)
        intent.putExtra("orderby", "account_name COLLATE NOCASE;")
        intent.putExtra("title", R.string.bill_account_title)
        intent.putExtra("emptytext", resources.getString(R.string.bill_account_empty_msg))
        intent.putExtra("fromdashboard", false)
        startActivityForResult(intent, 5)
    }

    /**
     * Undoes selectContact: hides the cancel action, clears the error and the text, re-enables
     * typing and autocomplete, and removes the contact id and name from lineItem.
     */
    fun clearContact() {
        findViewById<View>(R.id.cancel_action).visibility = View.GONE
        contactInputLayout.error = null
        contactInputLayout.isErrorEnabled = false
        contactAutoComplete.isEnabled = true
        contactAutoComplete.setText("")
        isContactSelected = false
        contactAutoComplete.isAutocompleteEnabled = true
        lineItem!!.setContactId(null)
        lineItem!!.setContactName(null)
    }

    /**
     * Fixes a picked contact. The field is disabled and autocomplete turned off so the shown name
     * cannot drift from the stored contact id, and the cancel action becomes the only way to
     * change it through clearContact.
     */
    fun selectContact(contactId: String?, contactName: String?) {
        isContactSelected = true
        contactInputLayout.error = null
        contactInputLayout.isErrorEnabled = false
        findViewById<View>(R.id.cancel_action).visibility = View.VISIBLE
        lineItem!!.setContactId(contactId)
        lineItem!!.setContactName(contactName)
        contactAutoComplete.isAutocompleteEnabled = false
        contactAutoComplete.setText(contactName)
        contactAutoComplete.isEnabled = false
    }

    fun onCancelSelectionClick(view: View) {
        clearContact()
    }

    /**
     * Rebuilds the autocomplete request URL for the contact field. The currency filter is added
     * only when multi-currency customers are off. Vendor takes priority over customer. For
     * example, with multi-currency off, currencyId c and vendor true, the params become
     * &formatneeded=true&currency_id=c&contact_type=vendor and the hint becomes the vendor hint.
     */
    fun updateContactSearch(vendor: Boolean, customer: Boolean) {
        var optionalQueryParams: String
        val autoCompleteAdapter = contactAutoComplete.adapter as AutocompleteAdapter
        val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        optionalQueryParams = if (FeatureAccess.hasMultiCurrencyCustomers(sp)) "&formatneeded=true" else "&formatneeded=true&currency_id=$currencyId"
        if (vendor) {
            optionalQueryParams += "&contact_type=vendor"
            contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_autocomplete_vendor_hint)
        } else if (customer) {
            optionalQueryParams += "&contact_type=customer"
            contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_autocomplete_customer_hint)
        } else {
            contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_manualjournals_autocompletehint)
        }
        autoCompleteAdapter.urlPrefix = InvoiceUtil.buildApiUrl("autocomplete/contact", "", optionalQueryParams)
    }

    /**
     * Looks up one account of the current company by id and reads the integer column named by
     * flag. It returns true only for a value above zero; a null cursor, no matching row, or a
     * missing column all give false. The cursor is closed on every path where one exists.
     */
    fun readAccountFlag(account_id: String, flag: String): Boolean {
        val accountCursor = CursorLoader(applicationContext, ProviderContracts.Accounts.CONTENT_URI, null, "companyID=? AND account_id=?", arrayOf(CompanyUtil.getCompanyId(), account_id), null).loadInBackground()
        if (accountCursor != null) {
            if (accountCursor.moveToFirst()) {
                val indexCol: Int = accountCursor.getColumnIndex(flag)
                if (indexCol != -1) {
                    val value = accountCursor.getInt(indexCol)
                    if(value > 0){
                        accountCursor.close()
                        return true
                    }else{
                        accountCursor.close()
                        return false
                    }
                }
            }
            accountCursor.close()
        }
        return false
    }

    /**
     * Helper constructed with this activity.
     */
    val dropdownHelper = AddCreditDebitCloseClickListener(this)

    /**
     * Registered on debitAmountEdit in onCreate. After each debit edit, the credit field is
     * emptied when it holds more than one character.
     */
    val creditWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Nothing to do
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing to do
        }

        override fun afterTextChanged(s: Editable) {
            if (!TextUtils.isEmpty(creditAmountEdit.text)) {
                if (creditAmountEdit.text.length > 1) {
                    creditAmountEdit.setText("")
                }
            }
        }
    }
    /**
     * The mirror of creditWatcher, registered on creditAmountEdit. After each credit edit, the
     * debit field is emptied when it holds more than one character.
     */
    val debitWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Nothing to do
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing to do
        }

        override fun afterTextChanged(s: Editable) {
            if (!TextUtils.isEmpty(debitAmountEdit.text)) {
                if (debitAmountEdit.text.length > 1) {
                    debitAmountEdit.setText("")
                }
            }
        }
    }
    /**
     * Registered on the account view. Any new text removes the "select an account" error that the
     * save handler may have set.
     */
    val accountWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Nothing to do
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing to do
        }

        override fun afterTextChanged(s: Editable) {
            accountText.error = null
        }
    }


    /**
     * Reacts to the exemption code text after each change, depending on version.
     */
    val taxExemptionWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            //Nothing to do
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Nothing to do
        }

        override fun afterTextChanged(s: Editable) {
            // US and Canada: a non-empty code that is not in exemptionCodes counts as a custom
            // code, so the customer/item exemption-type radio group is shown. A known code or
            // empty text hides the group.
            if ((version == Version.us) || (version == Version.canada)) {
                if (!exemptionCodes.contains(taxExemptionText.text.toString()) && !TextUtils.isEmpty(taxExemptionText.text.toString())) {
                    taxExemptionRadioLayout.visibility = View.VISIBLE
                } else {
                    taxExemptionRadioLayout.visibility = View.GONE
                }
            }
            
            // Australia accepts only codes from the list; any other text is cleared.
            if(version == Version.australia) {
                if(!exemptionCodes.contains(taxExemptionText.text.toString()))
                {
                    taxExemptionText.setText("")
                }
            }
        }
    }

    val exemptionDropdownListener = View.OnClickListener {
        taxExemptionText.showDropDown()
    }

    val authorityDropdownListener = View.OnClickListener {
        cylaRelText.showDropDown()
    }

    /**
     * Returning true consumes the touch, so a tap opens the code dropdown instead of the field's
     * normal touch handling.
     */
    val exemptionTouchListener = View.OnTouchListener { view, event ->
        taxExemptionText.showDropDown()
        true
    }
    class TaxInfoListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
        }
    }

    /**
     * Passed as the OK-button listener of the tax info dialog; its onClick has an empty body.
     */
    val taxInfoListener = AddCreditDebitActivity.TaxInfoListener()

    /**
     * Shows a cancelable explanation of tax for manual entries. BadTokenException is thrown when
     * the activity window is no longer valid; it is caught so a late tap cannot crash the screen.
     */
    fun onTaxInfoTap(view: View) {
        val alertDialog = AlertDialogFactory.createCancelableDialog(this, resources.getString(R.string.tax), resources.getString(R.string.zohoinvoice_android_manualjournals_taxinfo), R.string.zohoinvoice_android_common_ok, taxInfoListener)
        try {
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // Do nothing
        }
    }

    /**
     * Same pattern as onTaxInfoTap, but it explains the exemption type choice and uses
     * exemptionInfoListener.
     */
    fun onInfoTap(view: View) {
        val alertDialog = AlertDialogFactory.createCancelableDialog(this, resources.getString(R.string.zohoinvoice_android_manualjournals_exemptiontype), resources.getString(R.string.zohoinvoice_android_manualjournals_exemptiontypeinfo), R.string.zohoinvoice_android_common_ok, exemptionInfoListener)
        try {
            alertDialog.show()
        } catch (e: WindowManager.BadTokenException) {
            // Do nothing
        }
    }

    val exemptionInfoListener = AddCreditDebitDialogClickListener()
    val contactItemClickListener = ContactItemClickListener(this)

    /**
     * On focus gain, autocomplete is re-enabled unless a contact is already fixed. On focus loss
     * without a selection, typed text and any error are discarded, so only a contact picked from
     * the list survives.
     */
    val contactFocusListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            if (!isContactSelected) {
                contactAutoComplete.isAutocompleteEnabled = true
            }
        } else {
            if (!isContactSelected) {
                contactAutoComplete.isAutocompleteEnabled = false
                contactAutoComplete.setText("")
                contactInputLayout.error = null
                contactInputLayout.isErrorEnabled = false
            }
        }
    }

    /**
     * Setup runs in a fixed order. Views are bound before version rules touch them, taxes and
     * exemptions are loaded before the spinner and dropdowns are built, and lineItem is guaranteed
     * non-null before populateFields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.add_credit_debit)
        setSupportActionBar(findViewById(R.id.toolbar))
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The US locale keeps a dot as the decimal separator. The pattern follows the price
        // precision: with precision 2, 12.5 formats as 12.5 and 12.345 as 12.35. Any other
        // precision keeps the default number instance pattern.
        amountFormat = (NumberFormat.getNumberInstance(Locale.US)) as DecimalFormat
        when (InvoiceUtil.getPricePrecision(this)) {
            0 -> amountFormat.applyPattern("#")
            2 -> amountFormat.applyPattern("#.##")
            3 -> amountFormat.applyPattern("#.###")
        }

        version = InvoiceUtil.getOrgVersion(this)
        isTaxEnabled = InvoiceUtil.isTaxRegistered(
            this
        )
        launchIntent = getIntent()
        // May be null when the caller sends no item; a blank LineItem is created further down in
        // that case.
        lineItem = launchIntent.getSerializableExtra("item") as LineItem?

        isUpdateMode = launchIntent.getBooleanExtra("isUpdateLineItem", false)
        currencyId = launchIntent.getStringExtra("currencyId")
        currencyCode = launchIntent.getStringExtra("currencyCode")
        vatReturnPreference = launchIntent.getBooleanExtra("vatReturnPreference", false)
        isAddMode = launchIntent.getBooleanExtra("isAddMode", false)

        accountText = findViewById(R.id.account) as TextView
        descriptionEdit = findViewById(R.id.item_description) as EditText
        taxSpinner = findViewById(R.id.taxspinner) as Spinner
        debitAmountEdit = findViewById(R.id.debit_amount_label) as EditText
        creditAmountEdit = findViewById(R.id.credit_amount_label) as EditText
        addItemRoot = findViewById(R.id.add_item_root) as LinearLayout
        taxLayout = findViewById(R.id.tax_layout) as LinearLayout
        contactAutoComplete = findViewById(R.id.auto_title) as ZFAutocompleteTextview
        contactInputLayout = findViewById(R.id.autocomplete_input_layout) as TextInputLayout
        contactLabel = findViewById(R.id.contact_label) as TextView
        taxInfoButton = findViewById(R.id.tax_info) as ImageButton
        taxExemptionLayout = findViewById(R.id.tax_exemption_layout) as LinearLayout
        cylaRelLayout = findViewById(R.id.tax_authority_layout) as LinearLayout
        taxExemptionText = findViewById(R.id.tax_exemption) as AutoCompleteTextView
        cylaRelText = findViewById(R.id.tax_authority) as AutoCompleteTextView
        taxExemptionRadioLayout = findViewById(R.id.tax_exemption_radio_group) as LinearLayout
        taxExemptionTypeGroup = findViewById(R.id.tax_exmp_type_group) as RadioGroup
        customerButton = findViewById(R.id.customer_button) as RadioButton
        taxLabel = findViewById(R.id.tax_label) as TextView

        // The tax section shows for tax-registered organisations or EU/global/global_moss, then
        // India, UAE and Saudi Arabia hide it regardless of registration.
        if (isTaxEnabled || (version == Version.eu) || (version == Version.global) || (version == Version.global_moss)) {
            taxLayout.visibility = View.VISIBLE
        } else {
            taxLayout.visibility = View.GONE
        }
        if (version == Version.india) {
            taxLayout.visibility = View.GONE
        }
        if(version == Version.uae){
            taxLayout.visibility = View.GONE
        }
        if (version == Version.uk){
            taxLabel.text = resources.getString(R.string.vat)
        }
        if(version == Version.saudiarabia){
            taxLayout.visibility = View.GONE
        }
        if(version == Version.australia) {
            taxExemptionText.hint = resources.getString(R.string.zohoinvoice_android_manualjournals_selecttoadd)
        }
        if (version == Version.us){
            taxInfoButton.visibility = View.VISIBLE
        }

        // Without multi-currency customers, contact search is limited to one currency, so the
        // label appends the currency code in parentheses after the contact title.
        val contactTitle = resources.getString(R.string.zb_contact)
        var contactTitleText = contactTitle
        val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        if (!FeatureAccess.hasMultiCurrencyCustomers(sp)) {
            contactTitleText = "$contactTitle ($currencyCode)"
        }
        contactLabel.text = contactTitleText

        addItemRoot.visibility = View.VISIBLE
        debitAmountEdit.addTextChangedListener(creditWatcher)
        creditAmountEdit.addTextChangedListener(debitWatcher)
        accountText.addTextChangedListener(accountWatcher)
        contactAutoComplete.setTextSize(16f)
        contactAutoComplete.setHintTextColor(resources.getColor(R.color.zf_hint_color))
        contactInputLayout.setPadding(0, 0, 0, 0)

        if (!isUpdateMode) {
            actionBar.title = resources.getString(R.string.zohoinvoice_android_invoice_edititem_title)
        } else {
            actionBar.title = resources.getString(R.string.zohoinvoice_android_invoice_additem_title)
        }
        // With a threshold of 1, suggestions start after the first typed character. Empty-text
        // filtering lets the list appear before any typing.
        contactAutoComplete.setThreshold(1)
        var optionalQueryParams: String
        val sp1 = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // Same parameter rule as updateContactSearch, without a contact type, so every contact
        // type is searched until an account narrows it.
        optionalQueryParams = if (FeatureAccess.hasMultiCurrencyCustomers(sp1)) "&formatneeded=true" else "&formatneeded=true&currency_id=$currencyId"
        val autoCompleteAdapter = AutocompleteAdapter(this@AddCreditDebitActivity, InvoiceUtil.buildApiUrl("autocomplete/contact", "", optionalQueryParams), 2, findViewById(R.id.autocomplete_input_layout))
        contactAutoComplete.setAdapter(autoCompleteAdapter)
        contactAutoComplete.setLoadingIndicator(findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
        contactAutoComplete.setTextInputLayout(contactInputLayout)
        contactAutoComplete.setEmptyTextFiltering(true)
        contactAutoComplete.onItemClickListener = contactItemClickListener
        contactAutoComplete.onFocusChangeListener = contactFocusListener
        contactAutoComplete.hint = resources.getString(R.string.zohoinvoice_android_manualjournals_autocompletehint)

        // When the screen is not in update mode, an existing account on the item sets the
        // vendor/customer filter from its payable and receivable flags in the accounts table.
        if (!isUpdateMode) {
            lineItem!!.getAccount_id()?.let { updateContactSearch(readAccountFlag(it, "is_accounts_payable"), readAccountFlag(it, "is_accounts_receivable")) }
        }

        // All company taxes, one Tax per row; their order fixes the spinner order used when
        // saving.
        var taxCursor = CursorLoader(applicationContext, ProviderContracts.Taxes.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null).loadInBackground()
        taxes = ArrayList()
        while (taxCursor!!.moveToNext()) {
            taxes.add(Tax(taxCursor))
        }
        taxCursor.close()

        // Exemptions are gathered in two queries, customer type first and then item type, into the
        // same list. exemptionCodes keeps that order.
        var taxExemptionsCursor = CursorLoader(applicationContext, ProviderContracts.TaxExemptions.CONTENT_URI, null, "companyID=? AND type=?", arrayOf(CompanyUtil.getCompanyId(), resources.getString(R.string.contact_type_customer)), null).loadInBackground()
        taxExemptions = ArrayList()
        while (taxExemptionsCursor!!.moveToNext()) {
            taxExemptions.add(TaxExemption(taxExemptionsCursor))
        }
        taxExemptionsCursor.close()

        taxExemptionsCursor = CursorLoader(applicationContext, ProviderContracts.TaxExemptions.CONTENT_URI, null, "companyID=? AND type=?", arrayOf(CompanyUtil.getCompanyId(), resources.getString(R.string.constant_entity_item)), null).loadInBackground()
        while (taxExemptionsCursor!!.moveToNext()) {
            taxExemptions.add(TaxExemption(taxExemptionsCursor))
        }
        taxExemptionsCursor.close()

        val cylaRelCursor = CursorLoader(applicationContext, ProviderContracts.TaxAuthorities.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null).loadInBackground()

        taxAuthorities = ArrayList()
        while (cylaRelCursor!!.moveToNext()) {
            taxAuthorities.add(TaxAuthority(cylaRelCursor))
        }
        cylaRelCursor.close()

        // US, Canada and Australia reserve two leading slots (None, Non-Taxable); other versions
        // reserve one (None). For example, with three taxes in the US the array has 5 entries and
        // the taxes sit at 2..4; elsewhere it has 4 and they sit at 1..3.
        var taxesStringArray = if ((version == Version.us) || (version == Version.canada) || (version == Version.australia)) {
            arrayOfNulls<String>(taxes!!.size + 2)
        } else {
            arrayOfNulls<String>(taxes!!.size + 1)
        }
        taxesStringArray[0] = resources.getString(R.string.zohoinvoice_android_item_none)
        var position = 1
        if ((version == Version.canada) || (version == Version.us) || (version == Version.australia)) {
            taxesStringArray[1] = resources.getString(R.string.non_taxable)
            position = 2
        }
        for (tax in taxes!!) {
            taxesStringArray[position] = tax.getTax_name()
            position++
        }

        val taxAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, taxesStringArray)
        taxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        taxSpinner.adapter = taxAdapter
        taxSpinner.setSelection(0)

        exemptionCodes = ArrayList()
        for(taxExemption in taxExemptions) {
            exemptionCodes.add(taxExemption.getTax_exemption_code())
        }

        val exemptionsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            exemptionCodes)

        taxExemptionText.setAdapter(exemptionsAdapter)
        val cylaRelNames = ArrayList<String>()
        for(taxAuth in taxAuthorities) {
            cylaRelNames.add(taxAuth.getTax_authority_name())
        }

        val taxAuthoritiesAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            cylaRelNames)
        cylaRelText.setAdapter(taxAuthoritiesAdapter)
        // UK: the spinner starts on None and is locked only when the VAT return preference is set
        // and the line is being updated.
        if(version == Version.uk) {
            if (vatReturnPreference && isUpdateMode ){
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = false
            }else{
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = true
            }
        }
        taxSpinner.onItemSelectedListener = AddCreditDebitTaxSpinnerListener(this)

        // Guarantees a line object before populateFields and the save handler, which both use !!
        // on it.
        if (lineItem == null) {
            lineItem = LineItem(true)
        }

        // Both modes fill the views the same way; only the result code returned on save differs.
        if (isUpdateMode) {
            resultCode = 29
            populateFields()
        } else {
            resultCode = 30
            populateFields()
        }
        // Rebuilds the menu now that addItemRoot is visible, so the Save action appears.
        invalidateOptionsMenu()
        onBackPressedDispatcher.addCallback(this, AddCreditDebitBackCallback(this))
    }

    /**
     * Save uses item id 0, which onOptionsItemSelected matches. It is added only while the form
     * root is visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        if (addItemRoot.visibility == View.VISIBLE) {
            val saveMenuItem = menu.add(
                Menu.NONE,
                0,
                Menu.NONE,
                resources.getString(R.string.zohoinvoice_android_common_save)
            )
            saveMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home closes without a result. Save (id 0) runs a chain of checks; the first failing check
     * shows an error and stops, and only a fully valid form writes lineItem and finishes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            0 -> {
                // An empty account, or one still showing the select-account prompt, is treated as
                // no account.
                if (TextUtils.isEmpty(accountText.text.toString()) || accountText.text.toString().equals(
                        resources.getString(
                            R.string.bill_select_account
                        )
                    )
                ) {
                    accountText.requestFocusFromTouch()
                    accountText.error = getString(R.string.bill_account_select_msg)
                } else {
                    // A line may carry a debit or a credit but not both.
                    if ((!TextUtils.isEmpty(debitAmountEdit.text) && !TextUtils.isEmpty(creditAmountEdit.text))) {
                        val errorBuilder = AlertDialog.Builder(this)
                        errorBuilder.setMessage(R.string.zohoinvoice_android_manualjournals_errormessage)
                        errorBuilder.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                        errorBuilder.show()
                    } else if ((!TextUtils.isEmpty(debitAmountEdit.text.toString()) && !debitAmountEdit.text.toString().equals(resources.getString(R.string.zohoinvoice_android_manualjournals_zeroamount))) || (!TextUtils.isEmpty(creditAmountEdit.text.toString())  && !creditAmountEdit.text.toString().equals(resources.getString(R.string.zohoinvoice_android_manualjournals_zeroamount)))) {
                        // Visible exemption and authority fields are required; each failure
                        // focuses the field and sets an inline error.
                        if (taxExemptionLayout.visibility == View.VISIBLE && TextUtils.isEmpty(taxExemptionText.text)) {
                            taxExemptionText.requestFocusFromTouch()
                            taxExemptionText.error = getString(R.string.zohoinvoice_android_tax_exemption_error)
                        } else {
                            taxExemptionText.error = null
                            if (cylaRelLayout.visibility == View.VISIBLE && TextUtils.isEmpty(cylaRelText.text)) {
                                cylaRelText.requestFocusFromTouch()
                                cylaRelText.error = getString(R.string.zohoinvoice_android_manualjournals_taxauthorityerror)
                            } else {
                                cylaRelText.error = null
                                // A non-empty, non-zero debit marks the line as a debit; otherwise
                                // it is a credit. Both raw texts are stored as entered.
                                if (!TextUtils.isEmpty(debitAmountEdit.text.toString()) && !debitAmountEdit.text.toString().equals(resources.getString(R.string.zohoinvoice_android_manualjournals_zeroamount))) {
                                    isDebit = true
                                } else {
                                    isDebit = false
                                }
                                lineItem!!.setDebit(isDebit)
                                lineItem!!.setDescription(descriptionEdit.text.toString())
                                lineItem!!.setDebitPrice(debitAmountEdit.text.toString())
                                lineItem!!.setCreditPrice(creditAmountEdit.text.toString())

                                // Exemption code and authority are stored only for US and Canada.
                                // The exemption type is recorded only when the radio group is
                                // visible, meaning the code is a custom one.
                                if ((version == Version.us) || (version == Version.canada)) {
                                    lineItem!!.setTax_exemption_code(taxExemptionText.text.toString())
                                    lineItem!!.setCylaRel(cylaRelText.text.toString())
                                    if (taxExemptionRadioLayout.visibility == View.VISIBLE) {
                                        if (customerButton.isChecked) {
                                            lineItem!!.setTaxExemptionType("customer")
                                        } else {
                                            lineItem!!.setTaxExemptionType("item")
                                        }
                                    }
                                }

                                if(version == Version.australia) {
                                    lineItem!!.setTax_exemption_code(taxExemptionText.text.toString())
                                }

                                // Maps the spinner position back to a tax. Position 0 is None. For
                                // US/Canada/Australia, position 1 is Non-Taxable and taxes start
                                // at 2; elsewhere taxes start at 1. For example, US position 3
                                // gives 3 - 2 = 1, so taxes[1] is used. An out-of-range index
                                // leaves the tax fields unchanged.
                                var selectedTax = taxSpinner.selectedItemPosition
                                if (selectedTax == 0) {
                                    lineItem!!.setTax_name("None")
                                    lineItem!!.setTax_id(null)
                                } else {
                                    if (((version == Version.us) || (version == Version.australia) || (version == Version.canada)) && (selectedTax == 1)) {
                                        lineItem!!.setTax_id(null)
                                        lineItem!!.setTax_name("Non-Taxable")
                                    } else {
                                        if (((version == Version.us) || (version == Version.canada)) || (version == Version.australia)) {
                                            selectedTax -= 2
                                        } else {
                                            selectedTax--
                                        }

                                        if (selectedTax >= 0 && selectedTax < taxes!!.size) {
                                            val tax = taxes!![selectedTax]
                                            lineItem!!.setTax_name(tax.getTax_name())
                                            lineItem!!.setTax_id(tax.getTax_id())
                                            lineItem!!.setTax_type(tax.getTax_type())
                                            lineItem!!.setTaxes(taxes)
                                            lineItem!!.setTax_percentage(tax.getTax_percentage())
                                        }
                                    }
                                }

                                // The edited item replaces the original extra on the launch
                                // intent, which doubles as the result intent carrying resultCode.
                                launchIntent.putExtra("item", lineItem)
                                setResult(resultCode, launchIntent)
                                finish()
                            }
                        }
                    } else {
                        val errorBuilder = AlertDialog.Builder(this)
                        errorBuilder.setMessage(R.string.zohoinvoice_android_manualjournals_errormessage)
                        errorBuilder.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                        errorBuilder.show()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Copies lineItem into the views and then applies version-specific tax rules. index holds the
     * spinner position those rules use; in update mode it stays 0.
     */
    fun populateFields() {
        accountText.text = lineItem!!.getAccount_name()
        if (!TextUtils.isEmpty(lineItem!!.getDescription())) {
            descriptionEdit.setText(lineItem!!.getDescription())
        }
        // A stored contact name re-selects the contact, which locks the contact field.
        if (!TextUtils.isEmpty(lineItem!!.getContactName())) {
            selectContact(lineItem!!.getContactId(), lineItem!!.getContactName())
        }
        if (!TextUtils.isEmpty(lineItem!!.getDebitPrice())) {
            debitAmountEdit.setText(lineItem!!.getDebitPrice())
        }
        var index = 0
        if (!TextUtils.isEmpty(lineItem!!.getCreditPrice())) {
            creditAmountEdit.setText(lineItem!!.getCreditPrice())
        }
        if (!isUpdateMode) {
            if (taxSpinner.adapter != null) {
                // ArrayAdapter.getPosition returns -1 when the tax name is not in the spinner, so
                // the fallback is DEFAULT_POSITION.
                index = (taxSpinner.adapter as ArrayAdapter<String>).getPosition(
                    lineItem!!.getTax_name()
                )
            }
            if (index < 0) {
                index = DEFAULT_POSITION
            }
            taxSpinner.setSelection(index)
        }

        // Only when the caller set neither add nor update mode: each account row whose name equals
        // the line's account name overwrites tax disability and account type, so the last match
        // wins.
        if (!isAddMode && !isUpdateMode) {
            val accountCursor = CursorLoader(applicationContext, ProviderContracts.Accounts.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null).loadInBackground()
            while (accountCursor!!.moveToNext()) {
                if (lineItem!!.getAccount_name().equals(accountCursor.getString(accountCursor.getColumnIndex("account_name")))) {
                    if (accountCursor.getInt(accountCursor.getColumnIndex("account_tax_disability")) > 0) {
                        lineItem!!.setTaxDisability(true)
                    } else {
                        lineItem!!.setTaxDisability(false)
                    }
                    lineItem!!.setAccountType(accountCursor.getString(accountCursor.getColumnIndex("account_type_formatted")))
                }
            }
            accountCursor.close()
            // No tax id but an exemption code means the line was saved as Non-Taxable, so position
            // 1 is used. Canada also uses position 1 when both are empty.
            if(TextUtils.isEmpty(lineItem!!.getTax_id()) && !TextUtils.isEmpty(lineItem!!.getTax_exemption_code())){
                index = 1
            }
            if(version == Version.canada) {
                if (TextUtils.isEmpty(lineItem!!.getTax_id()) && TextUtils.isEmpty(lineItem!!.getTax_exemption_code())) {
                    index = 1
                }
            }
        }

        // US/Australia: tax disability locks the spinner on Non-Taxable. Position 1 restores the
        // exemption code, and for the US also the authority, and shows their fields.
        if(version == Version.us || (version == Version.australia)) {
            if(lineItem!!.getTaxDisability()){
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("Non-Taxable"))
                taxSpinner.isEnabled = false
            } else if (index == 1){
                taxSpinner.setSelection(index)
                taxExemptionLayout.visibility = View.VISIBLE
                taxExemptionText.setText(lineItem!!.getTax_exemption_code())
                if (version == Version.us) {
                    cylaRelLayout.visibility = View.VISIBLE
                    cylaRelText.setText(lineItem!!.getCylaRel())
                }
            } else{
                taxSpinner.setSelection(index)
            }
        }

        // Canada restores exemption and authority fields only for accounts whose type is Income.
        if(version == Version.canada) {
            if(lineItem!!.getTaxDisability()){
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("Non-Taxable"))
                taxSpinner.isEnabled = false
            }else if (index == 1){
                taxSpinner.setSelection(index)
                if (lineItem!!.getAccountType().equals("Income")) {
                    taxExemptionLayout.visibility = View.VISIBLE
                    taxExemptionText.setText(lineItem!!.getTax_exemption_code())
                    cylaRelLayout.visibility = View.VISIBLE
                    cylaRelText.setText(lineItem!!.getCylaRel())
                }
            }else{
                taxSpinner.setSelection(index)
            }
        }

        // UK: disability or the VAT return preference locks None. A line without a tax id shows
        // None unlocked; otherwise index is applied.
        if(version == Version.uk){
            if(lineItem!!.getTaxDisability() || vatReturnPreference){
                taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                taxSpinner.isEnabled = false
            }else {
                if (TextUtils.isEmpty(lineItem!!.getTax_id())) {
                    taxSpinner.setSelection((taxSpinner.adapter as ArrayAdapter<String>).getPosition("None"))
                    taxSpinner.isEnabled = true
                } else {
                    taxSpinner.setSelection(index)
                }
            }
        }
    }

    companion object {
        /**
         * Spinner position 0, the None entry, used when the item's tax name is not found in the
         * adapter.
         */
        const val DEFAULT_POSITION = 0
    }
}
