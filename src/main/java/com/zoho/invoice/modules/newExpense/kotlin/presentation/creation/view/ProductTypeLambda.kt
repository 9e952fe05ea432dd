/*
 * Selection callback that records in a shared boolean holder whether position 0 was chosen, then
 * dispatches that value as the productType toggle.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction2
import kotlin.jvm.internal.Ref

class ProductTypeLambda(
    val isGoods: Ref.BooleanRef,
    val fragment: ExpenseFragment
) : (Any?, Any?) -> Unit {
    override fun invoke(position: Any?, label: Any?) {
        // For example, position 2 stores false.
        isGoods.element = when (position as Int) {
            0 -> true
            else -> false
        }
        fragment.viewModel.dispatch(
            ExpenseAction2.SetToggle("productType", isGoods.element)
        )
    }
}
