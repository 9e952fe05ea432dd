package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

/**
 * Shared one-argument lambda: [id] 0 is the NavHost enter transition (slide in from the
 * left over 300 ms); no other id is known.
 */
class NavTransitionLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * Casts are unchecked: passing the wrong argument type for the id throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? =
        // Left slides the entering screen toward the left, as the forward enter transition.
        (arg as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            tween(300)
        )
}
