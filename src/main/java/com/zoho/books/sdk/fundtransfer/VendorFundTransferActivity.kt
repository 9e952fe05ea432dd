/*
 * Runs the screen where the user picks a vendor, chooses a debit account and a vendor account,
 * enters an amount and a transfer type, and requests an OTP to send the payment.
 * VendorFundTransferPresenter holds the shared state: isContactSelected, entityId, editpageData,
 * otpData and isOTPShown. The activity reads and writes that state directly, and the presenter
 * reports back through onStateChanged codes and onError. onCreate must build and attach the
 * presenter before any listener can fire. Account lists appear only after editpageData arrives,
 * and the presenter's state travels through rotation inside the saved-instance bundle.
 */
package com.zoho.books.sdk.fundtransfer

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.autocomplete.AutocompleteAdapter
import bankaccount.AmountTextWatcher
import bankaccount.AnalyticsEvent
import app.bankaccount.ui.BankAccountSelectListener
import bankaccount.ContentUpdateScope
import bankaccount.CustomerFocusChangeListener
import bankaccount.CustomerItemClickListener
import bankaccount.CustomizeUpdateScope
import bankaccount.DetailRefreshTracker
import bankaccount.DetailsView2
import bankaccount.DismissListener
import bankaccount.ExpenseLineItemViewModel
import bankaccount.ItemClickAction
import bankaccount.ItemSelectedListener
import bankaccount.KeyboardDoneAction
import app.bankaccount.ui.OpenBankAccountClickListener
import bankaccount.ResultListener
import app.bankaccount.ui.ShowDialogClickListener
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.SetTextRunnable
import com.zoho.accounts.zohoaccounts.ObjectClickListener
import com.zoho.accounts.zohoaccounts.ContextClickListener
import com.zoho.books.clientapi.Banking.BankAccount
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.contact.ContactDetails
import com.zoho.invoice.model.payments.PaymentHistoryData
import com.zoho.invoice.modules.common.details.email.DialogButtonListener
import com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ClickActionListener
import com.zoho.invoice.modules.transactions.common.create.BankAccountClickListener
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.DialogClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.MultiActionClickListener
import com.zoho.zsm.R
import databinding.IciciFundTransferLayoutBinding
import app.databinding.OtpBinding
import databinding.PaymentsListItemViewBinding
import dialog.BundleKeys
import formatting.ColoredTextFormatter
import app.payvia.listeners.RunnableDialogClickListener
import app.payvia.listeners.ShowOtpRunnable
import app.navigation.ModuleNavigator

/**
 * Serves as the presenter's view. Each listener object below receives this activity so that it can
 * call back into the public methods that follow.
 */
class VendorFundTransferActivity : BaseActivity(), ItemClickAction {

    companion object {
        /** The account row the from-account list selects when no account was picked. */
        const val defaultIndex = 0
    }

    /**
     * Assigned in onCreate before any listener is wired. Reading it earlier throws
     * UninitializedPropertyAccessException, because it is lateinit.
     */
    lateinit var mPstr: VendorFundTransferPresenter
    /**
     * These four views come from the included customer autocomplete layout and are assigned in
     * onCreate. Methods that touch them must run after that point.
     */
    lateinit var customerAutoComplete: ZFAutocompleteTextview
    lateinit var inputLayout: TextInputLayout
    lateinit var removeSelectedCustomer: ImageButton
    lateinit var addCustomer: ImageButton
    /**
     * Nullable so that later code reaches views through safe calls; while it is null, those calls
     * do nothing instead of throwing.
     */
    var binding: IciciFundTransferLayoutBinding? = null

    /**
     * Built once with the activity and reused for every back press.
     */
    val exitConfirmationListener = DialogClickListener(this, 1)

