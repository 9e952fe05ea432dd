/*
 * Selection callback that maps position 0 to true and any other position to false, then dispatches
 * the result as the isTaxInclusive toggle; the label argument is ignored.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction2

class TaxInclusiveLambda(val fragment: ExpenseFragment) : (Any?, Any?) -> Unit {
    override fun invoke(position: Any?, label: Any?) {
        val action = when (position as Int) {
            0 -> true
            else -> false
        }
        fragment.viewModel.dispatch(
            ExpenseAction2.SetToggle("isTaxInclusive", action)
        )
    }
}
