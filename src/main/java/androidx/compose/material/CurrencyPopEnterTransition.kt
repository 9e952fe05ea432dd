package androidx.compose.material

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

/**
 * NavHost transition chosen by [kind]. Kind 3 is the currency screens' pop enter: the screen
 * coming back slides in from the left over 500 ms (paired with the right slide-out). No other kind
 * is built.
 */
class CurrencyPopEnterTransition(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition = when (kind) {
        3 -> scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(500))
        else -> throw IllegalArgumentException("No transition of kind $kind")
    }
}
