/*
 * A bottom sheet for adding or editing one expense line item. It sends user actions to
 * ExpenseLineItemViewModel as ExpenseAction values and redraws its views from the view model's
 * state flow. onViewCreated first seeds the view model from the arguments. It then wires the
 * listeners, registers result listeners for the pickers it opens, and starts one collector per
 * part of the state. The view model answers with UiEvent values, which onEvent turns into
 * navigation, an error dialog or a dismissal. binding is set in onCreateView and cleared in
 * onDestroyView, so code that reaches it uses safe calls.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zoho.finance.gps.activity.CallbackAdapter
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.ExpenseRadioGroup
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.ExpenseLineItemViewModel
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.UiEvent
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.modules.reportingTags.kotlin.domain.model.TelriFenProps
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R

import expense.ExpenseAction
import app.databinding.ExpenseLineItemFragmentBinding
import insets.WindowInsetsHelper
import app.editor.Destination
import app.editor.getExpenseNavigator

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ExpenseLineItemFragment : Hilt_ExpenseLineItemFragment() {

    /**
     * Scoped to this fragment with viewModels(), so its state survives a recreation of the view;
     * the helper classes and the companion functions read it through the fragment.
     */
    val viewModel: ExpenseLineItemViewModel by viewModels()
    private val telveDorCheckedListener = LineItemCapitalAssetListener(this)
    val hsnTextWatcher = HsnOrSacTextWatcher(this)

    var binding: ExpenseLineItemFragmentBinding? = null

    /**
     * One handler serves three result keys registered in onViewCreated: "expenseSpinner",
     * "reporting_tags" and "InputTelveDorFragment".
     */
    private val spinnerResultListener = ExpenseResultHandler(this)
    /**
     * Handles only the "common_spinner_bottomsheet" result, which is where the tax category picker
     * opened by onEvent replies.
     */
    private val commonSpinnerResultListener = CallbackAdapter(this)

    /**
     * A fraction of 1 gives the sheet the whole width.
     */
    override fun getWideBottomSheetWidthFraction(): Float {
        return 1f
    }

    /**
     * Insets are not applied to the root; onCreateView applies them to the toolbar instead.
     */
    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    /**
     * Shared by the close button, the back press callback and the items link. An edited item is
     * compared with its initial copy, and a new item with a default ExpenseLineItemData. For
     * example, typing only an amount into a new item makes it differ from the default, so the exit
     * dialog appears. Only the dialog's first callback closes the sheet; the other two leave it
     * open.
     */
    fun onCloseRequested() {
        val state = viewModel.state.value
        val hasUnsavedChanges = if (state.isEdit) {
            state.lineItem != state.initialLineItem
        } else {
            state.lineItem != ExpenseLineItemData()
        }
        if (hasUnsavedChanges) {
            mActivity.showNewExitConfirmationDialog(
                { dismissWithResult() },
                {},
                {}
            )
            return
        }
        dismissWithResult()
    }

    /**
     * Called before each navigation and save, so the keyboard is not left open over the next
     * screen.
     */
    fun hideEditTextKeyboards() {
        binding?.let {
            listOf(it.expenseAmount, it.notes).forEach { view ->
                KeyboardUtils.clearFocusAndHideKeyboard(mActivity, view)
            }
        }
    }

    /**
     * The result bundle is empty, so it carries only the fact that the sheet closed. It is posted
     * on the activity's fragment manager before dismiss().
     */
    private fun dismissWithResult() {
        mActivity.supportFragmentManager.setFragmentResult(
            "expenseLineItemFragment",
            bundleOf()
        )
        dismiss()
    }

    /**
     * The selected tags travel with the state's default options and tag UI data. Fixed "expenses"
     * and "item_level" strings and this screen's toolbar colour and back icon go with them. The
     * picked tags come back under the "reporting_tags" key.
     */
    fun openTelriFen(selectedTelriFen: List<SelectedReportingTag>) {
        hideEditTextKeyboards()
        val state = viewModel.state.value

        val telriFenProps = TelriFenProps(
            selectedTelriFen,
            state.defaultSelectedOptions,
            "expenses",
            "item_level",
            state.telriFenUIData,
            R.color.zb_expense_toolbar,
            R.drawable.ic_zb_expense_back
        )

        getExpenseNavigator().navigate(
            Destination.EditorDestination.TelriFenDestination,
            bundleOf(
                "reporting_tags_props" to telriFenProps
            )
        )
    }

    /**
     * Both "goods" and "capital_goods" select the goods radio, and every other value, including an
     * empty one, selects "service". The safe cast means nothing happens if the view is not an
     * ExpenseRadioGroup.
     */
    private fun setProductType(productType: String) {
        val radioType = if (
            productType == "goods" ||
            productType == "capital_goods"
        ) "goods" else "service"
        (binding?.expenseTypeRadio as? ExpenseRadioGroup)?.setSelectedType(radioType)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentBinding = ExpenseLineItemFragmentBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        // Insets go on the toolbar's root because shouldApplyBottomSheetInsetsInRoot is false.
        WindowInsetsHelper.applyInsets(fragmentBinding.toolbarLayout.root, 5, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so no views are held once the view is gone; the collectors started in
        // the view lifecycle scope stop at the same point.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        updateToolBarStyle(binding, null, true, R.color.zb_expense_toolbar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the title is chosen, so the isEdit read just below sees the state after the
        // arguments were handed to the view model.
        arguments?.let { viewModel.handleAction(ExpenseAction.SetInitialValues(it)) }
        binding?.apply {
            toolbarLayout.apply {
                tvTitle.text = if (viewModel.state.value.isEdit)
                    getString(R.string.zb_edit_expense_item)
                else getString(R.string.zb_add_expense_item)
                closeBtn.setOnClickListener {
                    onCloseRequested()
                }

                root.backgroundTintList = ContextCompat.getColorStateList(mActivity, R.color.zb_expense_toolbar)
            }
        }

        // The destructuring keeps only the first label from the tax helper, which is shown in
        // parentheses on the reverse charge note.
        if (viewModel.preferences.isLocked()) {
            val (taxTypeLabel) = viewModel.taxHelper.getTaxLabels(viewModel.preferences.getAppVersion())
            binding?.reverseChargeInfo?.text =
                getString(R.string.zb_value_in_parenthesis, getString(taxTypeLabel))

            val taxLabel = getString(viewModel.getTaxLabelRes())
            binding?.let { binding ->
                binding.taxLabel.text = taxLabel
                binding.taxSpinner.setHint(getString(R.string.zb_expense_select_a_tax, taxLabel))
                binding.exemptionReasonSpinner.setHint(
                    getString(R.string.zb_expense_select_tax_exemption, taxLabel)
                )
            }
        }
        // Renames the account row and its hint to category wording; the picker id
        // "expenseAccounts" stays the same.
        if (viewModel.featureConfig.isCategoryNamingEnabled()) {
            binding?.apply {
                expenseAccountLabel.text = getString(R.string.zb_category_name)
                expenseAccountSpinner.setHint(getString(R.string.zb_select_a_category))
            }
        }

        binding?.apply {

            // Each field's click and clear both carry the same id, so the view model knows which
            // picker to open or which value to clear.
            listOf(
                "expenseAccounts" to expenseAccountSpinner,
                "taxes" to taxSpinner,
                "exemptionSpinner" to exemptionReasonSpinner
            ).forEach { (id, layout) ->
                layout.setOnSpinnerClick {
                    viewModel.handleAction(ExpenseAction.OpenSpinner(id))
                }
                layout.setOnClearClick(EntityActionCallback(this@ExpenseLineItemFragment, id))
            }
        }
        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed and
        // registered again with the next view.
        mActivity.supportFragmentManager.setFragmentResultListener(
            "expenseSpinner", viewLifecycleOwner, spinnerResultListener
        )

        // The amount watcher gets the binding as well as the fragment.
        binding?.let { it.expenseAmount.addTextChangedListener(AmountTextWatcher(it, this)) }
        binding?.notes?.addTextChangedListener(NotesTextWatcher(this))

        binding?.associateTags?.root?.setOnClickListener {
            viewModel.handleAction(ExpenseAction.OpenTelriFen)
        }

        mActivity.supportFragmentManager.setFragmentResultListener(
            "reporting_tags", viewLifecycleOwner, spinnerResultListener
        )

        binding?.saveButton?.setOnClickListener {
            hideEditTextKeyboards()
            // Unlike SaveAndAddNew, a successful plain save ends in LineItemSaved with addNew
            // false, which dismisses the sheet.
            viewModel.handleAction(ExpenseAction.SaveLineItem)
        }
        binding?.saveAndNewButton?.setOnClickListener {
            hideEditTextKeyboards()
            viewModel.handleAction(ExpenseAction.SaveAndAddNew)
        }

        mActivity.supportFragmentManager.setFragmentResultListener(
            "common_spinner_bottomsheet",
            viewLifecycleOwner,
            commonSpinnerResultListener
        )
        binding?.apply {
            taxCategorySpinner.setOnSpinnerClick {
                viewModel.handleAction(ExpenseAction.OpenTaxCategories)
            }
            expenseItems.setOnClickListener {
                // The items link counts as a close request, so unsaved changes are checked first.
                onCloseRequested()
            }
            inputTelveDorLayout.setOnClickListener {
                viewModel.handleAction(ExpenseAction.OpenInputTelveDor)
            }
        }
        mActivity.supportFragmentManager.setFragmentResultListener(
            "InputTelveDorFragment", viewLifecycleOwner, spinnerResultListener
        )
        binding?.capitalAssetCheckbox?.setOnCheckedChangeListener(telveDorCheckedListener)
        binding?.hsnSacNumber?.addTextChangedListener(hsnTextWatcher)

        // Each collector runs in its own child coroutine, because collecting a state flow never
        // returns and would block the ones after it. All of them are cancelled with the view
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                LineItemObserver(this@ExpenseLineItemFragment, viewModel.state)()
            }
            launch {
                // The tax row is redrawn only when taxId changes to a new non-null value; a null
                // taxId is skipped.
                observeState(viewModel.state, { it.lineItem.taxId }) {
                    updateTaxVisibility(this@ExpenseLineItemFragment)
                }
            }
            // The input tax credit row's label follows the item's eligibility code.
            launch { ExpenseLineItemObserveItcEligibility(this@ExpenseLineItemFragment, viewModel.state) }
            // The HSN/SAC field shows the item's code (an edited item's too).
            launch { ExpenseLineItemObserveHsnOrSac(this@ExpenseLineItemFragment, viewModel.state) }
            // A failed save's field errors, under their fields.
            launch { ExpenseLineItemObserveFieldErrors(this@ExpenseLineItemFragment, viewModel.state) }
            // The account row's error and the picked exemption reason's row.
            launch { LineItemAccountErrorObserver(this@ExpenseLineItemFragment, viewModel.state)() }
            launch { LineItemExemptionObserver(this@ExpenseLineItemFragment, viewModel.state)() }
            launch { viewModel.events.collect { onEvent(it) } }
        }
        // The fragment's view sits inside the sheet container; BottomSheetBehavior.from throws if
        // that parent has no bottom sheet behavior.
        val parent = view.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.addBottomSheetCallback(BottomSheetCollapseCallback(behavior))
        // The back press takes the same unsaved-changes path as the close button.
        registerDialogBackPressCallback {
            this.onCloseRequested()
        }
    }

    /** Emits the selected part of the state only when it changes and is not null. */
    suspend fun <T, R : Any> observeState(
        flow: StateFlow<T>,
        getValue: (T) -> R?,
        handle: (R) -> Unit
    ) = flow
        .map { getValue(it) }
        .distinctUntilChanged()
        .filterNotNull()
        .collectLatest { handle(it) }

    /** The view model's requests: the pickers it opens and the end of a save. */
    private fun onEvent(event: UiEvent) {
        // Each picker opens only after the view model asks for it, so its props come from the
        // current state.
        when (event) {
            is UiEvent.OpenSpinner -> {
                hideEditTextKeyboards()
                getExpenseNavigator().navigate(
                    Destination.SpinnerDestination.CommonSpinnerDestination,
                    bundleOf("expenseSpinnerProps" to event.props)
                )
            }
            is UiEvent.OpenTelriFen -> openTelriFen(event.selectedTelriFen)
            // Tax categories use the common picker with a fixed "tax_category_filter_type" prop.
            UiEvent.OpenTaxCategories -> getExpenseNavigator().navigate(
                Destination.SpinnerDestination.CommonSpinnerDestination,
                bundleOf("expenseSpinnerProps" to SpinnerProps("tax_category_filter_type"))
            )
            is UiEvent.OpenInputTelveDor -> getExpenseNavigator().navigate(
                Destination.EditorDestination.InputTelveDorDestination,
                bundleOf("itc_eligibility" to event.itcEligibility)
            )
            is UiEvent.LineItemSaved -> if (!event.addNew) dismissWithResult()
            is UiEvent.ShowError -> DialogUtils.showMessageDialog(mActivity, event.message)
        }
    }

    companion object {
        /**
         * Text fields take their values from data, but the tax text comes from the view model's
         * current line item. The tax text is checked in this order: tax locked gives the exemption
         * text if an exemption code exists and otherwise empty text, then reverse charge, then
         * exemption, then the formatted tax name. For example, a locked item with an exemption
         * code shows the exemption text. The fields are cleared of focus after setText so that no
         * field is left active.
         */
        fun bindLineItem(fragment: ExpenseLineItemFragment, data: ExpenseLineItemData) {
            fragment.binding?.apply {
                expenseAccountSpinner.setText(data.expenseAccountName)
                expenseAmount.setText(data.amount)
                expenseAmount.clearFocus()
                notes.setText(data.notes)
                notes.clearFocus()
                taxCategorySpinner.setText(data.taxCategoryName)
                val lineItemData = fragment.viewModel.state.value.lineItem
                val isExempted = StringUtils.isNotNullOrEmpty(lineItemData.taxExemptionCode)
                val taxText = if (fragment.viewModel.state.value.info.isTaxLocked) {
                    if (isExempted) fragment.getString(fragment.viewModel.getExemptionTextRes()) else ""
                } else if (fragment.viewModel.isReverseChargeApplied()) {
                    lineItemData.reverseChargeTaxNameFormatted
                } else if (isExempted) {
                    fragment.getString(fragment.viewModel.getExemptionTextRes())
                } else {
                    lineItemData.taxNameFormatted
                }
                taxSpinner.setText(taxText!!)
                fragment.setProductType(data.productType.orEmpty())
                fragment.mActivity.hideKeyboard(root)
            }
        }

        /**
         * The checks run in a different order from bindLineItem. Reverse charge comes first. Then
         * a taxId other than "Non-Taxable" gives the exemption text when a code exists, empty text
         * when tax is locked, and otherwise the formatted name. A "Non-Taxable" taxId without
         * reverse charge shows the exemption text.
         */
        private fun updateTaxVisibility(fragment: ExpenseLineItemFragment) {
            val lineItemData = fragment.viewModel.state.value.lineItem

            val taxText = when {
                fragment.viewModel.isReverseChargeApplied() -> lineItemData.reverseChargeTaxNameFormatted

                fragment.viewModel.state.value.lineItem.taxId != "Non-Taxable" -> {
                    if (StringUtils.isNotNullOrEmpty(lineItemData.taxExemptionCode))
                        fragment.getString(fragment.viewModel.getExemptionTextRes())
                    else if (fragment.viewModel.state.value.info.isTaxLocked) ""
                    else lineItemData.taxNameFormatted
                }

                else -> fragment.getString(fragment.viewModel.getExemptionTextRes())
            }

            fragment.binding?.taxSpinner?.setText(taxText)
            val viewModel = fragment.viewModel
            // While a sync is pending, the field follows isTaxFieldLocked; otherwise it follows
            // info.isTaxLocked.
            fragment.binding?.taxSpinner?.setViewEnabled(
                if (viewModel.preferences.isSyncPending()) !viewModel.state.value.isTaxFieldLocked
                else !viewModel.state.value.info.isTaxLocked
            )
            // Input tax credit is offered only for taxable, non reverse charge items that have a tax.
            val showInputTelveDor = viewModel.preferences.isLocked() &&
                    viewModel.taxHelper.isInputTelveDorApplicable(viewModel.preferences.getAppVersion()) &&
                    !fragment.viewModel.isReverseChargeApplied() &&
                    lineItemData.taxId != "Non-Taxable" &&
                    StringUtils.isNotNullOrEmpty(taxText)
            // GONE removes the row from the layout. An empty taxText, for example from a locked
            // item with no exemption, hides the row.
            fragment.binding?.inputTelveDorLayout?.visibility = if (showInputTelveDor) View.VISIBLE else View.GONE
        }
    }
}
