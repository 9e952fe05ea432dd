/*
 * Edits or creates a bank transaction recorded either as a sale without an invoice or, when the
 * isOtherDeposit extra is set, as a deposit whose amount can be split into several line items.
 * onCreate reads the transaction and form data from intent extras or saved state. If the form data
 * is present it fills the form at once through populateForm; otherwise it sends a GET, and
 * notifySuccessResponse parses the reply before calling populateForm. populateForm fills parallel
 * id and name lists that the spinners index by position, and the save menu action reads those
 * lists to build a new BankTransaction that is sent as JSON by PUT or POST. Replies to save,
 * delete, categorize, uncategorize and unmatch requests show the server message, and closing that
 * dialog finishes the screen with RESULT_OK.
 */
package com.zoho.invoice.ui

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader

import com.android.volley.Request
import com.google.android.material.textfield.TextInputLayout
import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.modules.common.create.CreateTransactionActivity
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.ViewStyleUtilsKt
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.zsm.R
import app.autocomplete.AutocompleteAdapter
import responseparser.EntityResponseFactory

import database.DatabaseAccessor

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Passes itself to ZIApiController as the callback target, so network replies arrive in
 * notifySuccessResponse; progressDialog is inherited from DefaultActivity.
 */
class SalesWithoutInvoiceActivity : DefaultActivity() {
    lateinit var dateView: TextView
    lateinit var amountView: TextView
    lateinit var referenceNumberInput: EditText
    lateinit var descriptionInput: EditText
    lateinit var paymentModeSpinner: Spinner
    lateinit var taxSpinner: Spinner
    lateinit var taxLayout: View
    var datePickerDialog: DatePickerDialog? = null
    /**
     * The selected date is kept as three parts. monthOfYear is zero-based, as in Calendar and
     * DatePickerDialog, so code that parses a date string subtracts one and the save path adds one
     * back.
     */
    var dayOfMonth: Int = 0
    var monthOfYear: Int = 0
    var year: Int = 0
    /**
     * Spinner positions index accountIds and accountNames, which populateForm fills in the same
     * order as accountList.
     */
    var accountSpinner: Spinner? = null
    lateinit var fromAccountTextView: TextView
    var fromAccountLayout: View? = null
    lateinit var receivedViaLayout: LinearLayout
    var currencyView: TextView? = null
    var foreignCurrencyView: TextView? = null
    var exchangeRateInput: EditText? = null
    var baseCurrencyView: TextView? = null
    lateinit var activityIntent: Intent
    var loadingSpinner: ProgressBar? = null
    var contentLayout: LinearLayout? = null
    var autoPopulateAccounts: AutoPopulateAccounts? = null
    /**
     * currencyId, currencyCode and accountId come from intent extras and are replaced by the
     * passed transaction's values when there is one.
     */
    var currencyId: String? = null
    var currencyCode: String? = null
    var customerId: String? = null
    /**
     * The bank account the screen works on. On save it goes to the side opposite the spinner's
     * account: AccountID for money out, ToAccountID otherwise.
     */
    var accountId: String? = null
    /**
     * Existing transaction being edited, or null when creating. Whether it is null decides which
     * spinner entries are preselected, which fields are filled, and whether the delete menu item
     * appears through transactionId.
     */
    var bankTransaction: BankTransaction? = null
    /**
     * Built fresh on every save tap, so values from an earlier failed attempt never carry over.
     */
    lateinit var newTransaction: BankTransaction
    var accountList: ArrayList<Account>? = null
    lateinit var paymentModeList: ArrayList<PaymentMode>
    /**
     * paymentModeNames and paymentModeIds are parallel to the payment mode spinner. Both the line
     * items and the saved transaction use the name.
     */
    var paymentModeNames: ArrayList<String>? = null
    var accountIds: ArrayList<String>? = null
    var paymentModeIds: ArrayList<String>? = null
    var accountNames: ArrayList<String>? = null
    var customerAutocomplete: ZFAutocompleteTextview? = null
    var exclusiveSwitch: SwitchCompat? = null
    var branchSpinner: Spinner? = null
    /**
     * Index 0 is the placeholder None entry inserted by populateForm, so tax spinner positions
     * index straight into this list.
     */
    var taxList: ArrayList<Tax>? = null
    var branchLayout: LinearLayout? = null
    /**
     * Branch spinner positions index this list; it is filled only when multi-branch is enabled.
     */
    var branchLocations: ArrayList<LocationDetails>? = null
    var baseCurrencyCode: String? = null
    var apiController: ZIApiController? = null
    /**
     * Assigned by updateDecimalFormat, which must run before any amount is formatted.
     */
    lateinit var amountFormat: DecimalFormat
    var branchTaxSettings: ArrayList<BranchTaxSettings>? = null
    var splitAmountsLayout: LinearLayout? = null
    private var actionBar: ActionBar? = null

    var isDeposit: Boolean = false
    var isMoneyOut: Boolean = false
    lateinit var clearCustomerButton: ImageButton
    /**
     * True once a contact is chosen. While it is true the autocomplete field is disabled, and
     * focus loss does not wipe its text.
     */
    var customerSelected = false
    var transactionId: String? = null
    var importedTransactionId: String? = null
    /**
     * Copied from the passed transaction. transactionDate is a year-month-day string split on
     * dashes.
     */
    var transactionAmount: Double? = null
    var transactionDate: String? = null
    var exchangeRateLayout: LinearLayout? = null
    var customerInputLayout: TextInputLayout? = null
    var customerAutocompleteView: View? = null
    /**
     * These three flags decide which menu items appear and whether the amount is locked.
     * isUncategorized also routes save to the categorize call.
     */
    var isCategorized: Boolean = false
    var isMatched: Boolean = false
    var isUncategorized: Boolean = false
    var addCustomerButton: ImageButton? = null
    /**
     * Split amounts of a deposit. The item at index i is drawn as the row whose view id is i + 1,
     * and onRemoveItemClick and onActivityResult depend on that mapping.
     */
    var lineItems: ArrayList<LineItem>? = null
    var labelCustomer: TextView? = null
    var modeTextView: TextView? = null

