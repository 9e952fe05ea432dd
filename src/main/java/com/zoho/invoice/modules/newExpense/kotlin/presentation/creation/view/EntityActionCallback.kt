/*
 * Clears the spinner value for one entity of an expense line item: keyboards are hidden first,
 * then SetSpinnerValue with a null value is sent to the view model.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import app.expense.action.ExpenseLineItemAction as LineItemAction

class EntityActionCallback(val fragment: ExpenseLineItemFragment, val entity: String) : () -> Unit {
    override fun invoke() {
        fragment.hideEditTextKeyboards()
        fragment.viewModel.handleLineItemAction(
            LineItemAction.SetSpinnerValue(
                value = null,
                entity = entity
            )
        )
    }
}
