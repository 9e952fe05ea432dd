package androidx.compose.material3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * NavHost transition chosen by [kind]. Kind 2 is the currency screens' enter: the new screen slides
 * in towards the left over 500 ms (paired with the left slide-out). No other kind is built.
 */
class CurrencyEnterTransition(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = when (kind) {
        2 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500))
        else -> throw IllegalArgumentException("No transition of kind $kind")
    }
}
