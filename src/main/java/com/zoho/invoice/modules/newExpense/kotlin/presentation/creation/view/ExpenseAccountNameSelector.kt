/*
 * Function object switched on kind: kind 0 reads the cash-only button's expense account name from
 * an ExpenseUIState, and kind 1 hands a ClassSerialDescriptorBuilder to another routine.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class ExpenseAccountNameSelector(private val kind: Int) : (Any?) -> Any?{
    override fun invoke(expense: Any?): Any? {
        // Each branch casts its input without checking, so a kind paired with the wrong input type
        // throws ClassCastException.
        return when (kind) {
            0 -> (expense as ExpenseUIState).cashOnlyButton.expenseAccountName
            1 -> kotlinx.serialization.descriptors.b(expense as ClassSerialDescriptorBuilder)
            else -> {
                val builder = expense as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
