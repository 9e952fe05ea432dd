/*
 * Writes the account error message into expenseAccountErrorText and sets expenseAccountError to
 * GONE. It does nothing when the fragment has no binding.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import android.view.View

class UpdateExpenseAccountFunction(private val receiver: ExpenseLineItemFragment) : Function1<String, Unit>  {
    override fun invoke(p0 : String) {
        receiver.binding?.apply {
            expenseAccountErrorText.text = p0
            expenseAccountError.visibility = View.GONE
        }
    }
}
