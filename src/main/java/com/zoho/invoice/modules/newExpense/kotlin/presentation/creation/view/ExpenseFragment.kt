package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import adapters.CurrencySymbolAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ExpenseFormBinding
import app.editor.Destination
import app.editor.getExpenseNavigator
import attachments.AttachmentHandler
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.common.list.ListResultListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import androidx.core.os.BundleCompat
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.Contact
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.util.DialogUtils
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The expense creation screen (new, from a document, edit or clone, as the "expenseAction"
 * argument says). Its state lives in [viewModel]; the observers and listeners of this package
 * render it and send the user's changes back.
 */
@AndroidEntryPoint
class ExpenseFragment : Hilt_ExpenseFragment(), AttachmentHandler.Listener, CustomFieldRenderer.CustomFieldCoupler {

    val viewModel: ExpenseViewModel by viewModels()

    val expenseViewModel: ExpenseViewModel
        get() = viewModel

    /** Where the screen sends its toggles and submit. */
    val actionDispatcher: ExpenseViewModel
        get() = viewModel

    fun viewModel(): ExpenseViewModel = viewModel

    @JvmName("viewModelOf")
    fun getViewModel(): ExpenseViewModel = viewModel

    @JvmName("expenseViewModelOf")
    fun getExpenseViewModel(): ExpenseViewModel = viewModel

    var binding: ExpenseFormBinding? = null

    var attachmentHandler: AttachmentHandler? = null

    /** The expense's custom fields, once a section renders them; the form has none yet. */
    var customFieldAdapter: CustomFieldRenderer? = null

    /** The same renderer, as the custom fields' handler (InitCustomFieldsHandlerRef) sets it. */
    var customFieldRenderer: CustomFieldRenderer?
        get() = customFieldAdapter
        set(value) { customFieldAdapter = value }

    override fun getTypeface(): Typeface = CompanyUtil.getRobotoRegularTypeface(mActivity)

    /** The list of the itemized lines, while the form shows them; it takes the expense's currency symbol. */
    var currencySymbolAdapter: CurrencySymbolAdapter? = null

    val markupPercentWatcher = MarkupPercentTextWatcher(this)
    val referenceNumberWatcher = ReferenceNumberTextWatcher(this)
    private val amountWatcher = AmountTextWatcher(this)

    /** The auto-complete pickers open for the expense itself, not for one of its line items. */
    val position: Int = -1

    val toolbarColorRes: Int = R.color.zb_expense_toolbar

    /** The answers of the screens this one opens (pickers, editors, the line item sheet). */
    val resultListener = ListResultListener(this, 1)

