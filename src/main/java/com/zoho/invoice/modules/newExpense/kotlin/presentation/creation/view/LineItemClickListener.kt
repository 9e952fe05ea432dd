package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction3
import android.view.View

class LineItemClickListener(val fragment: ExpenseLineItemFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Passing true to SaveExpense is fixed for every click.
        fragment.viewModel.dispatch(ExpenseAction3.SaveExpense(true))
    }
}
