package androidx.compose.foundation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween

/** Runs one of two single-argument lambda bodies, chosen by [id]. */
public class SlideOutRightTransition(
    @JvmField public val id: Int,
) : Function1<Any?, Any?> {
    /**
     * Produces the slide-out transition, so p1 must be an AnimatedContentTransitionScope.
     */
    public override fun invoke(`p1`: Any?): Any? {
        // Slides the outgoing content out to the right over 300 milliseconds.
        return (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(durationMillis = 300),
        )
    }
}
