/*
 * Lets the user create or edit a fund transfer between a bank account and another account, and
 * delete, uncategorize or unmatch an existing one. onCreate reads the account, currency, direction
 * and an optional existing transaction from the intent. If no account list came with the intent,
 * it requests one under code 235, and the reply passes through notifySuccessResponse into
 * populateAccounts, which fills the account, currency, date and branch controls and then reveals
 * the form. Every request goes through apiController, and each reply comes back to
 * notifySuccessResponse keyed by the integer code it was sent with. Save, delete, uncategorize and
 * unmatch each end in a server message dialog whose dismissal returns RESULT_OK and closes the
 * screen.
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader
import com.android.volley.Request
import com.zoho.books.clientapi.Banking.AutoPopulateAccounts
import com.zoho.books.clientapi.Banking.BankTransaction
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.common.ExchangeRateArrayList
import com.zoho.invoice.model.organization.BranchTaxSettings
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.NumberUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.ThemeUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import parsers.BankingJsonParser
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Most lateinit fields are set in onCreate. accountIds, accountNames and currencyIds are set only
 * by populateAccounts. The menu adds Save only while rootView is visible, and rootView is made
 * visible only at the end of populateAccounts, so save always finds those lists filled.
 */
class TransferToFromAnotherAccountActivity : DefaultActivity() {
    private lateinit var dateDialog: DatePickerDialog
    /**
     * True when money leaves the account named by accountId. It decides which side of the saved
     * transfer that account takes, and when false the account label and title switch to the 'from'
     * wording.
     */
    private var isMoneyOut = false
    private lateinit var amountFormat: DecimalFormat
    /**
     * Account lists and the server's today date, either passed in the intent or parsed from the
     * code 235 reply.
     */
    private var autoPopulate: AutoPopulateAccounts? = null
    /**
     * Existing transaction being edited, or null for a new transfer. Its presence changes which
     * account and date are preselected and whether a rate is fetched on load.
     */
    private var transaction: BankTransaction? = null
    /**
     * Built fresh from the form values on every save.
     */
    private lateinit var updatedTransaction: BankTransaction
    /**
     * Account this screen was opened for. On save it becomes the source when isMoneyOut is true
     * and the destination otherwise.
     */
    private var accountId: String? = null
    /**
     * Candidate counterpart accounts. They are index-aligned with accountIds, accountNames and the
     * account spinner positions.
     */
    private var toAccounts: ArrayList<Account>? = null
    private lateinit var accountIds: ArrayList<String?>
    private lateinit var accountNames: ArrayList<String?>
    private lateinit var baseCurrencyCode: String
    private lateinit var baseCurrencyId: String
    /**
     * Transfer currency. Comparing it with baseCurrencyCode decides whether an exchange rate is
     * fetched, shown and sent.
     */
    private var currencyId: String? = null
    private lateinit var currencyIds: ArrayList<String?>
    private var currencyCode: String? = null
    private lateinit var currencyCodes: ArrayList<String?>
    private var transactionId: String? = null
    private var importedTransactionId: String? = null
    private var amount: Double? = null
    private var transactionDate: String? = null
    /**
     * Status flags copied from the transaction. Any of the three locks the amount field, and the
     * first two each add a menu action.
     */
    private var isCategorized = false
    private var isMatched = false
    private var isUnCategorized = false
    private lateinit var rootView: View
    private lateinit var apiController: ZIApiController
    private lateinit var branchLayout: LinearLayout
    private lateinit var branchSpinner: Spinner
    private var branches: ArrayList<LocationDetails>? = null
    private lateinit var branchTaxSettings: ArrayList<BranchTaxSettings>
    /**
     * Chosen date. month is zero-based as in Calendar and DatePicker, so it is shifted by one
     * whenever a date is parsed from text or written to text.
     */
    private var day = 0
    private var month = 0
    private var year = 0
    private lateinit var loadingSpinner: ProgressBar
    private lateinit var dateView: TextView
    private lateinit var currencySpinner: Spinner
    private lateinit var accountSpinner: Spinner
    private var baseCurrencyView: TextView? = null
    private lateinit var amountView: TextView
    private lateinit var exchangeRateInput: EditText
    private lateinit var exchangeRateLayout: LinearLayout
    private var foreignCurrencyView: TextView? = null
    private lateinit var descriptionInput: EditText
    private lateinit var referenceInput: EditText
    private lateinit var actionBar: ActionBar
    /**
     * Holds getIntent() as read in onCreate.
     */
    private lateinit var intent: Intent