    companion object {
        /**
         * Passed as the flags argument of hideSoftInputFromWindow.
         */
        private const val NO_FLAGS = 0
    }

    /**
     * Locks the autocomplete field on the chosen contact. It clears any error, disables filtering
     * before the name is set, disables the field, stores the id, shows the clear button and hides
     * the add button.
     */
    fun selectCustomer(contactName: String?, contactId: String?) {
        customerSelected = true
        customerInputLayout!!.error = null
        customerInputLayout!!.isErrorEnabled = false
        clearCustomerButton.visibility = View.VISIBLE
        customerAutocomplete!!.filterEnabled = false
        customerAutocomplete!!.isEnabled = false
        customerId = contactId
        customerAutocomplete!!.setText(contactName)
        addCustomerButton!!.visibility = View.GONE
    }

    /**
     * Hands the picker's choice to setDate. The month comes zero-based, which matches monthOfYear.
     */
    val dateSetListener = DatePickerDialog.OnDateSetListener { _, selectedYear, selectedMonth, selectedDay ->
        setDate(selectedYear, selectedMonth, selectedDay)
    }

    /**
     * Stores the parts and shows the date in the date_format pattern saved in ServicePrefs,
     * falling back to MM/dd/yyyy when none is stored.
     */
    fun setDate(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        dayOfMonth = selectedDay
        monthOfYear = selectedMonth
        year = selectedYear
        val sharedPreferences: SharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        dateView.text = InvoiceUtil.formatDate(sharedPreferences.getString("date_format", "MM/dd/yyyy"), year, monthOfYear, dayOfMonth)
    }

    /**
     * Undoes selectCustomer. It re-enables the field and filtering, clears the text and restores
     * the add button. customerId becomes an empty string, not null, and the save path sends it as
     * it stands.
     */
    val clearCustomerListener = View.OnClickListener {
        clearCustomerButton.visibility = View.GONE
        customerInputLayout!!.error = null
        customerInputLayout!!.isErrorEnabled = false
        customerAutocomplete!!.isEnabled = true
        customerAutocomplete!!.setText("")
        customerSelected = false
        customerAutocomplete!!.filterEnabled = true
        addCustomerButton!!.visibility = View.VISIBLE
        customerId = ""
    }

    /**
     * Opens the customer creation screen with request code 32. onActivityResult then selects the
     * returned contact_name and contact_id.
     */
    val addCustomerListener = View.OnClickListener {
        val bundle = Bundle()
        bundle.putString("entity", "customers")
        bundle.putBoolean("is_from_transaction", true)
        val intent = Intent(this@SalesWithoutInvoiceActivity, CreateTransactionActivity::class.java)
        intent.putExtras(bundle)
        startActivityForResult(intent, 32)
    }

