package androidx.compose.foundation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.CompositionLocalAccessorScope

/** Runs one of two single-argument lambda bodies, chosen by [id]. */
public class u1_2(
    @JvmField public val id: Int,
) : Function1<Any?, Any?> {
    /**
     * Any id other than 0 produces the slide-out transition, so p1 must then be an
     * AnimatedContentTransitionScope.
     */
    public override fun invoke(`p1`: Any?): Any? {
        when (id) {
            0 -> return OverscrollKt.a(p1 as CompositionLocalAccessorScope)
        }
        // Slides the outgoing content out to the right over 300 milliseconds.
        return (p1 as AnimatedContentTransitionScope<*>).slideOutOfContainer(
            towards = AnimatedContentTransitionScope.SlideDirection.Right,
            animationSpec = tween(durationMillis = 300),
        )
    }
}
