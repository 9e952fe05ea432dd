/*
 * Keeps the expense form's whole state in one flow and changes it only with copies made inside
 * uiState.update. Field text, account and auto-complete picks, line-item changes and flags arrive
 * as ExpenseAction through onAction. Toggles, tax category and submit arrive as ExpenseAction2
 * through onExpenseAction. loadExpense fills the form from a saved expense and blanks the id when
 * cloning. submitExpense checks the amount, then sends the expense to the repository. The result
 * comes back as a save response or as an error flag in the state.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel

import expense.ExpenseAction
import expense.validation.ExpenseValidator
import app.expense.action.ExpenseAction2
import androidx.lifecycle.viewModelScope
import api2.ApiResult
import app.expense.repository.ExpenseRepository
import app.tax.TaxRegistrationUtils
import com.zoho.core.sharedpreference.AppPreferences
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.modules.autoComplete.kotlin.domain.constants.AutoCompleteEntity
import com.zoho.invoice.modules.autoComplete.kotlin.domain.model.AutoCompleteResult
import com.zoho.zsm.R
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.SaveExpenseResponse
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ViewsVisibility
import util.FeatureAccess

/**
 * The expense creation screen's view model: holds [uiState] and applies the screen's actions to
 * it. The screen sends field changes as [ExpenseAction] and toggles and selections as
 * [ExpenseAction2]; [dispatch] takes either.
 */
