package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state

import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.EmployeeData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.SaveExpenseResponse
import com.zoho.invoice.modules.newExpense.kotlin.domain.constants.ExpenseAction
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.calculation.ExpenseCalculationResult
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.creation.ExpensePopUpData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import model.ViewsVisibility

/**
 * The expense creation screen's state. The expense being edited is [expenseData]; the screens read
 * it also as expense, expenseDetails, cashOnlyButton and journalNumberModeButton.
 */
data class ExpenseUIState(
    val action: ExpenseAction = ExpenseAction.CREATE,
    val entryPoint: String = "",
    val navigationSource: String = "",
    val isQuickCaptureMode: Boolean = false,
    val expenseData: ExpenseData = ExpenseData(),
    val attachments: ArrayList<AttachmentDetails> = arrayListOf(),
    val category: Category = Category(),
    val location: String = "",
    val referenceNumber: String = "",
    val markupPercent: String = "",
    val taxInclusive: Boolean = false,
    val taxTreatmentSelection: String = "",
    val selectedCurrency: CurrencyData = CurrencyData(),
    val selectedEmployee: EmployeeData = EmployeeData(),
    val viewsVisibility: ViewsVisibility = ViewsVisibility(),
    val lineItems: LineItems = LineItems(),
    val calcResult: ExpenseCalculationResult = ExpenseCalculationResult(),
    val reportingTagData: ReportingTags = ReportingTags(),
    val effects: Effects = Effects(),
    val validationState: ValidationState = ValidationState(),
    val popUpFlags: ExpensePopUpData? = null,
    val saveExpenseResponse: SaveExpenseResponse = SaveExpenseResponse(),
) {
    val expenseAction: ExpenseAction get() = action
    val currency: CurrencyData get() = selectedCurrency
    val selectedLineItemIds: Set<Long> get() = lineItems.selectedIds
    val expense: ExpenseData get() = expenseData
    val expenseDetails: ExpenseData get() = expenseData
    val cashOnlyButton: ExpenseData get() = expenseData
    val journalNumberModeButton: ExpenseData get() = expenseData

    /** The category (expense account) shown in the category field. */
    data class Category(val id: String = "", val name: String? = null)

    /** The ids of the line items ticked for removal, and the expense's line items (the items section lists them). */
    data class LineItems(val selectedIds: Set<Long> = emptySet(), val items: List<ExpenseLineItemData> = emptyList())

    data class ReportingTags(val telriFen: List<SelectedReportingTag> = emptyList())

    /** One-off requests to the screen; each is cleared once handled. */
    data class Effects(val showExchangeRateEditor: Boolean = false)

    /** errorState is set when a load or save of the expense failed; errorMap holds the last save's failing fields (ExpenseValidator's, each field's message) until the amount changes. */
    data class ValidationState(val errorState: Boolean = false, val errorMap: Map<ExpenseField, Int>? = null)

    /** Where a failed network call came from: the edit page load has its own error screen. */
    enum class NetworkSource { EXPENSE_EDIT_PAGE, SAVE_EXPENSE }
}
