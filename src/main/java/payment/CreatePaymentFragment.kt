package payment

import app.dashboard.widgets.SummaryClickListener
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import app.databinding.RecordPaymentLayoutBinding
import com.zoho.invoice.base.BaseFragment
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.PaymentDetails
import com.zoho.invoice.model.payments.PaymentsEditPage
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.util.Calendar
import java.util.Locale

/**
 * Records or edits a payment (ModuleNavigator: "payments_received", "invoice_payment",
 * "retainer_payment", "customer_advance"). The arguments name the kind ("entity"), the payment to
 * edit ("entity_id"), the paying contact ("contact_id") and the document paid ("transaction_id").
 * PaymentEditPresenter loads the edit page and sends the payment; this screen shows it and
 * collects the user's changes into it.
 */
class CreatePaymentFragment : BaseFragment(), PaymentsEditView, TransactionNumberDialog.NumberingCallback {

    lateinit var mPresenter: PaymentEditPresenter

    var binding: RecordPaymentLayoutBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        val preferences = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        mPresenter = PaymentEditPresenter().apply {
            mAPIRequestController = ZIApiController(context, this)
            mDataBaseAccessor = DatabaseAccessor(context)
            mSharedPreference = preferences
            version = PreferenceUtil.getVersion(preferences)
            entityType = arguments?.getString("entity") ?: "payments_received"
            paymentId = arguments?.getString("entity_id")
            // An invoice's details hand on its customer and itself as customer_id and invoice_id.
            contactId = arguments?.getString("contact_id") ?: arguments?.getString("customer_id")
            linkedTransactionId = arguments?.getString("transaction_id") ?: arguments?.getString("invoice_id")
            isEditMode = !paymentId.isNullOrBlank()
            attachView(this@CreatePaymentFragment)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecordPaymentLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The TDS amount sheet (opened on this fragment's child manager) hands its amount back here.
        childFragmentManager.setFragmentResultListener("flat_amount", viewLifecycleOwner, TdsAmountResultListener(this))
        val toolbar = binding?.toolbarLabelBinding?.toolbar
        setupToolbar(toolbar, false)
        binding?.toolbarLabelBinding?.label?.text =
            getString(if (mPresenter.isEditMode) R.string.zb_record_payment_edit_title else R.string.zb_record_payment_title)
        toolbar?.menu?.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar?.setOnMenuItemClickListener { item ->
            if (item.itemId == 0) {
                savePayment()
                true
            } else {
                false
            }
        }
        binding?.dateInput?.setOnClickListener { pickDate() }
        binding?.paymentNumber?.setOnClickListener(PaymentClickListener(this, 0))
        binding?.summary?.setOnClickListener(SummaryClickListener(this, 1))
        setupSpinners()
        // A payment not opened for a customer or a document (the payments list's) takes its customer in the form.
        if (!mPresenter.isNewFromContact() && mPresenter.contactId.isNullOrBlank()) setupCustomerField()
        if (mPresenter.paymentDetails == null) {
            mPresenter.fetchPaymentDetails()
        } else {
            showPayment()
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    private fun setupSpinners() {
        val modes = mPresenter.getPaymentModes().orEmpty()
        binding?.paymentModeSpinner?.adapter = adapter(modes.map { it.name.orEmpty() })
        val accounts = mPresenter.getDepositAccounts().orEmpty()
        binding?.depositAccountSpinner?.adapter = adapter(accounts.map { it.account_name.orEmpty() })
    }

    /** The customer picked from the server's customers reloads the form's edit page for them (their open invoices). */
    private fun setupCustomerField() {
        binding?.customerAutocomplete?.visibility = View.VISIBLE
        AutocompleteField(this, binding?.customerAutocomplete, hashMapOf(
            "autocomplete_hint" to getString(R.string.zohoinvoice_android_autocomplete_customer_hint),
            "autocomplete_url" to "autocomplete/contact",
            "autocomplete_param" to "&contact_type=customer",
            "autocomplete_entity" to 2
        ), false).listener = object : AutocompleteField.AutocompleteListener {
            override fun onItemSelected(item: AutocompleteObject) {
                mPresenter.contactId = item.id
                mPresenter.fetchPaymentDetails()
            }

            override fun onCleared() = mPresenter.updateContactDetails(null)

            override fun onReset() {}
        }
    }

    private fun adapter(entries: List<String>) =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, entries)

    private fun pickDate() {
        val calendar = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val standard = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            binding?.dateInput?.text = InvoiceDateUtil.formatDate(standard, mPresenter.getDateFormat())
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** The number series' prefix and next number for the payment number dialog. */
    fun getPrefixAndNextNumber(): Pair<String, String> {
        val details = mPresenter.paymentDetails
        return Pair(details?.payment_number_prefix.orEmpty(), details?.payment_number_suffix.orEmpty())
    }

    /**
     * The payment number dialog's choice: auto numbering takes the series' prefix and next number;
     * a manual number stops auto numbering and, when given, keeps its prefix and number.
     */
    override fun onNumberingChosen(prefix: String, nextNumber: String, isAutogenerate: Boolean, isPrefixEditable: Boolean) {
        val details = mPresenter.paymentDetails ?: return
        details.isIgnoreAutoNumberGeneration = !isAutogenerate
        if (isAutogenerate || isPrefixEditable) {
            details.payment_number_prefix = prefix
            details.payment_number_suffix = nextNumber
            binding?.paymentNumber?.setText(prefix + nextNumber)
        }
    }

    /** Writes the form into the payment and sends it; the amount must be a positive number. */
    fun savePayment() {
        val details = mPresenter.paymentDetails ?: PaymentDetails().also { mPresenter.paymentDetails = it }
        val amount = binding?.amountInput?.text?.toString()?.trim()
        if ((amount?.toDoubleOrNull() ?: 0.0) <= 0.0) {
            binding?.amountInput?.error = getString(R.string.zb_record_payment_amount_error)
            binding?.amountInput?.requestFocus()
            return
        }
        details.amount = amount
        // The amount is applied to the payment's invoices (the invoice it is recorded from, else the customer's open
        // ones) in their order, each up to its balance.
        var left = amount!!.toBigDecimal()
        details.invoices?.forEach { invoice ->
            val applied = left.min(invoice.balance?.toBigDecimalOrNull() ?: left)
            invoice.amount_applied = applied.toPlainString()
            left -= applied
        }
        details.payment_number = binding?.paymentNumber?.text?.toString()
        binding?.dateInput?.text?.toString()?.takeIf { it.isNotBlank() }?.let {
            details.paymentDate = InvoiceDateUtil.toStandardDate(it, mPresenter.getDateFormat())
        }
        mPresenter.getPaymentModes()?.getOrNull(binding?.paymentModeSpinner?.selectedItemPosition ?: -1)?.let {
            details.payment_mode = it.name
        }
        mPresenter.getDepositAccounts()?.getOrNull(binding?.depositAccountSpinner?.selectedItemPosition ?: -1)?.let {
            details.accountID = it.account_id
        }
        details.reference_number = binding?.referenceInput?.text?.toString()
        details.description = binding?.notesInput?.text?.toString()
        mPresenter.sendPaymentRequest()
    }

    // -- PaymentsEditView --

    override fun clearSelection() {
        binding?.contactName?.text = ""
    }

    override fun finishEditing() {
        activity?.setResult(android.app.Activity.RESULT_OK)
        activity?.finish()
    }

    override fun getLocationDetails(): LocationDetails? = mPresenter.getBranches()?.firstOrNull()

    override fun handleNetworkError(error: Int, errorMessage: String?) {
        showProgressBar(false)
        mActivity?.handleNetworkError(error, errorMessage)
    }

    /** The payment is saved (the presenter has shown the server's message): the form closes with its result. */
    override fun refreshView() = finishEditing()

    /** Shows the payment the presenter holds. */
    private fun showPayment() {
        showProgressBar(false)
        val details = mPresenter.paymentDetails ?: return
        binding?.contactName?.text = mPresenter.contact?.contact_name ?: details.contactName
        binding?.paymentNumber?.setText(details.payment_number)
        binding?.amountInput?.setText(details.amount)
        binding?.dateInput?.text = details.date_formatted
            ?: details.paymentDate?.let { InvoiceDateUtil.formatDate(it, mPresenter.getDateFormat()) }
        val modeIndex = mPresenter.getPaymentModes()?.indexOfFirst { it.name == details.payment_mode } ?: -1
        if (modeIndex >= 0) binding?.paymentModeSpinner?.setSelection(modeIndex)
        val accountIndex = mPresenter.getDepositAccounts()?.indexOfFirst { it.account_id == details.accountID } ?: -1
        if (accountIndex >= 0) binding?.depositAccountSpinner?.setSelection(accountIndex)
        binding?.referenceInput?.setText(details.reference_number)
        binding?.notesInput?.setText(details.description)
    }

    override fun resetForm() {
        binding?.amountInput?.setText("")
        binding?.referenceInput?.setText("")
        binding?.notesInput?.setText("")
    }

    override fun setCustomFields(customFieldHash: HashMap<String, Any>?) {}

    override fun setDraftMode(draftMode: Boolean) {}

    override fun setEditable(editable: Boolean) {
        binding?.amountInput?.isEnabled = editable
        binding?.paymentNumber?.isEnabled = editable
        binding?.dateInput?.isEnabled = editable
    }

    override fun setExchangeRate(rate: ExchangeRate?) {}

    override fun showExchangeRateProgress(show: Boolean) = showProgressBar(show)

    override fun setPaymentDetails(item: PaymentsEditPage?) {
        item?.payment?.let { mPresenter.paymentDetails = it }
        item?.contact?.let { mPresenter.contact = it }
        showPayment()
    }

    override fun setSaveEnabled(enabled: Boolean) {
        binding?.toolbarLabelBinding?.toolbar?.menu?.findItem(0)?.isEnabled = enabled
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) {
        binding?.progressOverlay?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The tax withheld (TDS) amount, as the TDS sheet hands it back; tapping the row opens the sheet again. */
    fun showTaxWithheld(amount: String?) {
        binding?.summary?.text = amount.orEmpty()
    }

    /** The edit page has loaded and the form shows it: the form is ready for input. */
    override fun showSaveSuccess() = showProgressBar(false)
}
