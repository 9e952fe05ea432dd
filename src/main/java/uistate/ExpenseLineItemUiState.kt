package uistate

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.util.ExpenseField
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

/**
 * The line item sheet's state: the item being edited and the one it started from (an edit is
 * unsaved while they differ), the expense's own tags offered as defaults, and the tax locks.
 */
data class ExpenseLineItemUiState(
    val isEdit: Boolean = false,
    val lineItem: ExpenseLineItemData = ExpenseLineItemData(),
    val initialLineItem: ExpenseLineItemData = ExpenseLineItemData(),
    val defaultSelectedOptions: List<SelectedReportingTag> = emptyList(),
    /** The location the tag picker filters its options by. */
    val telriFenUIData: String? = null,
    val info: Info = Info(),
    val isTaxFieldLocked: Boolean = false,
    /** The account row's error: set when the item is saved without an account, emptied by a picked one. */
    val expenseAccountError: String? = null,
    /** The last save's failing fields (ExpenseValidator's errors, each field's message); empty once a save passes. */
    val fieldErrors: Map<ExpenseField, Int>? = null,
) {
    /** The picked exemption reason, which the exemption reason row shows. */
    val selectedExemption: String get() = lineItem.taxExemptionCode

    /** The line's reporting tags, as the tag picker takes them. */
    val telriFenView get() = ExpenseUIState.ReportingTags(lineItem.reportingTags)

    /** isTaxLocked: the expense's tax is fixed (a reverse charge or a synced tax). */
    data class Info(val isTaxLocked: Boolean = false)
}
