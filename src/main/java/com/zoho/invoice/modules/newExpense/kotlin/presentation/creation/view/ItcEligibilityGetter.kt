package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import uistate.ExpenseLineItemUiState

/** The line item's input tax credit eligibility code, as the sheet's eligibility row shows it. */
class ItcEligibilityGetter : (ExpenseLineItemUiState) -> String? {
    override fun invoke(state: ExpenseLineItemUiState): String? = state.lineItem.itcEligibility
}
