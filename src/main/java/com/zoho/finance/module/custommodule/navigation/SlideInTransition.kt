/*
 * Builds an enter transition that slides content into its container toward the right over 500
 * milliseconds, wrapped as a function object that takes the animation scope.
 */
package com.zoho.finance.module.custommodule.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween

class SlideInTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): EnterTransition {
        return scope.slideIntoContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(500),
        )
    }
}
