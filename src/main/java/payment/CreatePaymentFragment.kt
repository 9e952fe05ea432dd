package payment

import app.dashboard.widgets.SummaryClickListener
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Toast
import app.databinding.AmountFieldBinding
import app.databinding.RecordPaymentFieldsBinding
import app.databinding.RecordPaymentLayoutBinding
import attachments.AttachmentHandler
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.invoice.base.BaseFragment
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.database.CommonDatabaseAccessor.Companion.getList
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.payments.PaymentsEditPage
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.finance.util.Version
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.util.Calendar
import java.util.Locale

/** An invoice's amount due on the payment form: its balance. */
val InvoiceList.amount_due: Double get() = StringUtils.parseDoubleOrZero(balance)

/** A bill's amount due on the payment form: its balance. */
val BillsList.amount_due: Double get() = StringUtils.parseDoubleOrZero(balance)

/**
 * Records or edits a payment (ModuleNavigator: "payments_received", "invoice_payment",
 * "retainer_payment", "customer_advance"). The arguments name the kind ("entity"), the payment to
 * edit ("entity_id"), the paying contact ("contact_id") and the document paid ("transaction_id").
 * PaymentEditPresenter loads the edit page and sends the payment; this screen shows it and
 * collects the user's changes into it. A payment of a customer's (vendor's) invoices (bills) lists them with the
 * amount applied to each; the save (RecordPaymentMenuClickListener) checks the form and sends it.
 */
