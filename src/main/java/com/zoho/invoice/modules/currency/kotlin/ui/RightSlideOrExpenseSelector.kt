/*
 * Mirrors the left selector. When itemType is 0, it returns a 500 ms slide-out transition to the
 * right. Any other value returns journalNumberModeButton of an ExpenseUIState.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

class RightSlideOrExpenseSelector(
    val itemType: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return when (itemType) {
            0 -> {
                // Callers must pass an AnimatedContentTransitionScope when itemType is 0. Any
                // other argument makes this cast throw.
                val transScope = it as AnimatedContentTransitionScope<*>
                transScope.slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Right,
                    androidx.compose.animation.core.tween(500)
                )
            }

            else -> (it as ExpenseUIState).journalNumberModeButton
        }
    }
}
