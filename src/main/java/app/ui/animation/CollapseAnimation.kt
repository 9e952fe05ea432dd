/*
 * Shrinks a CustomCurvedRectangle toward zero width and height while fading it out, then hides it.
 * With startHeight 200 at interpolatedTime 0.25, the height becomes 200 - 50 = 150. At exactly 1
 * the view goes GONE instead of being sized to zero.
 */
package app.ui.animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import modules.gettingstarted.CustomCurvedRectangle

class CollapseAnimation(
    val view: CustomCurvedRectangle,
    val startHeight: Int,
    val startWidth: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            view.layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
            view.layoutParams.width = startWidth - (startWidth * interpolatedTime).toInt()
            view.requestLayout()
        }
        view.alpha = 1 - interpolatedTime
    }

    /**
     * Returning true tells the framework that the view's layout bounds change on each frame.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
