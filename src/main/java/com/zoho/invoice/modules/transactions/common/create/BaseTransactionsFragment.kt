package com.zoho.invoice.modules.transactions.common.create

import com.zoho.invoice.launcher.ActionClickListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import com.skydoves.balloon.Balloon
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.appcompat.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.zoho.invoice.ui.voiceInput.VoiceInputLaunchMode
import com.zoho.invoice.ui.voiceInput.view.VoiceInputActivity
import app.databinding.ApplyPmsBinding
import app.databinding.CreateTransactionLayoutBinding
import app.databinding.LabelTextBinding
import app.databinding.LineItemHeaderBinding
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.invoice.handler.common.AutocompleteField
import app.databinding.PartialPaymentsBinding
import app.databinding.TransactionAmountFieldsBinding
import app.databinding.TransactionCheckboxRowBinding
import app.databinding.TransactionContentBinding
import app.databinding.TransactionDateFieldBinding
import app.databinding.TransactionFooterBinding
import app.databinding.TransactionNoteCardBinding
import app.databinding.TransactionNumberLayoutBinding
import app.databinding.TransactionSubjectBinding
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.core.view.DragLinearLayout
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.create.handlers.InvoiceListHandler
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetHandler
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.creditNote.SalesReturnItems
import com.zoho.invoice.model.items.FIFOPriceDetails
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.FragmentResultHandler
import com.zoho.invoice.modules.newEWayBills.kotlin.activity.EWayBillResultAndMenuListener
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemBuildContext
import com.zoho.invoice.modules.transactions.common.create.lineItem.domain.LineItemRequest
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.zsm.R
import database.DatabaseAccessor
import dialog.BundleKeys
import listeners.BaseInterfaceListener
import listeners.OrientationType

/**
 * Base of the create / edit screens of a transaction (estimate, credit note, recurring invoice,
 * delivery challan, retainer invoice). It owns the screen's layout and its CreateTransactionPresenter,
 * is the presenter's view (TransactionsCallbacks), fills the common rows (number, dates, reference,
 * location, project, line items, totals, notes, terms) from the presenter's details and writes them
 * back before a save. What differs per module is handed to the subclass through
 * baseInterfaceListener (the subclass itself), which the subclass sets before onViewCreated.
 */
abstract class BaseTransactionsFragment : BaseFragment(), TransactionsCallbacks, BaseInterfaceListener, TransactionNumberDialog.NumberingCallback {

    lateinit var presenter: CreateTransactionPresenter

    var binding: CreateTransactionLayoutBinding? = null

    /** The subclass, set before super.onViewCreated so the setup below can call back into it. */
    var baseInterfaceListener: BaseInterfaceListener? = null

    val mBaseInterfaceListener: BaseInterfaceListener
        get() = baseInterfaceListener ?: (this as BaseInterfaceListener)

    /** Set by screens that also hand line items in by bundle (credit notes). */
    var listInterface: OrientationType? = null

    /** True while a save request is on its way; repeated taps on save are ignored meanwhile. */
    var isSubmitting: Boolean = false
        private set

    /** The contact field's state: whether the chosen contact has projects to pick from. */
    val contactAutoComplete = ContactFieldState()

    /** The customer field: the app's autocomplete over the server's customers; TransactionFormListener hears it. */
    var commonHandler: AutocompleteField? = null

    /** The custom fields the form renders (none until the form shows custom fields). */
    var customFieldHandler: CustomFieldRenderer? = null

    /** The reporting tags of the form, when it shows them (TelriFenHandler's resetTagValues, once that handler is built). */
    var reportingTagHandler: ReportingTagValues? = null

    /** What the form asks of its reporting tags' handler: their values reset (1: those the customer gave). */
    fun interface ReportingTagValues {
        fun resetTagValues(source: Int)
    }

    /** Where a tax sheet (TaxExemptionHandler) hands the chosen tax or exemption back: this form's presenter. */
    class TaxDetailsListener(val fragment: BaseTransactionsFragment)

    /** The payment gateways section of the form (this form shows none). */
    val lazyPaymentController: Lazy<ApplyPmsBinding?> = lazy { null }

    /** The listener of the payment-form spinner (contentBinding's statusSpinner; PostInitRunnable kind 0 sets it after layout): an empty choice, then the organisation's payment forms. */
    val paymentMethodSelectionListener by lazy { PaymentModeSelectionListener(this, presenter.getPaymentForms() ?: ArrayList()) }

    /** The tax basis row (the amount fields' vat_basis text), whose label the tax basis sheet's answer (EmailSyncResolver) sets. */
    val jetpackLazy: Lazy<LabelTextBinding?> = lazy { adjustmentLayout?.let { LabelTextBinding(it.root, it.vatBasis) } }

    /** The label of a tax basis ("accrual" or "cash", as VatBasisBottomSheet answers): the sheet's own choice names. */
    fun getAccountingMethodLabel(accountingMethod: String): String =
        getString(if (accountingMethod == "accrual") R.string.zb_common_accrual else R.string.zb_common_cash)

    /** True while the chosen customer's details are on their way. */
    var isBusy: Boolean = false

    /** The info balloon open on a line item (TaxSyncFailedBalloonListener), dismissed before another opens. */
    var infoBalloon: Balloon? = null

    val lazyBinding: TransactionNumberLayoutBinding? get() = binding?.transactionNumberLayout
    val dateBinding: TransactionDateFieldBinding? get() = binding?.transactionDate
    val dateLayoutBinding: TransactionDateFieldBinding? get() = binding?.dueDate
    val contentBinding: TransactionContentBinding? get() = binding?.contentInclude
    val subjectBinding: TransactionSubjectBinding? get() = binding?.subjectInclude
    val checkboxRowBinding: TransactionCheckboxRowBinding? get() = binding?.checkboxRow
    val partialPaymentsBinding: PartialPaymentsBinding? get() = binding?.partialPayments
    val amountFields: TransactionAmountFieldsBinding? get() = binding?.amountFields
    val adjustmentLayout: TransactionAmountFieldsBinding? get() = binding?.amountFields
    val mCompositeLayout: TransactionAmountFieldsBinding? get() = binding?.amountFields
    val summaryBinding: TransactionNoteCardBinding? get() = contentBinding?.summaryBinding
    val footerBinding: TransactionFooterBinding? get() = binding?.footer

    /** The open salesperson picker, closed when the new-salesperson form opens over it. */
    var spinnerHandler: CommonSpinnerBottomSheetHandler? = null

    /**
     * Whether the signed-in user may submit (first) and approve (second) the record on save,
     * from the approval settings of the module.
     */
    val editableFlags: Pair<Boolean, Boolean>
        get() {
            if (!presenter.isApprovalEnabled()) {
                return Pair(false, false)
            }
            val canApprove = presenter.canProceedWithoutApproval()
            return Pair(!canApprove, canApprove)
        }

