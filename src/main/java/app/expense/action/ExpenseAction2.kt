package app.expense.action

import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.modules.newExpense.kotlin.domain.model.spinner.SpinnerListItem

/**
 * Actions sent from the expense screen itself (the line item screen sends [ExpenseLineItemAction]); each
 * carries only the data of one change.
 */
sealed interface ExpenseAction2 {
    /**
     * The entity string names the flag that changes: "billable", "isCapitalAsset",
     * "isTaxInclusive" or "productType" (true for goods).
     */
    data class SetToggle(val entity: String, val value: Boolean) : ExpenseAction2

    data class ReverseChargeChanged(val entity: String, val value: Boolean) : ExpenseAction2

    data class TaxCategorySelected(val taxCategoryCode: String?, val taxCategoryName: String?) : ExpenseAction2

    /** A null entry clears the selection on the given line item. */
    data class SelectEntity(val entry: SpinnerListItem.Entry?, val lineItemId: String) : ExpenseAction2

    /**
     * validateFields is false when a mandatory custom field is left empty; the expense is then not
     * sent.
     */
    data class SubmitExpense(
        val attachmentList: List<AttachmentDetails>,
        val customFieldModels: List<Any?>,
        val validateFields: Boolean,
    ) : ExpenseAction2
}