    /** The common spinner's answer: the tax category. */
    val spinnerListener = FragmentResultHandler(this, 0)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = ExpenseFormBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            // The details menu's edit and clone come with the older screen's extras too: the expense
            // ("expenseDetails"), or its id to clone ("expenseID", "isClone").
            val details = BundleCompat.getSerializable(args, "expenseDetails", com.zoho.invoice.model.expense.Expense::class.java)
            val action = ExpenseAction.entries.firstOrNull { it.value == args.getString("expenseAction") }
                ?: if (args.getBoolean("isClone")) ExpenseAction.CLONE else if (details != null) ExpenseAction.EDIT else ExpenseAction.CREATE
            // A form opened for a contact (a customer's details menu) records the expense for that customer or vendor.
            val contact = BundleCompat.getSerializable(args, "contact", Contact::class.java)
            val expense = viewModel.uiState.value.expenseData
            viewModel.uiState.value = viewModel.uiState.value.copy(
                action = action,
                entryPoint = args.getString("src").orEmpty(),
                navigationSource = args.getString("source").orEmpty(),
                expenseData = when (contact?.type) {
                    Contact.ContactType.CUSTOMER -> expense.copy(customerId = contact.id.orEmpty(), customerName = contact.name.orEmpty())
                    Contact.ContactType.VENDOR -> expense.copy(vendorId = contact.id.orEmpty(), vendorName = contact.name.orEmpty())
                    null -> expense
                },
            )
            // Edit and clone (the details menu) hand on the expense's id; the form shows it once read
            // (only on opening: a recreated view keeps what the user changed).
            if (savedInstanceState == null) (args.getString("expenseId") ?: args.getString("expenseID") ?: details?.expense_id)?.let { viewModel.loadExpense(it) { updateAmountFields(null) } }
        }
        binding?.apply {
            descriptionInput.addTextChangedListener(referenceNumberWatcher)
            attachmentSection.amountEditText.addTextChangedListener(amountWatcher)
            saveLabel.setOnClickListener(ExpenseFragmentClickListener(this@ExpenseFragment))
            // The category field opens the expense accounts' pick-list.
            category.setOnSpinnerClick { EntityClickListener(this@ExpenseFragment, "expenseAccounts").onClick(category) }
            // The paid-through field (organisations with accounting) opens the paid-through accounts' pick-list.
            paidThroughAccount.setOnSpinnerClick { EntityClickListener(this@ExpenseFragment, "paidThroughAccounts").onClick(paidThroughAccount) }
            // The vendor field opens the auto-complete picker for vendors.
            lastSpinner.setOnSpinnerClick(AutoCompleteLauncher(this@ExpenseFragment, AutoCompleteEntity.Vendor))
            // Each field's Clear empties it as an empty pick does (the vendor's text too: VendorViewFunction shows only a picked one).
            category.setOnClearClick { viewModel.dispatch(expense.ExpenseAction.SpinnerSelected(null, "expenseAccounts")) }
            paidThroughAccount.setOnClearClick { viewModel.dispatch(expense.ExpenseAction.SpinnerSelected(null, "paidThroughAccounts")) }
            lastSpinner.setOnClearClick { lastSpinner.text = ""; viewModel.dispatch(expense.ExpenseAction.AutoCompleteSelected(AutoCompleteEntity.Vendor, null)) }
            cancelLabel.setOnClickListener(ExpenseFragmentSecondClickListener(this@ExpenseFragment))
            firstRadioGroup.onOptionSelected = ProductTypeLambda(Ref.BooleanRef(), this@ExpenseFragment)
            secondRadioGroup.onOptionSelected = TaxInclusiveLambda(this@ExpenseFragment)
            // The itemize switch turns the expense into line items; the items header adds one through the line item sheet.
            billableCheckbox.setOnCheckedChangeListener(ExpenseCheckListener(this@ExpenseFragment, 0))
            optionsSection.switchWithLabel.setOnCheckedChangeListener { viewModel.dispatch(expense.ExpenseAction.ItemizedExpenseSelection("itemizedExpenseSelection", it)) }
            itemsSection.itemsHeader.setOnClickListener(ItemizedExpenseClickListener(this@ExpenseFragment))
            // The items section lists the itemized lines (the rows only show).
            itemsSection.itemizedExpenseRecyclerView.layoutManager = LinearLayoutManager(mActivity)
            itemsSection.itemizedExpenseRecyclerView.adapter = CurrencySymbolAdapter({}, {}, null, true).also { currencySymbolAdapter = it }
        }
        val fragmentManager = mActivity.supportFragmentManager
        listOf("exchangeRateEditor", "InputTelveDorFragment", "expenseSpinner", "expenseLineItemFragment",
            "taxOverrideFragment", "reporting_tags", "auto_complete_spinner").forEach {
            fragmentManager.setFragmentResultListener(it, viewLifecycleOwner, resultListener)
        }
        fragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, spinnerListener)
        val flow = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            launch { SelectedCurrencyObserver(this@ExpenseFragment, flow).invoke(this) }
            launch { LocationObserver(this@ExpenseFragment, flow).invoke(this) }
            launch { SelectedEmployeeObserver(this@ExpenseFragment, flow).invoke(this) }
            launch { PopUpFlagsObserver(this@ExpenseFragment, flow).invoke(this) }
            launch { QuickCaptureModeCollector(this@ExpenseFragment, flow).invokeSuspend() }
            launch { MarkupPercentCollector(this@ExpenseFragment, flow).invokeSuspend() }
            launch { ReferenceNumberCollector(this@ExpenseFragment, flow).invokeSuspend() }
            launch { TaxInclusiveCollector(this@ExpenseFragment, flow).invokeSuspend() }
            launch { AttachmentsSectionCollector(this@ExpenseFragment, flow).invokeSuspend() }
            launch { collectViewsVisibility(this@ExpenseFragment, flow) }
            launch { collectState(flow, { it.expenseData.vendorName }, VendorViewFunction(this@ExpenseFragment)) }
            launch { collectState(flow, { it.expenseData.paidThroughAccountName }) { binding?.paidThroughAccount?.text = it } }
            launch { collectState(flow, { it.expenseData.isBillable }) { binding?.billableCheckbox?.isChecked = it } }
            // A save the validator refused: the amount's warning shows its message, as the line item sheet shows its fields' errors.
            launch { collectState(flow, { it.validationState.errorMap?.get(ExpenseField.AMOUNT) }) { binding?.attachmentSection?.warningView?.apply { setText(it); visibility = View.VISIBLE } } }
            launch { collectState(flow, { it.lineItems.items }) { items -> currencySymbolAdapter?.apply { expenseItems = items.toMutableList(); notifyDataSetChanged() } } }
            launch { collectTaxTreatment(this@ExpenseFragment, flow) }
            launch { collectExchangeRateEditor(this@ExpenseFragment, flow) }
            launch { observeCategoryName(flow) }
            launch { observeSelectedLineItems(flow) }
            launch { observeAttachmentChanges(flow) }
            launch { observeSaveExpenseResponse(flow) }
            launch { observeNavigationSource(flow) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Renders each change of the selected part of the state, nulls included. */
    suspend fun <T> observeAndRenderItem(
        flow: StateFlow<ExpenseUIState>,
        selector: (ExpenseUIState) -> T,
        render: (T) -> Unit
    ) = flow.map { selector(it) }.distinctUntilChanged().collectLatest { render(it) }

    suspend fun <T : Any> collectState(
        uiState: StateFlow<ExpenseUIState>,
        selector: (ExpenseUIState) -> T?,
        action: (T) -> Unit
    ) = observeFlow(this, uiState, selector, action)

    /** The save button: saves the expense and closes the screen once the answer comes. */
    fun onPrimaryActionClicked() {
        PeriodEndInfoClickListener(this, 1).onClick(binding?.saveLabel)
    }

    /** The cancel button. */
    fun onSecondaryActionClicked() {
        closeScreen()
    }

    /** The items section's add action: a new line item in the expense's currency. */
    fun onActionClicked() {
        getExpenseNavigator().navigate(
            Destination.EditorDestination.ItemizedExpenseDestination,
            bundleOf("currency" to viewModel.uiState.value.currency, "toolbar_color_res" to toolbarColorRes)
        )
    }

    fun onExpenseActionClick() = onActionClicked()

    /** Opens the pick-list of [type]; the sheet reads what it lists, and the entry shown now, from "expenseSpinnerProps". */
    fun selectEntity(type: String) {
        val selected = viewModel.uiState.value.category.takeIf { type == "expenseAccounts" && it.id.isNotBlank() }
            ?.let { SpinnerListItem.Entry(it.id, it.name.orEmpty()) }
        getExpenseNavigator().navigate(
            Destination.SpinnerDestination.CommonSpinnerDestination,
            bundleOf("expenseSpinnerProps" to SpinnerProps(type, selected), "toolbar_color_res" to toolbarColorRes)
        )
    }

    fun openExchangeRateEditor() {
        val state = viewModel.uiState.value
        viewModel.uiState.value = state.copy(effects = state.effects.copy(showExchangeRateEditor = false))
        getExpenseNavigator().navigate(
            Destination.EditorDestination.ExchangeRateEditorDestination,
            bundleOf(
                "currency" to state.currency,
                "exchangeRate" to state.expenseData.exchangeRate.toPlainString(),
                "toolbar_color_res" to toolbarColorRes,
            )
        )
    }

    fun openTelriFen(telriFen: List<SelectedReportingTag>) {
        getExpenseNavigator().navigate(
            Destination.EditorDestination.TelriFenDestination,
            bundleOf("reportingTags" to ArrayList(telriFen), "toolbar_color_res" to toolbarColorRes)
        )
    }

    fun updateAssociatedTags(tags: List<SelectedReportingTag>) = openTelriFen(tags)

    /** Shows the attachment panel once the expense has attachments or is being created. */
    fun handleAttachment() {
        val state = viewModel.uiState.value
        binding?.attachmentRow?.visibility =
            if (state.attachments.isNotEmpty() || state.action == ExpenseAction.CREATE) View.VISIBLE else View.GONE
    }

    /** The attachment action: the keyboard goes and the attachment panel shows (as ActionClickListener's kind 1 does). */
    fun onAttachmentClicked() {
        attachmentHandler?.hideKeyboardAndClose()
    }

    /** The currency changed: the tax and amount fields show the new currency. */
    fun updateTaxFields(unused: Any?) {
        binding?.taxSpinner?.setText(viewModel.uiState.value.expenseData.taxNameFormatted)
    }

    fun updateAmountFields(unused: Any?) {
        binding?.attachmentSection?.amountEditText?.setText(viewModel.uiState.value.expenseData.amount)
    }

    fun onEditPageNetworkError() {
        closeScreen()
    }

    fun closeScreen() {
        mActivity.finish()
    }

    /** The number of attachments the panel holds. */
    var attachmentCount = 0

    override fun onCountChanged(count: Int) {
        attachmentCount = count
    }

    override fun handleNetworkError(requestCode: Int, errorMessage: String?) {
        DialogUtils.showMessageDialog(mActivity, errorMessage.orEmpty())
    }

    companion object {
        /** Emits the selected part of the state when it changes and is not null. */
        suspend fun <T, R : Any> observeFlow(
            fragment: BaseFragment,
            flow: StateFlow<T>,
            selector: (T) -> R?,
            action: (R) -> Unit
        ) = flow.map { selector(it) }.distinctUntilChanged().filterNotNull().collectLatest { action(it) }

        /** Typing in a field hides the amount's warning. */
        fun onTextInputChanged(fragment: ExpenseFragment) {
            fragment.binding?.attachmentSection?.warningView?.visibility = View.GONE
        }
    }
}