class CreatePaymentFragment : BaseFragment(), PaymentsEditView, TransactionNumberDialog.NumberingCallback,
    CustomFieldRenderer.CustomFieldCoupler {

    lateinit var mPresenter: PaymentEditPresenter

    var binding: RecordPaymentLayoutBinding? = null

    private var amountBlock: AmountFieldBinding? = null

    private var fields: RecordPaymentFieldsBinding? = null

    /** The amount applied to each invoice (bill) the summary lists, in their order. */
    private val amountRows = ArrayList<EditText>()

    /** The presenter, as the form's handlers name it. */
    val presenter: PaymentEditPresenter get() = mPresenter

    /** Leaving the amount offers to apply it to the listed invoices (bills). */
    val focusChangeListener = AmountFocusChangeListener(this)

    /** The customer field; the save shows its error there when no customer is picked. */
    lateinit var mContactAutoComplete: AutocompleteField

    /** The payment's custom fields, which the save checks and sends. */
    var customFieldHandler: CustomFieldRenderer? = null

    /** The form has no attachments: none to send. */
    val attachmentHandler: AttachmentHandler? = null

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
        amountBlock = binding?.root?.let { AmountFieldBinding.bind(it) }
        fields = binding?.root?.let { RecordPaymentFieldsBinding.bind(it) }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The TDS amount sheet (opened on this fragment's child manager) hands its amount back here.
        childFragmentManager.setFragmentResultListener("flat_amount", viewLifecycleOwner, TdsAmountResultListener(this))
        // The PAN sheet (the PAN row opens it on this fragment's child manager) hands the contact's PAN back here.
        childFragmentManager.setFragmentResultListener("pan_number", viewLifecycleOwner, PanResultListener(this))
        val toolbar = binding?.toolbarLabelBinding?.toolbar
        setupToolbar(toolbar, false)
        binding?.toolbarLabelBinding?.label?.text =
            getString(if (mPresenter.isEditMode) R.string.zb_record_payment_edit_title else R.string.zb_record_payment_title)
        toolbar?.menu?.add(0, 0, 0, getString(R.string.zohoinvoice_android_common_save))
            ?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        toolbar?.setOnMenuItemClickListener(RecordPaymentMenuClickListener(this))
        binding?.dateInput?.setOnClickListener { pickDate(binding?.dateInput) }
        fields?.postingDate?.setOnClickListener { pickDate(fields?.postingDate) }
        fields?.panNumber?.setOnClickListener(ListActionClickListener(this, 3))
        amountBlock?.amount?.onFocusChangeListener = focusChangeListener
        amountBlock?.amount?.addTextChangedListener(ReferenceTextWatcher(this))
        amountBlock?.zeroText?.addTextChangedListener(DiscountTextWatcher(this))
        fields?.autoApply?.setOnCheckedChangeListener(AutoApplyCheckListener(this))
        fields?.taxDeductedCheckbox?.setOnCheckedChangeListener(HeaderHandler(this))
        binding?.paymentNumber?.setOnClickListener(PaymentClickListener(this, 0))
        binding?.summary?.setOnClickListener(SummaryClickListener(this, 1))
        setupSpinners()
        setupCustomerField()
        if (mPresenter.paymentDetails == null) {
            mPresenter.fetchPaymentDetails()
        } else {
            showPayment()
        }
    }

    override fun onDestroyView() {
        binding = null
        amountBlock = null
        fields = null
        amountRows.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    private fun setupSpinners() {
        fields?.taxAccountSpinner?.adapter = adapter(mPresenter.getTaxAccounts().orEmpty().map { it.account_name.orEmpty() })
        fields?.offsetAccountSpinner?.adapter = adapter(mPresenter.getOffsetAccounts().orEmpty().map { it.account_name.orEmpty() })
        fields?.tdsTaxSpinner?.adapter = adapter(listOf(getString(R.string.select)) + mPresenter.getTdsTaxes().orEmpty().map { it.tax_name.orEmpty() })
        amountBlock?.branchSpinner?.adapter = adapter(mPresenter.getBranches().orEmpty().map { it.location_name.orEmpty() })
    }

    /**
     * A payment not opened for a customer or a document (the payments list's) takes its customer in the form: the
     * customer picked from the server's customers reloads the form's edit page for them (their open invoices).
     */
    private fun setupCustomerField() {
        if (!mPresenter.isNewFromContact() && mPresenter.contactId.isNullOrBlank()) binding?.customerAutocomplete?.visibility = View.VISIBLE
        mContactAutoComplete = AutocompleteField(this, binding?.customerAutocomplete, hashMapOf(
            "autocomplete_hint" to getString(R.string.zohoinvoice_android_autocomplete_customer_hint),
            "autocomplete_url" to "autocomplete/contact",
            "autocomplete_param" to "&contact_type=customer",
            "autocomplete_entity" to 2
        ), false)
        mContactAutoComplete.listener = object : AutocompleteField.AutocompleteListener {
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

    private fun pickDate(field: android.widget.TextView?) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val standard = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            field?.text = InvoiceDateUtil.formatDate(standard, mPresenter.getDateFormat())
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

    fun getPlaceSpinnerBinding() = amountBlock

    fun getLayoutBinding() = fields

    fun getSettingsBinding() = fields

    fun getNotesBinding() = fields

    fun getGstBinding() = fields

    fun getPostingDateBinding() = fields

    fun getLineItemsBinding() = fields

    fun getPlaceOfSupplySpinner(): Spinner? = amountBlock?.placeOfSupplyLayout

    fun getDestinationSpinner(): Spinner? = amountBlock?.destinationOfSupplyLayout

    /** Intra-state when the place of supply is the organization's state, else inter-state (the advance's taxes). */
    fun getSupplyType(): String {
        val place = mPresenter.states?.getOrNull((getPlaceOfSupplySpinner()?.selectedItemPosition ?: 0) - 1)?.id
        return if (place == null || place == PreferenceUtil.getPlaceOfSupply(mPresenter.mSharedPreference)) "intra" else "inter"
    }

    /** Shows the amount applied to the index-th invoice (bill), or clears it. */
    fun setPaymentAmountText(amount: Double, index: Int, apply: Boolean) {
        amountRows.getOrNull(index)?.setText(if (apply) StringUtils.formatDouble(amount) else "")
    }

    /** The amounts applied go to their invoices (bills); the amount left over shows. */
    fun updateTotal() {
        amountRows.forEachIndexed { index, row ->
            val applied = row.text?.toString()
            if (mPresenter.isVendorPayment()) mPresenter.paymentDetails?.bills?.getOrNull(index)?.amount_applied = applied
            else mPresenter.paymentDetails?.invoices?.getOrNull(index)?.amount_applied = applied
        }
        showUnusedAmount(amountBlock?.amount?.text?.toString())
    }

    fun updateAmounts() = updateTotal()

    /** The amount received less what is applied to the invoices (bills): the excess the save asks about. */
    fun showUnusedAmount(amount: String?) {
        val applied = amountRows.sumOf { StringUtils.parseDoubleOrZero(it.text?.toString()) }
        fields?.excessAmount?.text = StringUtils.formatDouble(StringUtils.parseDoubleOrZero(amount) - applied)
    }

    /** The amount applied to the index-th invoice (bill) may not go over its amount due less the tax withheld. */
    fun validatePaymentAmount(amountDue: Double, taxWithheld: Double, index: Int): Boolean {
        val row = amountRows.getOrNull(index) ?: return true
        if (StringUtils.parseDoubleOrZero(row.text?.toString()) <= amountDue - taxWithheld) return true
        row.requestFocus()
        row.error = getString(R.string.zb_record_payment_amount_exceed_error)
        return false
    }

    /**
     * What the save's checks leave to the form: the payment number and, for a payment of one document, the whole
     * amount applied to it with its early-payment discount and the tax withheld.
     */
    fun collectPaymentDetails() {
        val details = mPresenter.paymentDetails ?: return
        details.payment_number = fields?.paymentNumberLayout?.paymentNumber?.text?.toString()
        if (!mPresenter.isPaymentAgainstDocument()) return
        val withheld = fields?.taxWithheldAmount?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        details.invoices?.firstOrNull()?.apply {
            amount_applied = details.amount
            tax_amount_withheld = withheld
            discount_amount = amountBlock?.zeroText?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        }
        details.bills?.firstOrNull()?.apply {
            amount_applied = details.amount
            tax_amount_withheld = withheld
        }
    }

    /** The contact's PAN, as the PAN sheet hands it back. */
    fun updatePanNumber() {
        fields?.panNumber?.text = mPresenter.contact?.pan_no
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
        // The payment modes and deposit accounts are the ones the edit page just stored.
        binding?.paymentModeSpinner?.adapter = adapter(mPresenter.getPaymentModes().orEmpty().map { it.name.orEmpty() })
        binding?.depositAccountSpinner?.adapter = adapter(mPresenter.getDepositAccounts().orEmpty().map { it.account_name.orEmpty() })
        val details = mPresenter.paymentDetails ?: return
        // The listed invoices (bills) are the ones just loaded: their rows come after the amount.
        amountRows.clear()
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
        showPaymentFields()
    }

    /** The fields that depend on the kind of payment, its customer (vendor) and the organization's settings. */
    private fun showPaymentFields() {
        val details = mPresenter.paymentDetails ?: return
        fun View.show(shown: Boolean) { visibility = if (shown) View.VISIBLE else View.GONE }
        fun Spinner.fill(prompt: String, entries: List<String?>, selected: Int) {
            adapter = adapter(listOf(prompt) + entries.map { it.orEmpty() })
            setSelection(selected + 1)
        }
        val advance = mPresenter.isAdvancePayment()
        val states = mPresenter.states.orEmpty()
        fields?.panNumber?.show(mPresenter.version == Version.india && mPresenter.contact != null)
        updatePanNumber()
        amountBlock?.bankCharges?.show(mPresenter.canShowBankCharges)
        amountBlock?.bankCharges?.setText(details.bankCharges?.let { StringUtils.formatDouble(it) })
        fields?.postingDate?.show(mPresenter.isTxnPostingDateActive())
        // The save sends the deposit account only for an organization with accounting.
        fields?.depositToLabel?.show(util.FeatureAccess.hasAccount())
        fields?.depositToSpinner?.show(util.FeatureAccess.hasAccount())
        fields?.postingDate?.text = details.txnPostingDate?.let { InvoiceDateUtil.formatDate(it, mPresenter.getDateFormat()) }
        amountBlock?.branchSpinner?.show(PreferenceUtil.isLocationsEnabled(mPresenter.mSharedPreference))
        val branch = mPresenter.getBranches()?.indexOfFirst { it.location_id == details.location_id } ?: -1
        if (branch >= 0) amountBlock?.branchSpinner?.setSelection(branch)
        // The save sends the currency the currency spinner holds, so it holds the stored currencies.
        if (mPresenter.currencies == null) mPresenter.currencies = mPresenter.mDataBaseAccessor.getList("currencies") as? ArrayList<Currency>
        val currencies = mPresenter.currencies.orEmpty()
        amountBlock?.currencySpinner?.show(mPresenter.isMultiCurrencyEnabled() && !mPresenter.isPaymentAgainstDocument() && currencies.isNotEmpty())
        amountBlock?.currencySpinner?.fill(getString(R.string.currency), currencies.map { it.currency_code },
            currencies.indexOfFirst { it.currency_id == (details.currencyID ?: mPresenter.contact?.currency_id) })
        amountBlock?.placeOfSupplyLayout?.show(advance && states.isNotEmpty())
        amountBlock?.placeOfSupplyLayout?.fill(getString(R.string.select_a_place_of_supply), states.map { it.text },
            states.indexOfFirst { it.id == details.place_of_supply })
        amountBlock?.destinationOfSupplyLayout?.show(mPresenter.isVendorAdvance() && states.isNotEmpty())
        amountBlock?.destinationOfSupplyLayout?.fill(getString(R.string.destination_of_supply), states.map { it.text },
            states.indexOfFirst { it.id == details.destination_of_supply })
        val taxes = mPresenter.getTaxes(getSupplyType()).orEmpty()
        fields?.taxSpinner?.show(advance && mPresenter.isTaxEnabled())
        fields?.taxSpinner?.fill(getString(R.string.select), taxes.map { it.tax_name },
            taxes.indexOfFirst { it.tax_id == mPresenter.taxId })
        fields?.reverseChargeCheckbox?.show(mPresenter.isVendorAdvance() && mPresenter.isTaxEnabled())
        fields?.reverseChargeCheckbox?.isChecked = details.is_reverse_charge_applied
        fields?.tdsTaxSpinner?.show(mPresenter.isVendorAdvance())
        fields?.offsetAccountSpinner?.show(mPresenter.isVendorAdvance())
        amountBlock?.productDescription?.show(advance)
        amountBlock?.productDescription?.setText(details.product_description)
        fields?.taxDeductedCheckbox?.show(mPresenter.isInvoicePayment() || mPresenter.entityType == "bill_payment")
        val discount = mPresenter.isEarlyPaymentDiscountEnabled() && mPresenter.isInvoicePayment() && !details.invoices.isNullOrEmpty()
        amountBlock?.zeroText?.show(discount)
        amountBlock?.hintText?.show(discount)
        fields?.contactPersonsCheckbox?.show(!details.contactPersonsAssociated.isNullOrEmpty())
        fields?.contactPersonsCheckbox?.isChecked = true
        customFieldHandler = CustomFieldRenderer(details.custom_fields, requireContext()).apply {
            fields?.customFieldsLayout?.let { setContainer(it) }
            setCoupler(this@CreatePaymentFragment)
            renderFields()
        }
        showDocuments()
    }

    /** A payment of a customer's (vendor's) open invoices (bills) lists each with the amount applied to it. */
    private fun showDocuments() {
        val details = mPresenter.paymentDetails
        val dues = if (mPresenter.isPaymentAgainstDocument()) emptyList()
            else if (mPresenter.isVendorPayment()) details?.bills.orEmpty().map { Triple(it.bill_number, it.amount_due, it.amount_applied) }
            else details?.invoices.orEmpty().map { Triple(it.invoice_number, it.amount_due, it.amount_applied) }
        val itemsLayout = fields?.itemsLayout ?: return
        itemsLayout.removeAllViews()
        amountRows.clear()
        dues.forEach { (number, due, applied) ->
            val row = LinearLayout(requireContext())
            row.addView(android.widget.TextView(requireContext()).apply { text = "$number  ${StringUtils.formatDouble(due)}" },
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            val amount = EditText(requireContext()).apply {
                inputType = android.text.InputType.TYPE_CLASS_NUMBER or android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
                setText(applied)
                addTextChangedListener(PaymentAmountWatcher(this@CreatePaymentFragment))
            }
            row.addView(amount, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            itemsLayout.addView(row)
            amountRows.add(amount)
        }
        binding?.summaryView?.visibility = if (amountRows.isEmpty()) View.GONE else View.VISIBLE
        fields?.autoApply?.visibility = binding?.summaryView?.visibility ?: View.GONE
        updateTotal()
    }

    override fun resetForm() {
        binding?.amountInput?.setText("")
        binding?.referenceInput?.setText("")
        binding?.notesInput?.setText("")
    }

    override fun setCustomFields(customFieldHash: HashMap<String, Any>?) {}

    override fun setDraftMode(draftMode: Boolean) {}

    override fun getTypeface(): Typeface = CompanyUtil.getRobotoRegularTypeface(requireContext())

    override fun setEditable(editable: Boolean) {
        binding?.amountInput?.isEnabled = editable
        binding?.paymentNumber?.isEnabled = editable
        binding?.dateInput?.isEnabled = editable
    }

    /** The rate of the payment's currency on its date; the save checks it while it shows. */
    override fun setExchangeRate(rate: ExchangeRate?) {
        mPresenter.paymentDetails?.exchangeRate = rate?.rate?.toString()
        fields?.exchangeRateLayout?.text = rate?.rate?.toString()
        fields?.exchangeRateLayout?.visibility = if (rate?.rate != null) View.VISIBLE else View.GONE
    }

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

    companion object {
        /** With the tax deducted, a payment of one invoice (bill) withholds what the amount leaves of its balance. */
        @JvmStatic
        fun updateTaxWithHeld(fragment: CreatePaymentFragment) {
            val withheld = fragment.fields?.taxWithheldAmount?.takeIf { it.visibility == View.VISIBLE } ?: return
            val details = fragment.mPresenter.paymentDetails
            val balance = details?.invoices?.firstOrNull()?.amount_due ?: details?.bills?.firstOrNull()?.amount_due ?: return
            val left = balance - StringUtils.parseDoubleOrZero(fragment.amountBlock?.amount?.text?.toString())
            withheld.setText(StringUtils.formatDouble(maxOf(left, 0.0)))
        }
    }

    /** The edit page has loaded and the form shows it: the form is ready for input. */
    override fun showSaveSuccess() = showProgressBar(false)
}
