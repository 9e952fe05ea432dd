package androidx.compose.material

import com.zoho.invoice.modules.newExpense.kotlin.data.network.model.ExpenseLineItemData

/**
 * Row callback of the expense items sheet's list (ExpenseItemsBottomSheetFragment, kind 1). The
 * sheet lists the lines as a preview, so no case of it does anything to a line.
 */
class ExpenseItemPreviewLongClick(private val kind: Int) : (ExpenseLineItemData) -> Unit {
    override fun invoke(item: ExpenseLineItemData) {
    }
}