    fun getMPresenter(): CreateTransactionPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        // The record to create or edit comes with the fragment's arguments (ModuleNavigator), else
        // with the hosting screen's intent.
        val extras = arguments ?: requireActivity().intent?.extras ?: Bundle()
        presenter = CreateTransactionPresenter(
            Intent().putExtras(extras),
            ZIApiController(context),
            DatabaseAccessor(context),
            context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            CommonRoomDatabase.getInstance(context)
        )
        presenter.attachView(this)
        // A caller that started the form for a result is told when it is left unsaved (CloseDialogClickListener).
        presenter.shouldReturnResult = requireActivity().callingActivity != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CreateTransactionLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding?.toolbarLabelBinding?.toolbar, false)
        // The first commit's menu listener: it clears the last tap's choices (next action, send, draft) before each action.
        binding?.toolbarLabelBinding?.toolbar?.setOnMenuItemClickListener(EWayBillResultAndMenuListener(this, 1))
        dateBinding?.dateInput?.setOnClickListener { pickDate(dateBinding?.dateInput) }
        dateLayoutBinding?.dateInput?.setOnClickListener { pickDate(dateLayoutBinding?.dateInput) }
        // The salesperson and bank account pickers answer here.
        mActivity.supportFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, FragmentResultHandler(this, 1))
        // The footer's salesperson row opens the picker of the organisation's salespersons (with its add action), as the device
        // keeps them (the subscription form's page stores them; CreateTransactionPresenter 329 reads them alike).
        presenter.salesPersons = presenter.mDataBaseAccessor.getDataList("sales_persons") as? ArrayList<com.zoho.invoice.model.settings.misc.SalesPerson>
        footerBinding?.initSelection?.setOnClickListener { SalesPersonClickListener(this, presenter.salesPersons ?: ArrayList()).onClick(it) }
        setupCustomerField()
        // The adjustment shows red while it takes off (negative) and clears the form's errors when edited.
        adjustmentLayout?.adjustment?.addTextChangedListener(AmountTextWatcher(this))
        // The rows are reordered by their drag handles; Remove / Reorder switches the rows between those and their remove icons.
        amountFields?.lineItem?.swapListener = LineItemReorderListener(this)
        amountFields?.lineItemToggle?.let { it.setOnClickListener(ToggleLineItemsClickListener(it, this)) }
        // The add-line-item row opens the add menu on every create screen (challans, recurring and retainer invoices set up no amount fields of their own).
        amountFields?.addLineItemLayout?.setOnClickListener(ViewClickListener(this, 0))
        // Back (the key and the toolbar's arrow) goes through handleBackPress.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressCallback(this))
    }

    /** Back: a form that has loaded asks before it is left unsaved (showDiscardDialog); one still loading just closes. */
    fun handleBackPress() {
        if (presenter.hasLoaded) showDiscardDialog() else mActivity.finish()
    }

    /** The customer field picks from the server's customers (vendors on purchase forms) through the app's autocomplete. */
    fun setupCustomerField() {
        val contactType = if (presenter.isSalesTransaction) "customer" else "vendor"
        commonHandler = AutocompleteField(this, contentBinding?.customerAutocomplete, hashMapOf(
            "autocomplete_hint" to getString(R.string.zohoinvoice_android_autocomplete_customer_hint),
            "autocomplete_url" to "autocomplete/contact",
            "autocomplete_param" to "&contact_type=$contactType",
            "autocomplete_entity" to 2
        ), false).apply { listener = TransactionFormListener(this@BaseTransactionsFragment) }
    }

    /** The contact selector (FragmentActionClickListener): the customer field takes the typing, its suggestions the pick. */
    fun showContactSelector() {
        commonHandler?.focusInput()
    }

    /** The contact's info row below the customer field. */
    fun getContactInfoBinding(): TransactionContentBinding? = contentBinding

    /** A customer picked in the field: it names the record's customer while its details (addresses, currency, contact persons) load. */
    fun updateContact(name: String?, id: String?) {
        isBusy = true
        presenter.details?.customer_name = name
        presenter.details?.customer_id = id
    }

    /** The field emptied again: the record has no customer. */
    fun handleContactReset() {
        presenter.details?.customer_id = null
        presenter.details?.customer_name = null
    }

    /** The contact fields (currency, tax, projects) follow [contact], or are reset without one. */
    fun updateContactFields(contact: com.zoho.invoice.model.contact.ContactDetails?, customerId: String?) {
        presenter.applyContactDetails(contact)
        updateCustomerViews(contact != null)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /** Hands the subclass in as the listener before the view is set up (recurring invoices). */
    fun setVariables(listener: BaseInterfaceListener) {
        baseInterfaceListener = listener
    }

    // -- the subclass's steps; the base does nothing of its own for them --

    override fun onDetailsLoaded() {}

    override fun onDataUpdated() {}

    override fun refreshTaxDetails(switchPlace: Boolean, switchCurrencyFormat: Boolean) {
        applyContactDetails(switchPlace, switchCurrencyFormat)
    }

    override fun handleMenuItemClick(menuItem: MenuItem): Boolean = false

    /** The estimate form handles its menu in handleMenuItemClick. */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = handleMenuItemClick(menuItem)

    override fun updateToolbarMenu() {}

    override fun updateMenu() {}

    override fun updateMenuItems() {}

    override fun initializeView() {}

    // -- the common rows --

    /** A label with a red asterisk, for fields that must be filled. */
    fun getMandatoryFieldLabel(label: String): CharSequence {
        val text = SpannableStringBuilder(label).append(" *")
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
            label.length + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /** Shows a date of the details (yyyy-MM-dd) in the organisation's date format. */
    fun setFormattedDate(view: TextView?, date: String) {
        view?.text = InvoiceDateUtil.formatDate(date, presenter.dateFormat)
    }

    /** The location spinner, when the organisation has branches / locations. */
    fun setupLocationSpinner() {
        val locations = presenter.getBranchLocations()
        if (locations.isNullOrEmpty()) {
            subjectBinding?.locationSpinner?.visibility = View.GONE
            return
        }
        subjectBinding?.locationSpinner?.visibility = View.VISIBLE
        subjectBinding?.locationSpinner?.adapter = spinnerAdapter(locations.map { it.location_name.orEmpty() })
        val selected = locations.indexOfFirst { it.location_id == presenter.details?.location_id }
        if (selected >= 0) {
            subjectBinding?.locationSpinner?.setSelection(selected)
        }
    }

    override fun getSelectedLocation(): LocationDetails? {
        val position = subjectBinding?.locationSpinner?.selectedItemPosition ?: AdapterView.INVALID_POSITION
        return presenter.getBranchLocations()?.getOrNull(position)
    }

    /**
     * The project spinner: position 0 is "no project", position n is project n-1 of the contact.
     * Shown only when the contact has projects.
     */
    fun setupProjectSpinner(projectsEnabled: Boolean) {
        val projects = presenter.getProjects()
        if (!projectsEnabled || projects.isNullOrEmpty()) {
            subjectBinding?.projectSpinner?.visibility = View.GONE
            return
        }
        subjectBinding?.projectSpinner?.visibility = View.VISIBLE
        val names = arrayListOf(getString(R.string.zohoinvoice_android_common_none))
        projects.forEach { names.add(it.project_name.orEmpty()) }
        subjectBinding?.projectSpinner?.adapter = spinnerAdapter(names)
        val selected = projects.indexOfFirst { it.project_id == presenter.details?.project_id }
        subjectBinding?.projectSpinner?.setSelection(selected + 1)
    }

    fun setupSubjectField() {
        subjectBinding?.subjectInput?.setText(presenter.details?.subject_content)
    }

    /** Shows the common fields once the presenter's lists (settings, currencies ...) are there. */
    fun populateViews() {
        val settings = presenter.transactionSettings
        val autoNumber = settings?.auto_generate != false && presenter.details?.isIgnoreAutoNumberGeneration != true
        lazyBinding?.transactionNumber?.isEnabled = !autoNumber || presenter.isEditMode
        if (!presenter.isEditMode && autoNumber) {
            lazyBinding?.transactionNumber?.setText(getNextNumber(false))
        }
        val currencies = presenter.loadCurrencies()
        if (presenter.isMultiCurrency && !currencies.isNullOrEmpty()) {
            contentBinding?.currencyLayout?.visibility = View.VISIBLE
            contentBinding?.currencySpinner?.adapter = spinnerAdapter(currencies.map { it.currency_code.orEmpty() })
        } else {
            contentBinding?.currencyLayout?.visibility = View.GONE
        }
    }

    /** Writes the details the presenter holds into the common fields. */
    fun populateTransactionDetails() {
        val details = presenter.details ?: return
        // A new record's page carries no date: it is dated today (as setupDateViews dates it).
        setupDateViews()
        contentBinding?.referenceNumber?.setText(details.reference_number)
        // The quotes, challans, recurring and retainer invoices read their reference from quantityInput.
        contentBinding?.quantityInput?.setText(details.reference_number)
        binding?.notesInput?.setText(details.notes)
        binding?.termsInput?.setText(details.terms)
        subjectBinding?.subjectInput?.setText(details.subject_content)
        adjustmentLayout?.adjustment?.setText(details.adjustment?.let { java.math.BigDecimal.valueOf(it).toPlainString() })
        val currencyIndex = presenter.loadCurrencies()?.indexOfFirst { it.currency_id == details.currency_id } ?: -1
        if (currencyIndex >= 0) {
            contentBinding?.currencySpinner?.setSelection(currencyIndex)
        }
        refreshLineItems()
        refreshTotals()
    }

    /** The totals row; with a non-editable amount the add-line-item row is hidden. */
    fun setupAmountFields(isReadOnly: Boolean) {
        amountFields?.addLineItemLayout?.visibility = if (isReadOnly) View.GONE else View.VISIBLE
        refreshTotals()
    }

    /** The contact's currency, place of supply and tax treatment applied to the form. */
    fun applyContactDetails(switchPlace: Boolean, switchCurrencyFormat: Boolean) {
        val contact = presenter.contactDetails ?: return
        presenter.applyContactDetails(contact)
        contactAutoComplete.projectsEnabled = !presenter.getProjects().isNullOrEmpty()
        if (switchCurrencyFormat) {
            val currencyIndex = presenter.loadCurrencies()?.indexOfFirst { it.currency_id == contact.currency_id } ?: -1
            if (currencyIndex >= 0) {
                contentBinding?.currencySpinner?.setSelection(currencyIndex)
            }
        }
        if (switchPlace) {
            updatePlaceOfSupply()
        }
        refreshTotals()
    }

    /** Checks the fields every module needs: a contact, a date and at least one line item. */
    fun validateTransaction(): Boolean {
        clearErrors()
        if (presenter.contactDetails == null && presenter.details?.customer_id.isNullOrBlank()) {
            showToast(getString(R.string.zohoinvoice_android_invoice_errormsg_customer))
            return false
        }
        if (presenter.isDateFieldMandatory() && dateBinding?.dateInput?.text.isNullOrBlank()) {
            dateBinding?.dateInput?.error = getString(R.string.date_empty_error)
            dateBinding?.dateInput?.requestFocus()
            return false
        }
        if (presenter.details?.line_items.isNullOrEmpty()) {
            showToast(getString(R.string.zb_create_transaction_line_items_empty))
            return false
        }
        return true
    }

    /** Copies the common fields into the details before the subclass adds its own and saves. */
    fun prepareForSave() {
        if (presenter.details == null) {
            presenter.createDetails()
        }
        val details = presenter.details ?: return
        val date = dateBinding?.dateInput?.text?.toString()
        if (!TextUtils.isEmpty(date)) {
            details.date = InvoiceDateUtil.toStandardDate(date, presenter.dateFormat)
        }
        details.notes = binding?.notesInput?.text?.toString()
        details.terms = binding?.termsInput?.text?.toString()
        details.subject_content = subjectBinding?.subjectInput?.text?.toString()
        details.adjustment = adjustmentLayout?.adjustment?.text?.toString()?.trim()?.toDoubleOrNull()
        // The salesperson picked in its row (FragmentResultHandler puts the name there) is the record's.
        presenter.salesPersons?.find { it.salesperson_name == subjectBinding?.salesperson?.text?.toString() }?.let {
            details.salesperson_id = it.salesperson_id
            details.salesperson_name = it.salesperson_name
        }
        getSelectedLocation()?.let { details.location_id = it.location_id }
        val currencyPosition = contentBinding?.currencySpinner?.selectedItemPosition ?: AdapterView.INVALID_POSITION
        if (currencyPosition >= 0) presenter.getCurrency(currencyPosition)?.let { details.currency_id = it.currency_id }
    }

    /** The place of supply follows the chosen contact's, unless the details already name one. */
    fun updatePlaceOfSupply() {
        val details = presenter.details ?: return
        if (details.place_of_supply.isNullOrBlank()) {
            details.place_of_supply = presenter.contactDetails?.place_of_contact
        }
    }

    /** Payment options of the form (allow partial payments) into the details. */
    fun savePaymentOptions() {
        val details = presenter.details ?: return
        partialPaymentsBinding?.let {
            details.allow_partial_payments = it.allowPartialPayments.isChecked
        }
        // The payment mode picked in the mode list (setupPaymentModeSpinner) goes with the record.
        contentBinding?.paymentModeSpinner?.let { spinner -> presenter.getPaymentModes()?.getOrNull(spinner.selectedItemPosition)?.let { details.payment_mode = it.name } }
    }

    /** A saved record may be edited and sent unless the module locks it (e-invoiced, read only). */
    fun canEditTransaction(): Boolean = !presenter.isReadOnly && !presenter.isStatusLocked()

    fun setupAttachmentsFragment() {
        binding?.attachmentRow?.visibility = if (presenter.attachments == null && !presenter.isEditMode) View.GONE else View.VISIBLE
    }

    /** After the first load: the form is shown and the toolbar menu built for it. */
    fun handleTransactionCreated() {
        presenter.hasLoaded = true
        binding?.detailsLayout?.visibility = View.VISIBLE
        binding?.toolbarContainer?.visibility = View.VISIBLE
        hideProgressBar()
        // The customer the record has (its own, or the one it was opened for) is the record's and shows in the customer field.
        presenter.contactDetails?.let { updateContact(it.contact_name, it.contact_id) }
        isBusy = false
        (presenter.contactDetails?.contact_name ?: presenter.details?.customer_name)?.takeIf { it.isNotBlank() }?.let { commonHandler?.showSelection(it) }
    }

    fun setSubmitting(submitting: Boolean) {
        isSubmitting = submitting
        binding?.progressOverlay?.visibility = if (submitting) View.VISIBLE else View.GONE
    }

    /** A new line item: the editor opens empty. */
    fun openLineItem(view: View) {
        presenter.selectedIndex = -1
        mActivity?.hideKeyboard(view)
        launchLineItemEditor(null)
    }

    /**
     * A TDS or TCS tax was created or the tax list changed: the transaction takes [taxId] as its TDS (or TCS) tax
     * (none: its tax stays) and the tax row is shown anew.
     */
    fun setTaxIdAndLoadTaxes(taxId: String?, isTds: Boolean) {
        if (taxId != null) {
            if (isTds) presenter.details?.tds_tax_id = taxId else presenter.details?.tcs_tax_id = taxId
        }
        updateTdsView(false)
    }

    /** A tapped row (its tag is the row's position): the editor opens on it. */
    fun onItemClick(view: View) {
        val index = view.id
        val item = presenter.details?.line_items?.getOrNull(index) ?: return
        presenter.selectedIndex = index
        launchLineItemEditor(item)
    }

    /** Opens the line item editor (LineItemActivity) on a row of the details, or on a new row. */
    fun launchLineItemEditor(lineItem: LineItem?) {
        val intent = Intent(requireContext(), LineItemActivity::class.java)
        intent.putExtra("action", "add_edit_transaction_line_item")
        intent.putExtra(BundleKeys.LINE_ITEM, lineItem)
        intent.putExtra("add_new_line_item", lineItem == null)
        intent.putExtra("entity", presenter.module)
        intent.putExtra("transaction_currency_id", presenter.details?.currency_id)
        intent.putExtra("transaction_date", presenter.details?.date)
        if (lineItem == null) addLineItemLauncher.launch(intent) else editLineItemLauncher.launch(intent)
    }

    private val addLineItemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackWithFlag(this))

    private val editLineItemLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultCallbackNoFlag(this))

    /**
     * The editor's answer: the row under "line_item" is added (isNewLineItem) or replaces the row
     * being edited (presenter.selectedIndex). A cancelled editor changes nothing.
     */
    fun handleLineItemResult(isNewLineItem: Boolean, data: Intent?, resultCode: Int) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val lineItem = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getSerializableExtra(BundleKeys.LINE_ITEM, LineItem::class.java)
        else @Suppress("DEPRECATION") data.getSerializableExtra(BundleKeys.LINE_ITEM) as? LineItem) ?: return
        if (presenter.details == null) presenter.createDetails()
        val details = presenter.details ?: return
        val items = ArrayList(details.line_items ?: arrayListOf<LineItem>())
        val index = presenter.selectedIndex
        if (!isNewLineItem && index in items.indices) items[index] = lineItem else items.add(lineItem)
        details.line_items = items
        refreshLineItems()
        refreshTotals()
        // A new row is the last one: the form scrolls down to it.
        if (isNewLineItem) binding?.scrollView?.post(ScrollToLastItemRunnable(this))
    }

    /** Rows handed back as a list (BundleResultListener): they take the place of the row at [position] (replace), else follow the rows. */
    fun updateLineItems(lineItems: ArrayList<LineItem>, position: Int, replace: Boolean) {
        if (presenter.details == null) presenter.createDetails()
        val details = presenter.details ?: return
        val items = ArrayList(details.line_items ?: arrayListOf<LineItem>())
        if (replace && position in items.indices) {
            items.removeAt(position)
            items.addAll(position, lineItems)
        } else items.addAll(lineItems)
        details.line_items = items
        refreshLineItems()
        refreshTotals()
    }

    fun selectPriceBook(priceBookId: String?, applyToItems: Boolean) {
        presenter.priceBookId = priceBookId
        if (applyToItems) {
            refreshLineItems()
            refreshTotals()
        }
    }

    /** Voice input for rows only (VoiceInputActivity's line-items mode); its rows come back to LineItemsResultCallback. */
    fun startVoiceInput(fromWalkthrough: Boolean) {
        presenter.isFromVoice = true
        voiceLineItemsLauncher.launch(Intent(requireContext(), VoiceInputActivity::class.java)
            .putExtra("voice_input_launch_mode", VoiceInputLaunchMode.ADD_LINE_ITEMS.encodedValue()))
    }

    private val voiceLineItemsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LineItemsResultCallback(this))

    /** Loads the record (or a new one's defaults) from the module's edit page. */
    fun fetchDetails(json: String?) {
        binding?.progressOverlay?.visibility = View.VISIBLE
        presenter.saveTransaction(json)
    }

    /** The payment-option rows under the check box stay hidden until the box is checked. */
    fun setupRetainerUi() {
        checkboxRowBinding?.bottomLayout?.visibility =
            if (checkboxRowBinding?.checkBox?.isChecked == true && !presenter.paymentGateways.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun setupCfdiUsageSpinner() {
        val usages = presenter.getCfdiUsageTypes() ?: return
        val entries = arrayListOf(getString(R.string.zohoinvoice_android_common_none))
        usages.forEach { entries.add(it.value_formatted ?: it.value.orEmpty()) }
        contentBinding?.cfdiUsageSpinner?.adapter = spinnerAdapter(entries)
    }

    fun initCfdiViews() {
        contentBinding?.cfdiUsageSpinner?.visibility = View.VISIBLE
        contentBinding?.cfdiReferenceSpinner?.visibility = View.VISIBLE
        contentBinding?.cfdiReferenceTypeText?.visibility = View.VISIBLE
    }

    fun loadCfdiReferenceTypes() {
        val types = presenter.getCfdiUsageTypes() ?: return
        contentBinding?.cfdiReferenceSpinner?.adapter = spinnerAdapter(types.map { it.value_formatted ?: it.value.orEmpty() })
        initCfdiViews()
    }

    /** CFDI payments are always in parts: the partial payments row shows, checked, when asked. */
    fun showCfdiPaymentViews(show: Boolean) {
        partialPaymentsBinding?.root?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) partialPaymentsBinding?.allowPartialPayments?.isChecked = true
    }

    /** The rows that follow the chosen contact: its projects and its currency. */
    fun updateCustomerViews(switchCurrency: Boolean) {
        contactAutoComplete.projectsEnabled = !presenter.getProjects().isNullOrEmpty()
        setupProjectSpinner(contactAutoComplete.projectsEnabled)
        if (switchCurrency) {
            val currencyIndex = presenter.loadCurrencies()?.indexOfFirst { it.currency_id == presenter.contactDetails?.currency_id } ?: -1
            if (currencyIndex >= 0) contentBinding?.currencySpinner?.setSelection(currencyIndex)
        }
    }

    fun setupPaymentModeSpinner() {
        val modes = presenter.getPaymentModes() ?: return
        contentBinding?.paymentModeSpinner?.visibility = View.VISIBLE
        contentBinding?.paymentModeSpinner?.adapter = spinnerAdapter(modes.map { it.name.orEmpty() })
        val selected = modes.indexOfFirst { it.name == presenter.details?.payment_mode }.takeIf { it >= 0 }
            ?: modes.indexOfFirst { it.isDefault }
        if (selected >= 0) contentBinding?.paymentModeSpinner?.setSelection(selected)
    }

    fun setupReferenceInvoiceTypeSpinner() {
        val types = presenter.getReferenceInvoiceTypes() ?: return
        contentBinding?.referenceInvoiceTypeSpinner?.adapter =
            spinnerAdapter(types.map { it.reference_invoice_type_formatted ?: it.reference_invoice_type.orEmpty() })
    }

    fun setupTransactionTypeSpinner() {
        val isDebitNote = presenter.isDebitNote()
        binding?.content?.transactionType?.typeLayout?.visibility = if (isDebitNote) View.VISIBLE else View.GONE
    }

    fun setupContactView() {
        updateCustomerViews(false)
    }

    fun setupDateViews() {
        val details = presenter.details
        if (details?.date.isNullOrBlank()) {
            setFormattedDate(dateBinding?.dateInput, InvoiceDateUtil.currentDate)
        } else {
            setFormattedDate(dateBinding?.dateInput, details?.date ?: "")
        }
    }

    /** The contact, date, terms and subject rows of a screen that sets itself up (retainer invoices). */
    fun initViews() {
        setupContactView()
        setupDateViews()
        setupTermsView()
        setupSubjectField()
    }

    /** The tax row, shown while the organisation's tax setting is on. */
    fun updateTaxSection(isCustomerChanged: Boolean) {
        updateTaxCheckboxVisibility(isCustomerChanged)
    }

    /** The location row again after the details changed; clearPOSPayment is for the POS screens. */
    fun refreshLocationDetails(clearPOSPayment: Boolean, updateLocation: Boolean) {
        if (updateLocation) setupLocationSpinner()
    }

    fun setupTermsView() {
        binding?.termsInput?.setText(presenter.details?.terms)
    }

    /** The TDS row is shown for organisations that withhold tax on this module. */
    fun updateTdsView(isUserAction: Boolean) {
        if (isUserAction) refreshTotals()
    }

    fun setupLineItems() {
        refreshLineItems()
    }

    fun updateTotals() {
        refreshTotals()
    }

    fun updateLineItems(refreshTaxes: Boolean, refreshAmounts: Boolean) {
        refreshLineItems()
        if (refreshAmounts) refreshTotals()
    }

    fun updateTaxDetails(switchPlace: Boolean, switchCurrencyFormat: Boolean) {
        applyContactDetails(switchPlace, switchCurrencyFormat)
    }

    fun updateTaxCheckboxVisibility(isCustomerChanged: Boolean) {
        contentBinding?.taxSpinner?.visibility = if (presenter.isTaxSettingEnabled()) View.VISIBLE else View.GONE
    }

    /** Taxes follow a change of the record's type or contact; the totals are worked out again. */
    fun refreshTaxState(taxId: String?, isUserAction: Boolean, refreshTaxes: Boolean, resetLineItems: Boolean) {
        if (refreshTaxes) applyContactDetails(true, false)
        if (resetLineItems) refreshLineItems()
        refreshTotals()
    }

    fun updateTransactionView(isReadOnly: Boolean, refreshMenu: Boolean) {
        setupAmountFields(isReadOnly)
        if (refreshMenu) onSaveClicked()
    }

    /** Redraws the line items, the totals and the menu after the record changed underneath. */
    fun invalidateView() {
        refreshLineItems()
        refreshTotals()
        onSaveClicked()
    }

    /** Whether the record's discount is taken before tax (the default) or after it. */
    val isDiscountBeforeTax: Boolean
        get() = presenter.details?.is_discount_before_tax != false

    /** Row count of the record as loaded; a different count means the user changed the rows. */
    private var loadedLineItemCount = -1

    fun didLineItemsChange(): Boolean {
        val count = presenter.details?.line_items?.size ?: 0
        if (loadedLineItemCount < 0) loadedLineItemCount = count
        return count != loadedLineItemCount
    }

    /** Removes the row of the tapped remove icon (the row's id is its position), after asking. */
    fun onRemoveLineItemClicked(view: View) {
        val index = (view.parent as View).id
        DialogUtils.showAlertDialogWithResIds(
            requireContext(), "", getString(R.string.zb_create_transaction_remove_line_item),
            R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no,
            { _, _ -> removeLineItemAt(index) }
        )
    }

    fun removeLineItem(view: View) {
        val index = (view.parent as View).id
        removeLineItemAt(index)
    }

    private fun removeLineItemAt(index: Int) {
        val details = presenter.details ?: return
        val items = ArrayList(details.line_items ?: return)
        if (index !in items.indices) return
        items.removeAt(index)
        details.line_items = items
        refreshLineItems()
        refreshTotals()
    }

    /** The add menu of the line items: a new row (and, with includeHeader, a header or a subtotal row). */
    fun showAddLineItemMenu(anchor: View, includeHeader: Boolean) {
        val popup = PopupMenu(requireContext(), anchor)
        popup.menu.add(0, 0, 0, getString(R.string.zb_create_transaction_add_line_item))
        if (includeHeader) {
            popup.menu.add(0, addHeaderMenuId, 1, getString(R.string.zb_create_transaction_add_header))
            popup.menu.add(0, addSubtotalMenuId, 2, getString(R.string.zb_create_transaction_add_subtotal))
        }
        val rowMenu = LineItemMenuClickListener(this, false)
        popup.setOnMenuItemClickListener { item ->
            if (item.itemId == 0) openLineItem(anchor)
            item.itemId == 0 || rowMenu.onMenuItemClick(item)
        }
        popup.show()
    }

    fun showOptions(anchor: View) {
        showAddLineItemMenu(anchor, false)
    }

    /** The tax of the shipping charge, picked from the organisation's taxes. */
    fun showShippingChargeTaxDialog() {
        val taxes = presenter.taxes ?: presenter.loadTaxes(null) ?: return
        val names = taxes.map { tax -> listOfNotNull(tax.tax_name, tax.tax_percentage_formatted).joinToString(" ") }.toTypedArray()
        val selected = taxes.indexOfFirst { it.tax_id == presenter.details?.shipping_charge_tax_id }
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(R.string.zb_create_transaction_shipping_tax)
            .setSingleChoiceItems(names, selected) { dialog, which ->
                val tax = taxes[which]
                presenter.setShippingChargeTax(tax.tax_id, tax.tax_name, null, null)
                refreshTotals()
                dialog.dismiss()
            }
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, null)
            .show()
    }

    /** An info icon's explanation (its content description). */
    fun showInfoForView(view: View) {
        val info = view.contentDescription?.toString()
        if (!info.isNullOrBlank()) {
            DialogUtils.showMessageDialog(requireContext(), info)
        }
    }

    /** Taxes chosen by hand ("manual") or worked out by the tax automation ("automated"). */
    fun showTaxModeDialog(mode: String) {
        presenter.setTaxSelectionMode(mode)
        refreshLineItems()
        refreshTotals()
    }

    // -- TransactionsCallbacks: the presenter's calls into the screen --

    override fun addItemsToLineItems(items: ArrayList<ItemDetails>, flag: Boolean) {
        refreshLineItems()
        refreshTotals()
    }

    override fun clearErrors() {
        lazyBinding?.transactionNumber?.error = null
        dateBinding?.dateInput?.error = null
        dateLayoutBinding?.dateInput?.error = null
    }

    override fun clearLineItems() {
        binding?.lineItems?.removeAllViews()
    }

    override fun dismissLoading() {
        setSubmitting(false)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        setSubmitting(false)
        mActivity?.handleNetworkError(errorCode, errorMessage)
    }

    override fun hideLoading() {
        binding?.progressOverlay?.visibility = View.GONE
    }

    override fun hideProgressBar() {
        binding?.progressOverlay?.visibility = View.GONE
    }

    override fun hideSoftKeyboard() {
        mActivity?.hideKeyboard(view)
    }

    override fun isEditMode(): Boolean = presenter.isEditMode

    override fun isTaxEnabled(): Boolean = presenter.isTaxEnabled

    override fun notifyDataChanged() {
        onDataUpdated()
        if (itemHandler != null) updateUnpaidInvoicesList()
        // The record's salesperson (one made from the picker becomes it, CreateTransactionPresenter 329) shows in its row.
        presenter.details?.salesperson_name?.let { subjectBinding?.salesperson?.text = it }
    }

    override fun onBackPressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDetailsLoaded(details: Details?) {
        if (details != null) {
            presenter.details = details
        }
        onDetailsLoaded()
    }

    override fun onSaveClicked() {
        binding?.toolbarLabelBinding?.toolbar?.menu?.clear()
        updateMenu()
        updateToolbarMenu()
        updateMenuItems()
    }

    /** One row per line item of the details. */
    override fun refreshLineItems() {
        val container = binding?.lineItems ?: return
        container.removeAllViews()
        presenter.details?.line_items?.forEachIndexed { index: Int, item: LineItem ->
            if (item.isSubtotal) addSubtotalView(index) else addLineItemView(index, item)
        }
        updateReorderButton(presenter.details?.line_items?.size ?: 0)
    }

    /** The row of [lineItem] at [index]: a header is named in place; an item shows name, quantity x rate and amount, and opens the editor. */
    fun addLineItemView(index: Int, lineItem: LineItem) {
        val container = amountFields?.lineItem ?: return
        val row = if (lineItem.isItemHeader) {
            val header = LineItemHeaderBinding.inflate(layoutInflater, container, false)
            header.headerName.setText(lineItem.name)
            header.headerName.setOnEditorActionListener(LineItemEditorActionListener(lineItem, this, header))
            header.headerName.onFocusChangeListener = LineItemFocusChangeListener(lineItem, this, header)
            header.root
        } else {
            val view = layoutInflater.inflate(R.layout.transaction_line_item_row, container, false)
            view.findViewById<TextView>(R.id.line_item_text).text = getString(R.string.zb_create_transaction_line_item_row, lineItem.name.orEmpty(), lineItem.quantity.toString(), lineItem.rate.toString(), lineItem.item_total_formatted ?: lineItem.amount?.toPlainString().orEmpty())
            view.setOnClickListener(com.zoho.invoice.modules.transactions.common.create.ActionClickListener(this, 0))
            view
        }
        addRow(container, index, row)
    }

    /** The subtotal row at [index]: the sum of the item rows since the previous subtotal. */
    fun addSubtotalView(index: Int) {
        val container = amountFields?.lineItem ?: return
        addRow(container, index, layoutInflater.inflate(R.layout.transaction_line_item_row, container, false))
        val items = presenter.details?.line_items ?: return
        updateSubTotalValues(subtotalStart(items, index), index, items, this)
    }

    /** Every subtotal row sums again the item rows since the previous subtotal (after a drag moved rows). */
    fun refreshSubtotals() {
        val items = presenter.details?.line_items ?: return
        items.forEachIndexed { index, item -> if (item.isSubtotal) SubTotalUpdateFunction(this)(index, subtotalStart(items, index)) }
    }

    /** Where the run of item rows that the subtotal at [index] sums starts: just after the previous subtotal. */
    private fun subtotalStart(items: List<LineItem>, index: Int) = items.subList(0, index).indexOfLast { it.isSubtotal } + 1

    /** A row's id is its place; it drags by its handle, or (in remove mode, presenter.loadingTaxes) shows its remove icon. */
    private fun addRow(container: DragLinearLayout, index: Int, row: View) {
        row.id = index
        val handle = row.findViewById<View>(R.id.draggable_view)
        val remove = row.findViewById<View>(R.id.remove_line_item)
        handle.visibility = if (presenter.loadingTaxes) View.GONE else View.VISIBLE
        remove.visibility = if (presenter.loadingTaxes) View.VISIBLE else View.GONE
        remove.setOnClickListener(ActionClickListener(this, 3))
        container.setViewDraggable(row, handle)
        container.addView(row, minOf(index, container.childCount))
    }

    /** The line items' add menu: its header and subtotal entries (LineItemMenuClickListener). */
    val addHeaderMenuId = 1
    val addSubtotalMenuId = 2

    /** Remove / Reorder shows while there are rows. */
    fun updateReorderButton(count: Int) {
        amountFields?.lineItemToggle?.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /** Shows the totals under the rows again (the server's figures; [count] is not read). */
    fun updateLineItemControls(count: Int) {
        refreshTotals()
    }

    /** The rows are drawn again once the menu has closed. */
    fun scheduleLayoutRefresh() {
        binding?.root?.post { refreshLineItems() }
    }

    /** The totals worked out from the rows as they stand (as the first commit's TransactionAmountCalculator does): the item rows' amounts, then their taxes (unless inclusive), the shipping charge and the adjustment typed. */
    override fun refreshTotals() {
        val fields = amountFields ?: return
        val details = presenter.details
        val rows = details?.line_items.orEmpty().filter { it.isProductRow }.map { it to (it.amount ?: java.math.BigDecimal.valueOf((it.quantity ?: 0.0) * (it.rate ?: 0.0))) }
        val subTotal = rows.sumOf { it.second }
        val tax = if (details?.is_inclusive_tax == true) java.math.BigDecimal.ZERO else rows.sumOf { (row, amount) -> amount * java.math.BigDecimal.valueOf(row.tax_percentage ?: 0.0) / java.math.BigDecimal(100) }
        val total = subTotal + tax + java.math.BigDecimal.valueOf(details?.shipping_charge ?: 0.0) + (adjustmentLayout?.adjustment?.text?.toString()?.trim()?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO)
        val places = com.zoho.invoice.util.PreferenceUtil.getDecimalPlaces(requireContext())
        fields.subTotalText.text = getString(R.string.zb_create_transaction_subtotal_row, subTotal.setScale(places, java.math.RoundingMode.HALF_UP).toPlainString())
        fields.totalText.text = getString(R.string.zb_create_transaction_total_row, total.setScale(places, java.math.RoundingMode.HALF_UP).toPlainString())
    }

    override fun setActionsVisible(showPrimary: Boolean, showSecondary: Boolean) {
        binding?.toolbarContainer?.visibility = if (showPrimary || showSecondary) View.VISIBLE else View.GONE
        binding?.detailsLayout?.visibility = if (showSecondary) View.VISIBLE else View.GONE
        hideProgressBar()
    }

    override fun setCustomerName(customerName: String) {
        presenter.details?.customer_name = customerName
    }

    override fun setDiscountEnabled(enabled: Boolean) {
        presenter.isDiscountEnabled = enabled
    }

    override fun setExchangeRate(exchangeRate: ExchangeRate?, refresh: Boolean, notifyChange: Boolean) {
        presenter.details?.exchange_rate = exchangeRate?.rate
        if (refresh) refreshTotals()
    }

    override fun setFifoPriceDetails(priceDetails: ArrayList<FIFOPriceDetails>?, refresh: Boolean) {
        if (refresh) refreshLineItems()
    }

    override fun setNotes(notes: String?) {
        binding?.notesInput?.setText(notes)
    }

    override fun setReadOnly(readOnly: Boolean) {
        presenter.isReadOnly = readOnly
        binding?.transactionContainer?.isEnabled = !readOnly
        lazyBinding?.transactionNumber?.isEnabled = !readOnly
    }

    override fun setSalesReturnItems(items: ArrayList<SalesReturnItems>) {
        refreshLineItems()
    }

    override fun setShowCustomFields(show: Boolean) {}

    override fun setTaxAuthorities(taxAuthorities: ArrayList<TaxAuthority>?) {}

    override fun setTaxInclusive(taxInclusive: Boolean) {
        presenter.isInclusiveTax = taxInclusive
        refreshTotals()
    }

    override fun showAddressPicker() {}

    /** The contact the edit page brought (the presenter's applyEditPage hands its name and id) is the form's customer: it shows in the customer field. */
    override fun showAlert(title: String?, message: String?) {
        message?.let { updateContact(title, it) }
        title?.takeIf { it.isNotBlank() }?.let { commonHandler?.showSelection(it) }
    }

    override fun showAttachments() {
        binding?.attachmentRow?.visibility = View.VISIBLE
    }

    override fun showConfirmation(title: String?, message: String?) {
        DialogUtils.showMessageDialog(requireContext(), message ?: title)
    }

    override fun showCurrencySelector() {
        contentBinding?.currencySpinner?.performClick()
    }

    /** The edit page is applied (the presenter's last step of it): the screen fills its form from it (credit notes and retainer invoices build it now). */
    override fun showCustomerSelector() {
        mBaseInterfaceListener.populateFields()
        mBaseInterfaceListener.initializeView()
        mBaseInterfaceListener.setupScreen()
        onDetailsLoaded()
    }

    /** The edit page is read: the date field is ready, its picker opens when it is tapped (onViewCreated), not before. */
    override fun showDatePicker() {}

    override fun showDiscardDialog() {
        DialogUtils.showAlertDialogWithResIds(
            requireContext(), "", getString(R.string.zb_create_transaction_discard),
            R.string.zohoinvoice_android_common_yes, R.string.zohoinvoice_android_common_no,
            CloseDialogClickListener(this)
        )
    }

    override fun showDiscountSection() {}

    override fun showEmptyState() {
        refreshLineItems()
    }

    override fun showMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showPaymentTerms() {}

    override fun showTaxSection() {}

    override fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showWarning(title: String?, message: String?) {
        DialogUtils.showMessageDialog(requireContext(), message ?: title)
    }

    override fun updateButtonStates(enabled: Boolean, visible: Boolean) {
        binding?.toolbarLabelBinding?.toolbar?.menu?.let { menu ->
            for (i in 0 until menu.size()) {
                menu.getItem(i).isEnabled = enabled
                menu.getItem(i).isVisible = visible
            }
        }
    }

    override fun updateCustomFields(customFields: HashMap<String, Any>?, refresh: Boolean) {}

    /** The rows handed to the form (each request keeps its LineItem) join the record's rows. */
    override fun updateLineItems(requests: ArrayList<LineItemRequest>, buildContext: LineItemBuildContext) =
        updateLineItems(ArrayList(requests.map { it.fallback }), -1, false)

    override fun getRequestCode(): Int = 0

    /** The next number of the module's series, or the one typed (refresh reads it again). */
    override fun getNextNumber(refresh: Boolean): String {
        val typed = lazyBinding?.transactionNumber?.text?.toString()
        if (!refresh && !typed.isNullOrBlank()) return typed
        val settings = presenter.transactionSettings ?: return ""
        return settings.prefix_string.orEmpty() + settings.next_number.orEmpty()
    }

    /**
     * Whether the record's date (yyyy-MM-dd) falls before the organisation's Brexit date, where
     * the organisation has one (is_brexit_applicable).
     */
    fun isBeforeBrexitDate(): Boolean {
        val prefs = presenter.mSharedPreference
        if (!prefs.getBoolean("is_brexit_applicable", false)) return false
        val brexitDate = prefs.getString("brexit_date", null)
        val date = getTransactionDate(true)
        if (brexitDate.isNullOrBlank() || date.isNullOrBlank()) return false
        return date < brexitDate
    }

    /** Shows the bank account chosen in the picker (by its id) under the subject. */
    fun showBankAccountDetails(accountId: String?) {
        val account = presenter.bankAccounts?.find { it.accountID == accountId }
        subjectBinding?.bankAccount?.text = account?.accountName
        subjectBinding?.bankAccount?.visibility = if (account != null) View.VISIBLE else View.GONE
    }

    /** The module's number series (prefix, next number) the numbering dialog starts from. */
    fun getAutoNumberPrefixAndNext(): Pair<String, String> {
        val settings = presenter.getTransactionSettings()
        return Pair(settings?.prefix_string.orEmpty(), settings?.next_number.orEmpty())
    }

    /**
     * The numbering dialog's choice: auto numbering takes the series' prefix and next number; a
     * manual number unlocks the field; the ignore option with a number (isPrefixEditable) saves the
     * record with that number and auto numbering ignored.
     */
    override fun onNumberingChosen(prefix: String, nextNumber: String, isAutogenerate: Boolean, isPrefixEditable: Boolean) {
        presenter.getTransactionSettings()?.let {
            it.auto_generate = isAutogenerate
            if (isAutogenerate) {
                it.prefix_string = prefix
                it.next_number = nextNumber
            }
        }
        presenter.details?.setIgnoreAutoNumberGeneration(!isAutogenerate && isPrefixEditable)
        lazyBinding?.transactionNumber?.isEnabled = !isAutogenerate
        if (isAutogenerate || isPrefixEditable) {
            lazyBinding?.transactionNumber?.setText(prefix + nextNumber)
        }
    }

    override fun resetFields() {
        clearErrors()
        lazyBinding?.transactionNumber?.setText("")
        contentBinding?.referenceNumber?.setText("")
        binding?.notesInput?.setText("")
        binding?.termsInput?.setText("")
    }

    override fun resetForm() {
        resetFields()
        clearLineItems()
        presenter.details = null
        presenter.createDetails()
        refreshTotals()
    }

    /** The saved record goes back to the caller (another app's request: its id and the record as JSON), and the screen closes. */
    override fun onTransactionSaved(transaction: Details?) {
        setSubmitting(false)
        val data = android.content.Intent()
        (transaction as? java.io.Serializable)?.let { data.putExtra("details", it) }
        if (presenter.isFromExternalAppAction) {
            transaction?.mModule = presenter.module
            data.putExtra("info_id", transaction?.transactionID).putExtra("info_data", com.zoho.finance.common.BaseAppDelegate.gson.toJson(transaction))
        }
        requireActivity().setResult(android.app.Activity.RESULT_OK, data)
        requireActivity().finish()
    }

    override fun getTransactionDate(standardFormat: Boolean): String? {
        val date = dateBinding?.dateInput?.text?.toString()
        if (date.isNullOrBlank()) return presenter.details?.date
        return if (standardFormat) InvoiceDateUtil.toStandardDate(date, presenter.dateFormat) else date
    }

    /** Each row of a priced item takes the price list's rate, and the totals follow. */
    override fun updateItemPrices(items: ArrayList<LineItem>, isDateChangeRequest: Boolean) {
        presenter.details?.line_items?.forEach { row ->
            items.find { it.item_id != null && it.item_id == row.item_id }?.rate?.let { row.rate = it }
        }
        refreshLineItems()
        refreshTotals()
    }

    override fun onFileDownloaded(filePath: String?, fileUri: String?) {
        Toast.makeText(requireContext(), getString(R.string.zohoinvoice_android_common_pdf_location_info, filePath.orEmpty()), Toast.LENGTH_LONG).show()
    }

    /** The open unpaid-invoices sheet of the customer (UnpaidInvoicesClickListener kind 1), else null. */
    var itemHandler: InvoiceListHandler? = null

    /** Lists the presenter's unpaid invoices of the customer in the open sheet. */
    fun updateUnpaidInvoicesList() {
        val handler = itemHandler ?: return
        handler.recyclerView?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.unpaid_invoices_list)?.adapter =
            handler.InvoiceListAdapter(presenter.invoiceList ?: ArrayList())
    }

    /** The form's own rows: the add-line-item row opens the line item editor, a date field its picker. */
    fun handleViewClick(view: View) {
        when (view.id) {
            R.id.add_line_item_layout -> openLineItem(view)
            R.id.date_input -> pickDate(view as? TextView)
        }
    }

    // -- helpers --

    private fun spinnerAdapter(entries: List<String>): ArrayAdapter<String> =
        ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, entries)

    private fun pickDate(target: TextView?) {
        val current = target?.text?.toString()
        val calendar = java.util.Calendar.getInstance()
        if (!current.isNullOrBlank()) {
            val standard = InvoiceDateUtil.toStandardDate(current, presenter.dateFormat)
            runCatching { java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).parse(standard) }.getOrNull()?.let { calendar.time = it }
        }
        android.app.DatePickerDialog(requireContext(), { _, year, month, day ->
            val standard = String.format(java.util.Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            target?.error = null
            setFormattedDate(target, standard)
        }, calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH), calendar.get(java.util.Calendar.DAY_OF_MONTH)).show()
    }

    /** The contact field's state the module screens read and reset. */
    inner class ContactFieldState {
        var projectsEnabled: Boolean = false

        /** Drops the chosen contact (a sales return's credit note starts from none). */
        fun resetSelection() {
            presenter.contactDetails = null
            projectsEnabled = false
            setupProjectSpinner(false)
        }
    }

    companion object {
        /** [view] (Remove / Reorder) shows [textRes] in [colorRes] and takes taps again. */
        @JvmStatic
        fun setTextWithColor(fragment: BaseTransactionsFragment, view: TextView, textRes: Int, colorRes: Int) {
            view.setText(textRes)
            view.setTextColor(ContextCompat.getColor(fragment.requireContext(), colorRes))
            view.isEnabled = true
        }

        /** A header named in place: its typed name becomes the row's. */
        @JvmStatic
        fun handleItemSelection(lineItem: LineItem, fragment: BaseTransactionsFragment, binding: LineItemHeaderBinding) {
            lineItem.name = binding.headerName.text?.toString()
            fragment.mActivity?.hideKeyboard(binding.headerName)
        }

        /** The tax automation works the line items' taxes out again (TransactionActionClickListener kind 0). */
        @JvmStatic
        fun updateTaxAutomation(fragment: BaseTransactionsFragment, requestSource: Int) {
            fragment.showTaxModeDialog("automated")
        }
    }
}

/** The subtotal row at [subtotalPosition] shows the sum of the item rows from [lineItemPosition] up to it. */
fun updateSubTotalValues(lineItemPosition: Int, subtotalPosition: Int, lineItems: List<LineItem>, fragment: BaseTransactionsFragment) {
    var sum = java.math.BigDecimal.ZERO
    for (item in (lineItemPosition until subtotalPosition).mapNotNull { lineItems.getOrNull(it) }) {
        if (item.isProductRow) sum += item.amount ?: java.math.BigDecimal.valueOf((item.quantity ?: 0.0) * (item.rate ?: 0.0))
    }
    fragment.amountFields?.lineItem?.getChildAt(subtotalPosition)?.findViewById<TextView>(R.id.line_item_text)?.text =
        fragment.getString(R.string.zb_create_transaction_subtotal_row, sum.toPlainString())
}
