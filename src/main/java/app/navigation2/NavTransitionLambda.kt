package app.navigation2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import com.stripe.android.link.ui.inline.InlineSignupViewModel
import com.stripe.android.uicore.forms.FormFieldEntry

/**
 * Shared one-argument lambda: [id] 0 is the NavHost enter transition (slide in from the
 * left over 300 ms), any other value maps a form field entry through [InlineSignupViewModel].
 */
class NavTransitionLambda(private val id: Int) : (Any?) -> Any? {

    /**
     * Casts are unchecked: passing the wrong argument type for the id throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? = when (id) {
        // Left slides the entering screen toward the left, as the forward enter transition.
        0 -> (arg as AnimatedContentTransitionScope<*>).slideIntoContainer(
            AnimatedContentTransitionScope.SlideDirection.Left,
            tween(300)
        )
        else -> InlineSignupViewModel.e(arg as FormFieldEntry)
    }
}