    /**
     * fetchRate is true so that a date change refreshes the exchange rate when the currency is
     * foreign, because the rate is requested for the shown date.
     */
    private val onDateSetListener: DatePickerDialog.OnDateSetListener =
        DatePickerDialog.OnDateSetListener { _: DatePicker?, y: Int, m: Int, d: Int ->
            updateDate(y, m, d, fetchRate = true)
        }

    /**
     * Sent only after the user confirms. It issues request 237 with the transaction id as the
     * path, and the reply shows the server message before dismissListener ends the screen.
     */
    private val deleteClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            progressDialog.show()
            apiController.sendDeleteRequest(
                237,
                "",
                "",
                "",
                Request.Priority.HIGH,
                transactionId,
                HashMap(),
                "",
                0
            )
        }

    /**
     * POSTs to the imported transaction's uncategorize path with account_id in the query string.
     * It is tagged 240 so that notifySuccessResponse handles it like the other final actions.
     */
    private val uncategorizeClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            progressDialog.show()
            apiController.sendPOSTRequest(
                240,
                "",
                "&account_id=$accountId",
                "",
                Request.Priority.HIGH,
                "$importedTransactionId/uncategorize",
                HashMap(),
                "",
                0
            )
        }

    /**
     * Works like the uncategorize action but targets the unmatch path, and is tagged 241.
     */
    private val unmatchClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _: DialogInterface?, _: Int ->
            progressDialog.show()
            apiController.sendPOSTRequest(
                241,
                "",
                "&account_id=$accountId",
                "",
                Request.Priority.HIGH,
                "$importedTransactionId/unmatch",
                HashMap(),
                "",
                0
            )
        }

    /**
     * Attached to the server message dialog of every final action, so the caller receives
     * RESULT_OK only after the user has closed the message.
     */
    private val dismissListener: DialogInterface.OnDismissListener =
        DialogInterface.OnDismissListener {
            setResult(RESULT_OK)
            finish()
        }

    // Picks up the selected account's currency and refreshes the exchange rate when it is foreign
    private val itemSelectedListener: AdapterView.OnItemSelectedListener =
        object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(view: AdapterView<*>?, view1: View?, pos: Int, id: Long) {
                // pos indexes toAccounts directly, because the account adapter was built from
                // accountNames in the same order.
                currencyCode = toAccounts!![pos].currency_code
                currencyId = toAccounts!![pos].currency_id
                if (baseCurrencyCode == currencyCode) {
                    exchangeRateLayout.visibility = View.GONE
                } else {
                    fetchExchangeRate()
                }
                // The currency spinner is rebuilt on every pick so its choices follow the newly
                // chosen account.
                populateCurrencySpinner()
            }

            override fun onNothingSelected(view: AdapterView<*>?) {
            }
        }

    /**
     * Converts the date shown on screen from the user's date format into the standard form the
     * request expects, then requests the rate for currencyId under code 147. notifySuccessResponse
     * passes the reply to showExchangeRate.
     */
    fun fetchExchangeRate() {
        var fromDate = dateView.text.toString()
        val dateFormat: String = PreferenceUtil.getDateFormat(this@TransferToFromAnotherAccountActivity)
        fromDate = InvoiceDateUtil.toStandardDate(fromDate, dateFormat)
        apiController.sendGETRequest(
            147,
            currencyId,
            "&from_date=$fromDate&formatneeded=true",
            "",
            Request.Priority.HIGH,
            "",
            HashMap(),
            "",
            0
        )
        // The progress dialog is shown after the request is queued, and any exception while
        // showing it is ignored.
        try {
            progressDialog.show()
        } catch (_: Exception) { }
    }

    /**
     * Stores the date and displays it using the date_format preference, or MM/dd/yyyy when that is
     * unset. A rate is fetched only when asked and the currency is not the base one;
     * populateAccounts passes false so filling the form sends no extra rate requests.
     */
    fun updateDate(y: Int, m: Int, d: Int, fetchRate: Boolean) {
        day = d
        month = m
        year = y
        dateView.text = InvoiceUtil.formatDate(
            getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString(
                "date_format",
                "MM/dd/yyyy"
            ),
            y,
            m,
            d
        )
        if (currencyCode != baseCurrencyCode && fetchRate) {
            fetchExchangeRate()
        }
    }

    /**
     * Fills the rate field and the '1 CODE = ... base' labels, then shows the rate row. That row's
     * visibility later decides whether save validates and sends the rate. The two label views are
     * looked up once, on the first call.
     */
    fun showExchangeRate(rateValue: String?) {
        exchangeRateInput.setText(rateValue)
        if (baseCurrencyView == null) {
            baseCurrencyView = findViewById(R.id.base_currency)
            foreignCurrencyView = findViewById(R.id.foreign_currency)
        }
        baseCurrencyView!!.text = baseCurrencyCode
        foreignCurrencyView!!.text = "1 $currencyCode = "
        exchangeRateLayout.visibility = View.VISIBLE
    }

    /**
     * Uses the transaction's own precision when editing, and the app's price precision otherwise.
     * With precision 2, 12.5 prints as 12.5 and 12.0 prints as 12, because # digits drop trailing
     * zeros. A precision other than 0, 2 or 3 keeps the default US number pattern.
     */
    fun updateDecimalFormat() {
        amountFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        var pricePrecision = InvoiceUtil.getPricePrecision(this)
        if (transaction != null) {
            // An existing transaction with a null precision falls back to 0, which means whole
            // numbers.
            pricePrecision = transaction?.pricePrecision ?: 0
        }
        when (pricePrecision) {
            0 -> amountFormat.applyPattern("#")
            2 -> amountFormat.applyPattern("#.##")
            3 -> amountFormat.applyPattern("#.###")
        }
    }

    /**
     * The base currency is always first, and the transfer currency is added second only when it
     * differs. For example, base USD with currency EUR gives [USD, EUR] with EUR selected, while
     * USD with USD gives just [USD]. currencyIds stays index-aligned so save can read the id at
     * the spinner's position.
     */
    fun populateCurrencySpinner() {
        currencyCodes = ArrayList()
        currencyIds = ArrayList()
        currencyCodes.add(baseCurrencyCode)
        currencyIds.add(baseCurrencyId)
        var currencyCodeIndex = 0
        val foreignOfAccount = baseCurrencyCode != currencyCode
        if (foreignOfAccount) {
            currencyCodes.add(currencyCode)
            currencyIds.add(currencyId)
            currencyCodeIndex = currencyCodes.indexOf(currencyCode)
        }
        val spinnerArrayAdapter = ArrayAdapter(
            this@TransferToFromAnotherAccountActivity,
            android.R.layout.simple_spinner_item,
            currencyCodes
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        currencySpinner.adapter = spinnerArrayAdapter
        // indexOf returns -1 when the code is absent, and the guard then falls back to the base
        // currency at position 0.
        currencySpinner.setSelection(if (currencyCodeIndex >= 0) currencyCodeIndex else 0)
    }

    /**
     * Any exception while dismissing the progress dialog is ignored. A body that is not valid JSON
     * leaves jsonObject null, and the 235 branch then does nothing.
     */
    override fun notifySuccessResponse(requestType: Int?, responseObject: Any?) {
        super.notifySuccessResponse(requestType, responseObject)
        try {
            progressDialog.dismiss()
        } catch (_: Exception) {
        }
        var jsonObject: JSONObject? = null
        val jsonString = (responseObject as ResponseHolder?)!!.jsonString
        try {
            jsonObject = JSONObject(jsonString)
        } catch (e: JSONException) {
            e.message
        }
        when (requestType) {
            147 -> {
                // The rate reply from fetchExchangeRate is deserialized through the controller
                // rather than read from jsonObject.
                val exchangeRateArrayList: ExchangeRateArrayList = apiController.getResultObjfromJson(
                    jsonString,
                    ExchangeRateArrayList::class.java
                )
                // Only the first rate in the list is used. An empty list leaves the rate blank.
                val exchangeRate: ExchangeRate? = exchangeRateArrayList.exchangeRates?.firstOrNull()
                showExchangeRate(exchangeRate?.rate?.toString())
            }

            // This is the account list requested in onCreate. The transaction inside it replaces
            // any transaction from the intent before populateAccounts fills the form.
            235 -> {
                val parser = BankingJsonParser()
                if (jsonObject != null) {
                    autoPopulate =
                        parser.parse(jsonObject).autoPopulateAccounts
                    transaction = autoPopulate!!.transaction
                    populateAccounts()
                }
            }

            // Codes 236 and 239 come from save, 237 from delete, 240 from uncategorize and 241
            // from unmatch. Each shows the server's message in an OK dialog, and closing that
            // dialog finishes the screen.
            236, 237, 239, 240, 241 -> try {
                val alert = AlertDialogFactory.createOkDialog(
                    this@TransferToFromAnotherAccountActivity,
                    jsonObject!!.getString("message")
                )
                alert.setOnDismissListener(dismissListener)
                // If the window cannot host the dialog, BadTokenException is swallowed.
                // dismissListener then never runs, so the screen stays open.
                try {
                    alert.show()
                } catch (e: WindowManager.BadTokenException) {
                }
            } catch (e: JSONException) {
                e.message
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(ThemeUtil.getActionBarlessThemeRes(this))
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.transfer_from_to_another_account)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        intent = getIntent()
        // Intent extras seed the state. When a transaction is passed, its values override the
        // account, currency and direction extras.
        transaction =
            intent.getSerializableExtra("bank_transaction") as BankTransaction?
        autoPopulate =
            intent.getSerializableExtra("autoPopulateAccounts") as AutoPopulateAccounts?
        accountId = intent.getStringExtra("account_id")
        currencyId = intent.getStringExtra("currencyID")
        currencyCode = intent.getStringExtra("currencyCode")
        isMoneyOut = intent.getBooleanExtra("isMoneyOut", isMoneyOut)
        if (transaction != null) {
            accountId = transaction?.accountID
            currencyId = transaction?.currencyID
            transactionId = transaction?.transactionID
            importedTransactionId = transaction?.importedTransactionID
            // The direction is the inverse of the transaction's debit flag, and it overrides the
            // isMoneyOut extra.
            isMoneyOut = !transaction!!.isDebit
            amount = transaction!!.amount
            transactionDate = transaction?.date
            isCategorized = transaction?.isCategorized ?: false
            isMatched = transaction!!.isMatched
            isUnCategorized = transaction!!.isUnCategorized
        }
        actionBar = supportActionBar!!
        actionBar.setDisplayHomeAsUpEnabled(true)
        // Called here so a locked amount can be formatted just below. populateAccounts calls it
        // again after the transaction may have been replaced.
        updateDecimalFormat()
        loadingSpinner = findViewById(R.id.loading_spinner)
        rootView = findViewById(R.id.root)
        dateView = findViewById(R.id.date)
        amountView = findViewById(R.id.amount)
        referenceInput = findViewById(R.id.reference_number)
        descriptionInput = findViewById(R.id.description)
        accountSpinner = findViewById(R.id.account_spinner)
        currencySpinner = findViewById(R.id.currency_spinner)
        exchangeRateInput = findViewById(R.id.exchange_rate)
        branchLayout = findViewById(R.id.multi_branch_gstn_layout)
        branchSpinner = findViewById(R.id.multi_branch_gstn_spinner)
        exchangeRateLayout = findViewById(R.id.exchangerate_layout)
        // Only the incoming direction rewrites the account label and the title.
        if (!isMoneyOut) {
            val accountLabel =
                findViewById<TextView>(R.id.to_account_label)
            accountLabel.text = res.getString(R.string.zb_refund_fromAccount)
            actionBar.title = res.getString(R.string.zb_banking_transfer_fundsfrom)
        }
        // For a transaction with any of these statuses, the amount is shown but cannot be edited.
        if (isCategorized || isMatched || isUnCategorized) {
            amountView.text = amountFormat.format(amount)
            amountView.isEnabled = false
        }
        baseCurrencyCode = PreferenceUtil.getBaseCurrencyCode(this)
        baseCurrencyId = PreferenceUtil.getBaseCurrencyId(this)
        // A missing currency falls back to the base currency, so no exchange rate row is shown.
        if (TextUtils.isEmpty(currencyCode)) {
            currencyCode = baseCurrencyCode
        }
        apiController = ZIApiController(applicationContext, this)
        // Without account data the form stays hidden until the 235 reply arrives. For example,
        // account A1 with no transaction id sends
        // &formatneeded=true&account_id=A1&transaction_type=transfer_fund&transaction_id= with an
        // empty id.
        if (autoPopulate == null) {
            val url =
                "&formatneeded=true&account_id=" + accountId + "&transaction_type=transfer_fund" + "&transaction_id=" + (if (TextUtils.isEmpty(
                        transactionId
                    )
                ) "" else transactionId)
            apiController.sendGETRequest(
                235,
                accountId,
                url,
                "",
                Request.Priority.HIGH,
                "",
                HashMap(),
                "",
                0
            )
            return
        }
        populateAccounts()
    }

    /**
     * Does nothing to the main form unless autoPopulate is set. It picks the date, builds the
     * account spinner, settles the currency and loads an existing transaction's values, then
     * reveals the form and refreshes the menu. The branch section at the end runs whether or not
     * autoPopulate is set.
     */
    fun populateAccounts() {
        if (autoPopulate != null) {
            if (!TextUtils.isEmpty(transactionDate)) {
                // The text is split on dashes as year-month-day. A month field of 03 becomes index
                // 2 to match Calendar-style months.
                val dateSplit = transactionDate!!.split("-")
                day = dateSplit[2].toInt()
                month = dateSplit[1].toInt() - 1
                year = dateSplit[0].toInt()
            } else {
                // The device calendar is used only when the server sent no today date.
                if (TextUtils.isEmpty(autoPopulate!!.todayDate)) {
                    val cal = Calendar.getInstance()
                    day = cal[Calendar.DAY_OF_MONTH]
                    month = cal[Calendar.MONTH]
                    year = cal[Calendar.YEAR]
                } else {
                    val dateSplit =
                        autoPopulate!!.todayDate?.split("-")
                    day = dateSplit!![2].toInt()
                    month = dateSplit[1].toInt() - 1
                    year = dateSplit[0].toInt()
                }
            }
            // false here means no rate request is sent while the form is still being filled.
            updateDate(year, month, day, false)
            // toAccountList is preferred, and transferFundAccountList is used when it is null.
            toAccounts = autoPopulate!!.toAccountList
            if (toAccounts == null) {
                toAccounts =
                    autoPopulate!!.transferFundAccountList
            }
            if (toAccounts != null) {
                accountIds = ArrayList()
                accountNames = ArrayList()
                // If several accounts are flagged is_default, the last one wins. With none
                // flagged, the first account is preselected.
                var defaultPos = 0
                for (i in toAccounts!!.indices) {
                    val acc = toAccounts!![i]
                    accountIds.add(acc.account_id)
                    accountNames.add(acc.account_name)
                    if (acc.is_default) {
                        defaultPos = i
                    }
                }
                val spinnerArrayAdapter = ArrayAdapter(
                    this@TransferToFromAnotherAccountActivity,
                    android.R.layout.simple_spinner_item,
                    accountNames
                )
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                accountSpinner.adapter = spinnerArrayAdapter
                var selectedPos = defaultPos
                // When editing, the counterpart is found by display name. Money out uses the
                // transfer's destination name, and money in uses its source name.
                if (transaction != null) {
                    selectedPos = spinnerArrayAdapter.getPosition(if (isMoneyOut) transaction!!.getToAccountName() else transaction!!.accountName)
                }
                // getPosition returns -1 when the name is absent. That value is clamped to the
                // first account, not to the default one.
                selectedPos = Math.max(selectedPos, 0)
                accountSpinner.setSelection(selectedPos, false)
                // A foreign currency here was fixed by the intent or the transaction. The account
                // listener is removed so picking another account keeps that currency. A rate is
                // fetched only for a new transfer, because an edited one shows its saved rate
                // below.
                if (currencyCode != baseCurrencyCode) {
                    accountSpinner.onItemSelectedListener = null
                    if (transaction == null) {
                        fetchExchangeRate()
                    }
                } else {
                    // With the base currency, the currency follows the preselected account. The
                    // listener is attached after setSelection so that later picks keep the
                    // currency in sync.
                    currencyCode = toAccounts!![selectedPos].currency_code
                    currencyId = toAccounts!![selectedPos].currency_id
                    if (currencyCode == baseCurrencyCode) {
                        exchangeRateLayout.visibility = View.GONE
                    }
                    accountSpinner.onItemSelectedListener = itemSelectedListener
                }
            }
            // The currency spinner is rebuilt once currencyCode is settled. The format is
            // refreshed because transaction may now be the server's copy.
            populateCurrencySpinner()
            updateDecimalFormat()
            // The saved transaction's date, amount, reference, description and rate override the
            // defaults chosen above.
            if (transaction != null) {
                val dateSplit = transaction!!.date.split("-")
                day = dateSplit[2].toInt()
                month = dateSplit[1].toInt() - 1
                year = dateSplit[0].toInt()
                updateDate(year, month, day, false)
                amountView.text = amountFormat.format(transaction?.amount)
                referenceInput.setText(transaction?.referenceNumber)
                descriptionInput.setText(transaction?.getDescription())
                if (currencyCode == baseCurrencyCode) {
                    exchangeRateLayout.visibility = View.GONE
                } else {
                    showExchangeRate(transaction?.getExchangeRate())
                }
            }
            loadingSpinner.visibility = View.GONE
            rootView.visibility = View.VISIBLE
            invalidateOptionsMenu()
        }
        if (PreferenceUtil.isBranchesEnabled(this)) {
            // The transaction's location id is handed to the branch query only when NumberUtils
            // accepts it as a valid id; otherwise null is passed.
            val branchID =
                if (transaction != null) if (NumberUtils.isValidId(transaction?.location_id)) transaction?.location_id else null else null
            branches = DatabaseAccessor(this).getObjectArrayFromDB(
                "branches",
                "companyID=?",
                arrayOf(CompanyUtil.getCompanyId()),
                null,
                "",
                branchID,
                null
            ) as ArrayList<LocationDetails>
            // loadInBackground runs the query directly on the calling thread. Each row is wrapped
            // in a BranchTaxSettings before the cursor is closed.
            val cursor = CursorLoader(
                applicationContext,
                ProviderContracts.BranchTaxSettingsTable.CONTENT_URI,
                null,
                "companyID=?",
                arrayOf(CompanyUtil.getCompanyId()),
                null
            ).loadInBackground()
            branchTaxSettings = ArrayList()
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val branchTaxSettingsObj = BranchTaxSettings(cursor)
                    branchTaxSettings.add(branchTaxSettingsObj)
                }
                cursor.close()
            }
            branchLayout.visibility = View.VISIBLE
            val label = branchLayout.findViewById<TextView>(R.id.multi_branch_gstn_label)
            // The label reads 'location' or 'branch' depending on whether locations are enabled.
            label.text = if (LocationKeyHelper.getLocationEnabled(this)) getString(R.string.zohoinvoice_location) else getString(
                R.string.zohoinvoice_bank_branch
            )
            // The user's default location is preselected, with the last flagged entry winning,
            // unless the transaction names a location.
            var selectedBranch = 0
            val branchName = arrayOfNulls<String>(branches!!.size)
            for (i in branches!!.indices) {
                if (branches!![i].is_user_default_location()) {
                    selectedBranch = i
                }
                branchName[i] = (branches!![i]).getLocation_name()
            }
            val branchArrayAdapter =
                ArrayAdapter(this, android.R.layout.simple_spinner_item, branchName)
            branchArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            branchSpinner.adapter = branchArrayAdapter
            // The transaction's location_id takes precedence over its from_location_id. A branch
            // whose id matches replaces the default pick.
            var locationId: String? = null
            if (transaction != null && !TextUtils.isEmpty((transaction)!!.getLocation_id())) {
                locationId = transaction!!.getLocation_id()
            } else if (transaction != null && !TextUtils.isEmpty((transaction)!!.getFrom_location_id())) {
                locationId = transaction!!.getFrom_location_id()
            }
            if (!TextUtils.isEmpty(locationId)) {
                if (branches != null && branches!!.size > 0) {
                    for (i in branches!!.indices) {
                        if (locationId == (branches!![i]).getLocation_id()) {
                            selectedBranch = i
                        }
                    }
                }
            }
            branchSpinner.setSelection(selectedBranch)
        } else {
            branchLayout.visibility = View.GONE
        }
    }

    /**
     * Delete appears only for an existing transaction. At most one of uncategorize or unmatch is
     * added, and uncategorize takes priority.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (rootView.visibility == View.VISIBLE) {
            menu?.apply {
                add(
                    0,
                    0,
                    0,
                    res.getString(R.string.zohoinvoice_android_common_save)
                ).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS
                )
                if (!TextUtils.isEmpty(transactionId)) {
                    add(
                        0,
                        1,
                        0,
                        res.getString(R.string.zohoinvoice_android_common_items_msg)
                    ).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
                }
                if (isCategorized) {
                    add(0, 2, 0, res.getString(R.string.zb_banking_uncategorize)).setShowAsAction(
                        0
                    )
                } else if (isMatched) {
                    add(0, 3, 0, res.getString(R.string.zb_banking_unmatch)).setShowAsAction(
                        0
                    )
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button finishes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == 0) {
            // Save checks the amount first and the rate second, the rate only when its row is
            // visible. It stops at the first error and marks that field.
            if (!InvoiceUtil.isNotEmptyAndValidString(
                    amountView.text.toString(),
                    true
                )
            ) {
                amountView.requestFocus()
                amountView.error =
                    getString(R.string.zohoinvoice_android_expense_errormsg_amount)
            } else if (exchangeRateLayout.visibility == View.VISIBLE && !InvoiceUtil.isNotEmptyAndValidString(
                    exchangeRateInput.text.toString(),
                    true
                )
            ) {
                exchangeRateInput.requestFocus()
                exchangeRateInput.error =
                    getString(R.string.zohoinvoice_android_expense_errormsg_exrate)
            } else {
                updatedTransaction = BankTransaction()
                // The amount text has passed the validation above before it is parsed to a Double.
                updatedTransaction.setAmount(amountView.text.toString().toDouble())
                // The pattern pads to two digits, so month index 2 becomes 3 and prints as 03, and
                // day 7 prints as 07. The year is joined as is, giving a year-MM-dd string.
                val decimalFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
                decimalFormat.isDecimalSeparatorAlwaysShown = false
                updatedTransaction.setDate(
                    year.toString() + "-" + decimalFormat.format((month + 1).toLong()) + "-" + decimalFormat.format(
                        day.toLong()
                    )
                )
                // Spinner positions map into accountIds and currencyIds because each adapter was
                // built from a list in the same order.
                val selectedAccount = accountIds[accountSpinner.selectedItemPosition]
                // For money out, this screen's account is the source and the chosen account is the
                // destination. Money in reverses them.
                if (isMoneyOut) {
                    updatedTransaction.accountID = (accountId)
                    updatedTransaction.setToAccountID(selectedAccount)
                } else {
                    updatedTransaction.accountID = (selectedAccount)
                    updatedTransaction.setToAccountID(accountId)
                }
                updatedTransaction.setCurrencyID(currencyIds[currencySpinner.selectedItemPosition])
                updatedTransaction.setReferenceNumber(referenceInput.text.toString())
                updatedTransaction.setDescription(descriptionInput.text.toString())
                updatedTransaction.setTransactionType("transfer_fund")
                updatedTransaction.setTransactionID(transactionId)
                if (PreferenceUtil.isBranchesEnabled(this)) {
                    // A position of -1 means no branch is selected, and then no from location is
                    // set.
                    if (branchSpinner.selectedItemPosition != -1) {
                        updatedTransaction.setFrom_location_id(
                            branches!![branchSpinner.selectedItemPosition].getLocation_id()
                        )
                    }
                }
                // When the rate row is hidden, as it is for the base currency, an empty rate is
                // sent.
                if (exchangeRateLayout.visibility == View.VISIBLE) {
                    updatedTransaction.setExchangeRate(exchangeRateInput.text.toString())
                } else {
                    updatedTransaction.setExchangeRate("")
                }
                val url: String
                val urlId: String?
                val requestId: Int
                // For example, an uncategorized entry with id T posts to 'T/categorize' under 239.
                // Editing a transfer with id T sends a PUT to 'T' under 236. A new transfer posts
                // to an empty path under 236 with accountId as the id.
                if (isUnCategorized) {
                    url = "/categorize"
                    urlId = transactionId
                    requestId = 239
                } else {
                    urlId = accountId
                    url = ""
                    requestId = 236
                }
                val path = (if (!TextUtils.isEmpty(transactionId)) transactionId else "") + url
                val data = HashMap<String, Any?>()
                try {
                    data["json"] = updatedTransaction.constructJSONString()
                } catch (e: JSONException) {
                }
                progressDialog.show()
                // PUT is used only for an existing transaction outside the categorize flow.
                // Categorize and new transfers use POST.
                if (!TextUtils.isEmpty((transactionId)) && requestId != 239) {
                    apiController.sendPUTRequest(
                        requestId,
                        urlId,
                        "",
                        "",
                        Request.Priority.HIGH,
                        path,
                        data,
                        "",
                        0
                    )
                } else {
                    apiController.sendPOSTRequest(
                        requestId,
                        urlId,
                        "",
                        "",
                        Request.Priority.HIGH,
                        path,
                        data,
                        "",
                        0
                    )
                }
            }
        } else if (item.itemId == 1) {
            // Delete, uncategorize and unmatch each ask for confirmation first. The request is
            // sent only from the positive listener defined above.
            AlertDialogFactory.createDeleteConfirmDialog(
                this@TransferToFromAnotherAccountActivity,
                R.string.zohoinvoice_android_common_delete,
                deleteClickListener
            ).show()
        } else if (item.itemId == 2) {
            AlertDialogFactory.createMessageDeleteDialog(
                this@TransferToFromAnotherAccountActivity,
                R.string.zb_banking_uncategorize_confirmmsg,
                R.string.zb_banking_uncategorize,
                R.string.zohoinvoice_android_common_cancel,
                uncategorizeClickListener
            ).show()
        } else if (item.itemId == 3) {
            AlertDialogFactory.createMessageDeleteDialog(
                this@TransferToFromAnotherAccountActivity,
                R.string.zb_banking_unmatch_confirmmsg,
                R.string.zb_banking_unmatch,
                R.string.zohoinvoice_android_common_cancel,
                unmatchClickListener
            ).show()
        }
        // super is called for every item, including the ones handled here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the picker at the stored date. Both buttons use the dialog itself as their listener,
     * and a confirmed date reaches updateDate through onDateSetListener.
     */
    fun onSelectDateClick(v: View?) {
        dateDialog =
            DatePickerDialog(this, onDateSetListener, year, month, day)
        dateDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            res.getString(R.string.zohoinvoice_android_common_ok),
            dateDialog
        )
        dateDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            res.getString(R.string.zohoinvoice_android_common_cancel),
            dateDialog
        )
        dateDialog.show()
    }
}
