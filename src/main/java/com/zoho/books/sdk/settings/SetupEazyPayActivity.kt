/*
 * Runs a setup screen for a payment gateway. It loads an edit page from ZInvoiceService, lets the
 * user pick or add a deposit bank account, and collects a merchant name, corporate id, user id and
 * PAN. Service requests go out through one shared serviceIntent, whose "entity" extra selects the
 * request, and replies come back to onReceiveResult through the attached result receiver. On save,
 * the three ids are passed into a local HTML page in the WebView, and its JavaScript returns each
 * encrypted value through an alert that EncryptionChromeClient catches. The PAN result sends the
 * collected values as JSON, and a gateway-list reply marks setup as pending and shows a completion
 * dialog.
 */
package com.zoho.books.sdk.settings

import databinding.SetupEazypayActivityBinding

import common.AppUtils
import common.DialogUtils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import entities.KeyValueItem

import com.zoho.invoice.model.sdk.model.PaymentGateways
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.ui.DefaultActivity
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.zsm.R

import java.util.ArrayList
import java.util.regex.Pattern

import org.json.JSONObject

import models.EditPageData

import preferences.PrefsUtil

/**
 * The activity receives service results itself: onCreate registers it on a
 * DetachableResultReceiver, and onReceiveResult overrides the base handler.
 */
class SetupEazyPayActivity : DefaultActivity() {
    /**
     * One intent is reused for every service call. Each call overwrites its "entity" extra, so the
     * save request keeps the status receiver attached in onCreate.
     */
    private lateinit var serviceIntent: Intent
    /**
     * Stays null until a service reply or a saved state sets it. While it is null, the Save item
     * is not added and saving does nothing.
     */
    private var paymentEditPage: EditPageData? = null
    private var gatewayLabel = ""
    private var viewBinding: SetupEazypayActivityBinding? = null

