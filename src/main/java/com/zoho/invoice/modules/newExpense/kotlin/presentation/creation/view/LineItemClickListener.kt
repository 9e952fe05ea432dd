/*
 * Click listener that asks the line-item view model to save the expense, passing true, whichever
 * view was clicked.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseLineItemAction
import android.view.View

class LineItemClickListener(val fragment: ExpenseLineItemFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.dispatch(ExpenseLineItemAction.SaveExpense(true))
    }
}
