package app.ui.animation

import android.view.animation.Animation
import modules.gettingstarted.CustomCurvedRectangle

/**
 * The getting-started card growing open: it shows from the first frame, and once grown its size
 * goes back to match the parent's width and wrap its content.
 */
class ExpandAnimationListener(private val view: CustomCurvedRectangle) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        view.alpha = 1f
    }

    override fun onAnimationEnd(animation: Animation?) {
        view.post(ResetLayoutRunnable(view))
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
