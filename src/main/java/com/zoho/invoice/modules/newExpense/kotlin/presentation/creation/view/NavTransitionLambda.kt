/*
 * Single-argument function switched by type. Type 0 reads observedValue from an ExpenseUIState.
 * Any other type builds an enter transition that slides content in from the right for an animated
 * content scope.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel.state.ExpenseUIState

class NavTransitionLambda(val type: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (type) {
            0 -> {
                return (input as ExpenseUIState).observedValue
            }

            else -> {
                val scope = input as AnimatedContentTransitionScope<*>
                // tween(500) runs the slide over 500 milliseconds with the default easing.
                return scope.slideIntoContainer(
                    SlideDirection.Right,
                    animationSpec = tween(500)
                )
            }
        }
    }
}
