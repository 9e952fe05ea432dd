/*
 * Drives a screen that pays either a vendor or one bill by bank transfer, confirmed with an OTP.
 * onCreate builds a PayViaICICIPresenter from the launch extras and any saved presenter bundle,
 * wires the vendor autocomplete and the listener objects, then either asks the presenter to fetch
 * edit-page data or renders it at once. The presenter reports back through handleViewState and
 * handlePaymentError, and the activity fills the form through loadEditPageData, populateBills and
 * updateVendorSection. On Proceed, validateAndProceed checks the form, builds a
 * BillOnlinePaymentEditpageData request and asks the presenter for an OTP. Bill amount rows are
 * found again through view tags and fixed child positions, so the code that renders rows and the
 * code that totals them must agree on the row layout.
 */
package com.zoho.invoice.ui.bills

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.zoho.accounts.zohoaccounts.ObjectClickListener
import com.zoho.accounts.zohoaccounts.ActionClickListener
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.bills.BillOnlinePaymentEditpageData
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.modules.autoComplete.kotlin.presentation.ui.DialogClickHandler
import com.zoho.invoice.modules.common.details.comments.CommentsClickListener
import com.zoho.invoice.modules.transactions.common.details.MultiActionDialogClickListener
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.EmptyClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.buildApiUrl
import com.zoho.invoice.util.MultiActionClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.TaggedClickListener
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.autocomplete.AutocompleteAdapter
import database.DatabaseAccessor
import app.databinding.OtpBinding
import app.databinding.PayViaICICIBinding
import app.payvia.listeners.BankAccountResultListener
import app.payvia.listeners.BankIntegrationErrorClickListener
import app.payvia.listeners.BranchSelectedListener
import app.payvia.listeners.ContactFocusListener
import app.payvia.listeners.ContactSelectListener
import app.payvia.listeners.DismissDialogClickListener
import app.payvia.listeners.ErrorMessageClickListener
import app.payvia.listeners.FinishActivityListener
import app.payvia.listeners.OtpCancelClickListener
import app.payvia.listeners.OtpSubmitClickListener
import app.payvia.listeners.PayViaICICIDialogListener
import app.payvia.listeners.PayViaICICIView
import app.payvia.listeners.PaymentResultCallback
import app.payvia.listeners.RetryFinishClickListener
import app.payvia.listeners.RunnableDialogClickListener
import app.payvia.listeners.SelectCustomerRunnable
import app.payvia.listeners.ShowOtpRunnable
import app.payvia.listeners.SwitchClickListener
import app.payvia.listeners.MultiActionClickListener as PayViaMultiActionClickListener
import app.payvia.listeners.ToAccountCheckedListener
import app.payvia.listeners.TransactionTypeCheckedListener
import app.payvia.listeners.VendorBalanceCheckListener
import app.payvia.listeners.AmountTextWatcher
import dialog.BundleKeys
import formatting.ColoredTextFormatter
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PayViaICICIActivity : BaseActivity(), PayViaICICIView {

    /**
     * Assigned in onCreate before any other member reads it; most call sites still use safe calls,
     * so reads made before inflation do nothing.
     */
    var binding: PayViaICICIBinding? = null
    private val payFullCheckedListener = VendorBalanceCheckListener(this)
    private val itemClickListener = ContactSelectListener(this)
    private val focusChangeListener = ContactFocusListener(this)
    private val exitDialogListener = FinishActivityListener(this)
    /**
     * Created in onCreate from the intent extras; members that reach it before onCreate runs throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mPstr: PayViaICICIPresenter
    /**
     * Registered as a field initializer, so it is in place before the activity starts, which
     * registerForActivityResult requires; PaymentResultCallback receives the result.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultCallback(this))
    private val removeCustomerClickListener = CommentsClickListener(this, 3)
    lateinit var customerAutoComplete : ZFAutocompleteTextview
    lateinit var inputLayout: TextInputLayout
    lateinit var removeSelectedCustomer : ImageButton

    public override fun onCreate(savedInstanceState : Bundle?) {
        // The theme is set before super.onCreate and before inflation, so the inflated views pick
        // it up.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = PayViaICICIBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The screen requires launch extras; with none, the !! throws and the activity cannot
        // open.
        val bundle = intent.extras!!
        val apiController = ZIApiController(applicationContext)
        val prefs = getSharedPreferences("ServicePrefs",0)
        // The presenter gets the bundle saved by onSaveInstanceState under "presenter", which lets
        // it restore its state after recreation; with no saved state it gets null.
        mPstr = PayViaICICIPresenter(bundle, apiController, prefs, savedInstanceState?.getBundle("presenter"), DatabaseAccessor(applicationContext))
        mPstr.attachView(this)
        binding?.icicPaymentToolbar?.toolbarTitle?.text = getString(R.string.zohoinvoice_android_pay_via_icici_bank)
        setSupportActionBar(findViewById<Toolbar>(R.id.icic_payment_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // These three views come from the included autocomplete layout and are kept in lateinit
        // fields for selectCustomer and resetCustomerSelection.
        customerAutoComplete = binding!!.customerAutocomplete.autocompleteField
        inputLayout = binding!!.customerAutocomplete.textInputLayout
        removeSelectedCustomer = binding!!.customerAutocomplete.removeSelectedButton
        // A threshold of 1 starts suggestions after the first typed character; the adapter's URL
        // limits results to vendor contacts.
        customerAutoComplete.setThreshold(1)
        val autocompleteAdapter = AutocompleteAdapter(applicationContext, InvoiceUtil.buildApiUrl("autocomplete/contact", "", "&contact_type=vendor"), 2, binding?.customerAutocomplete?.textInputLayout!!)
        customerAutoComplete.setAdapter(autocompleteAdapter)
        customerAutoComplete.setLoadingIndicator(binding!!.customerAutocomplete.loadingIndicator)
        customerAutoComplete.setTextInputLayout(inputLayout)
        customerAutoComplete.setEmptyTextFiltering(true)
        customerAutoComplete.setOnItemClickListener(itemClickListener)
        customerAutoComplete.onFocusChangeListener = focusChangeListener
        removeSelectedCustomer.setOnClickListener(removeCustomerClickListener)
        customerAutoComplete.setTextSize(16f)
        inputLayout.setPadding(0, 0, 0, 0)
        customerAutoComplete.setTextColor(ContextCompat.getColor(this, R.color.common_value_color))
        customerAutoComplete.setHintTextColor(ContextCompat.getColor(this, R.color.zf_hint_color))
        customerAutoComplete.typeface = CompanyUtil.getTypeface(applicationContext)
        customerAutoComplete.hint = getString(R.string.zohoinvoice_android_autocomplete_vendor_hint)

        // The progress dialog cannot be cancelled by the user, so it stays up until
        // hideProgressDialog runs on a presenter callback.
        progressDialog?.setCancelable(false)
        // Vendor payments take the amount from paymentAmount and offer a pay-full checkbox; bill
        // payments take it from amountEt. paymentAmountText reads the same split.
        if (mPstr.isVendorPayment()) {
            binding?.paymentAmount?.addTextChangedListener(AmountTextWatcher(binding?.paymentAmount!!,this))
            binding?.payfullCheckbox?.setOnCheckedChangeListener(payFullCheckedListener)
        } else {
            binding?.amountEt?.addTextChangedListener(AmountTextWatcher(binding?.amountEt!!,this))
        }

        // Each listener gets this activity and an integer code that it passes back into the
        // activity's handlers.
        binding?.addNewAccount?.setOnClickListener(ObjectClickListener(this, 2))
        binding?.editAccountTv?.setOnClickListener(ActionClickListener(this, 2))
        binding?.deleteAccountTv?.setOnClickListener(SwitchClickListener(0, this))
        binding?.addNewVendor?.setOnClickListener(PayViaMultiActionClickListener(0, this))
        // Results posted under the fragment result key "key" go to BankAccountResultListener while
        // this activity is at least started.
        supportFragmentManager.setFragmentResultListener(
            "key", this,
            BankAccountResultListener(this)
        )
        binding?.fromAccountSpinner?.onItemSelectedListener = BranchSelectedListener(this)
        binding?.toAccountRg?.setOnCheckedChangeListener(ToAccountCheckedListener(this))
        binding?.transactionTypeRg?.setOnCheckedChangeListener(TransactionTypeCheckedListener(this))

        // Vendor payments show the description and vendor amount areas and hide the single-bill
        // balance areas; bill payments hide the vendor amount and bill list areas.
        if (mPstr.isVendorPayment()){
            binding?.descriptionLayout?.visibility = View.VISIBLE
            binding?.balanceDueLayout?.visibility = View.GONE
            binding?.amountLayout?.visibility = View.GONE
            binding?.balanceCardview?.visibility = View.GONE
            mPstr.setPrecision()
            binding?.transactionNoteTv?.visibility = View.GONE
            binding?.billsTitle?.text = getString(R.string.bills_title)
            binding?.vendorAmountLayout?.visibility = View.VISIBLE
            binding?.payeeNameTv?.visibility = View.GONE
        }
        else {
            binding?.vendorAmountLayout?.visibility = View.GONE
            binding?.invoiceLayout?.visibility = View.GONE
        }
        // With an entity id, the presenter loads edit-page data first and reports through
        // handleViewState. Without one, the form is shown and filled from whatever data the
        // presenter already holds.
        if (!TextUtils.isEmpty(mPstr.getEntityId())) {
            mPstr.fetchEditpageData()
        } else {
            binding?.customerLayout?.visibility = View.VISIBLE
            handleViewState(3, null)
            loadEditPageData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Items go on the toolbar's own menu rather than the menu passed in. The menu is cleared
        // first so repeated invalidateOptionsMenu calls do not add duplicate Proceed items.
        val toolbar = findViewById<Toolbar>(R.id.icic_payment_toolbar)
        val menu = toolbar?.menu
        menu?.clear()
        // Proceed (item id 0) appears only after a contact is selected; selecting or clearing a
        // contact must be followed by invalidateOptionsMenu for the toolbar to follow.
        if (mPstr.isContactSelected() && menu != null) {
            val item = menu.add(0, 0, 0, getString(R.string.proceed))
            item?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            0 -> {
                validateAndProceed()
            }
            android.R.id.home -> {
                // Up closes the screen only while the payment layout is visible; the keyboard is
                // hidden first so it does not stay open over the previous screen.
                if (binding?.payViaIciciLayout?.visibility == View.VISIBLE) {
                    this.currentFocus?.let { view ->
                        val inputMethodManager =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onSaveInstanceState(bundle: Bundle) {
        // Saves the presenter's state under the key that onCreate reads back.
        bundle.putBundle("presenter", mPstr.saveBundle())
        super.onSaveInstanceState(bundle)
    }

    // State codes are sent by the presenter
    override fun handleViewState(state: Int?, data: Any?) {
        // Codes: 2 shows the spinner and hides the form, 3 does the reverse, 1 rebuilds the form
        // from fresh data, 4 shows the current balance, 5 and 7 open the OTP dialog (7 with a
        // message), 6 ends with success, 8 asks for a vendor bank account, and 9 reloads the debit
        // accounts.
        when (state) {
            2 -> {
                binding?.progressBar?.root?.visibility = View.VISIBLE
                binding?.scrollViewDetails?.visibility = View.GONE
            }
            3 -> {
                binding?.progressBar?.root?.visibility = View.GONE
                binding?.scrollViewDetails?.visibility = View.VISIBLE
            }
            1 -> {
                // loadEditPageData adds one radio button per credit account with ids starting at
                // 0, so the old buttons are removed first to avoid duplicate buttons and ids.
                binding?.toAccountRg?.removeAllViews()
                loadEditPageData()
            }
            4 -> {
                // data must be a String here; any other type makes the cast throw.
                binding?.currentAccountBalanceTv?.text =
                    ColoredTextFormatter.getColoredText(this, R.color.dark_yellow_text_color, "${getString(R.string.zohoinvoice_android_current_account_balance)} ", data as String)
                binding?.currentAccountBalanceTv?.visibility = View.VISIBLE
                return
            }
            5 -> {
                hideProgressDialog()
                showOtpDialog()
            }
            6 -> {
                hideProgressDialog()
                Toast.makeText(this, data as String, Toast.LENGTH_LONG).show()
                // Success returns RESULT_OK to the caller before the screen closes.
                setResult(RESULT_OK)
                finish()
            }
            7 -> {
                hideProgressDialog()
                Toast.makeText(this, data as String, Toast.LENGTH_LONG).show()
                showOtpDialog()
            }
            8 -> {
                // The dialog is not cancellable, so the user must pick an action to go on.
                val builder = AlertDialogFactory.createMessageDialog(this, getString(R.string.zohoinvoice_android_add_vendor_bank_account), R.string.zohoinvoice_android_common_add_now, DialogClickHandler.createBankAccount(this), PayViaICICIDialogListener(this))
                builder.setCancelable(false)
                builder.show()
            }
            9 -> {
                hideProgressDialog()
                Toast.makeText(this, data as String, Toast.LENGTH_LONG).show()
                // A null account list is replaced with an empty one, so the spinner is cleared and
                // updateDebitAccountsVisibility hides the account details.
                val bankAccounts =  mPstr.getEditpageData()?.getDebitBankAccounts()  ?: ArrayList()
                binding?.fromAccountSpinner?.adapter = BankAccountSpinnerAdapter(this, bankAccounts)
                updateDebitAccountsVisibility()
            }
        }
    }
    /**
     * Amount typed by the user, from the field that matches the payment kind; empty when the field
     * is blank.
     */
    val paymentAmountText: String
        get() = if (mPstr.isVendorPayment()) {
            binding?.paymentAmount?.text.toString()
        } else {
            binding?.amountEt?.text.toString()
        }
    /**
     * Builds one label/value row. Amount rows get an editable numeric field tagged
     * "amountFieldTag" and a row tagged "amountFieldLayoutTag". isReadyToProceed and
     * updateAmountTotals find editable amounts only through these tags.
     */
    fun createDetailRow(label: String?, value: String?, amountField: Boolean): LinearLayout {
        val row = layoutInflater.inflate(R.layout.table_layout, null) as LinearLayout
        val labelTextView = row.findViewById<TextView>(R.id.label_textView)
        labelTextView.text = label
        val valueLayout = row.findViewById<LinearLayout>(R.id.value_layout)
        if (amountField) {
            val amountEditText = EditText(this)
            amountEditText.setText(value)
            // Numeric input with a decimal point allowed; negative values cannot be typed.
            amountEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            amountEditText.minHeight = 40
            amountEditText.setTextSize(16f)
            amountEditText.tag = "amountFieldTag"
            // Each editable bill amount gets its own AmountTextWatcher, the same kind used on the
            // main amount fields.
            amountEditText.addTextChangedListener(AmountTextWatcher(amountEditText, this))
            val layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            amountEditText.layoutParams = layoutParams
            valueLayout.addView(amountEditText)
            row.tag = "amountFieldLayoutTag"
        } else {
            val amountTextView = TextView(this)
            amountTextView.text = value
            amountTextView.minHeight = 40
            amountTextView.setTextSize(16f)
            amountTextView.gravity = Gravity.CENTER
            valueLayout.addView(amountTextView)
        }
        return row
    }
    fun hideProgressDialog(){
        // Any exception from dismiss is ignored, so callers can use this whether or not the dialog
        // is showing.
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
        }
    }
    /**
     * Shows a dialog that depends on errorCode, after closing the progress dialog. Codes not
     * matched below go to handleNetworkError, and a null errorCode also reaches that branch, where
     * the !! throws.
     */
    public override fun handlePaymentError(type: Int?, errorCode: Int?, errorMessage: String) {
        hideProgressDialog()
        // Offers try-again through RetryFinishClickListener and contact-support through
        // ErrorMessageClickListener; the support text includes the error code, e.g. "ErrorCode -
        // 80051".
        if (errorCode == 80051) {
            try {
                val title = getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem)
                val message = "Error - BANK_INTEGRATION\nErrorCode - $errorCode"
                val negButton: Int = R.string.zb_contact_support
                val posButton = R.string.zohoinvoice_sdk_try_again
                val multiActionPw = errorMessage
                val errorMessageClickListener = ErrorMessageClickListener(this, message)
                val retryFinishClickListener = RetryFinishClickListener(80051, this)
                val builder = AlertDialogFactory.createTwoButtonDialog(
                    this,
                    title,
                    multiActionPw,
                    posButton,
                    negButton,
                    retryFinishClickListener,
                    errorMessageClickListener
                )
                builder.show()
            } catch (e: Exception) {
            }
        } else if (errorCode == 80052) {
            try {
                val title = getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem)
                val posButton = R.string.zohoinvoice_sdk_try_again
                val message = errorMessage
                val multiActionClickListener =
                    MultiActionClickListener(this, 1)
                val builder = AlertDialogFactory.createCancelableDialog(
                    this,
                    title,
                    message,
                    posButton,
                    multiActionClickListener
                )
                builder.show()
            } catch (e: Exception) {
            }
        } else if (errorCode == 80053) {
            try {
                val title = getString(R.string.zohoinvoice_sdk_icici_bank_integ_inprogress)
                val message = "Error - BANK_INTEGRATION\nErrorCode - $errorCode"
                var negButton: Int = R.string.zb_contact_support
                val posButton: Int = R.string.button_ok
                val multiActionPw = errorMessage
                val errorMessageClickListener = ErrorMessageClickListener(this, message)
                val retryFinishClickListener =
                    RetryFinishClickListener(80053, this)
                val builder = AlertDialogFactory.createTwoButtonDialog(
                    this,
                    title,
                    multiActionPw,
                    posButton,
                    negButton,
                    retryFinishClickListener,
                    errorMessageClickListener
                )
                builder.show()
            } catch (e: Exception) {
            }
        } else if (errorCode == 80050) {
            try {
                val title = getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem)
                var negButton: Int = R.string.zohoinvoice_android_common_cancel
                val posButton: Int = R.string.zb_contact_support
                val multiActionPw = errorMessage
                val errorMessageClickListener = BankIntegrationErrorClickListener(this)
                val dismissDialogClickListener = DismissDialogClickListener()
                val builder = AlertDialogFactory.createTwoButtonDialog(
                    this,
                    title,
                    multiActionPw,
                    posButton,
                    negButton,
                    errorMessageClickListener,
                    dismissDialogClickListener
                )
                builder.show()
            } catch (e: Exception) {
            }
        } else if (errorCode == -6001) {
            val title = getString(R.string.zohoinvoice_connection_interrupted)
            val posButton = R.string.zohoinvoice_android_common_ok
            val message = getString(R.string.zohoinvoice_icici_error_check_bank_statement)
            val multiActionClickListener = MultiActionDialogClickListener(this, 1)
            DialogUtils.showDialogWithPlaceholderDefaults(
                this,
                title,
                message,
                posButton,
                multiActionClickListener,
                false
            )
        } else {
            handleNetworkError(errorCode!!, errorMessage)
        }
    }


    /**
     * Writes six rows per bill into invoicesListLayout: date, bill number, total, amount due, one
     * editable payment row and an untagged separator. Each bill has exactly one tagged amount row,
     * which keeps the billIndex count in isReadyToProceed in step with the bills list.
     */
    fun populateBills(enableAmountField: Boolean) {
        val bills = mPstr.getEditpageData()?.getBills()
        // Precision is set before any row is formatted through getNumberFormat.
        mPstr.setPrecision()
        if (bills != null) {
            // Old rows are cleared so that calling this again does not duplicate bills.
            binding?.invoicesListLayout?.removeAllViews()
            for (billEntry in bills) {
                binding?.invoicesListLayout?.addView(
                    createDetailRow(
                        getString(R.string.zohoinvoice_android_expense_date), billEntry.getDate_formatted(),
                        false
                    )
                )
                binding?.invoicesListLayout?.addView(
                    createDetailRow(
                        getString(R.string.zb_bill_number_symbol),
                        billEntry.getBill_number(), false
                    )
                )
                binding?.invoicesListLayout?.addView(
                    createDetailRow(
                        getString(R.string.customer_payments_bill_amount),
                        mPstr.getNumberFormat()?.format(billEntry.getTotal()), false
                    )
                )
                binding?.invoicesListLayout?.addView(
                    createDetailRow(
                        getString(R.string.customer_payments_invoices_amountdue),
                        mPstr.getNumberFormat()?.format(billEntry.getAmountDue()), false
                    )
                )

                // With enableAmountField the payment field is prefilled with the full amount due;
                // otherwise it shows the amount already applied, or the plain "0" when that is
                // zero or negative.
                if (enableAmountField) {
                    binding?.invoicesListLayout?.addView(
                        createDetailRow(
                            getString(R.string.zohoinvoice_android_invoice_menu_payments), mPstr.getNumberFormat()?.format(billEntry.getAmountDue()), true
                        )
                    )
                }
                else {
                    if (BigDecimal.valueOf(billEntry.getAmountApplied()).compareTo(
                            BigDecimal.ZERO) <= 0) {
                        binding?.invoicesListLayout?.addView(
                            createDetailRow(
                                getString(R.string.zohoinvoice_android_invoice_menu_payments),
                                "0", true
                            )
                        )
                    } else {
                        binding?.invoicesListLayout?.addView(
                            createDetailRow(
                                getString(R.string.zohoinvoice_android_invoice_menu_payments), mPstr.getNumberFormat()?.format(billEntry.getAmountApplied()), true
                            )
                        )
                    }
                }
                // The separator reuses the row layout with its lines hidden and has no tag, so the
                // amount loops skip it.
                binding?.invoicesListLayout?.let {
                    val separatorView = layoutInflater.inflate(R.layout.table_layout,null) as LinearLayout
                    separatorView.findViewById<View>(R.id.top_horizontal_view).visibility = View.GONE
                    separatorView.findViewById<View>(R.id.bottom_horizontal_view).visibility = View.GONE
                    separatorView.findViewById<View>(R.id.separator_view).visibility = View.GONE
                    it.addView(separatorView)
                }
            }
        }
    }
    /**
     * Clears everything tied to the chosen vendor: bill rows, credit account buttons, transfer
     * type and contact fields. updateVendorSection then hides the account areas and the menu is
     * rebuilt without Proceed.
     */
    fun resetCustomerSelection() {
        binding?.invoicesListLayout?.removeAllViews()
        mPstr.setContactSelected(false)
        removeSelectedCustomer.visibility = View.GONE
        binding?.payfullCheckbox?.isChecked = false
        binding?.payfullCheckbox?.visibility = View.GONE
        binding?.toAccountRg?.removeAllViews()
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        customerAutoComplete.isEnabled = true
        customerAutoComplete.setText("")
        customerAutoComplete.isAutocompleteEnabled = true
        mPstr.getEditpageData()?.getContact()?.setContact_name("")
        mPstr.getEditpageData()?.getContact()?.setContact_id("")
        binding?.iciciFundTransferRb?.isChecked = false
        binding?.impsRb?.isChecked = false
        binding?.neftRb?.isChecked = false
        binding?.rtgsRb?.isChecked = false
        updateVendorSection()
        invalidateOptionsMenu()
    }
    /**
     * Marks the contact as selected and locks the autocomplete so it cannot change until the
     * remove button calls resetCustomerSelection. The text update is posted to the view's queue,
     * so it runs after the current event has finished.
     */
    fun selectCustomer(contactName: String?, contactId: String?) {
        mPstr.setContactSelected(true)
        customerAutoComplete.isAutocompleteEnabled = false
        customerAutoComplete.isEnabled = false
        mPstr.getEditpageData()?.getContact()?.setContact_name(contactName)
        mPstr.getEditpageData()?.getContact()?.setContact_id(contactId)
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        removeSelectedCustomer.visibility = View.VISIBLE
        customerAutoComplete.post(SelectCustomerRunnable(this, contactName))
        customerAutoComplete.error = null
    }

    /**
     * Runs after isReadyToProceed passes: it reads the selected debit account, amount, credit
     * account and transfer type into a new request, then asks the presenter for an OTP while the
     * progress dialog shows.
     */
    fun validateAndProceed(){
        if (!isReadyToProceed()) return
        val billOnlinePaymentEditpageData  = BillOnlinePaymentEditpageData()
        val bankAccounts = mPstr.getEditpageData()!!.getDebitBankAccounts()!!
        // The spinner position indexes straight into the debit account list; a null binding falls
        // back to position 0.
        val debitAccount = bankAccounts[binding?.fromAccountSpinner?.selectedItemPosition ?: 0]
        billOnlinePaymentEditpageData.setDebitAccountId(debitAccount.getAccountID())
        // A blank amount is sent as zero; any other text is parsed as-is by BigDecimal.
        billOnlinePaymentEditpageData.setPaymentAmount(if (TextUtils.isEmpty(paymentAmountText)) BigDecimal.ZERO else BigDecimal(paymentAmountText))

        val creditBankAccounts = mPstr.getEditpageData()!!.getBankAccounts()!!
        // Radio button ids equal list indices because loadEditPageData numbers them from 0. With
        // none checked the id is -1, getOrNull returns null, and the user is told to add a vendor
        // bank account.
        val creditAccount = creditBankAccounts.getOrNull(binding?.toAccountRg?.checkedRadioButtonId ?: 0)
        if (creditAccount == null) {
            AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_add_vendor_bank_account)).show()
            return
        }
        billOnlinePaymentEditpageData.setCard(creditAccount.getAccountID())
        // Unmatched ids, including the internal fund-transfer option, map to "own_to_external".
        val transferTypeSelected = when (binding?.transactionTypeRg?.checkedRadioButtonId) {
            R.id.imps_rb -> "imps"
            R.id.neft_rb -> "neft"
            R.id.rtgs_rb -> "rtgs"
            else -> "own_to_external"
        }
        billOnlinePaymentEditpageData.setType(transferTypeSelected)
        if (mPstr.isVendorPayment()) {
            // When the excess amount passes StringUtils.isValidAmount, the user must confirm
            // through a Yes/No dialog. Yes hands the prepared request to TaggedClickListener, and
            // this method returns without asking for an OTP.
            val excessAmountValue = binding?.amountInExcess?.text?.toString() ?: "0"
            if (StringUtils.isValidAmount(excessAmountValue, true)) {
                val contact = mPstr.getEditpageData()?.getContact()
                val alertMessage = getString(R.string.customer_payments_excessamount_error_message, contact?.getCurrency_symbol() + binding?.amountInExcess?.text?.toString(), getString(R.string.vendor_title))
                val listener = TaggedClickListener(1, this, billOnlinePaymentEditpageData)
                val alert = AlertDialog.Builder(this).setMessage(alertMessage).create()
                alert.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.zohoinvoice_android_common_yes), listener)
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.zohoinvoice_android_common_no), EmptyClickListener())
                alert.show()
                return
            }
        }
        try {
            progressDialog?.show()
        } catch (e: Exception) {
        }
        mPstr.fetchICICIOtp(billOnlinePaymentEditpageData)
    }

    /**
     * Validates the form in order: the bill amount against its balance, vendor selection, transfer
     * type, vendor amount, each bill payment field, then the debit account. Any failure shows an
     * error and returns false. As a side effect it writes each field's value into the bills'
     * amountApplied and refreshes the totals.
     */
    private fun isReadyToProceed(): Boolean {
        val vendor = mPstr.isVendorPayment()
        if (!vendor) {
            val amount = binding?.amountEt?.text?.toString()
            // Bill payment example: a bundle balance of 100 with 120 typed fails, while 100
            // passes. A blank field counts as 0.
            val amt = if (!amount.isNullOrEmpty()) amount.toDouble() else 0.0
            val total = mPstr.getMBundle().getDouble("balance", 0.0)
            if (amt > total) {
                binding?.amountEt?.requestFocus()
                binding?.amountEt?.error = getString(R.string.zohoinvoice_android_bill_excess_amount_error)
                return false
            }
        }
        if (mPstr.isVendorPayment()) {
            val vendorSelected = mPstr.isContactSelected()
            if (!vendorSelected) {
                AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_invoice_errormsg_customer)).show()
                return false
            }
        }
        // With no transfer type checked, only the message is shown, and the method falls through
        // to return false.
        if (binding?.transactionTypeRg?.checkedRadioButtonId == -1) {
            AlertDialogFactory.createOkDialog(this,getString(R.string.zohoinvoice_android_transaction_type_error_msg)).show()
        }
        else {
            if (mPstr.isVendorPayment()) {
                val amount = binding?.paymentAmount?.text?.toString()
                if (TextUtils.isEmpty(amount)) {
                    AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_payment_amount_empty)).show()
                    return false
                }
            }

            var payingAmount = BigDecimal(getString(R.string.constant_zero))
            var billIndex = 0
            // Walks tagged rows and follows a fixed child-index path, table_child_layout, child 1,
            // child 2, child 0, to reach the amount field. Changing the row layout means changing
            // this path here and in updateAmountTotals.
            for (i in 0 until (binding?.invoicesListLayout?.childCount ?: 0)) {
                if (binding?.invoicesListLayout?.getChildAt(i)?.tag != null) {
                    val childLayout = binding?.invoicesListLayout?.getChildAt(i)!!.findViewById<LinearLayout>(R.id.table_child_layout)!!
                    val actualLayout = childLayout.getChildAt(1) as LinearLayout
                    val editTextLayout = actualLayout.getChildAt(2) as LinearLayout
                    val bills = editTextLayout.getChildAt(0)
                    if (bills.tag == "amountFieldTag") {
                        val editText =  bills as EditText
                        val amountFieldValue = editText.text.toString()
                        if (StringUtils.isValidAmount(amountFieldValue,false)) {
                            val invoiceAmount = BigDecimal(amountFieldValue)
                            val bil = mPstr.getEditpageData()?.getBills()
                            if (bil != null) {
                                // billIndex counts only valid amount fields, so the nth amount row
                                // updates the nth bill.
                                bil[billIndex]?.setAmountApplied(invoiceAmount.toDouble())
                            }
                            payingAmount = payingAmount.add(invoiceAmount)
                            billIndex++
                        } else {
                            bills.requestFocus()
                            editText.error = getString(R.string.zohoinvoice_android_expense_errormsg_amount)
                            return false
                        }
                    }
                }
            }
            val paymentText = binding?.paymentAmount?.text.toString()
            if (!TextUtils.isEmpty(paymentText) && StringUtils.isValidAmount(paymentText, false)) {
                val payment = BigDecimal(paymentText)
                // Excess is the payment minus the sum of the bill fields; e.g. 500 paid against
                // fields of 200 and 150 shows 150 in excess.
                val payingBillsAmount = payment.subtract(payingAmount)
                binding?.amountInExcess?.text = mPstr.getNumberFormat()
                    ?.format(payingBillsAmount.toString().toDouble())
                binding?.amountPaid?.text = mPstr.getNumberFormat()?.format(paymentText.toDouble())
                binding?.amountForPayments?.text = mPstr.getNumberFormat()
                    ?.format(payingAmount.toString().toDouble())
            }
            else {
                resetAmountFields()
            }
            // A spinner position of -1 means no debit account exists or none is selected.
            if ((binding?.fromAccountSpinner?.selectedItemPosition ?: -1) >= 0) {
                if (mPstr.isVendorPayment()) {
                    if (binding?.amountInExcess?.visibility == View.VISIBLE) {
                        // A negative excess blocks vendor payments; e.g. 500 paid against fields
                        // of 300 and 300 gives -100 and flags the amount field.
                        if (BigDecimal(binding?.amountInExcess?.text.toString()).compareTo(BigDecimal.ZERO) == -1) {
                            binding?.paymentAmount?.requestFocus()
                            binding?.paymentAmount?.error = getString(R.string.vendor_payments_excessamount_invoices_error_message)
                            return false
                        }
                    }
                }
                return true
            } else DialogUtils.showMessageDialog(this, "Kindly choose a From Account (or) create a new one to proceed further.")
        }
        return false
    }

    /**
     * A null list leaves the views as they are; an empty list clears and hides the account details
     * and the edit/delete controls.
     */
    fun updateDebitAccountsVisibility(){
        val bankAccounts = mPstr.getEditpageData()?.getDebitBankAccounts()
        if (bankAccounts != null) {
            if (bankAccounts.size > 0) {
                binding?.editDeleteAccountLayout?.visibility = View.VISIBLE
            } else {
                binding?.markPrimaryCb?.visibility = View.GONE
                binding?.currentAccountBalanceTv?.text = ""
                binding?.currentAccountBalanceTv?.visibility = View.GONE
                binding?.accountNumberTv?.text = ""
                binding?.editDeleteAccountLayout?.visibility = View.GONE
            }
        }
    }
    /**
     * The presenter must hold OTP data before this runs, or the !! throws. The dialog is not
     * cancellable, so only its buttons close it.
     */
    fun showOtpDialog(){
        val getOTPData = mPstr.getOtpData()!!
        val dialog = Dialog(this)
        val otpBinding = OtpBinding.inflate(layoutInflater)
        dialog.setContentView(otpBinding.root)
        dialog.setCancelable(false)
        // The transparent window background lets the inflated OTP layout draw its own shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window?.setLayout(width, height)
        dialog.show()
        val handler = Handler()
        val showOtpRunnable = ShowOtpRunnable(otpBinding)
        // ShowOtpRunnable runs on this handler after 10 seconds; the resend, submit and cancel
        // listeners each receive the handler and the runnable.
        handler.postDelayed(showOtpRunnable, 10000)
        otpBinding.otpSentInfo.text = getString(R.string.zohoinvoice_icici_otp_sent_info, getOTPData.getMobile_no())
        otpBinding.resendButton.setOnClickListener(RunnableDialogClickListener(handler,showOtpRunnable,this,dialog,0))
        otpBinding.submitButton.setOnClickListener(OtpSubmitClickListener(this, otpBinding, handler, showOtpRunnable, dialog))
        otpBinding.cancelButton.setOnClickListener(OtpCancelClickListener(handler, showOtpRunnable, dialog, this))
    }
    /**
     * Recomputes the paid, applied and excess totals from the bill amount fields while the user
     * edits. Unlike isReadyToProceed, an invalid field stops the update silently and leaves the
     * bills' applied amounts untouched.
     */
    fun updateAmountTotals() {
        var payingAmount = BigDecimal(getString(R.string.constant_zero))
        for (i in 0 until (binding?.invoicesListLayout?.childCount ?: 0)) {
            if (binding?.invoicesListLayout?.getChildAt(i)?.tag != null) {
                val childLayout = binding?.invoicesListLayout?.getChildAt(i)!!.findViewById<LinearLayout>(R.id.table_child_layout)!!
                val actualLayout = childLayout.getChildAt(1) as LinearLayout
                val editTextLayout = actualLayout.getChildAt(2) as LinearLayout
                val bills = editTextLayout.getChildAt(0)
                if (bills.tag == "amountFieldTag") {
                    val amountFieldValue = (bills as EditText).text.toString()
                    val amountApplied: BigDecimal
                    if (StringUtils.isValidAmount(amountFieldValue, false)) {
                        amountApplied = BigDecimal(amountFieldValue)
                        payingAmount = payingAmount.add(amountApplied)
                    } else {
                        return
                    }
                }
            }
        }
        val paymentText = binding?.paymentAmount?.text.toString()
        // With a blank or invalid payment amount, all three totals go back to zero in the current
        // precision.
        if (!TextUtils.isEmpty(paymentText) && StringUtils.isValidAmount(paymentText, false)) {
            val payment = BigDecimal(paymentText)
            val payingBillsAmount = payment.subtract(payingAmount)
            binding?.amountInExcess?.text = mPstr.getNumberFormat()?.format(payingBillsAmount.toString().toDouble())
            binding?.amountPaid?.text = mPstr.getNumberFormat()?.format(paymentText.toDouble())
            binding?.amountForPayments?.text = mPstr.getNumberFormat()?.format(payingAmount.toString().toDouble())
        } else {
            resetAmountFields()
        }
    }
    /**
     * Applies only to vendor payments: once a contact is selected it shows the account areas, the
     * pay-full option and the optional branch spinner, and it re-selects the contact held in the
     * edit-page data.
     */
    fun updateVendorSection() {
        if (mPstr.isVendorPayment()) {
            if (mPstr.isContactSelected()) {
                binding?.addNewAccount?.visibility = View.VISIBLE
                binding?.toAccountLayout?.visibility = View.VISIBLE
                binding?.fromAccountLayout?.visibility = View.VISIBLE
                // The pay-full checkbox appears only when the data carries a formatted vendor
                // balance, which also becomes part of its label.
                if (!TextUtils.isEmpty(mPstr.getEditpageData()?.getVendor_balance_formatted())) {
                    binding?.payfullCheckbox?.visibility = View.VISIBLE
                    binding?.payfullCheckbox?.text = getString(R.string.customer_payments_payfullamount,  mPstr.getEditpageData()?.getVendor_balance_formatted()).toString()
                } else {
                    binding?.payfullCheckbox?.visibility = View.GONE
                }
                val contact = mPstr.getEditpageData()?.getContact()
                if (contact != null) selectCustomer(contact.getContact_name(), contact.getContact_id())
                // The branch spinner is filled from the presenter's list and starts at the
                // presenter's default position.
                if (PreferenceUtil.isMultiBranchEnabled(this)) {
                    binding?.multiBranchSpinnerLayout?.multiBranchSpinnerLayout?.visibility = View.VISIBLE
                    binding?.multiBranchSpinnerLayout?.multiBranchGstnLabel?.text = PreferenceUtil.getMultiBranchLabel(this)
                    val spinnerAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mPstr.getMultiBranchSpinnerList())
                    spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding?.multiBranchSpinnerLayout?.multiBranchGstnSpinner?.adapter = spinnerAdapter
                    binding?.multiBranchSpinnerLayout?.multiBranchGstnSpinner?.setSelection(mPstr.getMultiBranchSpinnerListDefaultPosition())
                }
            }
            else {
                binding?.addNewAccount?.visibility = View.GONE
                binding?.toAccountLayout?.visibility = View.GONE
                binding?.fromAccountLayout?.visibility = View.GONE
                binding?.payfullCheckbox?.visibility = View.GONE
            }
            binding?.vendorAmountCurrency?.text = mPstr.getCurrencyCode()
        }
    }
    /**
     * Request code 1000 with RESULT_OK reloads the vendor's contact details, or for bill payments
     * discards and refetches the edit-page data; any other result for 1000 clears the vendor
     * selection. Request code 32 with data selects the returned contact and hides the add-vendor
     * button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode != 32) {
                if (requestCode == 1000) {
                    if (mPstr.isVendorPayment()) {
                        // The vendor contact id must be set here; a null id makes the !! throw.
                        mPstr.getContactDetails(mPstr.getEditpageData()?.getContact()?.getContact_id()!!)
                    } else {
                        mPstr.setEditpageData(null)
                        mPstr.fetchEditpageData()
                    }
                }
            } else {
                if (data != null) {
                    val contactDetails = data.getSerializableExtra(BundleKeys.CONTACT_DETAILS) as? ContactDetails
                    selectCustomer(contactDetails?.getContact_name(), contactDetails?.getContact_id())
                    mPstr.getContactDetails(contactDetails?.getContact_id() ?: "")
                    binding?.addNewVendor?.visibility = View.GONE
                }
            }
        } else {
            if (requestCode == 1000) {
                resetCustomerSelection()
            }
        }
    }

    /**
     * super.onBackPressed is never called: back only opens the exit confirmation, and only while
     * the payment layout is visible; otherwise it does nothing.
     */
    public override fun onBackPressed() {
        if (binding?.payViaIciciLayout?.visibility == View.VISIBLE) {
            showExitConfirmationDialog(exitDialogListener)
        }
    }
    /**
     * Renders the presenter's edit-page data: the amount header, the debit account spinner, one
     * radio button per credit account, the default debit account and the bill rows. It then
     * reopens the OTP dialog if the presenter marks it as shown and rebuilds the menu. With no
     * data, only the vendor section, the OTP check and the menu run.
     */
    fun loadEditPageData() {
        updateVendorSection()
        val editpage = mPstr.getEditpageData()
        if (editpage != null) {
            binding?.amountTv?.text = getString(R.string.colon_placeholder, getString(R.string.zohoinvoice_android_expense_amount))
            val bandFormatted = mPstr.getMBundle().getString("balance_formatted")
            val transactionNumber = mPstr.getMBundle().getString("transaction_number")
            binding?.amountFormatted?.text = getString(R.string.zohoinvoice_amount_placeholder, bandFormatted, transactionNumber)
            binding?.amountCurrency?.text = if (mPstr.isVendorPayment()) editpage.getContact()?.getCurrency_code() else editpage.getCurrencyCode()
            binding?.amountEt?.setText((editpage.getPaymentAmount()).toString())

            val bankAccounts = editpage.getDebitBankAccounts()!!
            binding?.fromAccountSpinner?.adapter = BankAccountSpinnerAdapter(this, bankAccounts)
            updateDebitAccountsVisibility()

            // Today's date and each account's last-modified time are both parsed as yyyy-MM-dd;
            // text in another format makes parse throw.
            val format = SimpleDateFormat("yyyy-MM-dd")
            val currentDate = format.parse(editpage.getTodayDate())
            val creditBankAccounts = editpage.getBankAccounts()!!
            var index = 0
            for (account in creditBankAccounts){
                val button = RadioButton(this)
                // Post-increment gives the first button id 0 and leaves index at 1, so the check
                // below selects only the first account.
                button.id = index++
                val createdDate = format.parse(account?.getLastModifiedTime())
                val noOfDays = TimeUnit.MILLISECONDS.toDays(currentDate.time - createdDate.time)
                var accountName = "<font color=#222222>" + getString(R.string.zohoinvoice_android_transfer_to,account?.getAccountNumber()) + "</font>"
                if (!TextUtils.isEmpty(account?.getBankName())){
                    accountName = getString(R.string.transfer_to_account_placeholder, accountName, "<font color=#777777>" + account?.getBankName() + "</font>")
                }
                // The last-modified note appears only when a modifier name exists and the change
                // is under 30 days old; e.g. 10 days shows it and 45 days hides it.
                if (!TextUtils.isEmpty(account?.getLastModifiedByName()) && (noOfDays < 30L)){
                    accountName += "<br/>" + "<font color=#777777><small><i>" + getString(R.string.zohoinvoice_android_last_modified_by,account?.getLastModifiedTimeDescription(), account?.getLastModifiedByName()) + "</i></small></font>"
                }
                button.isChecked = index == 1
                button.setTextSize(15f)
                button.gravity = Gravity.TOP
                button.setPadding(0, 20, 0, 20)
                button.text = Html.fromHtml(accountName)
                binding?.toAccountRg?.addView(button)
            }

            // Selects the debit account whose id matches the presenter's default; with no match
            // the spinner keeps its current selection, and with no default it goes to position 0.
            val accountId = mPstr.getDefaultAccountID()
            if (!TextUtils.isEmpty(accountId)){
                val accounts = editpage.getDebitBankAccounts()!!
                var count = 0
                for (acct in accounts){
                    if (accountId == acct.getAccountID()){
                        binding?.fromAccountSpinner?.setSelection(count)
                        break
                    }
                    count += 1
                }
            }
            else binding?.fromAccountSpinner?.setSelection(0)
            // Existing applied amounts are shown instead of amounts due, because populateBills
            // gets false.
            if (editpage.getBills() != null){
                populateBills(false)
            }
            if ((editpage.getBills()?.size ?: 0) > 0) binding?.billsListEmptyMsg?.visibility = View.GONE else binding?.billsListEmptyMsg?.visibility = View.VISIBLE
        }
        if (mPstr.isOTPShown()){
            showOtpDialog()
        }
        invalidateOptionsMenu()
    }
    /**
     * Shows zero in the three total fields at the price precision: 0, 2 or 3 decimals. Any other
     * precision leaves the fields unchanged.
     */
    fun resetAmountFields() {
        when(mPstr.getPricePrecision()) {
            0 -> {
                binding?.amountInExcess?.text = "0"
                binding?.amountPaid?.text = "0"
                binding?.amountForPayments?.text = "0"
            }
            2 -> {
                binding?.amountInExcess?.text = "0.00"
                binding?.amountPaid?.text = "0.00"
                binding?.amountForPayments?.text = "0.00"
            }
            3 -> {
                binding?.amountInExcess?.text = "0.000"
                binding?.amountPaid?.text = "0.000"
                binding?.amountForPayments?.text = "0.000"
            }
        }
    }

    /**
     * Inner class so it can use the activity's layoutInflater and getString. Every call inflates a
     * new row and ignores convertView, and every position is enabled.
     */
    inner class BankAccountSpinnerAdapter(context: Context, objects: ArrayList<BankAccount>) :
        ArrayAdapter<BankAccount?>(context, R.layout.toolbar_spinner_dropdown_item, objects as List<BankAccount?>) {
        val bankAccounts: ArrayList<BankAccount> = objects

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = layoutInflater.inflate(R.layout.customer_bank_spinner_dropdown_item, parent, false)
            val nameView = row.findViewById<TextView>(R.id.text1)
            val numberView = row.findViewById<TextView>(R.id.text2)
            nameView.text = bankAccounts[position].getAccountName()
            // The drop-down row shows the account name with the account number under it; the
            // closed spinner shows only the name.
            numberView.text = getString(R.string.zohoinvoice_android_account_number,bankAccounts[position].getAccountNumber())
            return row
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val row = layoutInflater.inflate(R.layout.customer_bank_spinner_item, parent, false)
            val nameView = row.findViewById<TextView>(R.id.text)
            nameView.text = bankAccounts[position].getAccountName()
            return row
        }
        override fun isEnabled(position: Int) = true
    }
}