    /**
     * The add button stays hidden while the customer text changes and reappears only when the
     * field is empty afterwards.
     */
    val customerTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            addCustomerButton!!.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            addCustomerButton!!.visibility = View.GONE
        }

        override fun afterTextChanged(s: Editable?) {
            if (s!!.isEmpty()) {
                addCustomerButton!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Each suggestion is an AutocompleteObject whose text and id become the selected customer.
     */
    val itemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
        val item = parent.getItemAtPosition(position) as AutocompleteObject
        selectCustomer(item.text, item.id)
    }

    /**
     * Gaining focus without a selection turns filtering on. Losing focus without a selection
     * throws away the typed text and clears errors, so the field keeps only a contact actually
     * picked from the list.
     */
    val focusListener = View.OnFocusChangeListener { _: View?, isFocused: Boolean ->
        if (isFocused) {
            if (!customerSelected) {
                customerAutocomplete!!.filterEnabled = true
                addCustomerButton!!.visibility = View.GONE
            }
        } else {
            if (!customerSelected) {
                customerAutocomplete!!.filterEnabled = false
                customerAutocomplete!!.setText("")
                customerInputLayout!!.error = null
                customerInputLayout!!.isErrorEnabled = false
                addCustomerButton!!.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The transaction's precision, when a transaction exists, overrides the app-wide precision.
     * With precision 2 the pattern "#.##" formats 12.5 as "12.5" and 10.0 as "10". With 0, "#"
     * formats 7.6 as "8". Any other precision keeps the locale's default number pattern, which
     * groups thousands.
     */
    fun updateDecimalFormat() {
        amountFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        var pricePrecision = InvoiceUtil.getPricePrecision(this)
        bankTransaction?.let {
            pricePrecision = it.getPricePrecision()
        }
        when(pricePrecision) {
            0 -> {
                amountFormat.applyPattern("#")
            }
            2 -> {
                amountFormat.applyPattern("#.##")
            }
            3 -> {
                amountFormat.applyPattern("#.###")
            }
        }
    }

    /**
     * The form part runs only when autoPopulateAccounts is present. The branch part below runs in
     * every case, reading the local database. Each spinner follows the same rule: preselect the
     * entry the server flags as default, override it with the edited transaction's value, and fall
     * back to 0 when no match is found.
     */
    fun populateForm() {
        if (autoPopulateAccounts != null) {
            if (!transactionDate.isNullOrEmpty()) {
                // The string is year-month-day, so index 2 is the day and index 1 the one-based
                // month. For example, a month part of 07 gives monthOfYear 6.
                val dateValues: List<String> = transactionDate!!.split("-")
                dayOfMonth = dateValues[2].toInt()
                monthOfYear = dateValues[1].toInt() - 1
                year = dateValues[0].toInt()
            } else if (autoPopulateAccounts!!.getTodayDate().isNullOrEmpty()) {
                val calendar: Calendar = Calendar.getInstance()
                dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
                monthOfYear = calendar.get(Calendar.MONTH)
                year = calendar.get(Calendar.YEAR)
            } else {
                val dateValues: List<String> = autoPopulateAccounts!!.getTodayDate()!!.split("-")
                dayOfMonth = dateValues[2].toInt()
                monthOfYear = dateValues[1].toInt() - 1
                year = dateValues[0].toInt()
            }
            setDate(year, monthOfYear, dayOfMonth)
            currencyView!!.text = currencyCode

            // The from-account list is the default, the to-account list replaces it for money out,
            // and the deposit list is used when the chosen list is null. When several accounts are
            // flagged default, the last one wins.
            accountList = autoPopulateAccounts!!.getFromAccountList()
            var position = 0
            if (isMoneyOut) {
                accountList = autoPopulateAccounts!!.getToAccountList()
            }
            if (accountList == null) {
                accountList = autoPopulateAccounts!!.getDepositAccountList()
            }
            if (accountList != null) {
                accountIds = ArrayList()
                accountNames = ArrayList()
                for (i in accountList!!.indices) {
                    accountIds!!.add(accountList!![i].getAccount_id())
                    accountNames!!.add(accountList!![i].getAccount_name())
                    if (accountList!![i].is_default()) {
                        position = i
                    }
                }

                val accountAdapter: ArrayAdapter<String> = ArrayAdapter(this@SalesWithoutInvoiceActivity, android.R.layout.simple_spinner_item, accountNames!!)
                accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                accountSpinner!!.adapter = accountAdapter
                // getPosition returns -1 when the transaction's account name is not in the list,
                // and the check below turns that into the first entry.
                if (bankTransaction != null) {
                    position = accountAdapter.getPosition(if (isMoneyOut) bankTransaction!!.getToAccountName() else bankTransaction!!.getAccountName())
                }
                if (position < 0) {
                    position = 0
                }
                accountSpinner!!.setSelection(position)
            }

            paymentModeList = autoPopulateAccounts!!.getPaymentModes()
            position = 0
            paymentModeNames = ArrayList()
            paymentModeIds = ArrayList()
            for (i in paymentModeList.indices) {
                paymentModeNames!!.add(paymentModeList[i].getName())
                paymentModeIds!!.add(paymentModeList[i].getPaymentModeID())
                if (paymentModeList[i].isDefault()) {
                    position = i
                }
            }
            val paymentModesAdapter: ArrayAdapter<String> = ArrayAdapter(this@SalesWithoutInvoiceActivity, android.R.layout.simple_spinner_item, paymentModeNames!!)
            paymentModesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            paymentModeSpinner.adapter = paymentModesAdapter
            // The payment mode is matched by name, so a renamed or missing mode falls back to
            // position 0.
            if (bankTransaction != null) {
                position = paymentModesAdapter.getPosition(bankTransaction!!.getPaymentMode())
            }
            if (position<0) {
                position = 0
            }
            paymentModeSpinner.setSelection(position)

            var taxId: String? = null
            taxList = autoPopulateAccounts!!.getTaxList()
            // The None placeholder goes in front so that position 0 always means no tax. The match
            // loop below skips index 0, so the placeholder is chosen only when no real tax id
            // matches.
            val noneTax = Tax()
            noneTax.setTax_name(resources.getString(R.string.zohoinvoice_android_item_none))
            noneTax.setTax_percentage_formatted(resources.getString(R.string.zohoinvoice_android_item_none))
            taxList!!.add(0, noneTax)
            if (bankTransaction != null) {
                taxId = bankTransaction!!.getTaxID()
                // The switch is checked for tax-exclusive amounts, so it holds the inverse of the
                // transaction's inclusive flag.
                exclusiveSwitch!!.isChecked = !bankTransaction!!.isInclusiveTax()
            }
            val taxIds: MutableList<String> = ArrayList()
            val taxNames: MutableList<String> = ArrayList()
            position = 0
            for (i in taxList!!.indices) {
                val code = taxList!![i].getTax_id()
                taxIds.add(code)
                // Each label is the name plus the formatted percentage, for example "Tax A [5 %
                // ]". The None entry shows its localized word in both places.
                taxNames.add(taxList!![i].getTax_name() + " [" + taxList!![i].getTax_percentage_formatted() + " % ]")
                if (!taxId.isNullOrEmpty() && (i > 0) && code == taxId) {
                    position = i
                }
            }
            val taxAdapter: ArrayAdapter<String> = ArrayAdapter(this@SalesWithoutInvoiceActivity, android.R.layout.simple_spinner_item, taxNames)
            taxAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            taxSpinner.adapter = taxAdapter
            if (position<0) {
                position = 0
            }
            taxSpinner.setSelection(position)

            // When the transaction currency equals the base currency, the rate is fixed at 1.00
            // and hidden. Otherwise the row reads "1 EUR = " followed by the rate input and the
            // base code, seeded from the transaction or with 1.
            if (baseCurrencyCode == currencyCode) {
                exchangeRateInput!!.setText("1.00")
                if (exchangeRateLayout == null) {
                    exchangeRateLayout = findViewById(R.id.exchangerate_layout)
                }
                exchangeRateLayout!!.visibility = View.GONE
            } else {
                exchangeRateInput!!.setText(if (bankTransaction != null) bankTransaction!!.getExchangeRate() else "1")
                if (exchangeRateLayout == null) {
                    exchangeRateLayout = findViewById(R.id.exchangerate_layout)
                }
                foreignCurrencyView!!.text = "1 $currencyCode = "
                baseCurrencyView!!.text = baseCurrencyCode
                exchangeRateLayout!!.visibility = View.VISIBLE
            }

            // Recomputed here because bankTransaction may have just arrived from the server, and
            // its precision takes over.
            updateDecimalFormat()

            // The edited transaction's values override the defaults chosen above. Its date is
            // parsed the same year-month-day way.
            bankTransaction?.let {
                val dateValues = it.getDate().split("-")
                dayOfMonth = dateValues[2].toInt()
                monthOfYear = dateValues[1].toInt() - 1
                year = dateValues[0].toInt()
                setDate(year, monthOfYear, dayOfMonth)
                amountView.text = amountFormat.format(bankTransaction!!.getAmount())
                if (!it.getCustomerID().isNullOrEmpty()) {
                    customerAutocomplete!!.setText(bankTransaction!!.getCustomerName())
                    customerId = bankTransaction!!.getCustomerID()
                    // selectCustomer locks the field, so the customer cannot be retyped until the
                    // clear button is used.
                    selectCustomer(bankTransaction!!.getCustomerName(), bankTransaction!!.getCustomerID())
                }
                referenceNumberInput.setText(bankTransaction!!.getReferenceNumber())
                descriptionInput.setText(bankTransaction!!.getDescription())

                // Only deposits carry line items. refreshLineItems hides the single-amount inputs
                // if any items exist.
                if (isDeposit) {
                    lineItems = bankTransaction!!.getLineItems()
                    refreshLineItems()
                }
            }

            // The loading spinner gives way to the form. invalidateOptionsMenu is required because
            // onCreateOptionsMenu adds items only while the content is visible.
            loadingSpinner!!.visibility = View.GONE
            contentLayout!!.visibility = View.VISIBLE
            invalidateOptionsMenu()
        }

        // This runs even when autoPopulateAccounts is null, so branch data is read from local
        // storage, not from the server reply.
        if (PreferenceUtil.isMultiBranchEnabled(this)) {
            val database = DatabaseAccessor(this)
            var branchId: String? = null
            bankTransaction?.let {
                if (StringUtils.hasValue(it.getBranch_id())) branchId = bankTransaction!!.getBranch_id()
            }
            // Loads this company's branch rows from the local database, also passing the
            // transaction's branch id when it has one.
            branchLocations = database.getObjectArrayFromDB("branches", "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null, "", branchId, null) as ArrayList<LocationDetails>?
            val cursorLoader = CursorLoader(applicationContext, ProviderContracts.BranchTaxSettingsTable.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null)
            // loadInBackground is called directly, so the query runs on the current thread. Every
            // row becomes a BranchTaxSettings, and the cursor is closed after the loop.
            val cursor: Cursor? = cursorLoader.loadInBackground()
            branchTaxSettings = ArrayList()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    branchTaxSettings!!.add(BranchTaxSettings(cursor))
                }
                cursor.close()
            }
            branchLayout!!.visibility = View.VISIBLE

            val label = branchLayout!!.findViewById<TextView>(R.id.multi_branch_gstn_label)
            // The location-enabled flag is looked up once and cached
            if (LocationKeyHelper.locationEnabled == null) {
                LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil)
            }
            val isLocationEnabled = LocationKeyHelper.locationEnabled
            // The label reads as a location or as a branch, depending on the cached flag.
            label.text = if (isLocationEnabled == true) getString(R.string.zohoinvoice_location) else getString(R.string.zohoinvoice_bank_branch)
            // The user's default location is preselected first. A location whose id equals the
            // transaction's branch id then overrides it.
            var pos = 0
            val arr = arrayOfNulls<String>(branchLocations!!.size)
            for (i in arr.indices) {
                if (branchLocations!![i].is_user_default_location()) {
                    pos = i
                }
                arr[i] = branchLocations!![i].getLocation_name()
            }
            val branchAdapter: ArrayAdapter<String?> = ArrayAdapter(this@SalesWithoutInvoiceActivity, android.R.layout.simple_spinner_item, arr)
            branchAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            branchSpinner!!.adapter = branchAdapter
            if (bankTransaction != null) {
                if (!bankTransaction!!.getBranch_id().isNullOrEmpty()) {
                    if (branchLocations != null && branchLocations!!.size > 0) {
                        for (i in arr.indices) {
                            if (bankTransaction!!.getBranch_id() == branchLocations!![i].getLocation_id()) {
                                pos = i
                            }
                        }
                    }
                }
            }
            branchSpinner!!.setSelection(pos)
        } else {
            branchLayout!!.visibility = View.GONE
        }


    }

    /**
     * Hides the keyboard and closes the screen without setting a result, so unsaved edits are
     * dropped.
     */
    val exitListener = DialogInterface.OnClickListener { d, id ->
        val default = NO_FLAGS
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(contentLayout!!.windowToken, default)
        finish()
    }

    /**
     * Posts to the imported transaction's uncategorize path with the bank account id as a query
     * parameter. Request code 240 makes notifySuccessResponse show the reply message and then
     * close.
     */
    val uncategorizeListener = DialogInterface.OnClickListener { d: DialogInterface?, id: Int ->
        progressDialog.show()
        apiController!!.sendPOSTRequest(240, "", "&account_id=$accountId", "", Request.Priority.HIGH, importedTransactionId + "/uncategorize", HashMap<String, Any>(), "", 0)
    }

    /**
     * Same as uncategorize but on the unmatch path, with request code 241.
     */
    val unmatchListener = DialogInterface.OnClickListener { d: DialogInterface?, id: Int ->
        progressDialog.show()
        apiController!!.sendPOSTRequest(241, "", "&account_id=$accountId", "", Request.Priority.HIGH, importedTransactionId + "/unmatch", HashMap<String, Any>(), "", 0)
    }
    /**
     * Deletes by transactionId with request code 237. The reply is shown as a message that closes
     * the screen.
     */
    val deleteListener = DialogInterface.OnClickListener { d: DialogInterface?, id: Int ->
        progressDialog.show()
        apiController!!.sendDeleteRequest(237, "", "", "", Request.Priority.HIGH, transactionId, HashMap<String, Any>(), "", 0)
    }
    /**
     * Attached to every server message dialog in notifySuccessResponse, so the caller receives
     * RESULT_OK only after the user dismisses it.
     */
    val dismissListener = DialogInterface.OnDismissListener {
        setResult(Activity.RESULT_OK)
        finish()
    }
    /**
     * Position 0, the None tax, hides the exclusive switch. Any real tax shows it, and when
     * editing, each selection resets it from the transaction's inclusive flag, so a manual toggle
     * is lost when the tax changes.
     */
    val taxSelectedListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            exclusiveSwitch!!.visibility = View.VISIBLE
            if (taxSpinner.selectedItemPosition == 0) {
                exclusiveSwitch!!.visibility = View.GONE
            } else {
                exclusiveSwitch!!.visibility = View.VISIBLE
                if (bankTransaction != null) {
                    exclusiveSwitch!!.isChecked = !bankTransaction!!.isInclusiveTax()
                }
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Rebuilds all split rows from lineItems. It does nothing for a sale without an invoice, and
     * it also does nothing when lineItems is null.
     */
    fun refreshLineItems() {
        if(isDeposit) {
            splitAmountsLayout!!.removeAllViews()
            var grandTotal = 0.0
            if (lineItems != null) {
                var id = 0
                for (lineItem in lineItems!!) {
                    val newView = layoutInflater.inflate(R.layout.edit_split_amount, null) as LinearLayout
                    val name = newView.findViewById<View>(R.id.item_name) as TextView
                    val quantity = newView.findViewById<View>(R.id.item_quantity) as TextView
                    val totalAmount = newView.findViewById<View>(R.id.item_total_amount) as TextView

                    // Printed with Double.toString rather than amountFormat, so 12.5 shows as
                    // "12.5" and 10.0 as "10.0".
                    val mTotal = java.lang.Double.toString(lineItem.getSplitAmount())
                    name.text = lineItem.getFromAccName()
                    quantity.text = lineItem.getPaymentMode()
                    totalAmount.text = mTotal

                    // Row ids run 1, 2, 3 in list order, which gives every row view its list index
                    // plus one.
                    val viewId = ++id
                    newView.id = viewId
                    // While rows exist, the received-via inputs are hidden (and the from-account
                    // row too, unless money out). Each row is inserted at index id - 1 to keep
                    // list order, and a failure shows a toast for that row.
                    try {
                        if (!isMoneyOut) {
                            findViewById<View>(R.id.from_account_layout).visibility = View.GONE
                        }
                        receivedViaLayout.visibility = View.GONE
                        splitAmountsLayout!!.removeView(splitAmountsLayout!!.findViewById(viewId))
                        splitAmountsLayout!!.addView(newView, id - 1)
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, R.string.amount_add_exception_message, Toast.LENGTH_SHORT).show()
                    }
                    grandTotal += lineItem.getSplitAmount()
                }
                // The amount field shows the sum of the splits, for example 10.0 and 2.5 give
                // "12.5", and becomes read-only. An empty list brings the single-amount inputs
                // back and leaves the amount blank and editable.
                amountView.text = grandTotal.toString()
                if (lineItems!!.size == 0) {
                    if (!isMoneyOut) {
                        findViewById<View>(R.id.from_account_layout).visibility = View.VISIBLE
                    }
                    receivedViaLayout.visibility = View.VISIBLE
                    amountView.text = ""
                    amountView.isFocusableInTouchMode = true
                } else {
                    amountView.isFocusable = false
                }
            }
        }
    }

    /**
     * Every reply first dismisses the progress dialog. Request 235 carries the form data; the
     * listed action codes carry a message that is shown and then closes the screen.
     */
    override fun notifySuccessResponse(requestCode: Int?, results: Any?) {
        super.notifySuccessResponse(requestCode, results)
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
        }
        val jsonString = (results as ResponseHolder).jsonString
        var jsonObject: JSONObject? = null
        try {
            jsonObject = JSONObject(jsonString)
        } catch (e1: JSONException) {
            // On a parse failure jsonObject stays null, so a 235 reply leaves the form hidden
            // behind the loading spinner.
            e1.message
        }
        if (requestCode!!.toInt() == 235) {
            val entityResponseFactory = EntityResponseFactory()
            if (jsonObject != null) {
                autoPopulateAccounts = entityResponseFactory.parseBankingResponse(jsonObject).getAutoPopulateAccounts()
                // The transaction found in the reply replaces any passed one, and populateForm
                // reads both.
                bankTransaction = autoPopulateAccounts!!.getTransaction()
                populateForm()
            }
        } else if (requestCode.toInt() == 236 || requestCode.toInt() == 237 || requestCode.toInt() == 239 || requestCode.toInt() == 240 || requestCode.toInt() == 241) {
            try {
                AlertDialogFactory.createMessageDialog(this, jsonObject!!.getString("message")).apply {
                    setOnDismissListener(dismissListener)
                    try {
                        // show can throw BadTokenException when the activity window is already
                        // gone.
                        show()
                    } catch (e: WindowManager.BadTokenException) {
                        // Do nothing!
                    }
                }
            } catch (e: JSONException) {
                e.message
            }
        }
    }

    /**
     * Request 10 with result 20 appends a new line item, and result 30 replaces an edited one
     * whatever the request code. Request 32 is the customer created from addCustomerListener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (intent != null) {
            if (((requestCode == 10 && resultCode == 20) || (resultCode == 30))) {
                var listID = 0
                if (lineItems == null) {
                    lineItems = ArrayList()
                } else {
                    listID = lineItems!!.size
                }
                if (resultCode == 30) {
                    // The row id is turned back into a list index; for example, view id 3 gives
                    // index 2. The old item is removed, and the returned one is inserted at the
                    // same index.
                    val editId = intent.getIntExtra("viewid", -1)
                    listID = editId - 1
                    try {
                        lineItems!!.removeAt(listID)
                        splitAmountsLayout!!.removeView(splitAmountsLayout!!.findViewById(editId))
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, R.string.amount_remove_exception_message, Toast.LENGTH_SHORT).show()
                    }
                }
                // The returned item goes in at listID: the end of the list for an add, or the
                // edited item's old index for an edit.
                val item = intent.getSerializableExtra("item") as LineItem
                lineItems!!.add(listID, item)
                refreshLineItems()

            } else if (requestCode == 32) {
                selectCustomer(intent.getStringExtra("contact_name"), intent.getStringExtra("contact_id"))
            }
        }
    }

    /**
     * Has two modes. While the single-amount inputs are visible and an amount is entered, the tap
     * only turns those inputs into the first line item, and refreshLineItems then hides them.
     * Every later tap opens SplitAmountActivity.
     */
    fun onAddItemClick(view: View?) {
        if (receivedViaLayout.visibility == View.VISIBLE && !TextUtils.isEmpty(amountView.text.toString())) {
            if (lineItems == null) {
                lineItems = ArrayList()
            }
            val item = LineItem(true)
            item.setFromAccID(accountIds!![accountSpinner!!.selectedItemPosition])
            item.setPaymentMode(paymentModeNames!![paymentModeSpinner.selectedItemPosition])
            item.setFromAccName(accountNames!![accountSpinner!!.selectedItemPosition])
            item.setSplitAmount(amountView.text.toString().toDouble())
            lineItems!!.add(item)
            refreshLineItems()
        } else {
            val intent = Intent(this, SplitAmountActivity::class.java)
            // Only the split button adds a new amount. Any other view is taken to be a row, and
            // its id indexes lineItems.
            intent.putExtra("isAddAmount", view!!.id == R.id.splitamountbutton)
            intent.putExtra("isMoneyOut", isMoneyOut)
            intent.putExtra("bank_transaction", bankTransaction)
            intent.putExtra("autoPopulateAccounts", autoPopulateAccounts)
            val viewId = view.id
            if (viewId != R.id.splitamountbutton) {
                // A copy of the item is sent together with the row id, so a result of 30 can
                // replace the item in place.
                intent.putExtra("item", LineItem(lineItems!![viewId - 1]))
                intent.putExtra("viewid", viewId)
            }
            startActivityForResult(intent, 10)
        }
    }

    /**
     * The theme must be set before super.onCreate. Intent extras are read first, then the passed
     * transaction overrides them, and finally saved state can replace the transaction and form
     * data before deciding whether a GET is needed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ViewStyleUtilsKt.getActionBarlessThemeRes(this))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sales_without_invoice_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        activityIntent = intent
        bankTransaction = activityIntent.getSerializableExtra("bank_transaction") as BankTransaction?
        autoPopulateAccounts = activityIntent.getSerializableExtra("autoPopulateAccounts") as AutoPopulateAccounts?
        isDeposit = activityIntent.getBooleanExtra("isOtherDeposit", false)
        isMoneyOut = activityIntent.getBooleanExtra("isMoneyOut", false)
        currencyId = activityIntent.getStringExtra("currencyID")
        currencyCode = activityIntent.getStringExtra("currencyCode")
        accountId = activityIntent.getStringExtra("account_id")

        // Editing copies the transaction's account, currency, ids, amount, date and status flags
        // into fields, and these win over the intent extras.
        if (bankTransaction != null) {
            accountId = bankTransaction!!.getAccountID()
            currencyId = bankTransaction!!.getCurrencyID()
            currencyCode = bankTransaction!!.getCurrencyCode()
            transactionId = bankTransaction!!.getTransactionID()
            importedTransactionId = bankTransaction!!.getImportedTransactionID()
            transactionAmount = bankTransaction!!.getAmount()
            transactionDate = bankTransaction!!.getDate()
            isCategorized = bankTransaction!!.isCategorized()
            isMatched = bankTransaction!!.isMatched()
            isUncategorized = bankTransaction!!.isUnCategorized()
        }

        baseCurrencyCode = PreferenceUtil.getBaseCurrencyCode(this)
        actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)

        // Called this early so that amountFormat is ready when a categorized, matched or
        // uncategorized amount is formatted further down.
        updateDecimalFormat()

        loadingSpinner = findViewById(R.id.loading_spinner)
        contentLayout = findViewById(R.id.root)
        dateView = findViewById(R.id.date)
        amountView = findViewById(R.id.amount)
        referenceNumberInput = findViewById(R.id.reference_number)
        descriptionInput = findViewById(R.id.description)
        currencyView = findViewById(R.id.currency_textview)
        baseCurrencyView = findViewById(R.id.base_currency)
        foreignCurrencyView = findViewById(R.id.foreign_currency)
        exchangeRateInput = findViewById(R.id.exchange_rate)
        labelCustomer = findViewById(R.id.label_customer)
        paymentModeSpinner = findViewById(R.id.payment_mode_spinner)
        taxSpinner = findViewById(R.id.tax_spinner)
        exclusiveSwitch = findViewById(R.id.isexclusive)
        accountSpinner = findViewById(R.id.account_spinner)
        fromAccountLayout = findViewById(R.id.from_account_layout)
        fromAccountTextView = findViewById(R.id.from_account_textview)
        modeTextView = findViewById(R.id.mode_label)
        receivedViaLayout = findViewById(R.id.received_via)
        customerAutocompleteView = findViewById(R.id.customer_autocomplete)
        // The customer field, its input layout and its clear button all sit inside the included
        // autocomplete view, so they are looked up under it.
        customerAutocomplete = customerAutocompleteView!!.findViewById(R.id.auto_title)
        customerInputLayout = customerAutocompleteView!!.findViewById(R.id.autocomplete_input_layout)
        clearCustomerButton = customerAutocompleteView!!.findViewById(R.id.cancel_action)
        addCustomerButton = findViewById(R.id.add_action)
        customerAutocomplete!!.setTextSize(16f)
        customerAutocomplete!!.setHintTextColor(resources.getColor(R.color.zf_hint_color))
        customerInputLayout!!.setPadding(0, 0, 0, 0)

        taxSpinner.onItemSelectedListener = taxSelectedListener
        clearCustomerButton.setOnClickListener(clearCustomerListener)
        addCustomerButton!!.setOnClickListener(addCustomerListener)
        branchLayout = findViewById(R.id.multi_branch_gstn_layout)
        branchSpinner = findViewById(R.id.multi_branch_gstn_spinner)
        taxLayout = findViewById(R.id.tax_layout)
        // Deposits relabel the customer as received-from, hide tax entirely and show the split
        // button. Sales show the revenue account label instead.
        if (isDeposit) {
            labelCustomer!!.text = resources.getString(R.string.zb_common_receivedfrom)
            actionBar!!.title = resources.getString(R.string.zb_banking_deposit)
            findViewById<View>(R.id.from_account_layout).visibility = View.VISIBLE
            taxLayout.visibility = View.GONE
            exclusiveSwitch!!.visibility = View.GONE
            findViewById<View>(R.id.splitamountbutton).visibility = View.VISIBLE
            splitAmountsLayout = findViewById(R.id.create_splitted_amount)
        } else {
            fromAccountLayout!!.visibility = View.VISIBLE
            fromAccountTextView.text = resources.getString(R.string.zb_revenue_account_spinner_text)
        }
        // Money out relabels the account spinner as the to-account and the mode as paid-via; save
        // then puts the spinner account in ToAccountID.
        if (isMoneyOut) {
            fromAccountTextView.text = resources.getString(R.string.zb_banking_toacct)
            modeTextView!!.text = resources.getString(R.string.zb_banking_paidvia)
        }

        // An existing categorized, matched or uncategorized transaction keeps its amount fixed.
        if (isCategorized || isMatched || isUncategorized) {
            amountView.text = amountFormat.format(transactionAmount)
            amountView.isEnabled = false
        }
        // Lookups start after one typed character, against the contact autocomplete endpoint
        // restricted to customers.
        customerAutocomplete!!.threshold = 1
        val autocompleteAdapter = AutocompleteAdapter(applicationContext, InvoiceUtil.buildUrl("autocomplete/contact", "",
                "&contact_type=customer"), 2, customerAutocompleteView!!.findViewById<View>(R.id.autocomplete_input_layout))
        customerAutocomplete!!.setAdapter(autocompleteAdapter)
        customerAutocomplete!!.setLoadingIndicator(customerAutocompleteView!!.findViewById<View>(R.id.auto_loading_indicator) as ProgressBar)
        customerAutocomplete!!.setTextInputLayout(customerInputLayout)
        customerAutocomplete!!.setAddOptionView(addCustomerButton)
        customerAutocomplete!!.setEmptyTextFiltering(true)

        customerAutocomplete!!.onItemClickListener = itemClickListener
        customerAutocomplete!!.onFocusChangeListener = focusListener

        customerAutocomplete!!.addTextChangedListener(customerTextWatcher)

        customerAutocomplete!!.setHint(resources.getString(R.string.zohoinvoice_android_autocomplete_customer_hint))

        if (!customerSelected) {
            addCustomerButton!!.visibility = View.VISIBLE
        }
        // Restores the customer and, for deposits, the split rows. The restored transaction and
        // form data replace those from the intent, so a restored screen skips the network call
        // below.
        if (savedInstanceState != null) {
            val text = savedInstanceState.getCharSequence("customer")
            val customerName = findViewById<TextView>(R.id.auto_title)
            customerId = savedInstanceState.getString("customerId")
            bankTransaction = savedInstanceState.getSerializable("transaction") as BankTransaction?
            autoPopulateAccounts = savedInstanceState.getSerializable("autopopulate") as AutoPopulateAccounts?
            if (text != "") {
                customerName.text = text
            }
            if (isDeposit) {
                val mLineItems = savedInstanceState.getSerializable("lineItems") as ArrayList<LineItem>?
                if (mLineItems != null) {
                    lineItems = mLineItems
                    refreshLineItems()
                }
            }
        }
        // With no form data, asks for it with request code 235. The query carries the account, the
        // transaction type and, when editing, the transaction id; for example
        // "&formatneeded=true&account_id=<id>&transaction_type=deposit".
        apiController = ZIApiController(applicationContext, this)
        if (autoPopulateAccounts == null) {
            val params = "&formatneeded=true&account_id=$accountId&transaction_type=" + (if (isDeposit) "deposit" else "sales_without_invoices") + if (TextUtils.isEmpty(transactionId)) "" else "&transaction_id=$transactionId"
            apiController!!.sendGETRequest(235, "", params, "", Request.Priority.HIGH, "", HashMap<String, Any>(), "", 0)
        } else {
            populateForm()
        }

        // Back presses go to a dedicated callback object rather than straight to finish.
        onBackPressedDispatcher.addCallback(this, SalesWithoutInvoiceBackPressedCallback(this))
    }

    /**
     * Nothing is added until the form is visible. Item 0 saves, item 1 deletes when editing, and
     * item 2 (uncategorize) or item 3 (unmatch) appears depending on status, with categorized
     * checked first.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (contentLayout!!.visibility == View.VISIBLE) {
            menu.add(0, 0, 0, resources.getString(R.string.zohoinvoice_android_common_save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            if (!TextUtils.isEmpty(transactionId)) {
                menu.add(0, 1, 0, resources.getString(R.string.zohoinvoice_android_common_items_msg)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
            if (isCategorized) {
                menu.add(0, 2, 0, resources.getString(R.string.zb_banking_uncategorize)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            } else if (isMatched) {
                menu.add(0, 3, 0, resources.getString(R.string.zb_banking_unmatch)).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The up arrow asks for confirmation through exitListener. The other items map to the menu ids
     * added in onCreateOptionsMenu.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            showExitConfirmationDialog(exitListener)
        } else if (itemId == 0) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(contentLayout!!.windowToken, NO_FLAGS)

            newTransaction = BankTransaction()

            val s = amountView.text.toString()
            // Validation stops at the first bad field, the amount before the exchange rate. The
            // bad field is focused and shown with an error, and nothing is sent.
            if (!StringUtils.isValidAmount(s, true)) {
                amountView.requestFocus()
                amountView.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
            } else if (!StringUtils.isValidAmount(exchangeRateInput!!.text.toString(), true)) {
                exchangeRateInput!!.requestFocus()
                exchangeRateInput!!.error = getString(R.string.zohoinvoice_android_expense_errormsg_exrate)
            } else {
                // The spinner account is used only while its row is visible, so a deposit with
                // split rows and no money-out leaves that side unset.
                if (fromAccountLayout!!.visibility == View.VISIBLE) {
                    if (isMoneyOut)
                        newTransaction.setToAccountID(accountIds!![accountSpinner!!.selectedItemPosition])
                    else
                        newTransaction.setAccountID(accountIds!![accountSpinner!!.selectedItemPosition])
                }
                // Tax is sent only when the tax row is visible, which never happens for deposits.
                if (taxLayout.visibility == View.VISIBLE) {
                    newTransaction.setTaxID(taxList!![taxSpinner.selectedItemPosition].getTax_id())
                    newTransaction.setIsInclusiveTax(!exclusiveSwitch!!.isChecked)
                }
                newTransaction.setCustomerID(customerId)
                newTransaction.setAmount(amountView.text.toString().toDouble())
                newTransaction.setExchangeRate(exchangeRateInput!!.text.toString())
                // The pattern pads to two digits: monthOfYear 2 becomes month 3 and is formatted
                // as "03", while day 12 stays "12". That produces a year-month-day string.
                val twoDigits: NumberFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                (twoDigits as DecimalFormat).isDecimalSeparatorAlwaysShown = false
                newTransaction.setDate(year.toString() + "-" + twoDigits.format((monthOfYear + 1).toLong()) + "-" + twoDigits.format(dayOfMonth.toLong()))
                // The screen's bank account fills the side the spinner did not fill.
                if (isMoneyOut)
                    newTransaction.setAccountID(accountId)
                else
                    newTransaction.setToAccountID(accountId)
                newTransaction.setCurrencyID(currencyId)
                newTransaction.setReferenceNumber(referenceNumberInput.text.toString())
                newTransaction.setDescription(descriptionInput.text.toString())
                newTransaction.setTransactionType(if (isDeposit) "deposit" else "sales_without_invoices")
                newTransaction.setPaymentMode(paymentModeNames!![paymentModeSpinner.selectedItemPosition])
                newTransaction.setTransactionID(transactionId)

                // A position of -1 means nothing is selected, and then no branch is sent.
                if (PreferenceUtil.isMultiBranchEnabled(this)) {
                    if (branchSpinner!!.getSelectedItemPosition() != -1)
                        newTransaction.setBranch_id(branchLocations!![branchSpinner!!.getSelectedItemPosition()].getLocation_id())
                }

                // Without split rows, the single amount is wrapped as one line item, replacing
                // lineItems. With split rows, the existing items are sent as they are.
                if (isDeposit) {
                    val lineItem = LineItem(true)
                    if (receivedViaLayout.visibility == View.VISIBLE) {
                        lineItems = ArrayList()
                        lineItem.setFromAccID(newTransaction.getAccountID())
                        lineItem.setPaymentMode(newTransaction.getPaymentMode())
                        lineItem.setFromAccName(newTransaction.getAccountName())
                        lineItem.setSplitAmount(newTransaction.getAmount())
                        lineItems!!.add(lineItem)
                    }
                    newTransaction.setLineItems(lineItems)
                }

                // An uncategorized transaction is saved by posting to its categorize path with
                // request code 239. Anything else uses code 236 keyed by the bank account, and the
                // path is the transaction id when editing or empty when creating.
                var mServiceUrl = ""
                val mScreenRequestCode: Int
                val mRecordId: String?
                if (isUncategorized) {
                    mRecordId = transactionId
                    mServiceUrl = "/categorize"
                    mScreenRequestCode = 239
                } else {
                    mRecordId = accountId
                    mScreenRequestCode = 236
                }
                val mRequestString: String = if (!TextUtils.isEmpty(transactionId)) transactionId + mServiceUrl else mServiceUrl
                val data = HashMap<String, Any>()
                try {
                    // If building the JSON fails, data has no json entry, and the request is still
                    // sent.
                    data["json"] = newTransaction.constructJSONString()
                } catch (e: JSONException) {
                }

                // An existing transaction is updated with PUT and a new one is created with POST.
                // The categorize call always uses POST, even though a transaction id is present.
                if (!TextUtils.isEmpty(transactionId) && mScreenRequestCode != 239) {
                    apiController!!.sendPUTRequest(mScreenRequestCode, mRecordId, "", "", Request.Priority.HIGH, mRequestString, data, "", 0)
                } else {
                    apiController!!.sendPOSTRequest(mScreenRequestCode, mRecordId, "", "", Request.Priority.HIGH, mRequestString, data, "", 0)
                }
                // The progress dialog is dismissed first thing in notifySuccessResponse.
                progressDialog.show()
            }
        } else if (itemId == 1) {
            // Deletion runs only after confirmation, through deleteListener.
            AlertDialogFactory.createDeleteConfirmationDialog(this, R.string.zohoinvoice_android_common_delete, deleteListener).show()
        } else if (itemId == 2) {
            AlertDialogFactory.createCustomConfirmationDialog(this, R.string.zb_banking_uncategorize_confirmmsg, R.string.zb_banking_uncategorize, R.string.zohoinvoice_android_common_cancel, uncategorizeListener).show()
        } else if (itemId == 3) {
            AlertDialogFactory.createCustomConfirmationDialog(this, R.string.zb_banking_unmatch_confirmmsg, R.string.zb_banking_unmatch, R.string.zohoinvoice_android_common_cancel, unmatchListener).show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The tapped view is three levels inside the row, and the row's id minus one is the item's
     * list index.
     */
    fun onRemoveItemClick(view: View?) {
        val viewId = (view!!.parent.parent.parent as View).id
        lineItems!!.removeAt(viewId - 1)
        refreshLineItems()
    }

    /**
     * The transaction, form data, customer text and id, and for deposits the line items, are saved
     * for onCreate to restore.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("transaction", bankTransaction)
        outState.putSerializable("autopopulate", autoPopulateAccounts)
        outState.putCharSequence("customer", customerAutocomplete!!.text)
        outState.putString("customerId", customerId)
        if (isDeposit)
            outState.putSerializable("lineItems",lineItems)
    }

    /**
     * The picker opens on the current date parts. Both buttons are routed to the dialog itself, so
     * the positive button reaches dateSetListener and the negative one only closes the picker.
     */
    fun onSelectDateClick(view: View?) {
        datePickerDialog =
            DatePickerDialog(this, dateSetListener, year, monthOfYear, dayOfMonth).apply {
                setButton(DialogInterface.BUTTON_POSITIVE, resources.getString(R.string.zohoinvoice_android_common_ok), this)
                setButton(DialogInterface.BUTTON_NEGATIVE, resources.getString(R.string.zohoinvoice_android_common_cancel), this)
            }
        datePickerDialog?.show()
    }
}
