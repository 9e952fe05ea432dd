/*
 * Function object that returns the cash-only button's itcEligibility from an ExpenseUIState when
 * kind is 0; otherwise it marks a NavArgumentBuilder as a string argument and returns Unit.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

class ItcEligibilitySelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(expense: Any?): Any? {
        return when (kind) {
            0 -> (expense as ExpenseUIState).cashOnlyButton.itcEligibility
            else -> {
                val builder = expense as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