@HiltViewModel
class ExpenseViewModel @Inject constructor(
    preferences: AppPreferences,
    repository: ExpenseRepository,
) : BaseExpenseViewModel(preferences, repository) {

    /** A new expense is dated today; organisations with accounting pick the account it is paid through. */
    val uiState = MutableStateFlow(ExpenseUIState(expenseData = ExpenseData(date = CompanyUtil.getCurrentDate()), viewsVisibility = ViewsVisibility(amountVisible = true, itemizeVisible = true, vendorVisible = true, billableVisible = true, paidThroughVisible = FeatureAccess.hasAccount())))

    /** The tax field's label: VAT in VAT organisations, tax elsewhere. */
    val taxLabelResId: Int
        get() = if (TaxRegistrationUtils.isVatVersion(preferences.getVersion())) R.string.vat else R.string.tax

    /**
     * Any value that is neither action type is ignored. ExpenseAction2 is checked first.
     */
    fun dispatch(action: Any) {
        when (action) {
            is ExpenseAction2 -> onExpenseAction(action)
            is ExpenseAction -> onAction(action)
        }
    }

    /**
     * Both handleAction and dispatchAction only forward the action to onAction.
     */
    fun handleAction(action: ExpenseAction) = onAction(action)

    fun dispatchAction(action: ExpenseAction) = onAction(action)

    /**
     * Each branch copies only the parts of the state it touches. Actions that are not listed here
     * leave the state unchanged.
     */
    fun onAction(action: ExpenseAction) {
        when (action) {
            is ExpenseAction.FieldChangedAction -> onFieldChanged(action.field, action.value)
            is ExpenseAction.UpdateBooleanField -> if (action.field == "isItemized") onAction(ExpenseAction.ItemizedExpenseSelection(action.field, action.value))
            is ExpenseAction.DeleteLineItems -> uiState.update {
                // The deleted ids are taken out of the selection. The items list itself is
                // replaced only when the line items are loaded again.
                it.copy(lineItems = it.lineItems.copy(selectedIds = it.lineItems.selectedIds - action.ids))
            }
            is ExpenseAction.ExchangeRate -> uiState.update {
                // Applying a rate also closes the exchange-rate editor in the same update.
                it.copy(
                    expenseData = it.expenseData.copy(exchangeRate = action.exchangeRateData.rate),
                    effects = it.effects.copy(showExchangeRateEditor = false),
                )
            }
            is ExpenseAction.ItcEligibility -> uiState.update {
                // The assignment goes to the fresh copy, so the previous state object keeps its
                // old eligibility value.
                it.copy(expenseData = it.expenseData.copy().apply { itcEligibility = action.itcEligibility })
            }
            is ExpenseAction.PopUpDismissed -> uiState.update { it.copy(popUpFlags = null) }
            is ExpenseAction.ItemizedExpenseSelection -> uiState.update {
                // Itemizing swaps the sections. For example, isChecked true hides the amount field
                // and shows the items section, and false does the opposite.
                it.copy(
                    expenseData = it.expenseData.copy(isItemizedExpense = action.isChecked),
                    viewsVisibility = it.viewsVisibility.copy(amountVisible = !action.isChecked, itemsSectionVisible = action.isChecked),
                )
            }
            is ExpenseAction.SpinnerSelected -> if (action.entity == "expenseAccounts") uiState.update {
                // The category field and the expense account are set together. A null entry clears
                // both, leaving the category with an empty id and a null name.
                it.copy(
                    category = ExpenseUIState.Category(action.selectedEntry?.id.orEmpty(), action.selectedEntry?.nameFormatted),
                    expenseData = it.expenseData.copy(
                        expenseAccountId = action.selectedEntry?.id.orEmpty(),
                        expenseAccountName = action.selectedEntry?.nameFormatted.orEmpty(),
                    ),
                )
            } else if (action.entity == "paidThroughAccounts") uiState.update {
                // Any other spinner entity is ignored.
                it.copy(expenseData = it.expenseData.copy(paidThroughAccountId = action.selectedEntry?.id.orEmpty(), paidThroughAccountName = action.selectedEntry?.nameFormatted.orEmpty()))
            }
            is ExpenseAction.TelriFen -> uiState.update {
                // The tags are stored both for the form's display and on the expense that gets
                // saved, so the two stay the same.
                it.copy(
                    reportingTagData = ExpenseUIState.ReportingTags(action.selectedTelriFen),
                    expenseData = it.expenseData.copy(reportingTags = action.selectedTelriFen),
                )
            }
            is ExpenseAction.AutoCompleteSelected -> onAutoCompleteSelected(action.entity, action.selectedResult)
            // A line item's sheet closed: the form lists the items as they are now.
            ExpenseAction.LineItemOpened -> viewModelScope.launch {
                // Only a successful result replaces the listed items; errors and loading results
                // leave the current list in place.
                repository.getLineItems().collect { result ->
                    if (result is ApiResult.ApiSuccess) uiState.update { it.copy(lineItems = it.lineItems.copy(items = result.data)) }
                }
            }
            is ExpenseAction.StateUpdate -> if (action.state == "errorState") {
                // Only the "errorState" name sets the error flag; no action here clears it.
                uiState.update { it.copy(validationState = it.validationState.copy(errorState = true)) }
            }
            else -> Unit
        }
    }

    fun onExpenseAction(action: ExpenseAction2) {
        when (action) {
            is ExpenseAction2.SetToggle -> uiState.update { state ->
                val expense = state.expenseData
                // A toggle name that is not handled returns the state as it is. Tax-inclusive is
                // kept both on the state and on the expense.
                when (action.entity) {
                    "billable" -> state.copy(expenseData = expense.copy(isBillable = action.value))
                    "isTaxInclusive" -> state.copy(
                        taxInclusive = action.value,
                        expenseData = expense.copy(isTaxInclusive = action.value),
                    )
                    "productType" -> state.copy(
                        expenseData = expense.copy(productType = if (action.value) "goods" else "service")
                    )
                    else -> state
                }
            }
            is ExpenseAction2.ReverseChargeChanged -> uiState.update {
                it.copy(expenseData = it.expenseData.copy(isReverseChargeApplied = action.value))
            }
            is ExpenseAction2.TaxCategorySelected -> uiState.update {
                it.copy(
                    expenseData = it.expenseData.copy(
                        taxCategoryCode = action.taxCategoryCode,
                        taxCategoryName = action.taxCategoryName,
                    )
                )
            }
            is ExpenseAction2.SubmitExpense -> submitExpense(action)
            else -> Unit
        }
    }

    /**
     * Saves the expense with the attachments the screen holds; a left-out mandatory custom field
     * (validateFields false) or an amount that is no amount (ExpenseValidator; itemized expenses
     * carry theirs on the line items) sends nothing and marks the state as failed, with the validator's errors for the form to show.
     */
    private fun submitExpense(action: ExpenseAction2.SubmitExpense) {
        // The whole save works from this one snapshot, including the action (create, edit or
        // clone) sent to the repository.
        val state = uiState.value
        // An itemized expense sends an empty map, so the validator has no amount to check.
        val amount = if (state.expenseData.isItemizedExpense) emptyMap() else mapOf(ExpenseField.AMOUNT to state.expenseData.amount)
        val check = ExpenseValidator.validate(amount, linkedMapOf())
        // When validateFields is false, the save stops even if the amount passes, and errorMap
        // holds whatever the check returned.
        if (!action.validateFields || !check.isValid) {
            uiState.update { it.copy(validationState = it.validationState.copy(errorState = true, errorMap = check.errorMap)) }
            return
        }
        // A new ArrayList is made from the attachments, so later changes to the screen's list do
        // not change the expense being sent.
        val expense = state.expenseData.copy().apply { documents = ArrayList(action.attachmentList); canShowPaidThroughAccount = state.viewsVisibility.paidThroughVisible }
        viewModelScope.launch {
            // The third argument is an empty map, so no extra values go along with the save.
            repository.saveExpense(preferences.getVersion(), state.action, expense, hashMapOf()).collect { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> uiState.update {
                        // A success stores the saved expense and the server's message in the
                        // state, and the screen reacts to them.
                        it.copy(saveExpenseResponse = SaveExpenseResponse(result.data.expense, result.data.message))
                    }
                    is ApiResult.ApiError -> uiState.update {
                        // A failed save only sets the error flag; the form's values are kept so
                        // the user can try again.
                        it.copy(validationState = it.validationState.copy(errorState = true))
                    }
                    else -> Unit
                }
            }
        }
    }

    /** The expense opened to be edited or cloned ("expenseId"): its saved fields fill the form; a clone is saved as a new one. */
    fun loadExpense(expenseId: String, onLoaded: () -> Unit) {
        // Every successful result that the flow emits refills the form and calls onLoaded again;
        // any other result is ignored.
        viewModelScope.launch {
            repository.getExpense(expenseId).collect { result ->
                if (result is ApiResult.ApiSuccess) {
                    // The clone check uses the action held when the data arrives; a blank id makes
                    // the next save create a new expense.
                    val expense = result.data.let { if (uiState.value.action == com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction.CLONE) it.copy(expenseId = "") else it }
                    // The category field and the reference number are refilled from the expense,
                    // so they match what the screen shows.
                    uiState.update { it.copy(expenseData = expense, category = ExpenseUIState.Category(expense.expenseAccountId, expense.expenseAccountName), referenceNumber = expense.reference) }
                    // onLoaded runs only after the state holds the loaded expense.
                    onLoaded()
                }
            }
        }
    }

    /** A vendor, customer or project picked in the auto-complete picker; null clears it. */
    private fun onAutoCompleteSelected(entity: AutoCompleteEntity, result: AutoCompleteResult?) {
        // A null result becomes an empty id and name, which clears the chosen vendor, customer or
        // project.
        val id = result?.id.orEmpty()
        val name = result?.text.orEmpty()
        uiState.update { state ->
            val expense = state.expenseData
            // Any other entity leaves the state unchanged.
            when (entity) {
                AutoCompleteEntity.Vendor -> state.copy(expenseData = expense.copy(vendorId = id, vendorName = name))
                AutoCompleteEntity.Customer -> state.copy(expenseData = expense.copy(customerId = id, customerName = name))
                AutoCompleteEntity.Project -> state.copy(expenseData = expense.copy(projectId = id, projectName = name))
                else -> state
            }
        }
    }

    /** The text fields of the screen, under the names their watchers send. */
    private fun onFieldChanged(field: String, value: String) {
        // The amount also sets the total. For example, "12.50" gives a total of 12.50, while "" or
        // "abc" gives zero. Typing an amount clears the validator's errors too. Reference and
        // markup are kept both on the state and on the expense, and any other field name is
        // ignored.
        uiState.update { state ->
            val expense = state.expenseData
            when (field) {
                "amount" -> state.copy(expenseData = expense.copy(amount = value, total = value.toBigDecimalOrNull() ?: BigDecimal.ZERO), validationState = state.validationState.copy(errorMap = null))
                "notes" -> state.copy(expenseData = expense.copy(notes = value))
                "referenceNumber" -> state.copy(referenceNumber = value, expenseData = expense.copy(reference = value))
                "markupPercent" -> state.copy(markupPercent = value, expenseData = expense.copy(markupPercent = value))
                "taxRegNo" -> state.copy(expenseData = expense.copy(taxRegNo = value))
                "hsn_or_sac" -> state.copy(expenseData = expense.copy(hsnOrSac = value))
                else -> state
            }
        }
    }
}
