/*
 * Grows a CustomCurvedRectangle from zero to the given height and width while fading it in. For
 * example, a height of 200 at interpolatedTime 0.5 gives 100 and alpha 0.5.
 */
package app.ui.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import modules.gettingstarted.CustomCurvedRectangle

class ExpandAnimation(
    val view: CustomCurvedRectangle,
    val height: Int,
    val width: Int
) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        view.layoutParams.height = (height * interpolatedTime).toInt()
        view.layoutParams.width = (width * interpolatedTime).toInt()
        view.alpha = interpolatedTime
        view.requestLayout()
    }

    /**
     * Returning true signals that each frame changes the view's layout size.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
