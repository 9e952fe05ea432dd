/*
 * No-argument callback switched by type. Type 0 dispatches SelectEntity with null and the stored
 * lineItemId to the expense view model. Other types pass lineItemId to a CustomerTypeSelector.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseAction2
import com.zoho.modules.settings.preference.contacts.presentation.CustomerTypeSelector

class ExpenseThunk(val view: Any, val type: Int,val lineItemId: String) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                (view as ExpenseFragment).viewModel.dispatch(
                    ExpenseAction2.SelectEntity(null, lineItemId)
                )
            }

            else -> {
                (view as CustomerTypeSelector).invoke(lineItemId)
            }
        }
    }
}