    /**
     * All three callbacks hide the add-vendor button, so typing, deleting or clearing text always
     * leaves it GONE. This watcher never shows it again; onCreate and resetCustomerSelection do.
     */
    val customerTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.length == 0) {
                addCustomer.visibility = View.GONE
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            addCustomer.visibility = View.GONE
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            addCustomer.visibility = View.GONE
        }
    }

    val customerItemClickListener = CustomerItemClickListener(this)

    val customerFocusListener = CustomerFocusChangeListener(this)

    /**
     * Attached to removeSelectedCustomer in onCreate.
     */
    val removeCustomerClickListener = ObjectClickListener(this, 3)

    // ── Override / Lifecycle ──────────────────────────────────────────────────

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter's state is nested under the key "presenter". onCreate reads the same key
        // back, so both names must stay equal.
        outState.putBundle("presenter", mPstr.saveBundle())
        super.onSaveInstanceState(outState)
    }

    /**
     * Only results with RESULT_OK and non-null data reach the when block. A cancelled result for
     * request 101 is the only other case handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                32 -> {
                    // The as? cast gives null when the extra is missing or of another type.
                    // selectContact then gets null name and id, and getContactDetails receives "".
                    val contactDetails = data.getSerializableExtra(BundleKeys.CONTACT_DETAILS) as? ContactDetails
                    selectContact(contactDetails?.contact_name, contactDetails?.contact_id)
                    mPstr.getContactDetails(contactDetails?.contact_id ?: "")
                }
                101 -> {
                    // Page data is dropped before the reload, so nothing reads stale accounts
                    // until the presenter's reply triggers state 1.
                    mPstr.editpageData = null
                    mPstr.getContactDetails(mPstr.entityId)
                }
            }
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == 101) {
            // Cancelling request 101 clears the vendor and the whole form, not just the returned
            // value.
            resetCustomerSelection()
        }
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back never finishes directly; leaving always goes through the confirmation dialog.
        showExitConfirmationDialog(exitConfirmationListener)
    }

    override fun onCreate(bundle: Bundle?) {
        // The theme has to be set before super.onCreate, or the window is created with the
        // manifest theme instead.
        setTheme(InvoiceUtil.getActionBarlessThemeRes(this))
        super.onCreate(bundle)

        val binding = IciciFundTransferLayoutBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)

        // The saved bundle is null on first launch. On recreation it carries the selection, entity
        // id and cached data back into the presenter.
        mPstr = VendorFundTransferPresenter(
            ZIApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            bundle?.getBundle("presenter")
        )
        // Attaching here, before any listener is set, means presenter callbacks can already reach
        // this activity.
        mPstr.attachView(this)

        // The title is drawn in the toolbar's own TextView, which is why the default action-bar
        // title is switched off below.
        binding.fundTransferToolbar.titleTextView.text = getString(R.string.zohoinvoice_android_icici_fund_transfer)
        setSupportActionBar(findViewById(R.id.fund_transfer_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        customerAutoComplete = binding.customerAutocomplete.customerAutoCompleteTextView
        inputLayout = binding.customerAutocomplete.customerAutoCompleteTextContainer
        removeSelectedCustomer = binding.customerAutocomplete.removeSelectedCustomerButton
        addCustomer = binding.customerAutocomplete.createCustomerButton
        addCustomer.visibility = View.VISIBLE
        addCustomer.setOnClickListener(ContextClickListener(this, 3))

        // The bank-account actions (add, edit and delete) each get a listener bound to this
        // activity.
        binding.addNewAccount.setOnClickListener(BankAccountClickListener(this, 1))
        binding.editAccountTv.setOnClickListener(OpenBankAccountClickListener(this))
        binding.deleteAccountTv.setOnClickListener(ShowDialogClickListener(this))

        // Receives fragment results posted under "key" for as long as this activity is alive.
        supportFragmentManager.setFragmentResultListener("key", this, ResultListener(this))
        binding.fromAccountSpinner.onItemSelectedListener = ItemSelectedListener(this)

        binding.toAccountSpinner.onItemSelectedListener = BankAccountSelectListener(this)
        binding.paymentAmount.addTextChangedListener(AmountTextWatcher(this))

        binding.pmtHistoryShow.setOnClickListener(ClickActionListener(this, 3))

        // Setup Customer Autocomplete
        customerAutoComplete.threshold = 1
        // The adapter queries the contact autocomplete endpoint filtered to contact_type=vendor,
        // so only vendors are offered.
        val adapter =
            AutocompleteAdapter(applicationContext, APIUtil.buildApiUrl(0, "autocomplete/contact", "", "&contact_type=vendor"), 2, binding.customerAutocomplete.customerAutoCompleteTextContainer)
        customerAutoComplete.setAdapter(adapter)
        customerAutoComplete.setLoadingIndicator(binding.customerAutocomplete.autoCompleteProgressBar)
        customerAutoComplete.setTextInputLayout(inputLayout)
        customerAutoComplete.setEmptyTextFiltering(true)
        customerAutoComplete.setAddOptionView(addCustomer)
        customerAutoComplete.setOnItemClickListener(customerItemClickListener)
        customerAutoComplete.setOnFocusChangeListener(customerFocusListener)
        customerAutoComplete.addTextChangedListener(customerTextWatcher)
        removeSelectedCustomer.setOnClickListener(removeCustomerClickListener)
        customerAutoComplete.textSize = 16F
        inputLayout.setPadding(0, 0, 0, 0)
        customerAutoComplete.setTextColor(ContextCompat.getColor(this, R.color.common_value_color))
        customerAutoComplete.setHintTextColor(ContextCompat.getColor(this, R.color.zi_hint_color))
        customerAutoComplete.typeface = CompanyUtil.getTypeface(applicationContext)
        customerAutoComplete.hint = getString(R.string.zohoinvoice_android_autocomplete_vendor_hint)
        // After a restore with a vendor already chosen, the field is locked the same way
        // selectContact locks it. Otherwise the add button stays visible.
        if (!mPstr.isContactSelected) {
            addCustomer.visibility = View.VISIBLE
        } else {
            customerAutoComplete.isExpandDropDown = false
            customerAutoComplete.isEnabled = false
            removeSelectedCustomer.visibility = View.VISIBLE
            addCustomer.visibility = View.GONE
        }

        // Accounts are rebuilt here only if both an entity id and cached page data survived
        // recreation. In any other case they wait for state 1 from the presenter.
        if (!TextUtils.isEmpty(mPstr.entityId) && mPstr.editpageData != null) {
            populateAccountSpinners()
        }
    }

    /**
     * Rebuilds the toolbar's own menu on every call and adds the Proceed item (id 0) only while a
     * vendor is selected. selectContact's follow-up load, populateAccountSpinners and
     * resetCustomerSelection call invalidateOptionsMenu, so the item follows the selection.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        var menu1 = findViewById<Toolbar>(R.id.fund_transfer_toolbar)?.menu
        menu1?.clear()
        if (mPstr.isContactSelected && menu1 != null) {
            val add = menu1.add(0, 0, 0, getString(R.string.proceed))

            add?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        return super.onCreateOptionsMenu(menu1)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Id 0 is the Proceed item added in onCreateOptionsMenu.
            0 -> validateAndFetchOtp()
            android.R.id.home -> {
                // Up finishes only while the form is showing. While state 2 shows the progress
                // layout instead, Up does nothing beyond the super call. The keyboard is hidden
                // before finishing.
                if (binding?.scrollViewDetails?.visibility == View.VISIBLE) {
                    if (currentFocus != null) {
                        val inputMethodManager = getSystemService("input_method") as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                    }
                    finish()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Dispatches presenter callbacks by code, and the payload type depends on the code: String for
     * 4, 6, 10 and 11, and PaymentHistoryData for 12. A payload of any other type throws at the
     * cast.
     */
    override fun onStateChanged(i: Int?, any: Any?) {
        when (i) {
            // State 1 means editpageData has arrived, so both spinners are built from it.
            1 -> populateAccountSpinners()
            // States 2 and 3 swap between the loading layout and the scrolling form.
            2 -> {
                binding?.progressBarLayout?.root?.visibility = View.VISIBLE
                binding?.scrollViewDetails?.visibility = View.GONE
            }
            3 -> {
                binding?.progressBarLayout?.root?.visibility = View.GONE
                binding?.scrollViewDetails?.visibility = View.VISIBLE
            }
            4 -> {
                // The label is followed by a space, then the balance string formatted with the
                // given colour resource.
                binding?.currentAccountBalanceTv?.text = ColoredTextFormatter.format(this, R.color.dark_yellow_text_color, getString(R.string.zohoinvoice_android_current_account_balance) + " ", any as String)
                binding?.currentAccountBalanceTv?.visibility = View.VISIBLE
            }
            // State 5 means otpData is ready. showOtpDialog dereferences it with !!.
            5 -> {
                hideProgressDialog()
                showOtpDialog()
            }
            6 -> {
                hideProgressDialog()
                Toast.makeText(this, any as String, Toast.LENGTH_LONG).show()
            }
            // Shows the message and rebuilds only the debit-account list from the current data.
            // The vendor-account spinner keeps its adapter.
            10 -> {
                hideProgressDialog()
                Toast.makeText(this, any as String, Toast.LENGTH_LONG).show()
                binding?.fromAccountSpinner?.adapter = BankAccountAdapter(this, mPstr.editpageData?.debitBankAccounts ?: arrayListOf(), true)
                updateDebitAccountVisibility()
            }
            8 -> {
                // The prompt to add a vendor bank account cannot be dismissed by back or outside
                // taps; one of its two buttons must be used.
                val createELAButton = AlertDialogFactory.createMessageDialog(
                    this,
                    getString(R.string.zohoinvoice_android_add_vendor_bank_account),
                    R.string.zohoinvoice_android_common_add_now,
                    MultiActionClickListener(this, 2),
                    DialogButtonListener(this, 1)
                )
                createELAButton.setCancelable(false)
                createELAButton.show()
            }
            9 -> {
                hideProgressDialog()
                Toast.makeText(this, getString(R.string.bankbiz_integartion_successful_msg), Toast.LENGTH_LONG).show()
                finish()
            }
            // Opens the details of the payment whose id is the payload, using request code 52. It
            // then reports RESULT_OK to the caller and closes.
            11 -> {
                val intent = Bundle().apply {
                    putString("entity", "payments_made")
                    putString("entity_id", any as String)
                }
                ModuleNavigator.openDetailsModuleWithDefaults(this, "payments_made", intent, null, null, 52)
                setResult(Activity.RESULT_OK)
                finish()
            }
            12 -> {
                // A null payments list leaves the panel untouched, an empty list hides it, and a
                // non-empty list gets one row per payment.
                val bankBizFundTransferHistory = any as PaymentHistoryData
                val transfers = bankBizFundTransferHistory.payments
                if (transfers != null) {
                    if (transfers.isNotEmpty()) {

                        AnalyticsTracker.trackEvent("fund_transfer_history_warning_shown", "ICICI_Vendor_Payment")

                        binding?.pmtHistoryWarningTv?.text = getString(R.string.bankbiz_fund_transfer_history_info_text, bankBizFundTransferHistory.thresholdInMinutes)
                        binding?.pmtHistoryLayout?.visibility = View.VISIBLE
                        // Old rows are removed first, so repeated fetches replace the list instead
                        // of appending to it.
                        binding?.paymentsRootLayout?.removeAllViews()
                        val iterator = transfers.iterator()

                        while (iterator.hasNext()) {
                            val next1 = iterator.next()
                            binding?.paymentsRootLayout?.let { paymentsRootLayout ->
                                val itemBinding = PaymentsListItemViewBinding.inflate(layoutInflater)
                                itemBinding.paymentNumberTv.text = getString(R.string.bankbiz_payment_number_placeholder, next1.paymentNumber)
                                itemBinding.paymentTimeTv.text = next1.createdTime
                                itemBinding.paymentAmountTv.text = next1.amount
                                val paymentStatus = next1.paymentStatus
                                // Only the exact status "Cleared" is restyled. The span covers
                                // positions 0 to 7 of "CLEARED", and because it is
                                // INCLUSIVE_EXCLUSIVE, the " - " and transfer type appended after
                                // it stay uncoloured; for example "CLEARED - NEFT" has only its
                                // first seven characters coloured.
                                if (paymentStatus == "Cleared") {
                                    val spannableStringBuilder = SpannableStringBuilder()
                                    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(this, R.color.closed_color))
                                    val length = spannableStringBuilder.length
                                    spannableStringBuilder.append("CLEARED")
                                    spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                    itemBinding.paymentStatusTv.text = spannableStringBuilder.append(" - ").append(next1.formattedTransferType)
                                } else {
                                    // Every other status is shown as received, followed by " - "
                                    // and the formatted transfer type.
                                    itemBinding.paymentStatusTv.text = "$paymentStatus - ${next1.formattedTransferType}"
                                }
                                paymentsRootLayout.addView(itemBinding.root)
                            }
                        }
                    } else {
                        binding?.pmtHistoryWarningTv?.text = ""
                        binding?.pmtHistoryLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }

    // Requests the recent transfers for the selected accounts, transfer type and amount.
    fun fetchFundTransferHistory() {
        // A request is made only with a vendor selected and both spinners holding a selection; an
        // empty spinner reports -1. In every other case the history panel is just cleared.
        if (mPstr.isContactSelected) {
            if ((binding?.fromAccountSpinner?.selectedItemPosition ?: -1) >= 0 &&
                (binding?.toAccountSpinner?.selectedItemPosition ?: -1) >= 0
            ) {
                // An empty amount is sent as "0.00", so history can be fetched before anything is
                // typed.
                val amount = if (TextUtils.isEmpty(binding?.paymentAmount?.text?.toString())) {
                    "0.00"
                } else {
                    binding?.paymentAmount?.text?.toString()
                }
                val editpageData = mPstr.editpageData!!
                // Spinner positions index straight into these lists, which is valid because
                // populateAccountSpinners builds both adapters from the same lists.
                val accountID = editpageData.debitBankAccounts!![binding?.fromAccountSpinner?.selectedItemPosition ?: 0].accountID
                val accountID1 = mPstr.editpageData!!.bankAccounts!![binding?.toAccountSpinner?.selectedItemPosition ?: 0].accountID
                // Any checked id other than the three listed, including none (-1), maps to
                // "own_to_external".
                val transferType = when (binding?.transactionTypeRg?.checkedRadioButtonId) {
                    R.id.imps_rb -> "imps"
                    R.id.neft_rb -> "neft"
                    R.id.rtgs_rb -> "rtgs"
                    else -> "own_to_external"
                }
                // The old history is cleared before the request, and state 12 fills it again.
                resetPaymentHistory()
                mPstr.getFundTransferHistory(accountID!!, accountID1!!, transferType, amount ?: "0.00")
                return
            }
        }
        resetPaymentHistory()
    }

    /**
     * A null progressDialog is skipped, and any exception from dismiss is swallowed, so callers
     * need no checks.
     */
    fun hideProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the presenter's selection, stores the id (null becomes "") and locks the field. The
     * text is set through post, so it lands on a later pass of the UI thread's message loop. The
     * menu is not invalidated here; the data load that follows reaches populateAccountSpinners,
     * which does that.
     */
    fun selectContact(str: String?, str2: String?) {
        mPstr.isContactSelected = true
        customerAutoComplete.isExpandDropDown = false
        customerAutoComplete.isEnabled = false
        mPstr.entityId = str2 ?: ""
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        removeSelectedCustomer.visibility = View.VISIBLE
        customerAutoComplete.post(SetTextRunnable(customerAutoComplete, str))
        customerAutoComplete.error = null
        addCustomer.visibility = View.GONE
    }

    /**
     * The checks run in order, and the first one that fails shows its message and stops the
     * request. The order is: vendor chosen, amount non-empty, transfer type checked,
     * vendor-account position, then debit-account position.
     */
    fun validateAndFetchOtp() {
        var str: String
        var z = true
        if (!mPstr.isContactSelected) {
            AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_invoice_errormsg_customer)).show()
            z = false
        } else if (TextUtils.isEmpty(binding?.paymentAmount?.text?.toString())) {
            binding?.paymentAmount?.requestFocus()
            binding?.paymentAmount?.error = getString(R.string.zohoinvoice_android_payment_amount_empty)
            z = false
        } else if (binding?.transactionTypeRg?.checkedRadioButtonId == -1) {
            AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_transaction_type_error_msg)).show()
            z = false
        } else if ((binding?.toAccountSpinner?.selectedItemPosition ?: 0) < 0) {
            AlertDialogFactory.createOkDialog(this, getString(R.string.zohoinvoice_android_add_vendor_bank_account)).show()
            z = false
        } else if ((binding?.fromAccountSpinner?.selectedItemPosition ?: 0) >= 0) {
        } else {
            AlertDialogFactory.createOkDialog(this, "Please add a valid debit account.").show()
            z = false
        }
        if (z) {
            // Uses the same position-to-list indexing and radio-to-type mapping as
            // fetchFundTransferHistory, so both send matching values.
            val editpageData = mPstr.editpageData!!
            val accountID = editpageData.debitBankAccounts!![binding?.fromAccountSpinner?.selectedItemPosition ?: 0].accountID
            val accountID1 = mPstr.editpageData!!.bankAccounts!![binding?.toAccountSpinner?.selectedItemPosition ?: 0].accountID
            str = when (binding?.transactionTypeRg?.checkedRadioButtonId) {
                R.id.imps_rb -> "imps"
                R.id.neft_rb -> "neft"
                R.id.rtgs_rb -> "rtgs"
                else -> "own_to_external"
            }
            // The amount goes out as the raw field text, for example "1500.50", without
            // reformatting.
            val valueOf = java.lang.String.valueOf(binding?.paymentAmount?.text)
            // The progress dialog is shown before the request. States 5, 6, 9 and 10 and onError
            // hide it again.
            showProgressDialog()
            mPstr.fetchICICIOtp(accountID!!, accountID1!!, str, valueOf)
        }
    }

    /**
     * Undoes selectContact and also clears the transfer form: radios, amount, cached page data,
     * entity id and the account sections. The menu is then invalidated so Proceed disappears.
     */
    fun resetCustomerSelection() {
        mPstr.isContactSelected = false
        removeSelectedCustomer.visibility = View.GONE
        inputLayout.error = null
        inputLayout.isErrorEnabled = false
        customerAutoComplete.isEnabled = true
        customerAutoComplete.setText("")
        customerAutoComplete.isExpandDropDown = true
        // The contact fields are blanked while editpageData still exists, before it is set to null
        // below.
        mPstr.editpageData?.contact?.contact_name = ""
        mPstr.editpageData?.contact?.contact_id = ""
        binding?.iciciFundTransferRb?.isChecked = false
        binding?.impsRb?.isChecked = false
        binding?.neftRb?.isChecked = false
        binding?.rtgsRb?.isChecked = false
        binding?.paymentAmount?.setText("")
        mPstr.entityId = ""
        mPstr.editpageData = null
        addCustomer.visibility = View.VISIBLE
        binding?.accountsRootView?.visibility = View.GONE
        binding?.iciciNotesCardview?.visibility = View.GONE
        binding?.amountLayout?.visibility = View.GONE
        invalidateOptionsMenu()
    }

    /**
     * Returns the history panel to its initial state: the show label restored, rows removed, and
     * the warning and panel hidden.
     */
    fun resetPaymentHistory() {
        binding?.pmtHistoryShow?.text = getString(R.string.bankbiz_payments_show)
        binding?.paymentsRootLayout?.removeAllViews()
        binding?.paymentsRootLayout?.visibility = View.GONE
        binding?.pmtHistoryWarningTv?.text = ""
        binding?.pmtHistoryLayout?.visibility = View.GONE
    }

    /**
     * A null debit list changes nothing. A non-empty list shows the edit/delete row and returns.
     * An empty list clears the balance and account number and hides the mark-primary and
     * edit/delete controls.
     */
    fun updateDebitAccountVisibility() {
        mPstr.editpageData?.debitBankAccounts?.let {
            if (it.size > 0) {
                binding?.editDeleteAccountLayout?.visibility = View.VISIBLE
                return
            }
            binding?.markPrimaryCb?.visibility = View.GONE
            binding?.currentAccountBalanceTv?.text = ""
            binding?.currentAccountBalanceTv?.visibility = View.GONE
            binding?.accountNumberTv?.text = ""
            binding?.editDeleteAccountLayout?.visibility = View.GONE
        }
    }

    /**
     * Requires presenter.otpData; the !! throws if it is null. The dialog cannot be cancelled, so
     * only its own buttons close it.
     */
    fun showOtpDialog() {
        val otpData = mPstr.otpData!!
        val dialog = Dialog(this)
        val otpBinding = OtpBinding.inflate(layoutInflater)
        dialog.setContentView(otpBinding.root)
        dialog.setCancelable(false)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // A full-width dialog as tall as its content.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()

        // The no-argument Handler binds to the calling thread's looper, so this has to run on the
        // main thread. ShowOtpRunnable runs 10000 ms after the dialog opens.
        val handler = Handler()
        val runnable = ShowOtpRunnable(otpBinding)
        handler.postDelayed(runnable, 10000L)
        otpBinding.otpInfoTextview.text = getString(R.string.zohoinvoice_icici_otp_sent_info, otpData.mobile_no)
        // The submit, update and resend listeners all receive this same handler and runnable,
        // along with the dialog.
        otpBinding.submitOtp.setOnClickListener(RunnableDialogClickListener(handler, runnable, this, dialog, 1))
        otpBinding.updateOtpCardView.setOnClickListener(ContentUpdateScope(this, otpBinding, handler, runnable, dialog))
        otpBinding.resendOtpButton.setOnClickListener(CustomizeUpdateScope(handler, runnable, dialog, this))
    }

    /**
     * Like hideProgressDialog, a null dialog is skipped and exceptions from show are swallowed.
     */
    fun showProgressDialog() {
        try {
            progressDialog?.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Always hides the progress dialog first. Code -6001 gets its own dialog, codes 80050 to 80053
     * each get a bank-integration dialog, and every other code goes to handleNetworkError. Each
     * dialog's show is wrapped so that a failure to display is ignored.
     */
    override fun onError(i: Int, str: String) {
        hideProgressDialog()
        if (i != -6001) {
            when (i) {
                80050 -> try {
                    AlertDialogFactory.createTwoButtonDialog(this, getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem), str, R.string.zb_contact_support, R.string.zohoinvoice_android_common_cancel, AnalyticsEvent(this), DetailRefreshTracker()).show()
                } catch (e: Exception) {
                }
                80051 -> try {
                    AlertDialogFactory.createTwoButtonDialog(this, getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem), str, R.string.zohoinvoice_sdk_try_again, R.string.zb_contact_support, KeyboardDoneAction(80051, this), ExpenseLineItemViewModel(this, "Error - BANK_INTEGRATIO ErrorCode - 80051")).show()
                } catch (e: Exception) {
                }
                80052 -> try {
                    AlertDialogFactory.createCancelableDialog(this, getString(R.string.zohoinvoice_sdk_icici_bank_integ_problem), str, R.string.zohoinvoice_sdk_try_again, DetailsView2(this)).show()
                } catch (e: Exception) {
                }
                80053 -> try {
                    AlertDialogFactory.createTwoButtonDialog(this, getString(R.string.zohoinvoice_sdk_icici_bank_integ_inprogress), str, R.string.button_ok, R.string.zb_contact_support, KeyboardDoneAction(80053, this), ExpenseLineItemViewModel(this, "Error - BANK_INTEGRATION\nErrorCode - 80053")).show()
                } catch (e: Exception) {
                }
                else -> handleNetworkError(i, str)
            }
        } else {
            DialogUtils.showDialogWithPlaceholderDefaults(this, getString(R.string.zohoinvoice_connection_interrupted), getString(R.string.zohoinvoice_icici_error_check_bank_statement), R.string.zohoinvoice_android_common_ok, DismissListener(this), false)
        }
    }

    /**
     * The debit list shows account names, and the vendor list shows bank names. If
     * getDefaultAccountID matches, for example, the third debit account, setSelection(2) is
     * called; an empty id selects 0.
     */
    fun populateAccountSpinners() {
        val editpageData = mPstr.editpageData
        if (editpageData != null) {
            binding?.fromAccountSpinner?.adapter = BankAccountAdapter(this, editpageData.debitBankAccounts ?: arrayListOf(), true)
            updateDebitAccountVisibility()

            val defaultAccountID = mPstr.getDefaultAccountID()
            if (TextUtils.isEmpty(defaultAccountID)) {
                binding?.fromAccountSpinner?.setSelection(0)
            } else {
                // If no account matches the default id, no selection call is made and the spinner
                // keeps whatever it picked for the new adapter.
                val it = editpageData.debitBankAccounts!!.iterator()
                var i = 0
                while (it.hasNext()) {
                    if (defaultAccountID == it.next().accountID) {
                        binding?.fromAccountSpinner?.setSelection(i)
                        break
                    }
                    i++
                }
            }
            binding?.toAccountSpinner?.adapter = BankAccountAdapter(
                this,
                editpageData.bankAccounts ?: arrayListOf(),
                false
            )
            // The keyboard is closed before the account sections become visible.
            if (currentFocus != null) {
                val inputMethodManager = getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
            }
            binding?.accountsRootView?.visibility = View.VISIBLE
            binding?.iciciNotesCardview?.visibility = View.VISIBLE
            binding?.amountLayout?.visibility = View.VISIBLE
        }
        // This runs whether or not page data exists, so a restored screen reopens the OTP dialog
        // if isOTPShown was set.
        if (mPstr.isOTPShown) {
            showOtpDialog()
        }
        invalidateOptionsMenu()
    }

    /**
     * Backs both spinners. showAccountName picks the account name (debit list) or the bank name
     * (vendor list) for the first line of each dropdown row; the second line is always the
     * formatted account number.
     */
    inner class BankAccountAdapter(
        mContext: Context,
        val accounts: ArrayList<BankAccount>,
        val showAccountName: Boolean
    ) :
        ArrayAdapter<BankAccount>(mContext, R.layout.toolbar_spinner_dropdown_item, accounts) {

        /**
         * Every row stays selectable.
         */
        override fun isEnabled(i: Int): Boolean {
            return true
        }

        override fun getDropDownView(i: Int, view: View?, viewGroup: ViewGroup): View {
            val inflate = layoutInflater.inflate(R.layout.customer_bank_spinner_dropdown_item, viewGroup, false)
            val textView = inflate.findViewById<TextView>(R.id.text1)
            val textView2 = inflate.findViewById<TextView>(R.id.text2)
            if (showAccountName) {
                textView.text = accounts[i].accountName
            } else {
                textView.text = accounts[i].bankName
            }
            textView2.text = getString(R.string.zohoinvoice_android_account_number, accounts[i].accountNumber)
            return inflate
        }

        /**
         * The collapsed spinner view shows one line: the account name or the bank name, following
         * the same flag as the dropdown.
         */
        override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
            val inflate = layoutInflater.inflate(R.layout.customer_bank_spinner_item, viewGroup, false)
            val text = inflate.findViewById<View>(R.id.text) as TextView
            text.text = accounts[i].accountName
            if (showAccountName) {
                (inflate.findViewById<View>(R.id.text) as TextView).text = accounts[i].accountName
            } else {
                (inflate.findViewById<View>(R.id.text) as TextView).text = accounts[i].bankName
            }
            return inflate
        }
    }
}
