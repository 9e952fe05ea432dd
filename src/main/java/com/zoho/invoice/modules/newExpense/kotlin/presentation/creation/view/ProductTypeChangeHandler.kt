/*
 * Handles a change of the goods or services toggle on an expense line item. It stores the choice
 * in a shared boolean ref, so the caller sees it too, and sends it to the view model.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseLineItemFragment
import app.expense.action.ExpenseLineItemAction
import kotlin.jvm.internal.Ref

class ProductTypeChangeHandler(
    private val goodsFlag: Ref.BooleanRef,
    private val fragment: ExpenseLineItemFragment
) : Function2<Int, String, Unit> {

    override fun invoke(position: Int, label: String) {
        // Only position 0 counts as goods. For example, position 1 sets the flag to false.
        goodsFlag.element = position == 0
        fragment.viewModel.handleAction(
            ExpenseLineItemAction.SetToggleValue(
                "productType",
                goodsFlag.element
            )
        )
    }
}
