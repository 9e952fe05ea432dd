package app.ui.animation

import android.view.View
import android.view.animation.Animation
import modules.gettingstarted.CustomCurvedRectangle

/**
 * The getting-started card shrinking shut: once shrunk it is hidden, with its size put back so the
 * next expand starts from its full layout.
 */
class ShrinkAnimationListener(private val view: CustomCurvedRectangle) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        view.post(ResetLayoutAlphaRunnable(view))
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