    /**
     * These are copied from the edit page's encryption info only when its identifier is non-empty,
     * and are then spliced into every JavaScript call that encryptField makes.
     */
    private var encryptionIdentifier: String? = null
    private var encryptionKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the views inflated
        // afterwards.
        setTheme(AppUtils.getThemeId(this))
        super.onCreate(savedInstanceState)
        viewBinding = SetupEazypayActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding?.root)
        // The intent is built before any request, so the initial load and the later save both
        // carry the same receiver extra.
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        val mServiceResultReceiver = DetachableResultReceiver(Handler())
        mServiceResultReceiver.receiver = this
        serviceIntent.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", mServiceResultReceiver)
        supportActionBar?.apply {
            title = "ICICI Bank eazypay Setup"
            setDisplayHomeAsUpEnabled(true)
        }

        // Selection is what hides the progress bar and reveals the form, both after the first
        // adapter is set and after a new account is added.
        viewBinding?.bankAccountsSpinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Selecting the position equal to the list size, one past the last account,
                    // shows the prompt and reveals the form. Any real account also reveals the
                    // form. The !! throws if paymentEditPage or its account
                    // list is null.
                    if (paymentEditPage?.getBankAccounts()?.size!!
                            .compareTo(position) == 0
                    ) {
                        try {
                            // Any exception from showing the message is swallowed, so the two
                            // visibility changes below still run.
                            DialogUtils.createMessage(this@SetupEazyPayActivity, "Add a new bank account")
                                .show()
                        } catch (_: Exception) {
                        }
                    }
                    viewBinding?.progressBar?.progressBar?.visibility = View.GONE
                    viewBinding?.scrollViewDetails?.visibility = View.VISIBLE
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        // Opens BankAccountFragment under the request key "key", and its result arrives in the
        // listener registered below.
        viewBinding?.addAccount?.setOnClickListener {
            addNewBankAccount(
                BankAccountFragment(),
                BankAccountFragment::class.java.simpleName,
                "key"
            )
        }

        // Listens on the same "key" used above. With this activity as the lifecycle owner, results
        // are delivered only while it is at least started.
        supportFragmentManager.setFragmentResultListener(
            "key",
            this
        ) { _, result ->
            val accountId = result.getString(General.ACCOUNT_ID)
            val accountName = result.getString(General.ACCOUNT_NAME)
            val accountNumber = result.getString(General.ACCOUNT_NUMBER)

            // The new account is appended to the list returned by getBankAccounts. If
            // paymentEditPage is null, nothing is added.
            val accList = paymentEditPage?.getBankAccounts()
            val obj = KeyValueItem(accountId, accountName, accountNumber)
            accList?.add(obj)
            // The form is hidden while a new adapter is set, and onItemSelected shows it again.
            viewBinding?.progressBar?.progressBar?.visibility = View.VISIBLE
            viewBinding?.scrollViewDetails?.visibility = View.GONE
            populateBankAccounts()
        }

        // JavaScript must be on for the asset page to run its encryption function and raise the
        // alerts that EncryptionChromeClient handles.
        viewBinding?.webView?.settings?.javaScriptEnabled = true
        viewBinding?.webView?.loadUrl("file:///android_asset/html/encrypt.html")
        viewBinding?.webView?.webChromeClient = EncryptionChromeClient()
        viewBinding?.webView?.webViewClient = WebViewClient()

        // After recreation the saved edit page is reused and no service call is made. A failed
        // cast leaves it null, which triggers a fresh load.
        if (savedInstanceState != null) {
            paymentEditPage = savedInstanceState.getSerializable("paymentEditpage") as? EditPageData
        }
        if (paymentEditPage == null) {
            // Sends the initial request with entity 133. refreshViews runs only after a reply sets
            // paymentEditPage.
            serviceIntent.putExtra("entity", 133)
            startService(serviceIntent)
        } else {
            refreshViews()
        }
    }

    /**
     * Receives the JavaScript encryption results as alert messages and consumes them instead of
     * showing alert dialogs.
     */
    inner class EncryptionChromeClient : WebChromeClient() {
        // The encryption page reports each result as "<encrypted value>identifire<field name>".
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Splitting "abcidentifirecorporate_id" gives the tokens ["abc", "corporate_id"].
            // Token 0 is stored, and token 1 selects the field.
            val pattern = Pattern.compile("identifire")
            val tokens = pattern.split(message)
            if (!TextUtils.isEmpty(message)) {
                // Each alert is handled on its own, and only the "pan" branch sends the request,
                // so that branch reads corporateId and userId as already stored.
                // onOptionsItemSelected asks for pan last.
                if (tokens[1] == "corporate_id") {
                    paymentEditPage?.corporateId = tokens[0]
                } else if (tokens[1] == "user_id") {
                    paymentEditPage?.userId = tokens[0]
                } else if (tokens[1] == "pan") {
                    paymentEditPage?.panNumber = tokens[0]
                    // Reuses serviceIntent, replacing the entity with 513 and adding the JSON
                    // body.
                    serviceIntent.putExtra("entity", 513)
                    var jobject: String? = null
                    paymentEditPage?.let {
                        // Builds a body of the form {additional_field1, gateway_name,
                        // deposit_to_account_id, currency_id, additional_details: {merchant_name,
                        // pan_number, corp_id, user_id, is_digital_onboarding: true}}, where the
                        // ids are the encrypted values.
                        val Obj = JSONObject()
                        Obj.put("additional_field1", it.merchantName)
                        Obj.put("gateway_name", "icici_eazypay")
                        Obj.put("deposit_to_account_id", it.depositToAccountId)
                        Obj.put("currency_id", it.currencyId)

                        val additionalDetails = JSONObject()
                        additionalDetails.put("merchant_name", it.merchantName)
                        additionalDetails.put("pan_number", it.panNumber)
                        additionalDetails.put("corp_id", it.corporateId)
                        additionalDetails.put("user_id", it.userId)
                        additionalDetails.put("is_digital_onboarding", true)

                        Obj.put("additional_details", additionalDetails)
                        jobject = Obj.toString()
                    }
                    // If paymentEditPage is null, jobject stays null and the request still goes
                    // out with a null jsonString.
                    serviceIntent.putExtra("jsonString", jobject)
                    startService(serviceIntent)
                }
            } else {
                // An empty message means that no encrypted value came back.
                Toast.makeText(
                    applicationContext,
                    "Problem while encrypting the key(s)",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Cancelling the result and returning true tells the WebView the alert was handled, so
            // no dialog appears and the page does not wait on it.
            result.cancel()
            return true
        }
    }

    /**
     * Callers pass the field text as key and the field name (corporate_id, user_id or pan) as
     * value. onJsAlert routes each result by the name that follows the separator.
     */
    fun encryptField(key: String, value: String) {
        // Keep user input inside the single-quoted JavaScript string literal
        val escapedKey = key.replace("\\", "\\\\").replace("'", "\\'")
        // The call runs asynchronously, and its result arrives later through onJsAlert rather than
        // as a return value.
        viewBinding?.webView?.loadUrl("javascript:encryptFieldWithIdentifire(' $encryptionKey ',' $encryptionIdentifier ','$escapedKey','$value')")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored under the same key that onCreate reads back.
        outState.putSerializable("paymentEditpage", paymentEditPage)
        super.onSaveInstanceState(outState)
    }

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        super.onReceiveResult(resultCode, resultData)
        // Only result code 3 is acted on here; for every other code, only the base class sees the
        // result.
        if (resultCode == 3) {
            // resultData must be non-null for this code, because the !! throws otherwise.
            if (resultData!!.containsKey("editPage")) {
                paymentEditPage = resultData.getSerializable("editPage") as EditPageData
                // If the identifier is empty, the previous key and identifier are kept. Both are
                // null before any reply.
                if (!TextUtils.isEmpty(paymentEditPage?.encryptionInfo?.getIdentifier())) {
                    encryptionIdentifier = paymentEditPage?.encryptionInfo?.getIdentifier()
                    encryptionKey = paymentEditPage?.encryptionInfo?.getKey()
                }
                refreshViews()
                // Re-runs onCreateOptionsMenu so the Save item appears now that paymentEditPage is
                // set.
                invalidateOptionsMenu()
            } else if (resultData.containsKey("paymentGateways")) {
                val paymentGateways =
                    resultData.getSerializable("paymentGateways") as PaymentGateways
                // Takes the label of the first gateway whose name matches the one sent in the save
                // request. If none matches, gatewayLabel keeps its previous value.
                for (gateway in paymentGateways.payment_gateways!!) {
                    if (gateway.getGatewayName() == "icici_eazypay") {
                        gatewayLabel = gateway.getGatewayLabel()
                        break
                    }
                }

                try {
                    progressDialog.dismiss()
                } catch (_: Exception) {
                }

                // Records in ServicePrefs that setup is pending, before the dialog is shown.
                PrefsUtil.savePreference(
                    PrefsUtil.getPrefs(this, "ServicePrefs"),
                    "eazypay_status",
                    "pending"
                )

                val dialog: Dialog?
                dialog = Dialog(this)
                dialog.setContentView(R.layout.complete_eazypay_integ_dialog)
                // The dialog cannot be cancelled, so the user must choose cancel, which only
                // closes the dialog, or proceed, which closes the activity.
                dialog.setCancelable(false)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                dialog.show()

                val cancelBtn: Button? = dialog.findViewById(R.id.cancel_button)
                cancelBtn?.setOnClickListener {
                    dialog.dismiss()
                }

                val proceedBtn: Button? = dialog.findViewById(R.id.proceed_button)
                proceedBtn?.setOnClickListener {
                    finish()
                }
            }
        }
    }

    /**
     * Replaces the whole adapter on each call. With no edit page or no account list, the spinner
     * is left as it is.
     */
    fun populateBankAccounts() {
        paymentEditPage?.getBankAccounts()?.let {
            viewBinding?.bankAccountsSpinner?.adapter = BankAccountAdapter(this, it)
        }
    }

    /**
     * Prefills the merchant name from "org_name" in ServicePrefs, or an empty string if none is
     * stored, then fills the spinner and shows the form.
     */
    fun refreshViews() {
        viewBinding?.merchantNameEt?.text =
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getString("org_name", "")
        populateBankAccounts()

        viewBinding?.progressBar?.progressBar?.visibility = View.GONE
        viewBinding?.scrollViewDetails?.visibility = View.VISIBLE
    }

    /**
     * Back behaves like the Up button and asks for confirmation before finishing.
     */
    override fun onBackPressed() {
        showExitConfirmationDialog { finish() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                showExitConfirmationDialog { finish() }
            }
            // Item id 0 is the Save item, because onCreateOptionsMenu adds it with Menu.NONE,
            // which is 0.
            0 -> {
                // Fields are checked in order, and only the first failure is reported, with focus
                // and an error set on that field.
                var isSaveEnabled = false
                if (TextUtils.isEmpty(viewBinding?.merchantNameEt?.text.toString())) {
                    viewBinding?.merchantNameEt?.requestFocus()
                    viewBinding?.merchantNameEt?.error = getString(R.string.zohoinvoice_bank_merchant_name_error_message)
                } else if (TextUtils.isEmpty(viewBinding?.corporateIdEt?.text.toString())) {
                    viewBinding?.corporateIdEt?.requestFocus()
                    viewBinding?.corporateIdEt?.error = getString(R.string.zohoinvoice_bank_corporate_id_error_message)
                } else if (TextUtils.isEmpty(viewBinding?.userIdEt?.text.toString())) {
                    viewBinding?.userIdEt?.requestFocus()
                    viewBinding?.userIdEt?.error = getString(R.string.zohoinvoice_bank_user_id_error_message)
                } else if (TextUtils.isEmpty(viewBinding?.panEt?.text.toString())) {
                    viewBinding?.panEt?.requestFocus()
                    viewBinding?.panEt?.error = getString(R.string.zohoinvoice_bank_pan_error_message)
                } else if ((viewBinding?.bankAccountsSpinner?.selectedItemPosition ?: 0) < 0) {
                    try {
                        DialogUtils.createMessage(
                            this,
                            "Add a new bank account"
                        ).show()
                    } catch (_: Exception) {
                    }
                    viewBinding?.bankAccountsSpinner?.requestFocus()
                } else {
                    isSaveEnabled = true
                }

                if (isSaveEnabled) {
                    try {
                        progressDialog.show()
                    } catch (_: Exception) {
                    }
                    // Stores the merchant name and deposit account now, then starts three
                    // encryptions whose alerts fill in the ids; the last one sends the request.
                    paymentEditPage?.let {
                        it.merchantName = viewBinding?.merchantNameEt?.text.toString()
                        val list = it.getBankAccounts()
                        val position = viewBinding?.bankAccountsSpinner?.selectedItemPosition ?: 0
                        // The selected spinner position indexes the same getBankAccounts list that
                        // the adapter was built from.
                        it.depositToAccountId = list[position].getId()

                        // pan is requested last, because its result is the one that sends the save
                        // request.
                        encryptField(viewBinding?.corporateIdEt?.text.toString(), "corporate_id")
                        encryptField(viewBinding?.userIdEt?.text.toString(), "user_id")
                        encryptField(viewBinding?.panEt?.text.toString(), "pan")
                    }
                }
            }
        }
        // Every item, including home and Save, also falls through to the base handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Save is added only once the edit page exists. Using Menu.NONE as the id gives it id 0.
        paymentEditPage?.let {
            menu?.add(Menu.NONE, Menu.NONE, Menu.NONE, rsrc.getString(R.string.save))
                ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 2 is handled. On success, RESULT_OK is passed to the caller and the
        // activity finishes; any other result finishes without setting a result.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    2 -> {
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
            else -> {
                when (requestCode) {
                    2 -> {
                        finish()
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows account names in the closed spinner, and the name plus the account number in the
     * dropdown.
     */
    inner class BankAccountAdapter(
        mContext: Context,
        val accounts: ArrayList<KeyValueItem>
    ) : ArrayAdapter<KeyValueItem>(mContext, R.layout.toolbar_spinner_dropdown_item, accounts) {

        /**
         * Inflates a new row on every call and ignores convertView.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val dropdownView =
                layoutInflater.inflate(R.layout.customer_bank_spinner_dropdown_item, parent, false)

            val title = dropdownView.findViewById<TextView>(R.id.text1)
            val subTitle = dropdownView.findViewById<TextView>(R.id.text2)

            title.text = accounts[position].getName()
            val getAccountNumberText =
                getString(R.string.zohoinvoice_android_account_number, accounts[position].getAccountNumber())
            subTitle.text = getAccountNumberText
            // INVISIBLE rather than GONE keeps the row height the same when an account has no
            // number.
            if (TextUtils.isEmpty(accounts[position].getAccountNumber())) {
                subTitle.visibility = View.INVISIBLE
            } else {
                subTitle.visibility = View.VISIBLE
            }
            return dropdownView
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val rootView =
                layoutInflater.inflate(R.layout.customer_bank_spinner_item, parent, false)

            val viewById = rootView.findViewById<View>(R.id.text)
            (viewById as TextView).text = accounts[position].getName()

            return rootView
        }

        /**
         * Every row can be selected, including any row without an account number.
         */
        override fun isEnabled(position: Int): Boolean {
            return true
        }
    }
}
