/*
 * Collapses a view by shrinking its layout height linearly from startHeight to zero, and hides it
 * once the animation reaches its end.
 */
package com.zoho.invoice.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class CollapseAnimation(private val startHeight: Int, private val view: View) : Animation() {

    public override fun applyTransformation(interpolatedTime: Float, transformation: Transformation) {
        if (interpolatedTime == 1f) {
            view.visibility = View.GONE
        } else {
            val layoutParams = view.layoutParams
            // Example: with startHeight 200 and interpolatedTime 0.25, the height is 200 - 50 =
            // 150.
            layoutParams.height = startHeight - (startHeight * interpolatedTime).toInt()
            view.requestLayout()
        }
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
