/*
 * A single function object whose work is chosen by kind: it reads the cash-only button amount from
 * an ExpenseUIState, passes a serial descriptor builder on to another routine, or marks a
 * navigation argument as a string.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class AmountSelector(private val kind: Int):(Any?)->Any?{
    override fun invoke(p1: Any?): Any? {
        // Any kind other than 0, 1 or 2 takes the last branch, so the input must then be a
        // NavArgumentBuilder.
        return when (kind) {
            0 -> (p1 as ExpenseUIState).cashOnlyButton.amount
            1 -> {
                // Kind 1 only casts its input and returns Unit.
                p1 as Boolean?
                Unit
            }
            2 -> kotlinx.serialization.descriptors.a(p1 as ClassSerialDescriptorBuilder)
            else -> {
                val builder = p1 as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
        }
    }
}
