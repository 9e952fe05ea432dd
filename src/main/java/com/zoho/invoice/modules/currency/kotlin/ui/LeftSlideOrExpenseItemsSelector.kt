/*
 * One function object whose result depends on itemType. When itemType is 0, it returns a 500 ms
 * slide-out transition to the left. Any other value returns itemizedExpenses from cashOnlyButton
 * of an ExpenseUIState.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

class LeftSlideOrExpenseItemsSelector(
    val itemType: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (itemType) {
            0 -> {
                // If the argument does not match the type that itemType expects, this cast throws
                // a ClassCastException.
                val transScope = it as AnimatedContentTransitionScope<*>
                transScope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    androidx.compose.animation.core.tween(500)
                )
            }

            else -> (it as ExpenseUIState).cashOnlyButton.itemizedExpenses
        }
    }
}
