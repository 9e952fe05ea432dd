/*
 * Holds one expense line item while its sheet is open and applies the sheet's actions to that item
 * through two entry points. ExpenseAction goes to handleAction, and ExpenseLineItemAction goes to
 * onLineItemAction, which passes shared cases back to handleAction. Every change replaces the item
 * inside [state] with a copy. Requests for pickers and save results go to the sheet as one-off
 * [UiEvent]s on [events]. Saving checks the account and amount first, then collects the
 * repository's add or update flow. On success it can reset the state for a fresh item.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.expense.action.ExpenseLineItemAction
import app.expense.repository.ExpenseRepository
import app.tax.TaxRegistrationUtils
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.util.Version
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerProps
import uistate.ExpenseLineItemUiState
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.zsm.R
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import dagger.hilt.android.lifecycle.HiltViewModel
import expense.validation.ExpenseValidator
import expense.ExpenseAction
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The line item sheet of an itemized expense: holds the item in [state], applies the sheet's
 * actions to it, saves it to the repository and asks the sheet to open pickers through [events].
 */
@HiltViewModel
class ExpenseLineItemViewModel @Inject constructor(
    preferences: AppPreferences,
    repository: ExpenseRepository,
) : BaseExpenseViewModel(preferences, repository) {

    /**
     * Each change is made with state.update on a copy of the item, so collectors always see a
     * whole item and never one that is half changed.
     */
    val state = MutableStateFlow(ExpenseLineItemUiState())

    /**
     * There is no replay, so an event emitted while no collector is subscribed is lost. The buffer
     * of one lets tryEmit succeed without suspending while one event waits for a slow collector.
     */
    val events = MutableSharedFlow<UiEvent>(extraBufferCapacity = 1)

    val taxHelper = TaxHelper()

    val featureConfig = FeatureConfig()

    /** The tax labels of the organisation's edition. */
    class TaxHelper {
        /** The tax type's label and the tax field's label. */
        fun getTaxLabels(version: Version): Pair<Int, Int> =
            if (TaxRegistrationUtils.isVatVersion(version)) Pair(R.string.vat, R.string.vat) else Pair(R.string.tax, R.string.tax)

        /** Input tax credit is claimed on purchases under India's GST. */
        fun isInputTelveDorApplicable(version: Version): Boolean = version == Version.india
    }

    /**
     * This is an inner class so that it can read the enclosing view model's preferences.
     */
    inner class FeatureConfig {
        /** Outside Books the expense account is shown as the expense's category. */
        fun isCategoryNamingEnabled(): Boolean = !preferences.isTaxEnabled()
    }

    /**
     * Both labels in the pair are the same resource, so taking the second one gives R.string.vat
     * in a VAT edition and R.string.tax anywhere else.
     */
    fun getTaxLabelRes(): Int = taxHelper.getTaxLabels(preferences.getAppVersion()).second

    fun getTaxLabelResId(): Int = getTaxLabelRes()

    /**
     * Only the exact tax id "Non-Taxable" picks the non-taxable text; any other id, including an
     * empty one, gets the tax-exempt text.
     */
    fun getExemptionTextRes(): Int =
        if (state.value.lineItem.taxId == "Non-Taxable") R.string.non_taxable else R.string.tax_exempt

    /** The label under a picked exemption reason. */
    fun exemptionLabelResId(): Int = R.string.exemption_reason

    /**
     * Reverse charge counts as applied as soon as the item holds any reverse-charge tax id.
     */
    fun isReverseChargeApplied(): Boolean = state.value.lineItem.reverseChargeTaxId.isNotEmpty()

    fun onAction(action: ExpenseAction) = handleAction(action)

    fun handleAction(action: ExpenseAction) {
        when (action) {
            is ExpenseAction.SetInitialValues -> {
                // The argument may be missing or of another type; as? turns either case into null
                // instead of throwing.
                @Suppress("DEPRECATION")
                val item = action.arguments.getSerializable("lineItem") as? ExpenseLineItemData
                @Suppress("DEPRECATION", "UNCHECKED_CAST")
                val tags = action.arguments.getSerializable("reportingTags") as? List<SelectedReportingTag>
                // If no item was passed, isEdit is false and the current item is kept, so the
                // sheet opens on a new item. If no tags were passed, the current default options
                // are kept.
                state.update {
                    it.copy(
                        isEdit = item != null,
                        lineItem = item ?: it.lineItem,
                        initialLineItem = item ?: it.initialLineItem,
                        defaultSelectedOptions = tags ?: it.defaultSelectedOptions,
                        telriFenUIData = action.arguments.getString("location_id"),
                    )
                }
            }
            is ExpenseAction.OpenSpinner -> events.tryEmit(UiEvent.OpenSpinner(SpinnerProps(action.entity, selectedEntry(action.entity))))
            is ExpenseAction.SetEntityEmpty -> setSpinnerValue(action.entity, null)
            is ExpenseAction.SetTaxCategoryValue -> updateItem {
                it.copy(taxCategoryCode = action.taxCategoryCode.orEmpty(), taxCategoryName = action.taxCategoryName.orEmpty())
            }
            // The tag picker opens with the tags already on the item, so it can show them as
            // selected.
            ExpenseAction.OpenTelriFen -> events.tryEmit(UiEvent.OpenTelriFen(state.value.lineItem.reportingTags))
            ExpenseAction.OpenTaxCategories -> events.tryEmit(UiEvent.OpenTaxCategories)
            ExpenseAction.OpenInputTelveDor -> events.tryEmit(UiEvent.OpenInputTelveDor(state.value.lineItem.itcEligibility))
            ExpenseAction.SaveLineItem -> saveLineItem(false)
            ExpenseAction.SaveAndAddNew -> saveLineItem(true)
            else -> Unit
        }
    }

    /**
     * This overload, dispatch and handleLineItemAction all do the same thing: they hand the action
     * to onLineItemAction.
     */
    fun handleAction(action: ExpenseLineItemAction) = onLineItemAction(action)

    fun dispatch(action: ExpenseLineItemAction) = onLineItemAction(action)

    fun handleLineItemAction(action: ExpenseLineItemAction) = onLineItemAction(action)

    fun onLineItemAction(action: ExpenseLineItemAction) {
        when (action) {
            is ExpenseLineItemAction.SetInitialValues -> handleAction(ExpenseAction.SetInitialValues(action.arguments))
            is ExpenseLineItemAction.SetTextFieldValue -> {
                // A null text becomes "", so clearing a field stores an empty string and never
                // null.
                val value = action.value.orEmpty()
                // Only amount, notes and hsn_or_sac are handled; any other entity name leaves the
                // state unchanged. Typing an amount also removes the amount's error, but only when
                // an error map already exists.
                when (action.entity) {
                    "amount" -> state.update { it.copy(lineItem = it.lineItem.copy(amount = value), fieldErrors = it.fieldErrors?.minus(ExpenseField.AMOUNT)) }
                    "notes" -> updateItem { it.copy(notes = value) }
                    "hsn_or_sac" -> updateItem { it.copy(hsnOrSac = value) }
                }
            }
            is ExpenseLineItemAction.SetSpinnerValue -> setSpinnerValue(action.entity, action.value)
            is ExpenseLineItemAction.SetToggleValue -> when (action.entity) {
                "isCapitalAsset" -> updateItem { it.copy(productType = if (action.value) "capital_goods" else "goods") }
                "productType" -> updateItem { it.copy(productType = if (action.value) "goods" else "service") }
            }
            is ExpenseLineItemAction.SetTaxCategoryValue ->
                handleAction(ExpenseAction.SetTaxCategoryValue(action.taxCategoryCode, action.taxCategoryName))
            is ExpenseLineItemAction.UpdateItcEligibilityState -> updateItem { it.copy(itcEligibility = action.itcEligibility) }
            is ExpenseLineItemAction.UpdateTelriFen -> updateItem { it.copy(reportingTags = action.reportingTags) }
            is ExpenseLineItemAction.SaveExpense -> saveLineItem(action.isSaveAndNew)
        }
    }

    /**
     * state.update may run the lambda again if another update happens at the same time, so change
     * must build a new copy and have no side effects.
     */
    private fun updateItem(change: (ExpenseLineItemData) -> ExpenseLineItemData) {
        state.update { it.copy(lineItem = change(it.lineItem)) }
    }

    /**
     * An empty id gives null, so the picker opens with nothing selected. For example, an item with
     * no expense account opens the accounts picker unselected.
     */
    private fun selectedEntry(entity: String): SpinnerListItem.Entry? {
        val item = state.value.lineItem
        return when (entity) {
            "expenseAccounts" -> item.expenseAccountId.takeIf { it.isNotEmpty() }?.let { SpinnerListItem.Entry(it, item.expenseAccountName) }
            "taxes" -> item.taxId.takeIf { it.isNotEmpty() }?.let { SpinnerListItem.Entry(it, item.taxNameFormatted) }
            "exemptionSpinner" -> item.taxExemptionId.takeIf { it.isNotEmpty() }?.let { SpinnerListItem.Entry(it, item.taxExemptionCode) }
            else -> null
        }
    }

    /** A picked (or, when null, cleared) account, tax or exemption. */
    private fun setSpinnerValue(entity: String, entry: SpinnerListItem.Entry?) {
        // A null entry gives an empty id and an empty name, which clears the field; SetEntityEmpty
        // relies on this.
        val id = entry?.id.orEmpty()
        val name = entry?.nameFormatted.orEmpty()
        // Picking or clearing a tax also clears the exemption, so an exemption chosen for the old
        // tax is not kept with the new one.
        when (entity) {
            // A picked account takes the account's error away, as typing an amount hides the amount's.
            "expenseAccounts" -> state.update {
                it.copy(lineItem = it.lineItem.copy(expenseAccountId = id, expenseAccountName = name), fieldErrors = it.fieldErrors?.minus(ExpenseField.EXPENSE_ACCOUNT))
            }
            "taxes" -> updateItem { it.copy(taxId = id, taxNameFormatted = name, taxExemptionId = "", taxExemptionCode = "") }
            "exemptionSpinner" -> updateItem { it.copy(taxExemptionId = id, taxExemptionCode = name) }
            "tax_category_filter_type" -> updateItem { it.copy(taxCategoryCode = id, taxCategoryName = name) }
        }
    }

    /** Saves a new item or the edited one (it needs an account and an amount); addNew then starts a fresh item. */
    private fun saveLineItem(addNew: Boolean) {
        // The item is read before validation, so the checks run on the values the sheet currently
        // shows.
        val item = state.value.lineItem
        // The linked maps keep the account before the amount, and only the account has its own
        // message resource.
        val check = ExpenseValidator.validate(
            linkedMapOf(ExpenseField.EXPENSE_ACCOUNT to item.expenseAccountId, ExpenseField.AMOUNT to item.amount),
            linkedMapOf(ExpenseField.EXPENSE_ACCOUNT to R.string.bill_account_select_msg),
        )
        // The errors are replaced on every attempt, so a valid item ends up with an empty map and
        // any old messages are hidden.
        state.update { it.copy(fieldErrors = check.errorMap.orEmpty()) }
        if (!check.isValid) return
        // The state is read again after the errors are written, so isEdit and the item are taken
        // from the same snapshot.
        val current = state.value
        // An item opened for editing is sent as a one-element list to updateItems; a new item goes
        // to addLineItem.
        val flow = if (current.isEdit) repository.updateItems(listOf(current.lineItem)) else repository.addLineItem(current.lineItem)
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            flow.collect { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> {
                        // For save-and-new, the state is reset to a blank item but keeps the
                        // default reporting-tag options from the snapshot taken before saving. A
                        // plain save leaves the state as it is.
                        if (addNew) state.value = ExpenseLineItemUiState(defaultSelectedOptions = current.defaultSelectedOptions)
                        // The event is sent after the reset, so a sheet that stays open reads the
                        // blank item. Loading and any other results are ignored.
                        events.tryEmit(UiEvent.LineItemSaved(addNew))
                    }
                    is ApiResult.ApiError -> events.tryEmit(UiEvent.ShowError(result.message))
                    else -> Unit
                }
            }
        }
    }
}
